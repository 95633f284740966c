/*
 * Persists and reads lesson progress rows in the SQLite lessons table through Room, implementing
 * the suspend methods of LessonsDao from Java. Each write (single or list insert, single or list
 * update, delete by code, delete all) goes through CoroutinesRoom on the transaction executor and
 * wraps its statement in its own transaction, committing only after the statement returns. The
 * readers bind any argument at call time, run on the query executor, walk a cursor and rebuild
 * Lesson objects, throwing if one of the four statuses converts to null. One Converters instance
 * turns LessonStatus into stored text on write and back on read, and one 21-column layout ties the
 * bind indices to the constructor arguments.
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
import org.daldafen.data.model.room.Lesson;
import org.daldafen.data.model.types.LessonStatus;

/**
 * Room implementation of LessonsDao over the lessons table. Writes each run in their own
 * transaction. Reads rebuild Lesson objects from all 21 columns. The insert column list, the bind
 * indices, the cursor lookups and the constructor arguments must all keep the same column order.
 */
public final class LessonsDao_Impl implements LessonsDao {
  /**
   * The database behind every adapter, shared statement and query in this class. Writes begin and
   * end their transactions on it, and reads open their cursors through it, so all of them see the
   * same connection pool and transaction state. It is final and assigned once in the constructor
   * before anything else is built.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads. The single-lesson insert and the list insert go through this
   * one adapter, so the OR REPLACE text and the 21-index binding defined in the constructor apply
   * to both, and a change to either affects every insert path at once.
   */
  private final EntityInsertionAdapter<Lesson> __insertionAdapterOfLesson;

  /**
   * One converter instance serves the insert, the update and every query. A status is readable
   * only if toLessonStatus turns the text written by fromLessonStatus back into a non-null value.
   */
  private final Converters __converters = new Converters();

  /**
   * Used by both update overloads. Its binding writes 22 values, the 21 columns followed by the
   * lesson code again for the WHERE clause, so it cannot reuse the insertion adapter's binding
   * even though the first 21 indices match it one for one.
   */
  private final EntityDeletionOrUpdateAdapter<Lesson> __updateAdapterOfLesson;

