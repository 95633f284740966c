/*
 * Implements WrongAnswerDao against a Room database, storing, counting, looking up and removing
 * rows of the wrong_answer table that hold WrongAnswer entities. The constructor builds four
 * objects once, holding the SQL for insert, update, delete by id and delete all, and the DAO
 * methods reuse them. Each method hands its work to CoroutinesRoom.execute, which resumes the
 * given Continuation with the result. Writes run with the transaction flag set and wrap each call
 * in an explicit transaction. Reads run outside a transaction with a CancellationSignal and map
 * each cursor row back to a WrongAnswer by column name. __converters turns LessonCardType into the
 * stored card_type text and back.
 */
package org.daldafen.data.local.db.progress;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.daldafen.data.local.db.Converters;
import org.daldafen.data.model.room.WrongAnswer;
import org.daldafen.ui.lesson.general.LessonCardType;

/**
 * Every DAO method returns Object because it is a Kotlin suspend function seen from Java. Its last
 * parameter is the Continuation, and the returned value is either the finished result or the
 * coroutine suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WrongAnswerDao_Impl implements WrongAnswerDao {
  // Database that every adapter, shared statement and query below is bound to; each write opens
  // and closes its transaction on this object.
  private final RoomDatabase __db;

  // Insert adapter reused by both insert overloads; it binds the seven columns of a WrongAnswer in
  // the order of its INSERT column list.
  private final EntityInsertionAdapter<WrongAnswer> __insertionAdapterOfWrongAnswer;

  // Single Converters instance for every LessonCardType conversion, used both when binding
  // parameters and when reading card_type back from a cursor.
  private final Converters __converters = new Converters();

  // Delete adapter shared by the single and list delete methods; it matches rows only by id, so
  // the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<WrongAnswer> __deletionAdapterOfWrongAnswer;

  // Update adapter used by update; it rewrites every column of the row whose id equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<WrongAnswer> __updateAdapterOfWrongAnswer;

  // Holds the fixed DELETE used by deleteAll; it is acquired and released around each call so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters up front from the same database; none of them runs any SQL until a DAO
  // method uses it.
  public WrongAnswerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWrongAnswer = new EntityInsertionAdapter<WrongAnswer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0, so an entity with id 0 does not claim 0
        // as its key. OR REPLACE makes a clash on a primary or unique key replace the old row
        // rather than fail. For example, if id is the key, inserting id 5 twice leaves one row
        // with id 5 holding the second insert's values.
        return "INSERT OR REPLACE INTO `wrong_answer` (`id`,`word_id`,`sentence`,`grammar_question`,`card_type`,`sentence_id`,`grammar_question_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WrongAnswer entity) {
        // Positions 1 to 7 follow the column list above; the id is bound as a plain long, and the
        // 0-to-NULL step happens in SQL through nullif, not here.
        statement.bindLong(1, entity.getId());
        // word_id is filled from getWordInfinitive and sentence from getSentenceEn1; any null text
        // property is written as SQL NULL through bindNull.
        if (entity.getWordInfinitive() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWordInfinitive());
        }
        if (entity.getSentenceEn1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSentenceEn1());
        }
        if (entity.getGrammarQuestion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGrammarQuestion());
        }
        // The card type is stored as the converter's text. If the converter yields null, the
        // column gets NULL, and every read method later rejects such a row with
        // IllegalStateException.
        final String _tmp = __converters.fromLessonCardType(entity.getCardType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Both reference ids are boxed Integers, so null is stored as NULL; any other value is
        // widened from int to long for binding.
        if (entity.getSentenceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSentenceId());
        }
        if (entity.getGrammarQuestionId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGrammarQuestionId());
        }
      }
    };
    this.__deletionAdapterOfWrongAnswer = new EntityDeletionOrUpdateAdapter<WrongAnswer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only id is matched; an entity whose id is in no row deletes nothing and raises no error.
        return "DELETE FROM `wrong_answer` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WrongAnswer entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWrongAnswer = new EntityDeletionOrUpdateAdapter<WrongAnswer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint failure end this statement with an error instead of
        // changing the row; the WHERE clause picks the row by the entity's id.
        return "UPDATE OR ABORT `wrong_answer` SET `id` = ?,`word_id` = ?,`sentence` = ?,`grammar_question` = ?,`card_type` = ?,`sentence_id` = ?,`grammar_question_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WrongAnswer entity) {
        // Parameters 1 to 7 repeat the insert binding, including the converter step for card_type.
        statement.bindLong(1, entity.getId());
        if (entity.getWordInfinitive() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWordInfinitive());
        }
        if (entity.getSentenceEn1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSentenceEn1());
        }
        if (entity.getGrammarQuestion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGrammarQuestion());
        }
        final String _tmp = __converters.fromLessonCardType(entity.getCardType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getSentenceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSentenceId());
        }
        if (entity.getGrammarQuestionId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getGrammarQuestionId());
        }
        // Parameter 8 feeds the WHERE clause with the same id as parameter 1, so the id column is
        // rewritten with its own value and the row keeps its id. An entity whose id is in no row
        // updates nothing.
        statement.bindLong(8, entity.getId());
      }
    };
    // Deletes every row with one statement that has no WHERE clause; because the SQL text never
    // changes, one compiled statement can serve every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM wrong_answer";
        return _query;
      }
    };
  }

  // Returns no classes: __converters is created in place, so no converter instance has to be
  // supplied to this DAO from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes one row by id. Passing true to CoroutinesRoom.execute runs the Callable as a write
  // that needs a transaction. If handle throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the change back.
  @Override
  public Object delete(final WrongAnswer answer, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is dropped; the caller only learns
          // that the call finished.
          __deletionAdapterOfWrongAnswer.handle(answer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Saves one answer with INSERT OR REPLACE, so saving an answer whose key already exists
  // overwrites that row instead of throwing.
  @Override
  public Object insert(final WrongAnswer answer, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id the table assigns is not read back, so the caller gets Unit and the passed
          // entity still carries whatever id it had, such as 0.
          __insertionAdapterOfWrongAnswer.insert(answer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes each listed answer by id inside one transaction, so a failure on any item leaves none
  // of the list deleted. An empty list deletes nothing and still commits.
  @Override
  public Object delete(final List<WrongAnswer> answers, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the same compiled DELETE once per entity, in list order.
          __deletionAdapterOfWrongAnswer.handleMultiple(answers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts the list row by row under one transaction, so either all rows are saved or, if one
  // insert throws, none are. If two entries in the list share a key, the later entry's values win,
  // because its insert replaces the earlier row.
  @Override
  public Object insert(final List<WrongAnswer> answers, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWrongAnswer.insert(answers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Empties the table in one transaction. The statement is acquired before the transaction starts
  // and released in the outer finally, so it returns for reuse even when the delete or the commit
  // fails.
  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows returned here is dropped; callers only learn that the call
            // finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  // Reads every row with no ORDER BY, so callers must not rely on the order of the list. The
  // Callable runs outside a transaction, and the CancellationSignal is handed to execute so that
  // cancelling the coroutine can stop the query.
  @Override
  public Object getAll(final Continuation<? super List<WrongAnswer>> $completion) {
    final String _sql = "SELECT * FROM wrong_answer";
    // The pooled RoomSQLiteQuery has no parameters; it must be released once after use, which the
    // finally at the end of the Callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WrongAnswer>>() {
      @Override
      @Nullable
      public List<WrongAnswer> call() throws Exception {
        // false asks DBUtil not to copy the cursor first, so rows are read straight from it inside
        // this Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // at once instead of failing on every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordInfinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfSentenceEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfGrammarQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfGrammarQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question_id");
          // The list is sized to the row count so it need not grow; an empty table gives an empty
          // list, not null.
          final List<WrongAnswer> _result = new ArrayList<WrongAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongAnswer _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWordInfinitive;
            // Each text column is checked with isNull first so that NULL stays null in the entity
            // instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfWordInfinitive)) {
              _tmpWordInfinitive = null;
            } else {
              _tmpWordInfinitive = _cursor.getString(_cursorIndexOfWordInfinitive);
            }
            final String _tmpSentenceEn1;
            if (_cursor.isNull(_cursorIndexOfSentenceEn1)) {
              _tmpSentenceEn1 = null;
            } else {
              _tmpSentenceEn1 = _cursor.getString(_cursorIndexOfSentenceEn1);
            }
            final String _tmpGrammarQuestion;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestion)) {
              _tmpGrammarQuestion = null;
            } else {
              _tmpGrammarQuestion = _cursor.getString(_cursorIndexOfGrammarQuestion);
            }
            final LessonCardType _tmpCardType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCardType);
            }
            // A NULL card_type, or any text the converter maps to null, leaves this value null.
            // The whole read then fails with IllegalStateException and no partial list is
            // returned.
            final LessonCardType _tmp_1 = __converters.toLessonCardType(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.ui.lesson.general.LessonCardType', but it was NULL.");
            } else {
              _tmpCardType = _tmp_1;
            }
            // sentence_id and grammar_question_id are read into Integer so that NULL survives as
            // null instead of being turned into a number.
            final Integer _tmpSentenceId;
            if (_cursor.isNull(_cursorIndexOfSentenceId)) {
              _tmpSentenceId = null;
            } else {
              _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
            }
            final Integer _tmpGrammarQuestionId;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestionId)) {
              _tmpGrammarQuestionId = null;
            } else {
              _tmpGrammarQuestionId = _cursor.getInt(_cursorIndexOfGrammarQuestionId);
            }
            // The arguments go in this order: id, word_id text, sentence, grammar_question, card
            // type, sentence_id, grammar_question_id.
            _item = new WrongAnswer(_tmpId,_tmpWordInfinitive,_tmpSentenceEn1,_tmpGrammarQuestion,_tmpCardType,_tmpSentenceId,_tmpGrammarQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query both run even when a row throws, so the
          // pooled query is given back on every path through the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts every row in the table and resolves to that number as an Integer, without reading any
  // row contents.
  @Override
  public Object getHowManyWrongAnswers(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM wrong_answer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) with no GROUP BY always yields one row, so an empty table gives 0 through the
          // first branch; the else branch is only a fallback for a cursor with no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the rows whose grammar_question text and card_type both match exactly. The parameters
  // are bound now on the calling thread, and the query runs later inside the Callable.
  @Override
  public Object getWrongGrammarAnswers(final String grammarQuestion, final LessonCardType cardType,
      final Continuation<? super List<WrongAnswer>> $completion) {
    final String _sql = "SELECT * FROM wrong_answer WHERE grammar_question = ? AND card_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, grammarQuestion);
    _argIndex = 2;
    // If the converter maps cardType to null, parameter 2 becomes NULL. In SQL, card_type = NULL
    // is never true, so any grammarQuestion paired with such a type returns an empty list.
    final String _tmp = __converters.fromLessonCardType(cardType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WrongAnswer>>() {
      @Override
      @NonNull
      public List<WrongAnswer> call() throws Exception {
        // The cursor is mapped exactly as in getAll, so a row whose card_type converts to null
        // aborts the read with IllegalStateException.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordInfinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfSentenceEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfGrammarQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfGrammarQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question_id");
          // Only rows that passed both filters arrive here, so the list is empty when nothing
          // matches; the list itself is never null.
          final List<WrongAnswer> _result = new ArrayList<WrongAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongAnswer _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWordInfinitive;
            if (_cursor.isNull(_cursorIndexOfWordInfinitive)) {
              _tmpWordInfinitive = null;
            } else {
              _tmpWordInfinitive = _cursor.getString(_cursorIndexOfWordInfinitive);
            }
            final String _tmpSentenceEn1;
            if (_cursor.isNull(_cursorIndexOfSentenceEn1)) {
              _tmpSentenceEn1 = null;
            } else {
              _tmpSentenceEn1 = _cursor.getString(_cursorIndexOfSentenceEn1);
            }
            final String _tmpGrammarQuestion;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestion)) {
              _tmpGrammarQuestion = null;
            } else {
              _tmpGrammarQuestion = _cursor.getString(_cursorIndexOfGrammarQuestion);
            }
            final LessonCardType _tmpCardType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCardType);
            }
            final LessonCardType _tmp_2 = __converters.toLessonCardType(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.ui.lesson.general.LessonCardType', but it was NULL.");
            } else {
              _tmpCardType = _tmp_2;
            }
            final Integer _tmpSentenceId;
            if (_cursor.isNull(_cursorIndexOfSentenceId)) {
              _tmpSentenceId = null;
            } else {
              _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
            }
            final Integer _tmpGrammarQuestionId;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestionId)) {
              _tmpGrammarQuestionId = null;
            } else {
              _tmpGrammarQuestionId = _cursor.getInt(_cursorIndexOfGrammarQuestionId);
            }
            _item = new WrongAnswer(_tmpId,_tmpWordInfinitive,_tmpSentenceEn1,_tmpGrammarQuestion,_tmpCardType,_tmpSentenceId,_tmpGrammarQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Filters like getWrongGrammarAnswers, but by the integer grammar_question_id instead of the
  // question text; rows whose grammar_question_id is NULL never match.
  @Override
  public Object getWrongGrammarIdAnswers(final int grammarQuestionId, final LessonCardType cardType,
      final Continuation<? super List<WrongAnswer>> $completion) {
    final String _sql = "SELECT * FROM wrong_answer WHERE grammar_question_id = ? AND card_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int is widened to long for binding; for example 42 binds as 42L and matches a stored
    // grammar_question_id of 42.
    _statement.bindLong(_argIndex, grammarQuestionId);
    _argIndex = 2;
    // As in the other filtered reads, a card type that converts to null binds NULL and so matches
    // no row.
    final String _tmp = __converters.fromLessonCardType(cardType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WrongAnswer>>() {
      @Override
      @NonNull
      public List<WrongAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordInfinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfSentenceEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfGrammarQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfGrammarQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question_id");
          // Rows come back in whatever order SQLite returns them, since this query has no ORDER
          // BY.
          final List<WrongAnswer> _result = new ArrayList<WrongAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongAnswer _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWordInfinitive;
            if (_cursor.isNull(_cursorIndexOfWordInfinitive)) {
              _tmpWordInfinitive = null;
            } else {
              _tmpWordInfinitive = _cursor.getString(_cursorIndexOfWordInfinitive);
            }
            final String _tmpSentenceEn1;
            if (_cursor.isNull(_cursorIndexOfSentenceEn1)) {
              _tmpSentenceEn1 = null;
            } else {
              _tmpSentenceEn1 = _cursor.getString(_cursorIndexOfSentenceEn1);
            }
            final String _tmpGrammarQuestion;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestion)) {
              _tmpGrammarQuestion = null;
            } else {
              _tmpGrammarQuestion = _cursor.getString(_cursorIndexOfGrammarQuestion);
            }
            final LessonCardType _tmpCardType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCardType);
            }
            final LessonCardType _tmp_2 = __converters.toLessonCardType(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.ui.lesson.general.LessonCardType', but it was NULL.");
            } else {
              _tmpCardType = _tmp_2;
            }
            final Integer _tmpSentenceId;
            if (_cursor.isNull(_cursorIndexOfSentenceId)) {
              _tmpSentenceId = null;
            } else {
              _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
            }
            final Integer _tmpGrammarQuestionId;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestionId)) {
              _tmpGrammarQuestionId = null;
            } else {
              _tmpGrammarQuestionId = _cursor.getInt(_cursorIndexOfGrammarQuestionId);
            }
            _item = new WrongAnswer(_tmpId,_tmpWordInfinitive,_tmpSentenceEn1,_tmpGrammarQuestion,_tmpCardType,_tmpSentenceId,_tmpGrammarQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches rows by exact sentence text together with the card type; a sentence that differs from
  // the stored text by even one character finds nothing.
  @Override
  public Object getWrongSentenceAnswers(final String sentence, final LessonCardType cardType,
      final Continuation<? super List<WrongAnswer>> $completion) {
    final String _sql = "SELECT * FROM wrong_answer WHERE sentence = ? AND card_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sentence is bound as text without a null branch, unlike the card type below, which has a
    // bindNull path.
    _statement.bindString(_argIndex, sentence);
    _argIndex = 2;
    final String _tmp = __converters.fromLessonCardType(cardType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WrongAnswer>>() {
      @Override
      @NonNull
      public List<WrongAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordInfinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfSentenceEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfGrammarQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfGrammarQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question_id");
          final List<WrongAnswer> _result = new ArrayList<WrongAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongAnswer _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWordInfinitive;
            if (_cursor.isNull(_cursorIndexOfWordInfinitive)) {
              _tmpWordInfinitive = null;
            } else {
              _tmpWordInfinitive = _cursor.getString(_cursorIndexOfWordInfinitive);
            }
            final String _tmpSentenceEn1;
            if (_cursor.isNull(_cursorIndexOfSentenceEn1)) {
              _tmpSentenceEn1 = null;
            } else {
              _tmpSentenceEn1 = _cursor.getString(_cursorIndexOfSentenceEn1);
            }
            final String _tmpGrammarQuestion;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestion)) {
              _tmpGrammarQuestion = null;
            } else {
              _tmpGrammarQuestion = _cursor.getString(_cursorIndexOfGrammarQuestion);
            }
            final LessonCardType _tmpCardType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCardType);
            }
            // Rows that match on sentence text are still rejected as a whole read if their stored
            // card_type converts to null.
            final LessonCardType _tmp_2 = __converters.toLessonCardType(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.ui.lesson.general.LessonCardType', but it was NULL.");
            } else {
              _tmpCardType = _tmp_2;
            }
            final Integer _tmpSentenceId;
            if (_cursor.isNull(_cursorIndexOfSentenceId)) {
              _tmpSentenceId = null;
            } else {
              _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
            }
            final Integer _tmpGrammarQuestionId;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestionId)) {
              _tmpGrammarQuestionId = null;
            } else {
              _tmpGrammarQuestionId = _cursor.getInt(_cursorIndexOfGrammarQuestionId);
            }
            _item = new WrongAnswer(_tmpId,_tmpWordInfinitive,_tmpSentenceEn1,_tmpGrammarQuestion,_tmpCardType,_tmpSentenceId,_tmpGrammarQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks rows up by sentence_id and card type. sentenceId is a primitive int, so this method
  // cannot search for rows whose sentence_id is NULL.
  @Override
  public Object getWrongSentenceIdAnswers(final int sentenceId, final LessonCardType cardType,
      final Continuation<? super List<WrongAnswer>> $completion) {
    final String _sql = "SELECT * FROM wrong_answer WHERE sentence_id = ? AND card_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int id is widened to long, as the insert adapter does when it stores sentence_id.
    _statement.bindLong(_argIndex, sentenceId);
    _argIndex = 2;
    final String _tmp = __converters.fromLessonCardType(cardType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WrongAnswer>>() {
      @Override
      @NonNull
      public List<WrongAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordInfinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfSentenceEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfGrammarQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfGrammarQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question_id");
          final List<WrongAnswer> _result = new ArrayList<WrongAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongAnswer _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWordInfinitive;
            if (_cursor.isNull(_cursorIndexOfWordInfinitive)) {
              _tmpWordInfinitive = null;
            } else {
              _tmpWordInfinitive = _cursor.getString(_cursorIndexOfWordInfinitive);
            }
            final String _tmpSentenceEn1;
            if (_cursor.isNull(_cursorIndexOfSentenceEn1)) {
              _tmpSentenceEn1 = null;
            } else {
              _tmpSentenceEn1 = _cursor.getString(_cursorIndexOfSentenceEn1);
            }
            final String _tmpGrammarQuestion;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestion)) {
              _tmpGrammarQuestion = null;
            } else {
              _tmpGrammarQuestion = _cursor.getString(_cursorIndexOfGrammarQuestion);
            }
            final LessonCardType _tmpCardType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCardType);
            }
            final LessonCardType _tmp_2 = __converters.toLessonCardType(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.ui.lesson.general.LessonCardType', but it was NULL.");
            } else {
              _tmpCardType = _tmp_2;
            }
            final Integer _tmpSentenceId;
            if (_cursor.isNull(_cursorIndexOfSentenceId)) {
              _tmpSentenceId = null;
            } else {
              _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
            }
            final Integer _tmpGrammarQuestionId;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestionId)) {
              _tmpGrammarQuestionId = null;
            } else {
              _tmpGrammarQuestionId = _cursor.getInt(_cursorIndexOfGrammarQuestionId);
            }
            _item = new WrongAnswer(_tmpId,_tmpWordInfinitive,_tmpSentenceEn1,_tmpGrammarQuestion,_tmpCardType,_tmpSentenceId,_tmpGrammarQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches on the word_id column, which holds the text that the entity exposes through
  // getWordInfinitive; wordId is compared as text, not as a number.
  @Override
  public Object getWrongWordsAnswers(final String wordId, final LessonCardType cardType,
      final Continuation<? super List<WrongAnswer>> $completion) {
    final String _sql = "SELECT * FROM wrong_answer WHERE word_id = ? AND card_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, wordId);
    _argIndex = 2;
    final String _tmp = __converters.fromLessonCardType(cardType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WrongAnswer>>() {
      @Override
      @NonNull
      public List<WrongAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordInfinitive = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfSentenceEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence");
          final int _cursorIndexOfGrammarQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
          final int _cursorIndexOfSentenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_id");
          final int _cursorIndexOfGrammarQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_question_id");
          // The list holds one WrongAnswer per matching row, with every nullable column mapped to
          // null where the row stores NULL.
          final List<WrongAnswer> _result = new ArrayList<WrongAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WrongAnswer _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWordInfinitive;
            if (_cursor.isNull(_cursorIndexOfWordInfinitive)) {
              _tmpWordInfinitive = null;
            } else {
              _tmpWordInfinitive = _cursor.getString(_cursorIndexOfWordInfinitive);
            }
            final String _tmpSentenceEn1;
            if (_cursor.isNull(_cursorIndexOfSentenceEn1)) {
              _tmpSentenceEn1 = null;
            } else {
              _tmpSentenceEn1 = _cursor.getString(_cursorIndexOfSentenceEn1);
            }
            final String _tmpGrammarQuestion;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestion)) {
              _tmpGrammarQuestion = null;
            } else {
              _tmpGrammarQuestion = _cursor.getString(_cursorIndexOfGrammarQuestion);
            }
            final LessonCardType _tmpCardType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCardType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCardType);
            }
            final LessonCardType _tmp_2 = __converters.toLessonCardType(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.ui.lesson.general.LessonCardType', but it was NULL.");
            } else {
              _tmpCardType = _tmp_2;
            }
            final Integer _tmpSentenceId;
            if (_cursor.isNull(_cursorIndexOfSentenceId)) {
              _tmpSentenceId = null;
            } else {
              _tmpSentenceId = _cursor.getInt(_cursorIndexOfSentenceId);
            }
            final Integer _tmpGrammarQuestionId;
            if (_cursor.isNull(_cursorIndexOfGrammarQuestionId)) {
              _tmpGrammarQuestionId = null;
            } else {
              _tmpGrammarQuestionId = _cursor.getInt(_cursorIndexOfGrammarQuestionId);
            }
            _item = new WrongAnswer(_tmpId,_tmpWordInfinitive,_tmpSentenceEn1,_tmpGrammarQuestion,_tmpCardType,_tmpSentenceId,_tmpGrammarQuestionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rewrites the row that has the entity's id inside one transaction. If no row has that id,
  // nothing changes and no error is raised, whereas insert would add a new row.
  @Override
  public Object update(final WrongAnswer answer, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows updated, which is ignored; an update that matched
          // nothing still resolves to Unit.
          __updateAdapterOfWrongAnswer.handle(answer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }
}
