/*
 * Stores and reads sentence rows in an SQLite table through Room, mapping the twelve properties of
 * a Sentence to twelve columns. Writes (inserting a list, updating one sentence, deleting every
 * row) run as suspending calls inside a database transaction. Reads (by lesson code, by id, all
 * rows, by en1, and a count by lesson code) run without a transaction and pass a cancellation
 * signal to Room. The column order in each write adapter's bind method must match the column list
 * in its SQL, and each reader looks up columns by name before copying values into a new Sentence.
 * One shared Converters instance turns SentenceType into text and back for every write and read,
 * and any row whose stored type converts to null makes the whole read throw.
 */
package org.daldafen.data.local.db.info;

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
import org.daldafen.data.model.room.Sentence;
import org.daldafen.data.model.types.SentenceType;

/**
 * Each DAO method takes a Kotlin Continuation and returns Object, which is how a suspending
 * function looks from Java. The real result reaches the caller when CoroutinesRoom.execute resumes
 * it, so callers see a value of the Continuation's type and not this Object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SentencesDao_Impl implements SentencesDao {
  // The database that every statement, transaction and query in this class uses. The adapters and
  // the shared delete statement are built against it, so they must not be used with another
  // database.
  private final RoomDatabase __db;

  // One converter shared by both bind methods and all five readers. Because of this, the text
  // written for a SentenceType is produced by the same object that later parses it back.
  private final Converters __converters = new Converters();

  // Holds the INSERT OR REPLACE statement and its bind logic. Only insert uses it, and it runs the
  // statement once per entity.
  private final EntityInsertionAdapter<Sentence> __insertionAdapterOfSentence;

  // Holds the UPDATE statement, which binds a thirteenth parameter for the WHERE clause. Only
  // update uses it.
  private final EntityDeletionOrUpdateAdapter<Sentence> __updateAdapterOfSentence;

  // A compiled DELETE that deleteAll reuses through acquire and release, so it is not rebuilt on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the three statement holders from anonymous subclasses. Their SQL comes from
  // createQuery when a DAO method first needs the statement.
  public SentencesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSentence = new EntityInsertionAdapter<Sentence>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Sentence entity) {
        // Parameter positions follow the column list in createQuery: 1 is id, 2 is lesson_code, 3
        // is sentence_type, 4 to 9 are en1 through pl3, 10 is image, 11 is hint and 12 is
        // views_number. If this order and the SQL column list change apart from each other, values
        // are written into the wrong columns.
        statement.bindLong(1, entity.getId());
        // Lesson code and en1 are bound with no null check, so this code treats them as required.
        // id and the views count are read as numbers.
        statement.bindString(2, entity.getLessonCode());
        // The type is stored as the converter's text. If the converter returns null, the column
        // gets NULL, and every reader in this class later rejects that row with an
        // IllegalStateException.
        final String _tmp = __converters.fromSentenceType(entity.getSentenceType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindString(4, entity.getEn1());
        // Each optional text (en2, en3, pl1, pl2, pl3, image name, hint) binds NULL when absent,
        // and the readers turn that NULL back into a null property.
        if (entity.getEn2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEn2());
        }
        if (entity.getEn3() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEn3());
        }
        if (entity.getPl1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPl1());
        }
        if (entity.getPl2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPl2());
        }
        if (entity.getPl3() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPl3());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(10);
        } else {
          // The property imageName is stored in the column named image, and the readers map it
          // back the same way.
          statement.bindString(10, entity.getImageName());
        }
        if (entity.getHint() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHint());
        }
        // The views count fills the last of the twelve placeholders.
        statement.bindLong(12, entity.getViewsNumber());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a unique constraint,
        // such as the same id, replaces that row instead of failing. Inserting sentence 7 twice
        // therefore leaves one row holding the second version.
        return "INSERT OR REPLACE INTO `sentences` (`id`,`lesson_code`,`sentence_type`,`en1`,`en2`,`en3`,`pl1`,`pl2`,`pl3`,`image`,`hint`,`views_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfSentence = new EntityDeletionOrUpdateAdapter<Sentence>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Sentence entity) {
        // Positions 1 to 12 fill the SET list in the same order as the insert binding, so the two
        // bind methods must be kept in step.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLessonCode());
        final String _tmp = __converters.fromSentenceType(entity.getSentenceType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindString(4, entity.getEn1());
        if (entity.getEn2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEn2());
        }
        if (entity.getEn3() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEn3());
        }
        if (entity.getPl1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPl1());
        }
        if (entity.getPl2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPl2());
        }
        if (entity.getPl3() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPl3());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getImageName());
        }
        if (entity.getHint() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHint());
        }
        statement.bindLong(12, entity.getViewsNumber());
        // Position 13 fills WHERE id. Because the same id also fills position 1 in SET, an update
        // never changes a row's id. If no row has that id, the statement changes nothing and
        // raises no error.
        statement.bindLong(13, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw. Inside update's
        // transaction, that leaves the table as it was.
        return "UPDATE OR ABORT `sentences` SET `id` = ?,`lesson_code` = ?,`sentence_type` = ?,`en1` = ?,`en2` = ?,`en3` = ?,`pl1` = ?,`pl2` = ?,`pl3` = ?,`image` = ?,`hint` = ?,`views_number` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this removes every sentence row.
        final String _query = "DELETE FROM sentences";
        return _query;
      }
    };
  }

  // Returns an empty list because this class creates its Converters directly, so no converter has
  // to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final List<Sentence> list, final Continuation<? super Unit> $completion) {
    // The flag true asks Room to run the callable as a transaction on its own executor. The caller
    // stays suspended until the callable finishes or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes the list commit as one unit. If any row's insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row. For
        // example, in a list of three where the third fails, the first two are not kept either. An
        // empty list simply commits nothing.
        __db.beginTransaction();
        try {
          // Rows are inserted in list order. If two elements share an id, the later one replaces
          // the earlier one because of OR REPLACE.
          __insertionAdapterOfSentence.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally, so the transaction is always closed. It commits only when it was
          // marked successful above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Sentence sentence, final Continuation<? super Unit> $completion) {
    // Runs as a transaction, like insert, so an abort inside the update is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the sentence and executes the UPDATE. The count of changed rows is not
          // used here, so updating a sentence whose id has no row completes quietly with Unit.
          __updateAdapterOfSentence.handle(sentence);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins. The outer finally below
        // hands it back even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Executes the DELETE that has no WHERE clause. The count of removed rows is ignored,
            // and an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement lets the next deleteAll reuse it. It must happen after
          // endTransaction, because the statement is still in use until then.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSentencesByLessonCode(final String lessonCode,
      final Continuation<? super List<Sentence>> $completion) {
    // Matches rows whose lesson_code equals the argument. The result holds every such sentence, in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM sentences WHERE lesson_code = ?";
    // Takes a pooled query with room for one argument. It must be released exactly once after use,
    // which the finally block at the end of the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers its parameters from 1, so the single argument goes into slot 1.
    int _argIndex = 1;
    _statement.bindString(_argIndex, lessonCode);
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel this
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The flag false means no transaction is opened, because this call only reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sentence>>() {
      @Override
      @Nullable
      public List<Sentence> call() throws Exception {
        // The callable reads from the cursor, and its own finally closes the cursor and releases
        // the pooled query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the order in which SELECT * returns columns. A missing column throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_type");
          final int _cursorIndexOfEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "en1");
          final int _cursorIndexOfEn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "en2");
          final int _cursorIndexOfEn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "en3");
          final int _cursorIndexOfPl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl1");
          final int _cursorIndexOfPl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl2");
          final int _cursorIndexOfPl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl3");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfViewsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "views_number");
          // The list is sized from the cursor's row count, so it does not grow during the loop.
          final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
          // Each row becomes a new Sentence. When no rows match, the loop never runs and an empty
          // list is returned, never null.
          while (_cursor.moveToNext()) {
            final Sentence _item;
            _item = new Sentence();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLessonCode;
            _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            _item.setLessonCode(_tmpLessonCode);
            final String _tmp;
            // A NULL sentence_type is passed to the converter as null rather than read as text.
            if (_cursor.isNull(_cursorIndexOfSentenceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSentenceType);
            }
            final SentenceType _tmpSentenceType;
            _tmpSentenceType = __converters.toSentenceType(_tmp);
            // One row with an unconvertible or missing type throws and ends the whole read. The
            // caller gets the exception, not a partial list.
            if (_tmpSentenceType == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.SentenceType', but it was NULL.");
            } else {
              _item.setSentenceType(_tmpSentenceType);
            }
            final String _tmpEn1;
            _tmpEn1 = _cursor.getString(_cursorIndexOfEn1);
            _item.setEn1(_tmpEn1);
            final String _tmpEn2;
            if (_cursor.isNull(_cursorIndexOfEn2)) {
              _tmpEn2 = null;
            } else {
              _tmpEn2 = _cursor.getString(_cursorIndexOfEn2);
            }
            _item.setEn2(_tmpEn2);
            final String _tmpEn3;
            if (_cursor.isNull(_cursorIndexOfEn3)) {
              _tmpEn3 = null;
            } else {
              _tmpEn3 = _cursor.getString(_cursorIndexOfEn3);
            }
            _item.setEn3(_tmpEn3);
            final String _tmpPl1;
            if (_cursor.isNull(_cursorIndexOfPl1)) {
              _tmpPl1 = null;
            } else {
              _tmpPl1 = _cursor.getString(_cursorIndexOfPl1);
            }
            _item.setPl1(_tmpPl1);
            final String _tmpPl2;
            if (_cursor.isNull(_cursorIndexOfPl2)) {
              _tmpPl2 = null;
            } else {
              _tmpPl2 = _cursor.getString(_cursorIndexOfPl2);
            }
            _item.setPl2(_tmpPl2);
            final String _tmpPl3;
            if (_cursor.isNull(_cursorIndexOfPl3)) {
              _tmpPl3 = null;
            } else {
              _tmpPl3 = _cursor.getString(_cursorIndexOfPl3);
            }
            _item.setPl3(_tmpPl3);
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            _item.setImageName(_tmpImageName);
            final String _tmpHint;
            if (_cursor.isNull(_cursorIndexOfHint)) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
            }
            _item.setHint(_tmpHint);
            final int _tmpViewsNumber;
            // The views count is read as an int, the same type the bind methods write.
            _tmpViewsNumber = _cursor.getInt(_cursorIndexOfViewsNumber);
            _item.setViewsNumber(_tmpViewsNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and then the query is released, both in finally, so an exception
          // in the row mapping still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSentence(final int id, final Continuation<? super Sentence> $completion) {
    // Looks up one sentence by its id.
    final String _sql = "SELECT * FROM sentences WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long, the only integer binding the statement offers.
    _statement.bindLong(_argIndex, id);
    // The signal lets cancelling the calling coroutine cancel this lookup.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Sentence>() {
      @Override
      @Nullable
      public Sentence call() throws Exception {
        // Like the list readers, this reads directly from the cursor and frees it in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_type");
          final int _cursorIndexOfEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "en1");
          final int _cursorIndexOfEn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "en2");
          final int _cursorIndexOfEn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "en3");
          final int _cursorIndexOfPl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl1");
          final int _cursorIndexOfPl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl2");
          final int _cursorIndexOfPl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl3");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfViewsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "views_number");
          final Sentence _result;
          // Only the first row is mapped. Any further rows with the same id would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new Sentence();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpLessonCode;
            _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            _result.setLessonCode(_tmpLessonCode);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSentenceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSentenceType);
            }
            final SentenceType _tmpSentenceType;
            _tmpSentenceType = __converters.toSentenceType(_tmp);
            // A row whose type converts to null throws here instead of returning a Sentence with
            // no type.
            if (_tmpSentenceType == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.SentenceType', but it was NULL.");
            } else {
              _result.setSentenceType(_tmpSentenceType);
            }
            final String _tmpEn1;
            _tmpEn1 = _cursor.getString(_cursorIndexOfEn1);
            _result.setEn1(_tmpEn1);
            final String _tmpEn2;
            if (_cursor.isNull(_cursorIndexOfEn2)) {
              _tmpEn2 = null;
            } else {
              _tmpEn2 = _cursor.getString(_cursorIndexOfEn2);
            }
            _result.setEn2(_tmpEn2);
            final String _tmpEn3;
            if (_cursor.isNull(_cursorIndexOfEn3)) {
              _tmpEn3 = null;
            } else {
              _tmpEn3 = _cursor.getString(_cursorIndexOfEn3);
            }
            _result.setEn3(_tmpEn3);
            final String _tmpPl1;
            if (_cursor.isNull(_cursorIndexOfPl1)) {
              _tmpPl1 = null;
            } else {
              _tmpPl1 = _cursor.getString(_cursorIndexOfPl1);
            }
            _result.setPl1(_tmpPl1);
            final String _tmpPl2;
            if (_cursor.isNull(_cursorIndexOfPl2)) {
              _tmpPl2 = null;
            } else {
              _tmpPl2 = _cursor.getString(_cursorIndexOfPl2);
            }
            _result.setPl2(_tmpPl2);
            final String _tmpPl3;
            if (_cursor.isNull(_cursorIndexOfPl3)) {
              _tmpPl3 = null;
            } else {
              _tmpPl3 = _cursor.getString(_cursorIndexOfPl3);
            }
            _result.setPl3(_tmpPl3);
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            _result.setImageName(_tmpImageName);
            final String _tmpHint;
            if (_cursor.isNull(_cursorIndexOfHint)) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
            }
            _result.setHint(_tmpHint);
            final int _tmpViewsNumber;
            _tmpViewsNumber = _cursor.getInt(_cursorIndexOfViewsNumber);
            _result.setViewsNumber(_tmpViewsNumber);
          } else {
            // When no row has that id, the result is null. The list readers return an empty list
            // instead.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the pooled query only after the cursor is closed, on both the success path and
          // the exception path.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<Sentence>> $completion) {
    // Reads every row in the table with no filter, so the result grows with the table.
    final String _sql = "SELECT * FROM sentences";
    // Zero arguments are declared because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine can cancel this full-table read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sentence>>() {
      @Override
      @Nullable
      public List<Sentence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_type");
          final int _cursorIndexOfEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "en1");
          final int _cursorIndexOfEn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "en2");
          final int _cursorIndexOfEn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "en3");
          final int _cursorIndexOfPl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl1");
          final int _cursorIndexOfPl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl2");
          final int _cursorIndexOfPl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl3");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfViewsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "views_number");
          // The list is sized from the cursor's row count, so an empty table gives an empty list
          // with capacity zero.
          final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
          // Rows are mapped one by one in cursor order, exactly as in getSentencesByLessonCode.
          while (_cursor.moveToNext()) {
            final Sentence _item;
            _item = new Sentence();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLessonCode;
            _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            _item.setLessonCode(_tmpLessonCode);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSentenceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSentenceType);
            }
            final SentenceType _tmpSentenceType;
            _tmpSentenceType = __converters.toSentenceType(_tmp);
            // The same rule as the other readers applies: a single row with a type that converts
            // to null makes getAll throw for the whole table.
            if (_tmpSentenceType == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.SentenceType', but it was NULL.");
            } else {
              _item.setSentenceType(_tmpSentenceType);
            }
            final String _tmpEn1;
            _tmpEn1 = _cursor.getString(_cursorIndexOfEn1);
            _item.setEn1(_tmpEn1);
            final String _tmpEn2;
            if (_cursor.isNull(_cursorIndexOfEn2)) {
              _tmpEn2 = null;
            } else {
              _tmpEn2 = _cursor.getString(_cursorIndexOfEn2);
            }
            _item.setEn2(_tmpEn2);
            final String _tmpEn3;
            if (_cursor.isNull(_cursorIndexOfEn3)) {
              _tmpEn3 = null;
            } else {
              _tmpEn3 = _cursor.getString(_cursorIndexOfEn3);
            }
            _item.setEn3(_tmpEn3);
            final String _tmpPl1;
            if (_cursor.isNull(_cursorIndexOfPl1)) {
              _tmpPl1 = null;
            } else {
              _tmpPl1 = _cursor.getString(_cursorIndexOfPl1);
            }
            _item.setPl1(_tmpPl1);
            final String _tmpPl2;
            if (_cursor.isNull(_cursorIndexOfPl2)) {
              _tmpPl2 = null;
            } else {
              _tmpPl2 = _cursor.getString(_cursorIndexOfPl2);
            }
            _item.setPl2(_tmpPl2);
            final String _tmpPl3;
            if (_cursor.isNull(_cursorIndexOfPl3)) {
              _tmpPl3 = null;
            } else {
              _tmpPl3 = _cursor.getString(_cursorIndexOfPl3);
            }
            _item.setPl3(_tmpPl3);
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            _item.setImageName(_tmpImageName);
            final String _tmpHint;
            if (_cursor.isNull(_cursorIndexOfHint)) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
            }
            _item.setHint(_tmpHint);
            final int _tmpViewsNumber;
            _tmpViewsNumber = _cursor.getInt(_cursorIndexOfViewsNumber);
            _item.setViewsNumber(_tmpViewsNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releases the pooled query after closing the cursor, even when the mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSentenceByEn1(final String en1,
      final Continuation<? super List<Sentence>> $completion) {
    // Returns every row whose en1 equals the argument. Several sentences can share an en1, so the
    // result is a list, and it is empty when none match.
    final String _sql = "SELECT * FROM sentences WHERE en1 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // en1 is bound as text in slot 1, in the same way that the lesson code is bound in the lesson
    // query.
    _statement.bindString(_argIndex, en1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction, like the other readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sentence>>() {
      @Override
      @Nullable
      public List<Sentence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfSentenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sentence_type");
          final int _cursorIndexOfEn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "en1");
          final int _cursorIndexOfEn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "en2");
          final int _cursorIndexOfEn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "en3");
          final int _cursorIndexOfPl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl1");
          final int _cursorIndexOfPl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl2");
          final int _cursorIndexOfPl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pl3");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfViewsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "views_number");
          // The list is sized from the number of matching rows.
          final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Sentence _item;
            _item = new Sentence();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLessonCode;
            _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            _item.setLessonCode(_tmpLessonCode);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSentenceType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSentenceType);
            }
            final SentenceType _tmpSentenceType;
            _tmpSentenceType = __converters.toSentenceType(_tmp);
            // A row with a null-converting type aborts this search as well.
            if (_tmpSentenceType == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.SentenceType', but it was NULL.");
            } else {
              _item.setSentenceType(_tmpSentenceType);
            }
            final String _tmpEn1;
            _tmpEn1 = _cursor.getString(_cursorIndexOfEn1);
            _item.setEn1(_tmpEn1);
            final String _tmpEn2;
            if (_cursor.isNull(_cursorIndexOfEn2)) {
              _tmpEn2 = null;
            } else {
              _tmpEn2 = _cursor.getString(_cursorIndexOfEn2);
            }
            _item.setEn2(_tmpEn2);
            final String _tmpEn3;
            if (_cursor.isNull(_cursorIndexOfEn3)) {
              _tmpEn3 = null;
            } else {
              _tmpEn3 = _cursor.getString(_cursorIndexOfEn3);
            }
            _item.setEn3(_tmpEn3);
            final String _tmpPl1;
            if (_cursor.isNull(_cursorIndexOfPl1)) {
              _tmpPl1 = null;
            } else {
              _tmpPl1 = _cursor.getString(_cursorIndexOfPl1);
            }
            _item.setPl1(_tmpPl1);
            final String _tmpPl2;
            if (_cursor.isNull(_cursorIndexOfPl2)) {
              _tmpPl2 = null;
            } else {
              _tmpPl2 = _cursor.getString(_cursorIndexOfPl2);
            }
            _item.setPl2(_tmpPl2);
            final String _tmpPl3;
            if (_cursor.isNull(_cursorIndexOfPl3)) {
              _tmpPl3 = null;
            } else {
              _tmpPl3 = _cursor.getString(_cursorIndexOfPl3);
            }
            _item.setPl3(_tmpPl3);
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            _item.setImageName(_tmpImageName);
            final String _tmpHint;
            if (_cursor.isNull(_cursorIndexOfHint)) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
            }
            _item.setHint(_tmpHint);
            final int _tmpViewsNumber;
            _tmpViewsNumber = _cursor.getInt(_cursorIndexOfViewsNumber);
            // The views count is the last value copied before the Sentence is added to the list.
            _item.setViewsNumber(_tmpViewsNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first and then the pooled query is returned.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHowManySentencesByLessonCode(final String lessonCode,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) always produces exactly one row, even when nothing matches. For a lesson code with
    // no sentences, that row holds 0.
    final String _sql = "SELECT COUNT(*) FROM sentences WHERE lesson_code = ?";
    // One argument is declared, for the lesson code placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The lesson code is bound as text in slot 1.
    _statement.bindString(_argIndex, lessonCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction and can be cancelled through the signal, like the other reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst is expected to succeed because of the single COUNT row.
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column, and it holds the count.
            _result = _cursor.getInt(0);
          } else {
            // A fallback value of 0, used only if the cursor unexpectedly has no row.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after the cursor closes, so the next count call can reuse
          // it.
          _statement.release();
        }
      }
    }, $completion);
  }
}