  /**
   * Backs deleteAll only. The statement has no placeholders, so a compiled statement reused from
   * an earlier call carries no bound value that could change what the next call deletes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Backs delete(lessonCode). Its single placeholder is bound on every call before the statement
   * runs, so a code left over from an earlier delete on a reused statement is overwritten at index
   * 1 rather than reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Creates the two entity adapters and the two shared delete statements once per DAO. All of them
   * use the same database, and their SQL is compiled when first acquired rather than here.
   */
  public LessonsDao_Impl(@NonNull RoomDatabase __db) {
    // Stored before the adapters and statements are created. The anonymous classes below receive
    // the constructor parameter of the same name, so the field and every helper refer to the same
    // database instance.
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text and the per-entity binding. The adapter
    // base class acquires the compiled statement, calls bind for each lesson passed to insert,
    // executes it and releases the statement afterwards.
    this.__insertionAdapterOfLesson = new EntityInsertionAdapter<Lesson>(__db) {
      // The adapter asks for this text when it first needs its compiled statement and reuses that
      // statement afterwards, so an edit here changes the single insert and the list insert
      // together.
      @Override
      protected String createQuery() {
        // Under OR REPLACE, a row that conflicts with an existing one on a unique or primary key
        // replaces it whole. Every progress counter and flag takes the new object's value rather
        // than being merged. The order of these 21 columns fixes bind indices 1 to 21 below.
        return "INSERT OR REPLACE INTO `lessons` (`lesson_code`,`status`,`sentences_status`,`listening_status`,`writing_status`,`words_parts_finished`,`sentences_parts_finished`,`listening_parts_finished`,`writing_parts_finished`,`speed_game_easy_finished`,`speed_game_hard_finished`,`memory_game_easy_finished`,`memory_game_hard_finished`,`spelling_game_easy_finished`,`spelling_game_hard_finished`,`flashcard_finished`,`words`,`is_my_lesson`,`my_lesson_name`,`words_count`,`are_sentences_exist_in_lesson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are filled by 1-based index in the order of the column list above. Index 2 is
      // the words status in the status column, and 3 to 5 are the sentences, listening and writing
      // statuses.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Lesson value) {
        // Lesson code here and words at index 17 are bound with no null branch, so both must be
        // non-null. Unlike the statuses and my_lesson_name, they cannot be stored as NULL through
        // this adapter.
        stmt.bindString(1, value.getLessonCode());
        // If fromLessonStatus gives null, the column is stored as SQL NULL. Every read here throws
        // IllegalStateException when a status converts back to null, so a row written that way
        // makes later reads that reach it fail.
        final String _tmp = __converters.fromLessonStatus(value.getWordsLessonStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The four status blocks differ only in getter and index. Swapping a getter with another
        // block's index still compiles, but stores one track's status under another track's
        // column, and every reader would then report that value for the wrong track, for example a
        // finished sentences status showing up as the listening status.
        final String _tmp_1 = __converters.fromLessonStatus(value.getSentencesLessonStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converters.fromLessonStatus(value.getListeningLessonStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __converters.fromLessonStatus(value.getWritingLessonStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // Counters are ints widened to long for binding. Reads use getInt, so a value round-trips
        // unchanged.
        stmt.bindLong(6, value.getWordsPartsFinished());
        // Index 7 is sentences_parts_finished. Together with index 6 it is the pair that
        // getAllStartedLessons, getStartedWordsLessons and getStartedSentencesLessons test for
        // values above 0, so writing 0 here removes a lesson from the sentences query.
        stmt.bindLong(7, value.getSentencesPartsFinished());
        stmt.bindLong(8, value.getListeningPartsFinished());
        stmt.bindLong(9, value.getWritingPartsFinished());
        // Indices 10 to 15 pair each game with its easy then hard counter: speed at 10 and 11,
        // memory at 12 and 13, spelling at 14 and 15. Index 16 is flashcard_finished. None of
        // these columns is tested by any filter in this class; they are only stored and read back.
        stmt.bindLong(10, value.getGameSpeedEasyFinished());
        stmt.bindLong(11, value.getGameSpeedHardFinished());
        stmt.bindLong(12, value.getGameMemoryEasyFinished());
        stmt.bindLong(13, value.getGameMemoryHardFinished());
        stmt.bindLong(14, value.getGameSpellingEasyFinished());
        stmt.bindLong(15, value.getGameSpellingHardFinished());
        stmt.bindLong(16, value.getFlashcardFinished());
        stmt.bindString(17, value.getInfinitiveWords());
        // Booleans are stored as 1 or 0. Reads turn any nonzero value back into true.
        final int _tmp_4 = value.isMyLesson() ? 1 : 0;
        // Index 18 receives 1 for a lesson where isMyLesson() is true, which is exactly the
        // literal that getAllMyLessons compares against, so a lesson saved here with the flag set
        // is returned by that query.
        stmt.bindLong(18, _tmp_4);
        // my_lesson_name is the one text column written as NULL when absent. Reads restore it as
        // null through the isNull check.
        if (value.getMyLessonName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMyLessonName());
        }
        // Index 20, words_count, is stored as given. Nothing in this binding checks it against the
        // text bound at index 17, so the count and the stored words can disagree if the caller
        // passes inconsistent values.
        stmt.bindLong(20, value.getWordsCount());
        final int _tmp_5 = value.getAreSentencesExistInLesson() ? 1 : 0;
        // Index 21 is the last placeholder. The VALUES list holds exactly 21 question marks, one
        // per named column, so adding a column means adding a name, a placeholder, a bind call
        // here and in the update, a cursor lookup and a constructor argument in every reader.
        stmt.bindLong(21, _tmp_5);
      }
    };
    // The update uses the same column order as the insert, with the lesson code added again as the
    // key at index 22.
    this.__updateAdapterOfLesson = new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      // As with the insert, this text is read when the adapter first acquires its statement. The
      // 22 placeholders are the 21 SET values followed by the key in the WHERE clause.
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The surrounding
        // transaction then ends without being marked successful. The WHERE placeholder comes after
        // the 21 SET values, at index 22.
        return "UPDATE OR ABORT `lessons` SET `lesson_code` = ?,`status` = ?,`sentences_status` = ?,`listening_status` = ?,`writing_status` = ?,`words_parts_finished` = ?,`sentences_parts_finished` = ?,`listening_parts_finished` = ?,`writing_parts_finished` = ?,`speed_game_easy_finished` = ?,`speed_game_hard_finished` = ?,`memory_game_easy_finished` = ?,`memory_game_hard_finished` = ?,`spelling_game_easy_finished` = ?,`spelling_game_hard_finished` = ?,`flashcard_finished` = ?,`words` = ?,`is_my_lesson` = ?,`my_lesson_name` = ?,`words_count` = ?,`are_sentences_exist_in_lesson` = ? WHERE `lesson_code` = ?";
      }

      // This binding repeats the insert binding for indices 1 to 21 line by line. A column added
      // to one must be added to the other at the same index, or the UPDATE writes values into
      // neighbouring columns and shifts every later one.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Lesson value) {
        // Setting lesson_code to the value already matched by the WHERE clause leaves the key
        // unchanged.
        stmt.bindString(1, value.getLessonCode());
        // Status conversion matches the insert binding, so a lesson saved through either path
        // stores the same text for the same status and reads back through the same toLessonStatus
        // checks. A status whose conversion yields null is written as NULL here too.
        final String _tmp = __converters.fromLessonStatus(value.getWordsLessonStatus());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.fromLessonStatus(value.getSentencesLessonStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converters.fromLessonStatus(value.getListeningLessonStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __converters.fromLessonStatus(value.getWritingLessonStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // The eleven counters are bound at indices 6 to 16 exactly as in the insert, each int
        // widened to long. An update replaces all of them, so a caller that changed only one
        // counter must still pass the others unchanged to keep them.
        stmt.bindLong(6, value.getWordsPartsFinished());
        stmt.bindLong(7, value.getSentencesPartsFinished());
        stmt.bindLong(8, value.getListeningPartsFinished());
        stmt.bindLong(9, value.getWritingPartsFinished());
        stmt.bindLong(10, value.getGameSpeedEasyFinished());
        stmt.bindLong(11, value.getGameSpeedHardFinished());
        stmt.bindLong(12, value.getGameMemoryEasyFinished());
        stmt.bindLong(13, value.getGameMemoryHardFinished());
        stmt.bindLong(14, value.getGameSpellingEasyFinished());
        stmt.bindLong(15, value.getGameSpellingHardFinished());
        stmt.bindLong(16, value.getFlashcardFinished());
        // Same non-null requirement as the insert: words has no null branch.
        stmt.bindString(17, value.getInfinitiveWords());
        // Writing 0 for false means an update can turn a user's own lesson into one that
        // getAllMyLessons no longer returns, while getAll and the other readers still list it with
        // the flag false.
        final int _tmp_4 = value.isMyLesson() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // A null name sets my_lesson_name to NULL on update. Passing null therefore clears a
        // stored name instead of leaving it as it was; readers then hand null to the Lesson
        // constructor.
        if (value.getMyLessonName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMyLessonName());
        }
        // words_count at 20 and the sentences flag at 21 close the SET list, leaving index 22 for
        // the key bound just below.
        stmt.bindLong(20, value.getWordsCount());
        final int _tmp_5 = value.getAreSentencesExistInLesson() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        // Index 22 repeats the lesson code from index 1. An update therefore rewrites only the row
        // already holding that code and can never move a lesson to a new lesson_code. Changing a
        // code takes a delete plus an insert.
        stmt.bindString(22, value.getLessonCode());
      }
    };
    // Shared statements are compiled once and reused across calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this removes every lesson, user-made ones included.
        final String _query = "DELETE FROM lessons";
        return _query;
      }
    };
    // delete binds its lessonCode argument into this statement's only placeholder before executing
    // it, and releases the statement once the transaction has ended.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // "==" is SQLite's equality operator, the same test as "=" in getLessonByLessonCode.
        final String _query = "DELETE FROM lessons WHERE lesson_code == ?";
        return _query;
      }
    };
  }

  /**
   * Static, so it can be read without creating a DAO instance. The returned list is immutable and
   * holds no converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Converters is created directly in this class, so the database supplies no converter instance
    // and the list is empty.
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one lesson. The coroutine resumes with Unit after commit, or throws after
   * rollback.
   */
  @Override
  public Object insert(final Lesson lesson, Continuation<? super Unit> arg1) {
    // true runs the callable on the database's transaction executor. The caller suspends until the
    // callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      // The callable runs on the executor chosen by CoroutinesRoom, not on the caller's thread.
      // The lesson is captured as a final parameter and is read only inside this method, through
      // the adapter's bind.
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction opens before the write. If the insert throws, setTransactionSuccessful
        // is skipped and endTransaction in the finally rolls back.
        __db.beginTransaction();
        try {
          // The adapter binds this lesson into the OR REPLACE statement and executes it once.
          // Nothing is written outside the transaction opened just above, so a failure leaves the
          // table as it was before the call.
          __insertionAdapterOfLesson.insert(lesson);
          // Success is marked after the write and before endTransaction. endTransaction commits
          // only when this mark was set.
          __db.setTransactionSuccessful();
          // Returning from inside the try still runs the finally first, so endTransaction has
          // committed before the coroutine resumes with Unit.
          return Unit.INSTANCE;
        } finally {
          // This runs on both the success and the failure path, so the transaction never stays
          // open after the callable leaves.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Rewrites the row with this lesson's code, in its own transaction.
   */
  @Override
  public Object update(final Lesson lesson, Continuation<? super Unit> arg1) {
    // The Object return is the Java view of a Kotlin suspend function: the caller either gets the
    // result at once or a suspension marker, with Unit delivered later through the continuation
    // passed as arg1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction opens before handle runs, so a failed update is rolled back and the row
        // keeps every value it had before the call.
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped. Updating a
          // lesson that was never inserted completes without error, changes nothing and inserts
          // nothing.
          __updateAdapterOfLesson.handle(lesson);
          // Success is marked once handle returns, whatever count it returned, so an update that
          // matched no row still commits an empty transaction and the coroutine resumes normally.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits when success was marked and rolls back otherwise, for example when the OR
          // ABORT statement reported a constraint violation.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces many lessons with a single commit.
   */
  @Override
  public Object insert(final List<Lesson> lessons, Continuation<? super Unit> arg1) {
    // Same executor and transaction handling as the single insert; only the adapter call differs,
    // taking the whole list at once.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so one failing row rolls back the rows
          // before it. Where lesson_code is the conflicting key, duplicate codes in the list
          // resolve by OR REPLACE, and the later entry in the list is what remains.
          __insertionAdapterOfLesson.insert(lessons);
          // Reached only if every lesson in the list was written without throwing. One mark covers
          // the whole list, so all of the rows commit together or none do.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs for an empty list as well, whose transaction writes nothing and commits.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Rewrites each lesson's row by its own code with a single commit.
   */
  @Override
  public Object update(final List<Lesson> lessons, Continuation<? super Unit> arg1) {
    // Like the list insert, the whole list shares one transaction on the transaction executor
    // instead of one per lesson.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each lesson is updated by its own statement inside this one transaction. If any of
          // them throws, success is never marked and endTransaction rolls back the lessons already
          // updated earlier in the list. An empty list commits an empty transaction.
          __updateAdapterOfLesson.handleMultiple(lessons);
          // Reached only after handleMultiple has processed every lesson in the list. A lesson
          // with no matching row contributes 0 changed rows and does not stop the lessons after it
          // from being updated.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Empties the lessons table in one transaction.
   */
  @Override
  public Object deleteAll(Continuation<? super Unit> arg0) {
    // Runs on the transaction executor like the other writes. When the coroutine resumes without
    // throwing, the lessons table holds no rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally. It
        // therefore goes back for reuse whether the delete commits or rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction sits inside the statement's try, so endTransaction has always run by
          // the time release is reached, on success and on failure alike.
          __db.beginTransaction();
          try {
            // On an empty table this succeeds and removes nothing. The returned row count is not
            // used.
            _stmt.executeUpdateDelete();
            // Success is marked only after the DELETE returns. If it throws, the inner finally
            // rolls the table back to the rows it held before the call.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Commits the emptied table when success was marked; after a failure every deleted row
            // is restored by the rollback.
            __db.endTransaction();
          }
        } finally {
          // This runs after endTransaction and even when the delete throws, so later calls can
          // acquire the statement again.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Removes the lesson with this code. A code with no matching row deletes nothing and does not
   * throw.
   */
  @Override
  public Object delete(final String lessonCode, Continuation<? super Unit> arg1) {
    // A single-row delete still uses the transaction executor and its own transaction, the same as
    // the bulk writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // Stays 1, since the DELETE has exactly one placeholder.
        int _argIndex = 1;
        // This is the single placeholder of the DELETE. lessonCode has no null branch, so it must
        // be non-null. Binding happens before the transaction opens.
        _stmt.bindString(_argIndex, lessonCode);
        // From here the nesting matches deleteAll: an inner try that ends the transaction and an
        // outer one that releases the statement.
        try {
          __db.beginTransaction();
          try {
            // A code with no row changes 0 rows. The count is discarded, so a caller cannot tell a
            // deleted lesson from one that was never stored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement returns for reuse on every path once the transaction has ended.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Returns every lesson in table order. An empty table gives an empty list.
   */
  @Override
  public Object getAll(Continuation<? super List<Lesson>> arg0) {
    // Selecting * relies on the table holding all 21 columns looked up below.
    final String _sql = "SELECT * FROM lessons";
    // The second argument is the number of placeholders, 0 here. It must change if a parameter is
    // added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the read stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read on the query executor without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      // The callable builds the full list before returning, so the coroutine resumes only after
      // every row has been read, the cursor closed and the statement released.
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        // false means the cursor is not copied into memory first. It stays open until the finally,
        // after every row has been turned into a Lesson.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query. A missing column throws
          // IllegalArgumentException here, before any row is read, instead of yielding shifted
          // values.
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          // The words-track status lives in the column named plainly status; the other three
          // tracks carry their name as a prefix. The status filters in this class look only at
          // this column.
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          // The started-lesson queries filter on this column and sentences_parts_finished. Here
          // both are only read, with no condition on their values.
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          // The column is named words while the getter used when binding is getInfinitiveWords;
          // the lookup goes by the column name, so renaming the field alone does not change this
          // lookup.
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          // The capacity equals the row count, so the list never grows while filling. The method
          // returns an empty list, never null, when no rows match.
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0. On an
          // empty result it returns false at once and the empty list created above is returned.
          while(_cursor.moveToNext()) {
            // Declared final without a value and assigned exactly once, by the constructor call at
            // the end of the loop body.
            final Lesson _item;
            final String _tmpLessonCode;
            // lesson_code is read with a null check even though it is bound without one. A NULL
            // here is passed to the Lesson constructor as null.
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            // Each status is read in three steps: the raw text, which is null for a NULL column,
            // then conversion through toLessonStatus, then a null check that decides whether the
            // row can be built.
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            // A NULL column passes null into toLessonStatus. Whatever it returns for null, the
            // check below throws if that result is null.
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp);
            // Throwing here aborts the whole read, not just this row. If one of 50 rows has a
            // status that converts to null, getAll returns no list at all. The same rule applies
            // to all four status columns in every query of this class.
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpSentencesLessonStatus == null) {
              // All four checks throw the same message, so the exception alone does not say which
              // of the four status columns held the value that failed to convert.
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            // The counter columns are read with getInt and no null check.
            final int _tmpWordsPartsFinished;
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            // Game counters go into the Lesson constructor in the order speed, memory, spelling,
            // each easy then hard, which matches insert indices 10 to 15.
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            // words is read without a null check, unlike lesson_code and my_lesson_name.
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            // Any nonzero value reads as true. getAllMyLessons, however, matches only the value 1.
            // This class writes only 0 or 1, so the two agree as long as rows come only through
            // these adapters.
            _tmpIsMyLesson = _tmp_4 != 0;
            // my_lesson_name is checked with isNull before reading, so a NULL stored by the
            // binders for a missing name comes back as null.
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            // words_count is read as an int and, like the other counters, has no null check.
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            // Same nonzero-is-true rule as is_my_lesson: a stored 2 reads as true, and 0 reads as
            // false.
            _tmpAreSentencesExistInLesson = _tmp_5 != 0;
            // The arguments follow the table's column order. The counters are all ints, so
            // swapping two of them still compiles but silently mixes up progress values between
            // tracks or games.
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            // Rows are added in cursor order. The SELECT has no ORDER BY, so the list follows
            // whatever order SQLite returns the rows in.
            _result.add(_item);
          }
          // Returned from inside the try, so the cursor is closed and the statement released
          // before the list reaches the continuation.
          return _result;
        } finally {
          // The cursor closes before the statement is released. Both run even when a status check
          // throws partway through the loop.
          _cursor.close();
          // This returns the query object to Room's pool, so it must not be used afterwards.
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns lessons whose words status equals the given status.
   */
  @Override
  public Object getAllLessonsByLessonStatus(final LessonStatus status,
      Continuation<? super List<Lesson>> arg1) {
    // The status column is the one read into WordsLessonStatus. This filter therefore looks only
    // at that track and ignores the sentences, listening and writing statuses.
    final String _sql = "SELECT * FROM lessons WHERE status = ?";
    // One placeholder, bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Fixed at 1 because the query has exactly one placeholder.
    int _argIndex = 1;
    // The argument is converted and bound when the method is called, before the coroutine runs.
    final String _tmp = __converters.fromLessonStatus(status);
    // A null converted status binds NULL. In SQL, "status = NULL" is never true, so the result is
    // an empty list, not the rows whose status is NULL.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // A fresh signal for this call. It is handed to execute; the query call inside the callable
    // receives null as its own signal argument.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        // The bound status travels with _statement into this query; the callable binds nothing
        // itself, so the argument cannot change between the call and the read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          // Every returned row has status text equal to the bound argument, yet that text still
          // passes through toLessonStatus and the null check below, as in getAll.
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          // Sized from getCount, which here is the number of rows whose words status matched the
          // argument.
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            // For rows selected by the filter, this converts back the same text that
            // fromLessonStatus produced for the argument, so a round trip that does not restore a
            // non-null status makes this call throw.
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_4);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            _tmpIsMyLesson = _tmp_5 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_6 != 0;
            // Built with the same 21-argument order as in getAll; both blocks must change together
            // when a column is added or moved.
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            _result.add(_item);
          }
          // An argument that no stored lesson has yields an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns lessons whose words status differs from the given status.
   */
  @Override
  public Object getAllLessonsWithDifferentStatusThanLessonStatus(final LessonStatus status,
      Continuation<? super List<Lesson>> arg1) {
    // This filters the same words-status column as the equality query. "!=" against NULL is never
    // true, so rows with a NULL status are not returned, and a null argument gives an empty list.
    final String _sql = "SELECT * FROM lessons WHERE status != ?";
    // One placeholder, bound with the converted status just below and compared with != in the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Converting the argument exactly as the binders do means the comparison is against the text
    // stored for that status, not against its Java form.
    final String _tmp = __converters.fromLessonStatus(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        // The cursor yields each row whose words status text differs from the argument, regardless
        // of the sentences, listening and writing statuses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          // For the same non-null converted argument, this query and getAllLessonsByLessonStatus
          // split the rows with a non-NULL status between them: equal texts go to one, all other
          // texts to the other, and no such row appears in both.
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp_1);
            // A row reaching here holds text different from the argument. If that text does not
            // convert to a status, the whole call throws instead of skipping the row.
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_4);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            _tmpIsMyLesson = _tmp_5 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_6 != 0;
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            _result.add(_item);
          }
          // Empty when every stored lesson has the argument's status, or when the argument
          // converted to null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the lessons flagged as the user's own.
   */
  @Override
  public Object getAllMyLessons(Continuation<? super List<Lesson>> arg0) {
    // This compares with the literal 1, which bind writes for isMyLesson() true. A row holding
    // some other nonzero value would read back as a "my lesson" in every other query yet be left
    // out here.
    final String _sql = "SELECT * FROM lessons WHERE is_my_lesson = 1";
    // No placeholders: the filter value 1 is written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        // Only rows whose is_my_lesson compares equal to 1 reach this cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp);
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            // Rows selected by is_my_lesson = 1 give 1 here, so this flag is true for each lesson
            // this query returns.
            _tmpIsMyLesson = _tmp_4 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              // A user's own lesson may still have a NULL my_lesson_name, which arrives in the
              // Lesson as null.
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_5 != 0;
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            _result.add(_item);
          }
          // Empty when no lesson is marked as the user's own.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns lessons with at least one finished words or sentences part.
   */
  @Override
  public Object getAllStartedLessons(Continuation<? super List<Lesson>> arg0) {
    // Matches a row if either counter is above 0. Example: words 0 and sentences 2 matches; words
    // 0, sentences 0 and listening 5 does not, since listening, writing, game and flashcard
    // counters are not tested. A row meeting both conditions is still returned once.
    final String _sql = "SELECT * FROM lessons WHERE words_parts_finished > 0 OR sentences_parts_finished > 0";
    // No placeholders; the threshold 0 is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp);
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            // Every row here has this value or the sentences counter above 0, though not
            // necessarily both, so either one may read as 0.
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            _tmpIsMyLesson = _tmp_4 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_5 != 0;
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            _result.add(_item);
          }
          // Lessons with no finished words or sentences part are absent, so an empty list means
          // none has begun those two tracks.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns the number of rows in lessons as a boxed Integer.
   */
  @Override
  public Object getHowManyLessons(Continuation<? super Integer> arg0) {
    // Every row is counted, including user-made lessons and rows whose status would make the list
    // queries throw.
    final String _sql = "SELECT COUNT(*) FROM lessons";
    // The count needs no arguments and no column lookups by name; only column 0 of the single
    // result row is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Callable of Integer because the count is boxed for the continuation; a primitive int cannot
    // be a type argument.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // A one-row cursor in practice; it is still closed and the statement released in the
        // finally, as with the list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, even on an empty table, where that row holds 0. The
          // fallback 0 below covers only a cursor that has no row at all.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column of the COUNT result.
            _tmp = _cursor.getInt(0);
            // Autoboxing turns the int into the Integer the callable returns.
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
    }, arg0);
  }

  /**
   * Looks up one lesson by its code, or null when none exists.
   */
  @Override
  public Object getLessonByLessonCode(final String lessonCode,
      Continuation<? super Lesson> arg1) {
    final String _sql = "SELECT * FROM lessons WHERE lesson_code = ?";
    // One placeholder, for the lesson code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Fixed at 1 for the only placeholder.
    int _argIndex = 1;
    // lessonCode has no null branch, unlike the status arguments, so callers are expected to pass
    // a non-null code.
    _statement.bindString(_argIndex, lessonCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The coroutine resumes with the Lesson built below or with null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Lesson>() {
      @Override
      @Nullable
      public Lesson call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          // Assigned once on either branch of the moveToFirst test, so the compiler checks that no
          // path leaves it unset.
          final Lesson _result;
          // Only the first row is read. Any further rows sharing the code would be ignored. When
          // no row matches, the result is null, so callers must handle a missing lesson.
          if (_cursor.moveToFirst()) {
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            // A lesson found by its code can still make this call throw when a status does not
            // convert; null is returned only when no row matched at all.
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp);
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            _tmpIsMyLesson = _tmp_4 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_5 != 0;
            // Assigned to _result directly rather than added to a list: this reader builds at most
            // one Lesson.
            _result = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
          } else {
            // The coroutine resumes with null when no lesson has this code.
            _result = null;
          }
          // Returned from inside the try, so the cursor and statement are let go before the
          // continuation receives the lesson or null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns lessons with at least one finished sentences part.
   */
  @Override
  public Object getStartedSentencesLessons(Continuation<? super List<Lesson>> arg0) {
    // Tests only sentences_parts_finished. Each lesson returned here is also returned by
    // getAllStartedLessons, whose OR includes this condition.
    final String _sql = "SELECT * FROM lessons WHERE sentences_parts_finished > 0";
    // No placeholders, like the other fixed filters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp);
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            // Above 0 for each row this query returns, while the words counter may still be 0.
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            _tmpIsMyLesson = _tmp_4 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_5 != 0;
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            _result.add(_item);
          }
          // Empty when no lesson has a finished sentences part.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns lessons with at least one finished words part.
   */
  @Override
  public Object getStartedWordsLessons(Continuation<? super List<Lesson>> arg0) {
    // The words-track counterpart of getStartedSentencesLessons. Example: a lesson with words 3
    // and sentences 0 appears here and in getAllStartedLessons, but not in the sentences query.
    final String _sql = "SELECT * FROM lessons WHERE words_parts_finished > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLessonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_code");
          final int _cursorIndexOfWordsLessonStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSentencesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_status");
          final int _cursorIndexOfListeningStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_status");
          final int _cursorIndexOfWritingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_status");
          final int _cursorIndexOfWordsPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "words_parts_finished");
          final int _cursorIndexOfSentencesPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "sentences_parts_finished");
          final int _cursorIndexOfListeningPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "listening_parts_finished");
          final int _cursorIndexOfWritingPartsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_parts_finished");
          final int _cursorIndexOfGameSpeedEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_easy_finished");
          final int _cursorIndexOfGameSpeedHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_game_hard_finished");
          final int _cursorIndexOfGameMemoryEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_easy_finished");
          final int _cursorIndexOfGameMemoryHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "memory_game_hard_finished");
          final int _cursorIndexOfGameSpellingEasyFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_easy_finished");
          final int _cursorIndexOfGameSpellingHardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "spelling_game_hard_finished");
          final int _cursorIndexOfFlashcardFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard_finished");
          final int _cursorIndexOfInfinitiveWords = CursorUtil.getColumnIndexOrThrow(_cursor, "words");
          final int _cursorIndexOfIsMyLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "is_my_lesson");
          final int _cursorIndexOfMyLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "my_lesson_name");
          final int _cursorIndexOfWordsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "words_count");
          final int _cursorIndexOfAreSentencesExistInLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "are_sentences_exist_in_lesson");
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Lesson _item;
            final String _tmpLessonCode;
            if (_cursor.isNull(_cursorIndexOfLessonCode)) {
              _tmpLessonCode = null;
            } else {
              _tmpLessonCode = _cursor.getString(_cursorIndexOfLessonCode);
            }
            final LessonStatus _tmpWordsLessonStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWordsLessonStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWordsLessonStatus);
            }
            _tmpWordsLessonStatus = __converters.toLessonStatus(_tmp);
            if (_tmpWordsLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpSentencesLessonStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSentencesStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSentencesStatus);
            }
            _tmpSentencesLessonStatus = __converters.toLessonStatus(_tmp_1);
            if (_tmpSentencesLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpListeningLessonStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfListeningStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfListeningStatus);
            }
            _tmpListeningLessonStatus = __converters.toLessonStatus(_tmp_2);
            if (_tmpListeningLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final LessonStatus _tmpWritingLessonStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWritingStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfWritingStatus);
            }
            _tmpWritingLessonStatus = __converters.toLessonStatus(_tmp_3);
            if (_tmpWritingLessonStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            }
            final int _tmpWordsPartsFinished;
            // Above 0 for each row this query returns.
            _tmpWordsPartsFinished = _cursor.getInt(_cursorIndexOfWordsPartsFinished);
            final int _tmpSentencesPartsFinished;
            _tmpSentencesPartsFinished = _cursor.getInt(_cursorIndexOfSentencesPartsFinished);
            final int _tmpListeningPartsFinished;
            _tmpListeningPartsFinished = _cursor.getInt(_cursorIndexOfListeningPartsFinished);
            final int _tmpWritingPartsFinished;
            _tmpWritingPartsFinished = _cursor.getInt(_cursorIndexOfWritingPartsFinished);
            final int _tmpGameSpeedEasyFinished;
            _tmpGameSpeedEasyFinished = _cursor.getInt(_cursorIndexOfGameSpeedEasyFinished);
            final int _tmpGameSpeedHardFinished;
            _tmpGameSpeedHardFinished = _cursor.getInt(_cursorIndexOfGameSpeedHardFinished);
            final int _tmpGameMemoryEasyFinished;
            _tmpGameMemoryEasyFinished = _cursor.getInt(_cursorIndexOfGameMemoryEasyFinished);
            final int _tmpGameMemoryHardFinished;
            _tmpGameMemoryHardFinished = _cursor.getInt(_cursorIndexOfGameMemoryHardFinished);
            final int _tmpGameSpellingEasyFinished;
            _tmpGameSpellingEasyFinished = _cursor.getInt(_cursorIndexOfGameSpellingEasyFinished);
            final int _tmpGameSpellingHardFinished;
            _tmpGameSpellingHardFinished = _cursor.getInt(_cursorIndexOfGameSpellingHardFinished);
            final int _tmpFlashcardFinished;
            _tmpFlashcardFinished = _cursor.getInt(_cursorIndexOfFlashcardFinished);
            final String _tmpInfinitiveWords;
            _tmpInfinitiveWords = _cursor.getString(_cursorIndexOfInfinitiveWords);
            final boolean _tmpIsMyLesson;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsMyLesson);
            _tmpIsMyLesson = _tmp_4 != 0;
            final String _tmpMyLessonName;
            if (_cursor.isNull(_cursorIndexOfMyLessonName)) {
              _tmpMyLessonName = null;
            } else {
              _tmpMyLessonName = _cursor.getString(_cursorIndexOfMyLessonName);
            }
            final int _tmpWordsCount;
            _tmpWordsCount = _cursor.getInt(_cursorIndexOfWordsCount);
            final boolean _tmpAreSentencesExistInLesson;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAreSentencesExistInLesson);
            _tmpAreSentencesExistInLesson = _tmp_5 != 0;
            _item = new Lesson(_tmpLessonCode,_tmpWordsLessonStatus,_tmpSentencesLessonStatus,_tmpListeningLessonStatus,_tmpWritingLessonStatus,_tmpWordsPartsFinished,_tmpSentencesPartsFinished,_tmpListeningPartsFinished,_tmpWritingPartsFinished,_tmpGameSpeedEasyFinished,_tmpGameSpeedHardFinished,_tmpGameMemoryEasyFinished,_tmpGameMemoryHardFinished,_tmpGameSpellingEasyFinished,_tmpGameSpellingHardFinished,_tmpFlashcardFinished,_tmpInfinitiveWords,_tmpIsMyLesson,_tmpMyLessonName,_tmpWordsCount,_tmpAreSentencesExistInLesson);
            _result.add(_item);
          }
          // Empty when no lesson has a finished words part.
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the query object to Room's pool, so a later call can acquire it
          // again.
          _statement.release();
        }
      }
    }, arg0);
  }
}
