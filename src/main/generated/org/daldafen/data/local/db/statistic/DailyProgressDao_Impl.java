/*
 * Maps DailyProgress objects to and from the daily_progress table through Room. Write methods bind
 * an entity into a prepared INSERT OR REPLACE, UPDATE OR ABORT or DELETE, or run a shared DELETE
 * of every row, and each of them runs inside a database transaction. Read methods bind their
 * arguments, run a SELECT, and rebuild each row into a DailyProgress by looking up the columns by
 * name. The suspend methods hand their work to CoroutinesRoom.execute, while the LiveData query
 * reruns whenever the table changes. The adapters, the shared statement and one Converters
 * instance are created once against a single RoomDatabase and reused by every call, and the status
 * column passes through two private enum mapping helpers.
 */
package org.daldafen.data.local.db.statistic;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.daldafen.data.local.db.Converters;
import org.daldafen.data.model.room.DailyProgress;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so code added here will
 * not report those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyProgressDao_Impl implements DailyProgressDao {
  // Every adapter, shared statement and query in this class runs against this database, which also
  // supplies the transaction calls and the invalidation tracker used by the LiveData query.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE used by both insert overloads; the adapter reuses one compiled
  // statement and binds one entity per execution.
  private final EntityInsertionAdapter<DailyProgress> __insertionAdapterOfDailyProgress;

  // Converts between Date and the Long stored in the date column, and is used for every bind and
  // every read of that column; it is instantiated right here rather than supplied from outside.
  private final Converters __converters = new Converters();

  // Deletes by primary key only: just the entity's id is bound, so the other fields of the passed
  // object have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<DailyProgress> __deletionAdapterOfDailyProgress;

  // Full-row update used by both update overloads; it rewrites all 28 columns of the row whose id
  // matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<DailyProgress> __updateAdapterOfDailyProgress;

  // Reused DELETE with no WHERE clause; each use must pair acquire with release, as deleteAll
  // does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all statement helpers against the given database; no SQL runs here, because each helper
  // asks for its query text only when it first needs a statement.
  public DailyProgressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyProgress = new EntityInsertionAdapter<DailyProgress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of storing the key 0. For example, id 0
        // becomes NULL, and SQLite assigns the key if id is an integer primary key; id 5 stays 5,
        // and OR REPLACE swaps out any existing row 5. The column order here fixes the bind
        // indexes below.
        return "INSERT OR REPLACE INTO `daily_progress` (`id`,`date`,`words`,`words_time`,`sentences`,`sentences_time`,`listening`,`listening_time`,`writing`,`writing_time`,`difficult_words`,`difficult_words_time`,`wrong_answers`,`wrong_answers_time`,`grammar`,`grammar_time`,`game_speed_easy`,`game_speed_hard`,`game_speed_time`,`game_memory_easy`,`game_memory_hard`,`game_memory_time`,`game_spelling_easy`,`game_spelling_hard`,`game_spelling_time`,`game_flashcards`,`game_flashcards_time`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DailyProgress entity) {
        // Bind indexes are 1-based and must follow the column list in createQuery exactly, so
        // adding or moving a column means renumbering every later bind in this method.
        statement.bindLong(1, entity.getId());
        // A null Long from the converter is bound as SQL NULL; a row stored that way makes later
        // reads fail at their NON-NULL date check.
        final Long _tmp = __converters.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Each counter and its time go through bindLong in the same order as the column list, with
        // a finished count always followed by its time column.
        statement.bindLong(3, entity.getWordsFinished());
        statement.bindLong(4, entity.getWordsTime());
        statement.bindLong(5, entity.getSentencesFinished());
        statement.bindLong(6, entity.getSentencesTime());
        statement.bindLong(7, entity.getListeningFinished());
        statement.bindLong(8, entity.getListeningTime());
        statement.bindLong(9, entity.getWritingFinished());
        statement.bindLong(10, entity.getWritingTime());
        statement.bindLong(11, entity.getDifficultWordsFinished());
        statement.bindLong(12, entity.getDifficultWordsTime());
        statement.bindLong(13, entity.getWrongAnswersFinished());
        statement.bindLong(14, entity.getWrongAnswersTime());
        statement.bindLong(15, entity.getGrammarFinished());
        statement.bindLong(16, entity.getGrammarTime());
        statement.bindLong(17, entity.getGameSpeedEasyFinished());
        statement.bindLong(18, entity.getGameSpeedHardFinished());
        statement.bindLong(19, entity.getGameSpeedTime());
        statement.bindLong(20, entity.getGameMemoryEasyFinished());
        statement.bindLong(21, entity.getGameMemoryHardFinished());
        statement.bindLong(22, entity.getGameMemoryTime());
        statement.bindLong(23, entity.getGameSpellingEasyFinished());
        statement.bindLong(24, entity.getGameSpellingHardFinished());
        statement.bindLong(25, entity.getGameSpellingTime());
        statement.bindLong(26, entity.getGameFlashcardsFinished());
        statement.bindLong(27, entity.getGameFlashcardsTime());
        // Status is stored as the text of the enum constant's name; a null status makes the
        // helper's switch throw NullPointerException before the statement executes.
        statement.bindString(28, __DailyProgressStatus_enumToString(entity.getStatus()));
      }
    };
    this.__deletionAdapterOfDailyProgress = new EntityDeletionOrUpdateAdapter<DailyProgress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is chosen by id alone; handle returns the affected count, which delete ignores,
        // so deleting an entity whose id has no row quietly changes nothing.
        return "DELETE FROM `daily_progress` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DailyProgress entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDailyProgress = new EntityDeletionOrUpdateAdapter<DailyProgress>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an error, which leaves
        // the surrounding transaction unmarked so it rolls back. Parameter 29 is the WHERE id.
        return "UPDATE OR ABORT `daily_progress` SET `id` = ?,`date` = ?,`words` = ?,`words_time` = ?,`sentences` = ?,`sentences_time` = ?,`listening` = ?,`listening_time` = ?,`writing` = ?,`writing_time` = ?,`difficult_words` = ?,`difficult_words_time` = ?,`wrong_answers` = ?,`wrong_answers_time` = ?,`grammar` = ?,`grammar_time` = ?,`game_speed_easy` = ?,`game_speed_hard` = ?,`game_speed_time` = ?,`game_memory_easy` = ?,`game_memory_hard` = ?,`game_memory_time` = ?,`game_spelling_easy` = ?,`game_spelling_hard` = ?,`game_spelling_time` = ?,`game_flashcards` = ?,`game_flashcards_time` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DailyProgress entity) {
        // Indexes 1 to 28 mirror the insert binding, except that id is bound as is without nullif,
        // so an entity with id 0 targets only a row whose id really is 0.
        statement.bindLong(1, entity.getId());
        final Long _tmp = __converters.fromDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, entity.getWordsFinished());
        statement.bindLong(4, entity.getWordsTime());
        statement.bindLong(5, entity.getSentencesFinished());
        statement.bindLong(6, entity.getSentencesTime());
        statement.bindLong(7, entity.getListeningFinished());
        statement.bindLong(8, entity.getListeningTime());
        statement.bindLong(9, entity.getWritingFinished());
        statement.bindLong(10, entity.getWritingTime());
        statement.bindLong(11, entity.getDifficultWordsFinished());
        statement.bindLong(12, entity.getDifficultWordsTime());
        statement.bindLong(13, entity.getWrongAnswersFinished());
        statement.bindLong(14, entity.getWrongAnswersTime());
        statement.bindLong(15, entity.getGrammarFinished());
        statement.bindLong(16, entity.getGrammarTime());
        statement.bindLong(17, entity.getGameSpeedEasyFinished());
        statement.bindLong(18, entity.getGameSpeedHardFinished());
        statement.bindLong(19, entity.getGameSpeedTime());
        statement.bindLong(20, entity.getGameMemoryEasyFinished());
        statement.bindLong(21, entity.getGameMemoryHardFinished());
        statement.bindLong(22, entity.getGameMemoryTime());
        statement.bindLong(23, entity.getGameSpellingEasyFinished());
        statement.bindLong(24, entity.getGameSpellingHardFinished());
        statement.bindLong(25, entity.getGameSpellingTime());
        statement.bindLong(26, entity.getGameFlashcardsFinished());
        statement.bindLong(27, entity.getGameFlashcardsTime());
        statement.bindString(28, __DailyProgressStatus_enumToString(entity.getStatus()));
        // The same id again, for the WHERE clause; setting id to the value it is matched on means
        // the row keeps its key, and if no row has this id nothing is updated and no error is
        // raised.
        statement.bindLong(29, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this removes every row of daily_progress in one statement.
        final String _query = "DELETE FROM daily_progress";
        return _query;
      }
    };
  }

  // Maps each status constant to the exact text written in the status column. For example,
  // LESSON_FINISHED is stored as "LESSON_FINISHED". These strings must stay in step with
  // __DailyProgressStatus_stringToEnum, or rows written by one helper could not be read back by
  // the other.
  private String __DailyProgressStatus_enumToString(
      @NonNull final DailyProgress.DailyProgressStatus _value) {
    switch (_value) {
      case EMPTY:
      return "EMPTY";
      case STREAK_FROZE:
      return "STREAK_FROZE";
      case LESSON_FINISHED:
      return "LESSON_FINISHED";
      case DAILY_GOAL_ACHIEVED:
      return "DAILY_GOAL_ACHIEVED";
      // Reached only by a constant added to DailyProgressStatus without a case here; the write
      // then fails with IllegalArgumentException during binding, before the statement executes.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the mapping above, applied to every row read; matching is exact and case sensitive,
  // so "lesson_finished" or text with trailing spaces falls through to the default.
  private DailyProgress.DailyProgressStatus __DailyProgressStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "EMPTY":
      return DailyProgress.DailyProgressStatus.EMPTY;
      case "STREAK_FROZE":
      return DailyProgress.DailyProgressStatus.STREAK_FROZE;
      case "LESSON_FINISHED":
      return DailyProgress.DailyProgressStatus.LESSON_FINISHED;
      case "DAILY_GOAL_ACHIEVED":
      return DailyProgress.DailyProgressStatus.DAILY_GOAL_ACHIEVED;
      // Any stored text outside the four names throws IllegalArgumentException and fails the whole
      // read, so getAll returns no partial list.
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list, because the one converter this class uses is created by its own field
  // initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one entity, replacing any row it conflicts with under OR REPLACE; the true argument
  // marks the call as transactional for CoroutinesRoom.execute.
  @Override
  public Object insert(final DailyProgress dailyProgress, final Continuation<? super Unit> $completion) {
    // The callable runs when CoroutinesRoom.execute dispatches it, and the caller resumes through
    // the continuation once it returns Unit or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, then end: if insert throws, setTransactionSuccessful is skipped
        // and endTransaction in the finally rolls the work back.
        __db.beginTransaction();
        try {
          // Binds the entity through the adapter's bind method and runs the insert; no row id is
          // passed back to the caller.
          __insertionAdapterOfDailyProgress.insert(dailyProgress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, and commits only if setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every entity of the list inside one transaction, so either all rows are written or, if
  // one fails, none are; an empty list commits a transaction that changes nothing.
  @Override
  public Object insert(final List<DailyProgress> dailyProgressList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter rebinds its statement for each element in list order, so two elements with
          // the same nonzero id leave only the later one, because of OR REPLACE.
          __insertionAdapterOfDailyProgress.insert(dailyProgressList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id matches the entity's id, inside a transaction like the other writes.
  @Override
  public Object delete(final DailyProgress dailyProgress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDailyProgress.handle(dailyProgress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the one row matched by id; an entity whose id is not in the table changes nothing and
  // raises no error.
  @Override
  public Object update(final DailyProgress dailyProgress, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDailyProgress.handle(dailyProgress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every entity of the list in one transaction; an OR ABORT failure on any element also
  // rolls back the updates already made for the earlier elements.
  @Override
  public Object update(final List<DailyProgress> dailyProgressList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the UPDATE once per element in list order; the total
          // affected count it returns is ignored.
          __updateAdapterOfDailyProgress.handleMultiple(dailyProgressList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties daily_progress. The shared statement is acquired and released outside the transaction,
  // so it is handed back even if beginTransaction or the delete throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the single cached statement, or a freshly compiled one if another
        // caller is already using it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction begins only after the statement is acquired, so the inner finally ends
          // it before the outer finally releases the statement.
          __db.beginTransaction();
          try {
            // The count of deleted rows is dropped; an already empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Must run exactly once per acquire; skipping it would leave the cached statement marked
          // busy, so every later call would compile a new statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row as a DailyProgress. There is no ORDER BY, so the list comes in whatever order
  // SQLite returns, and an empty table yields an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<DailyProgress>> $completion) {
    final String _sql = "SELECT * FROM daily_progress";
    // Takes a pooled query object with zero arguments; it must be released exactly once, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is passed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not marked as transactional, unlike the writes above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DailyProgress>>() {
      @Override
      @Nullable
      public List<DailyProgress> call() throws Exception {
        // Runs the query on the dispatched thread; false skips copying the cursor into memory, so
        // the cursor stays open until the finally closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their position in the table does not matter; a
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfWordsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfWordsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "words_time");
          final int _cursorIndexOfSentencesFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfSentencesTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_time");
          final int _cursorIndexOfListeningFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening");
          final int _cursorIndexOfListeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_time");
          final int _cursorIndexOfWritingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing");
          final int _cursorIndexOfWritingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_time");
          final int _cursorIndexOfDifficultWordsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_words");
          final int _cursorIndexOfDifficultWordsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_words_time");
          final int _cursorIndexOfWrongAnswersFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_answers");
          final int _cursorIndexOfWrongAnswersTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_answers_time");
          final int _cursorIndexOfGrammarFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar");
          final int _cursorIndexOfGrammarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_time");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_easy");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_hard");
          final int _cursorIndexOfGameSpeedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_time");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_easy");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_hard");
          final int _cursorIndexOfGameMemoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_time");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_easy");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_hard");
          final int _cursorIndexOfGameSpellingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_time");
          final int _cursorIndexOfGameFlashcardsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_flashcards");
          final int _cursorIndexOfGameFlashcardsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_flashcards_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized from getCount, so adding every row needs no regrowth.
          final List<DailyProgress> _result = new ArrayList<DailyProgress>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, including
          // the first; with no rows the body never runs.
          while (_cursor.moveToNext()) {
            final DailyProgress _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp;
            // A NULL date is checked explicitly because getLong returns 0 for a NULL column, which
            // the converter would treat as a real value instead of null.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            final Date _tmp_1 = __converters.toDate(_tmp);
            // The DailyProgress constructor expects a non-null Date, so a NULL column, or a
            // converter that returns null, makes the read throw IllegalStateException and return
            // no list at all.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDate = _tmp_1;
            }
            final int _tmpWordsFinished;
            // The remaining fields are read in the order of the constructor's parameters below,
            // with count fields read by getInt into int locals and time fields read by getLong
            // into long locals.
            _tmpWordsFinished = _cursor.getInt(_cursorIndexOfWordsFinished);
            final long _tmpWordsTime;
            _tmpWordsTime = _cursor.getLong(_cursorIndexOfWordsTime);
            final int _tmpSentencesFinished;
            _tmpSentencesFinished = _cursor.getInt(_cursorIndexOfSentencesFinished);
            final long _tmpSentencesTime;
            _tmpSentencesTime = _cursor.getLong(_cursorIndexOfSentencesTime);
            final int _tmpListeningFinished;
            _tmpListeningFinished = _cursor.getInt(_cursorIndexOfListeningFinished);
            final long _tmpListeningTime;
            _tmpListeningTime = _cursor.getLong(_cursorIndexOfListeningTime);
            final int _tmpWritingFinished;
            _tmpWritingFinished = _cursor.getInt(_cursorIndexOfWritingFinished);
            final long _tmpWritingTime;
            _tmpWritingTime = _cursor.getLong(_cursorIndexOfWritingTime);
            final int _tmpDifficultWordsFinished;
            _tmpDifficultWordsFinished = _cursor.getInt(_cursorIndexOfDifficultWordsFinished);
            final long _tmpDifficultWordsTime;
            _tmpDifficultWordsTime = _cursor.getLong(_cursorIndexOfDifficultWordsTime);
            final int _tmpWrongAnswersFinished;
            _tmpWrongAnswersFinished = _cursor.getInt(_cursorIndexOfWrongAnswersFinished);
            final long _tmpWrongAnswersTime;
            _tmpWrongAnswersTime = _cursor.getLong(_cursorIndexOfWrongAnswersTime);
            final int _tmpGrammarFinished;
            _tmpGrammarFinished = _cursor.getInt(_cursorIndexOfGrammarFinished);
            final long _tmpGrammarTime;
            _tmpGrammarTime = _cursor.getLong(_cursorIndexOfGrammarTime);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final long _tmpGameSpeedTime;
            _tmpGameSpeedTime = _cursor.getLong(_cursorIndexOfGameSpeedTime);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final long _tmpGameMemoryTime;
            _tmpGameMemoryTime = _cursor.getLong(_cursorIndexOfGameMemoryTime);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final long _tmpGameSpellingTime;
            _tmpGameSpellingTime = _cursor.getLong(_cursorIndexOfGameSpellingTime);
            final int _tmpGameFlashcardsFinished;
            _tmpGameFlashcardsFinished = _cursor.getInt(_cursorIndexOfGameFlashcardsFinished);
            final long _tmpGameFlashcardsTime;
            _tmpGameFlashcardsTime = _cursor.getLong(_cursorIndexOfGameFlashcardsTime);
            final DailyProgress.DailyProgressStatus _tmpStatus;
            final String _tmp_2;
            // The status text is read as a String and mapped back to the enum; a NULL status gives
            // a null string, which throws NullPointerException in the helper's switch.
            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __DailyProgressStatus_stringToEnum(_tmp_2);
            // Arguments are positional: the constructor receives the 28 values in column order, so
            // reordering its parameters would mean changing this call to match.
            _item = new DailyProgress(_tmpId,_tmpDate,_tmpWordsFinished,_tmpWordsTime,_tmpSentencesFinished,_tmpSentencesTime,_tmpListeningFinished,_tmpListeningTime,_tmpWritingFinished,_tmpWritingTime,_tmpDifficultWordsFinished,_tmpDifficultWordsTime,_tmpWrongAnswersFinished,_tmpWrongAnswersTime,_tmpGrammarFinished,_tmpGrammarTime,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameSpeedTime,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameMemoryTime,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpGameSpellingTime,_tmpGameFlashcardsFinished,_tmpGameFlashcardsTime,_tmpStatus);
            _result.add(_item);
          }
          // Holds one element per row, in cursor order.
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if a mapping step throws;
          // release comes after the cursor is closed because the cursor reads through that query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the row whose date equals the given date, or null when none matches; if several rows
  // share the date, only the first one returned is used.
  @Override
  public Object getDailyProgressForDate(final Date date,
      final Continuation<? super DailyProgress> $completion) {
    final String _sql = "SELECT * FROM daily_progress WHERE date = ?";
    // The SQL has one placeholder, so the pooled query is acquired with room for one argument, and
    // index 1 below is that placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The date goes through the same converter used for writes, so the match compares the exact
    // stored Long; a Date that converts to any other Long does not match.
    final Long _tmp = __converters.fromDate(date);
    // A null conversion binds NULL, and date = NULL is never true in SQL, so that call returns
    // null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DailyProgress>() {
      @Override
      @Nullable
      public DailyProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfWordsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfWordsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "words_time");
          final int _cursorIndexOfSentencesFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfSentencesTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_time");
          final int _cursorIndexOfListeningFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening");
          final int _cursorIndexOfListeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_time");
          final int _cursorIndexOfWritingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing");
          final int _cursorIndexOfWritingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_time");
          final int _cursorIndexOfDifficultWordsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_words");
          final int _cursorIndexOfDifficultWordsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_words_time");
          final int _cursorIndexOfWrongAnswersFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_answers");
          final int _cursorIndexOfWrongAnswersTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_answers_time");
          final int _cursorIndexOfGrammarFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar");
          final int _cursorIndexOfGrammarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_time");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_easy");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_hard");
          final int _cursorIndexOfGameSpeedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_time");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_easy");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_hard");
          final int _cursorIndexOfGameMemoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_time");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_easy");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_hard");
          final int _cursorIndexOfGameSpellingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_time");
          final int _cursorIndexOfGameFlashcardsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_flashcards");
          final int _cursorIndexOfGameFlashcardsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_flashcards_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final DailyProgress _result;
          // moveToFirst is false on an empty result, which leads to the null below; when it is
          // true, only this first row is mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            // The same NON-NULL date rule as in getAll applies here: a NULL stored date throws
            // instead of producing a null result.
            final Date _tmp_2 = __converters.toDate(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDate = _tmp_2;
            }
            final int _tmpWordsFinished;
            _tmpWordsFinished = _cursor.getInt(_cursorIndexOfWordsFinished);
            final long _tmpWordsTime;
            _tmpWordsTime = _cursor.getLong(_cursorIndexOfWordsTime);
            final int _tmpSentencesFinished;
            _tmpSentencesFinished = _cursor.getInt(_cursorIndexOfSentencesFinished);
            final long _tmpSentencesTime;
            _tmpSentencesTime = _cursor.getLong(_cursorIndexOfSentencesTime);
            final int _tmpListeningFinished;
            _tmpListeningFinished = _cursor.getInt(_cursorIndexOfListeningFinished);
            final long _tmpListeningTime;
            _tmpListeningTime = _cursor.getLong(_cursorIndexOfListeningTime);
            final int _tmpWritingFinished;
            _tmpWritingFinished = _cursor.getInt(_cursorIndexOfWritingFinished);
            final long _tmpWritingTime;
            _tmpWritingTime = _cursor.getLong(_cursorIndexOfWritingTime);
            final int _tmpDifficultWordsFinished;
            _tmpDifficultWordsFinished = _cursor.getInt(_cursorIndexOfDifficultWordsFinished);
            final long _tmpDifficultWordsTime;
            _tmpDifficultWordsTime = _cursor.getLong(_cursorIndexOfDifficultWordsTime);
            final int _tmpWrongAnswersFinished;
            _tmpWrongAnswersFinished = _cursor.getInt(_cursorIndexOfWrongAnswersFinished);
            final long _tmpWrongAnswersTime;
            _tmpWrongAnswersTime = _cursor.getLong(_cursorIndexOfWrongAnswersTime);
            final int _tmpGrammarFinished;
            _tmpGrammarFinished = _cursor.getInt(_cursorIndexOfGrammarFinished);
            final long _tmpGrammarTime;
            _tmpGrammarTime = _cursor.getLong(_cursorIndexOfGrammarTime);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final long _tmpGameSpeedTime;
            _tmpGameSpeedTime = _cursor.getLong(_cursorIndexOfGameSpeedTime);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final long _tmpGameMemoryTime;
            _tmpGameMemoryTime = _cursor.getLong(_cursorIndexOfGameMemoryTime);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final long _tmpGameSpellingTime;
            _tmpGameSpellingTime = _cursor.getLong(_cursorIndexOfGameSpellingTime);
            final int _tmpGameFlashcardsFinished;
            _tmpGameFlashcardsFinished = _cursor.getInt(_cursorIndexOfGameFlashcardsFinished);
            final long _tmpGameFlashcardsTime;
            _tmpGameFlashcardsTime = _cursor.getLong(_cursorIndexOfGameFlashcardsTime);
            final DailyProgress.DailyProgressStatus _tmpStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __DailyProgressStatus_stringToEnum(_tmp_3);
            // Built with the same column mapping as getAll; any change to the DailyProgress fields
            // has to be applied to all three row readers in this class.
            _result = new DailyProgress(_tmpId,_tmpDate,_tmpWordsFinished,_tmpWordsTime,_tmpSentencesFinished,_tmpSentencesTime,_tmpListeningFinished,_tmpListeningTime,_tmpWritingFinished,_tmpWritingTime,_tmpDifficultWordsFinished,_tmpDifficultWordsTime,_tmpWrongAnswersFinished,_tmpWrongAnswersTime,_tmpGrammarFinished,_tmpGrammarTime,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameSpeedTime,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameMemoryTime,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpGameSpellingTime,_tmpGameFlashcardsFinished,_tmpGameFlashcardsTime,_tmpStatus);
          } else {
            // Null here means no row exists for this date, which callers can tell apart from a row
            // whose counters are all zero.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a LiveData that reruns the query whenever daily_progress is written while it has
  // observers; the date is converted and bound once here, so every rerun uses the same date.
  @Override
  public LiveData<DailyProgress> getDailyProgressForDateLiveData(final Date date) {
    final String _sql = "SELECT * FROM daily_progress WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __converters.fromDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Registering the table name tells the invalidation tracker which writes trigger a rerun;
    // false means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_progress"}, false, new Callable<DailyProgress>() {
      @Override
      @Nullable
      public DailyProgress call() throws Exception {
        // Each rerun executes the same bound query object, which is why it is not released when
        // the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfWordsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfWordsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "words_time");
          final int _cursorIndexOfSentencesFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences");
          final int _cursorIndexOfSentencesTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_time");
          final int _cursorIndexOfListeningFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening");
          final int _cursorIndexOfListeningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_time");
          final int _cursorIndexOfWritingFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing");
          final int _cursorIndexOfWritingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_time");
          final int _cursorIndexOfDifficultWordsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_words");
          final int _cursorIndexOfDifficultWordsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_words_time");
          final int _cursorIndexOfWrongAnswersFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_answers");
          final int _cursorIndexOfWrongAnswersTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wrong_answers_time");
          final int _cursorIndexOfGrammarFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar");
          final int _cursorIndexOfGrammarTime = CursorUtil.getColumnIndexOrThrow(_cursor, "grammar_time");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_easy");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_hard");
          final int _cursorIndexOfGameSpeedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_speed_time");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_easy");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_hard");
          final int _cursorIndexOfGameMemoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_memory_time");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_easy");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_hard");
          final int _cursorIndexOfGameSpellingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_spelling_time");
          final int _cursorIndexOfGameFlashcardsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "game_flashcards");
          final int _cursorIndexOfGameFlashcardsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "game_flashcards_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final DailyProgress _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            final Date _tmpDate;
            final Date _tmp_2 = __converters.toDate(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDate = _tmp_2;
            }
            final int _tmpWordsFinished;
            _tmpWordsFinished = _cursor.getInt(_cursorIndexOfWordsFinished);
            final long _tmpWordsTime;
            _tmpWordsTime = _cursor.getLong(_cursorIndexOfWordsTime);
            final int _tmpSentencesFinished;
            _tmpSentencesFinished = _cursor.getInt(_cursorIndexOfSentencesFinished);
            final long _tmpSentencesTime;
            _tmpSentencesTime = _cursor.getLong(_cursorIndexOfSentencesTime);
            final int _tmpListeningFinished;
            _tmpListeningFinished = _cursor.getInt(_cursorIndexOfListeningFinished);
            final long _tmpListeningTime;
            _tmpListeningTime = _cursor.getLong(_cursorIndexOfListeningTime);
            final int _tmpWritingFinished;
            _tmpWritingFinished = _cursor.getInt(_cursorIndexOfWritingFinished);
            final long _tmpWritingTime;
            _tmpWritingTime = _cursor.getLong(_cursorIndexOfWritingTime);
            final int _tmpDifficultWordsFinished;
            _tmpDifficultWordsFinished = _cursor.getInt(_cursorIndexOfDifficultWordsFinished);
            final long _tmpDifficultWordsTime;
            _tmpDifficultWordsTime = _cursor.getLong(_cursorIndexOfDifficultWordsTime);
            final int _tmpWrongAnswersFinished;
            _tmpWrongAnswersFinished = _cursor.getInt(_cursorIndexOfWrongAnswersFinished);
            final long _tmpWrongAnswersTime;
            _tmpWrongAnswersTime = _cursor.getLong(_cursorIndexOfWrongAnswersTime);
            final int _tmpGrammarFinished;
            _tmpGrammarFinished = _cursor.getInt(_cursorIndexOfGrammarFinished);
            final long _tmpGrammarTime;
            _tmpGrammarTime = _cursor.getLong(_cursorIndexOfGrammarTime);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final long _tmpGameSpeedTime;
            _tmpGameSpeedTime = _cursor.getLong(_cursorIndexOfGameSpeedTime);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final long _tmpGameMemoryTime;
            _tmpGameMemoryTime = _cursor.getLong(_cursorIndexOfGameMemoryTime);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final long _tmpGameSpellingTime;
            _tmpGameSpellingTime = _cursor.getLong(_cursorIndexOfGameSpellingTime);
            final int _tmpGameFlashcardsFinished;
            _tmpGameFlashcardsFinished = _cursor.getInt(_cursorIndexOfGameFlashcardsFinished);
            final long _tmpGameFlashcardsTime;
            _tmpGameFlashcardsTime = _cursor.getLong(_cursorIndexOfGameFlashcardsTime);
            final DailyProgress.DailyProgressStatus _tmpStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __DailyProgressStatus_stringToEnum(_tmp_3);
            _result = new DailyProgress(_tmpId,_tmpDate,_tmpWordsFinished,_tmpWordsTime,_tmpSentencesFinished,_tmpSentencesTime,_tmpListeningFinished,_tmpListeningTime,_tmpWritingFinished,_tmpWritingTime,_tmpDifficultWordsFinished,_tmpDifficultWordsTime,_tmpWrongAnswersFinished,_tmpWrongAnswersTime,_tmpGrammarFinished,_tmpGrammarTime,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameSpeedTime,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameMemoryTime,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpGameSpellingTime,_tmpGameFlashcardsFinished,_tmpGameFlashcardsTime,_tmpStatus);
          } else {
            // Observers receive null whenever no row has this date, including after that row is
            // deleted and the query reruns.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run, because the query object must outlive every
          // rerun.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the garbage collector finalizes this callable, since
      // the LiveData may rerun it at any time before then; when that happens is not specified.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows with COUNT(*), which yields exactly one row, holding 0 for an empty table.
  @Override
  public Object getHowManyDailyProgressRecords(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM daily_progress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If the cursor had no row, the else branch supplies 0, so the result is never null, as
          // @NonNull promises.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column of the COUNT result, so no lookup by name is needed.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object goes back to the pool after the cursor closes, as in the other
          // suspend reads.
          _statement.release();
        }
      }
    }, $completion);
  }
}
