/*
 * Implements SemesterTestDao on a Room database for the semester_tests table. Each SemesterTest
 * becomes one row: a semester number, three pass flags stored as 0/1 integers and a status string.
 * Writes run through CoroutinesRoom.execute, each in its own transaction, using an insertion
 * adapter, an update adapter or a reusable DELETE statement, all built once in the constructor.
 * Reads take a pooled RoomSQLiteQuery and rebuild each cursor row as a SemesterTest, converting
 * the status string through Converters. Every method suspends through its Continuation parameter
 * and returns the object that CoroutinesRoom.execute gives back.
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
import org.daldafen.data.model.room.SemesterTest;
import org.daldafen.data.model.types.LessonStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SemesterTestDao_Impl implements SemesterTestDao {
  // The database that every adapter, shared statement, transaction and query in this class runs
  // against.
  private final RoomDatabase __db;

  // Shared by both insert overloads. Its INSERT OR REPLACE means a row whose key already exists is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<SemesterTest> __insertionAdapterOfSemesterTest;

  // Turns LessonStatus into the string stored in the status column and back again. The one
  // instance is shared by both adapters and both read methods.
  private final Converters __converters = new Converters();

  // Shared by both update overloads. It matches rows by semester_number, so an entity whose number
  // has no stored row changes nothing.
  private final EntityDeletionOrUpdateAdapter<SemesterTest> __updateAdapterOfSemesterTest;

  // Reusable DELETE statement. Each acquire must be paired with a release so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and the shared statement once, each bound to this __db, so this instance
  // only ever writes to that database.
  public SemesterTestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSemesterTest = new EntityInsertionAdapter<SemesterTest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `semester_tests` (`semester_number`,`is_words_pass`,`is_grammar_pass`,`is_sentences_pass`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SemesterTest entity) {
        // Bindings must follow the column list in createQuery: placeholder 1 is semester_number,
        // placeholders 2 to 4 are the pass flags and placeholder 5 is the status.
        statement.bindLong(1, entity.getSemesterNumber());
        // Booleans are stored as integers, true as 1 and false as 0. The read methods turn them
        // back with a nonzero test.
        final int _tmp = entity.isWordsPass() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isGrammarPass() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = entity.isSentencesPass() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        // A null from the converter is bound as SQL NULL. The read methods throw if a stored
        // status converts back to null.
        final String _tmp_3 = __converters.fromLessonStatus(entity.getStatus());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfSemesterTest = new EntityDeletionOrUpdateAdapter<SemesterTest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key is bound twice: once as the new semester_number value and again in the WHERE
        // clause. Both values come from the same entity, so this update never moves a row to
        // another key.
        return "UPDATE OR ABORT `semester_tests` SET `semester_number` = ?,`is_words_pass` = ?,`is_grammar_pass` = ?,`is_sentences_pass` = ?,`status` = ? WHERE `semester_number` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SemesterTest entity) {
        statement.bindLong(1, entity.getSemesterNumber());
        final int _tmp = entity.isWordsPass() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isGrammarPass() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = entity.isSentencesPass() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final String _tmp_3 = __converters.fromLessonStatus(entity.getStatus());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        // Placeholder 6 picks the row to update. It must stay the last binding, in line with the
        // WHERE clause.
        statement.bindLong(6, entity.getSemesterNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row is removed. On an empty table it simply affects zero
        // rows.
        final String _query = "DELETE FROM semester_tests";
        return _query;
      }
    };
  }

  // Inserts one row inside a transaction, passing the in-transaction flag to
  // CoroutinesRoom.execute. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the change back.
  @Override
  public Object insert(final SemesterTest item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSemesterTest.insert(item);
          // Reached only when the write returned normally. Without this call, endTransaction would
          // roll the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row whose semester_number matches the item. If no row matches, nothing changes and
  // no error is raised.
  @Override
  public Object update(final SemesterTest item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSemesterTest.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction, so a failure on any element rolls back the rows
  // already written. An empty list writes nothing.
  @Override
  public Object insert(final List<SemesterTest> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSemesterTest.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies every update in the list within one transaction, so any failure undoes the whole
  // batch.
  @Override
  public Object update(final List<SemesterTest> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSemesterTest.handleMultiple(items);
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
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back for reuse even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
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
    }, $completion);
  }

  // Reads every row into a list. An empty table gives an empty list, not null.
  @Override
  public Object getAll(final Continuation<? super List<SemesterTest>> $completion) {
    final String _sql = "SELECT * FROM semester_tests";
    // No arguments are bound. The pooled query is released in the finally block, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so the read can be cancelled along with the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SemesterTest>>() {
      @Override
      @Nullable
      public List<SemesterTest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop. A missing column throws
          // rather than reading the wrong one, which ties SELECT * to these names.
          final int _cursorIndexOfSemesterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "semester_number");
          final int _cursorIndexOfIsWordsPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_words_pass");
          final int _cursorIndexOfIsGrammarPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grammar_pass");
          final int _cursorIndexOfIsSentencesPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sentences_pass");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized to the cursor's row count; for example, 3 rows give an initial capacity of 3.
          final List<SemesterTest> _result = new ArrayList<SemesterTest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SemesterTest _item;
            final int _tmpSemesterNumber;
            _tmpSemesterNumber = _cursor.getInt(_cursorIndexOfSemesterNumber);
            final boolean _tmpIsWordsPass;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWordsPass);
            // Any nonzero value reads as true, so a stored 1 comes back as true and 0 as false.
            _tmpIsWordsPass = _tmp != 0;
            final boolean _tmpIsGrammarPass;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGrammarPass);
            _tmpIsGrammarPass = _tmp_1 != 0;
            final boolean _tmpIsSentencesPass;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSentencesPass);
            _tmpIsSentencesPass = _tmp_2 != 0;
            final LessonStatus _tmpStatus;
            final String _tmp_3;
            // A NULL status column is handed to the converter as null rather than read as a
            // string.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            final LessonStatus _tmp_4 = __converters.toLessonStatus(_tmp_3);
            // SemesterTest needs a non-null status, so one row whose status converts to null
            // aborts the whole read with IllegalStateException. No partial list is returned.
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            } else {
              _tmpStatus = _tmp_4;
            }
            _item = new SemesterTest(_tmpSemesterNumber,_tmpIsWordsPass,_tmpIsGrammarPass,_tmpIsSentencesPass,_tmpStatus);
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

  // Looks up a single SemesterTest by semester number, or gives null when no row matches.
  @Override
  public Object getSemesterTestBySemesterNumber(final int semester,
      final Continuation<? super SemesterTest> $completion) {
    final String _sql = "SELECT * FROM semester_tests WHERE semester_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the argument to the one placeholder; for example, 2 gives WHERE semester_number = 2.
    _statement.bindLong(_argIndex, semester);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SemesterTest>() {
      @Override
      @Nullable
      public SemesterTest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSemesterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "semester_number");
          final int _cursorIndexOfIsWordsPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_words_pass");
          final int _cursorIndexOfIsGrammarPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_grammar_pass");
          final int _cursorIndexOfIsSentencesPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sentences_pass");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final SemesterTest _result;
          // Only the first row is mapped and any further matches are ignored. An empty cursor
          // leaves the result null.
          if (_cursor.moveToFirst()) {
            final int _tmpSemesterNumber;
            _tmpSemesterNumber = _cursor.getInt(_cursorIndexOfSemesterNumber);
            final boolean _tmpIsWordsPass;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWordsPass);
            _tmpIsWordsPass = _tmp != 0;
            final boolean _tmpIsGrammarPass;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGrammarPass);
            _tmpIsGrammarPass = _tmp_1 != 0;
            final boolean _tmpIsSentencesPass;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSentencesPass);
            _tmpIsSentencesPass = _tmp_2 != 0;
            final LessonStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            final LessonStatus _tmp_4 = __converters.toLessonStatus(_tmp_3);
            // As in getAll, a status that converts to null throws instead of returning a
            // SemesterTest.
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.daldafen.data.model.types.LessonStatus', but it was NULL.");
            } else {
              _tmpStatus = _tmp_4;
            }
            _result = new SemesterTest(_tmpSemesterNumber,_tmpIsWordsPass,_tmpIsGrammarPass,_tmpIsSentencesPass,_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, whether the mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, since this class creates its own Converters in a field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
