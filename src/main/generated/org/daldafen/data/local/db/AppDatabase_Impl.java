/*
 * Opens and checks a ten-table SQLite database through Room, and hands out one lazily built DAO
 * per table group. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables,
 * dropAllTables and onValidateSchema each describe the same ten tables. A column change to any
 * table therefore has to land in its CREATE statement and its validation map, and a new or removed
 * table also in dropAllTables, createInvalidationTracker and clearAllTables. On open, the delegate
 * stores the database in mDatabase and starts the invalidation tracker before user callbacks run.
 * The DAO accessors share this instance's monitor and build each DAO at most once per database
 * object.
 */
package org.daldafen.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.daldafen.data.local.db.info.AdditionalWordsDao;
import org.daldafen.data.local.db.info.AdditionalWordsDao_Impl;
import org.daldafen.data.local.db.info.GrammarSingleQuestionDao;
import org.daldafen.data.local.db.info.GrammarSingleQuestionDao_Impl;
import org.daldafen.data.local.db.info.SentencesDao;
import org.daldafen.data.local.db.info.SentencesDao_Impl;
import org.daldafen.data.local.db.info.WordsDao;
import org.daldafen.data.local.db.info.WordsDao_Impl;
import org.daldafen.data.local.db.progress.GrammarTestsDao;
import org.daldafen.data.local.db.progress.GrammarTestsDao_Impl;
import org.daldafen.data.local.db.progress.LessonsDao;
import org.daldafen.data.local.db.progress.LessonsDao_Impl;
import org.daldafen.data.local.db.progress.RepeatDao;
import org.daldafen.data.local.db.progress.RepeatDao_Impl;
import org.daldafen.data.local.db.progress.SemesterTestDao;
import org.daldafen.data.local.db.progress.SemesterTestDao_Impl;
import org.daldafen.data.local.db.progress.WrongAnswerDao;
import org.daldafen.data.local.db.progress.WrongAnswerDao_Impl;
import org.daldafen.data.local.db.statistic.DailyProgressDao;
import org.daldafen.data.local.db.statistic.DailyProgressDao_Impl;

/**
 * Implements AppDatabase's hooks for opening, change tracking, wiping and DAO lookup for one
 * schema version. Each table name appears in five places: create, drop, validate, track and clear.
 * These must stay in step, or a table can be created but never validated, observed or emptied.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its accessor below. The volatile write inside
  // the synchronized block is what lets the unsynchronized fast-path read in the accessor see a
  // fully constructed object instead of a partly published one.
  private volatile WordsDao _wordsDao;

  private volatile AdditionalWordsDao _additionalWordsDao;

  private volatile GrammarSingleQuestionDao _grammarSingleQuestionDao;

  private volatile LessonsDao _lessonsDao;

  private volatile RepeatDao _repeatDao;

  private volatile SemesterTestDao _semesterTestDao;

  private volatile SentencesDao _sentencesDao;

  private volatile WrongAnswerDao _wrongAnswerDao;

  private volatile GrammarTestsDao _grammarTestsDao;

  private volatile DailyProgressDao _dailyProgressDao;

  // Builds the helper Room uses for every connection. The anonymous delegate supplies schema
  // creation, destruction and validation. RoomOpenHelper compares the identity hash stored in
  // room_master_table with the hash strings passed after the delegate. The finished callback goes
  // to the factory taken from the configuration, so the SQLite implementation behind it is chosen
  // there and not here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 28 is the schema version. When the stored database is older, RoomOpenHelper looks for
    // migrations from the configuration and then calls onValidateSchema. Raising this number
    // without a matching migration path or a destructive fallback makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(28) {
      // Runs when the database file is new. IF NOT EXISTS keeps a statement from failing if its
      // table is already present. RoomOpenHelper validates right after this, so every CREATE
      // statement here must match, column for column, the TableInfo built for the same table in
      // onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by the TEXT infinitive, so a second insert with the same infinitive
        // collides on the primary key instead of adding a duplicate. Every column, including the
        // INTEGER progress, difficulty_level and is_already_known, is NOT NULL, so each row must
        // carry a value for all ten.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`infinitive` TEXT NOT NULL, `translation` TEXT NOT NULL, `lesson_code` TEXT NOT NULL, `phonetic` TEXT NOT NULL, `part_of_speech` TEXT NOT NULL, `example` TEXT NOT NULL, `example_pl` TEXT NOT NULL, `progress` INTEGER NOT NULL, `difficulty_level` INTEGER NOT NULL, `is_already_known` INTEGER NOT NULL, PRIMARY KEY(`infinitive`))");
        // AUTOINCREMENT makes SQLite track the largest id ever used in its sqlite_sequence table
        // and assign new ids above it, even after deletes. wrong_answer and daily_progress below
        // declare their id the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grammar_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `grammar_code` TEXT NOT NULL, `grammar_question` TEXT NOT NULL)");
        // Unlike grammar_questions, this id has no AUTOINCREMENT. Among the text columns, only
        // lesson_code, sentence_type and en1 are NOT NULL. en2, en3, pl1 to pl3, image and hint
        // may hold NULL, and the validation map below mirrors exactly that split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sentences` (`id` INTEGER NOT NULL, `lesson_code` TEXT NOT NULL, `sentence_type` TEXT NOT NULL, `en1` TEXT NOT NULL, `en2` TEXT, `en3` TEXT, `pl1` TEXT, `pl2` TEXT, `pl3` TEXT, `image` TEXT, `hint` TEXT, `views_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Of these 21 columns, my_lesson_name is the only one that may be NULL. The lesson_code
        // TEXT key means one row per code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`lesson_code` TEXT NOT NULL, `status` TEXT NOT NULL, `sentences_status` TEXT NOT NULL, `listening_status` TEXT NOT NULL, `writing_status` TEXT NOT NULL, `words_parts_finished` INTEGER NOT NULL, `sentences_parts_finished` INTEGER NOT NULL, `listening_parts_finished` INTEGER NOT NULL, `writing_parts_finished` INTEGER NOT NULL, `speed_game_easy_finished` INTEGER NOT NULL, `speed_game_hard_finished` INTEGER NOT NULL, `memory_game_easy_finished` INTEGER NOT NULL, `memory_game_hard_finished` INTEGER NOT NULL, `spelling_game_easy_finished` INTEGER NOT NULL, `spelling_game_hard_finished` INTEGER NOT NULL, `flashcard_finished` INTEGER NOT NULL, `words` TEXT NOT NULL, `is_my_lesson` INTEGER NOT NULL, `my_lesson_name` TEXT, `words_count` INTEGER NOT NULL, `are_sentences_exist_in_lesson` INTEGER NOT NULL, PRIMARY KEY(`lesson_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grammar_tests` (`grammar_code` TEXT NOT NULL, `finished_tests` INTEGER NOT NULL, `is_lesson_finished` INTEGER NOT NULL, PRIMARY KEY(`grammar_code`))");
        // The validation message for this table names the RepeatTest entity, not a class named
        // after the table. Anyone searching for the entity of chapter_tests should look for that
        // name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_tests` (`id` INTEGER NOT NULL, `is_all_pass` INTEGER NOT NULL, `is_speed_pass` INTEGER NOT NULL, `is_memory_pass` INTEGER NOT NULL, `is_writing_pass` INTEGER NOT NULL, `is_grammar_pass` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `semester_tests` (`semester_number` INTEGER NOT NULL, `is_words_pass` INTEGER NOT NULL, `is_grammar_pass` INTEGER NOT NULL, `is_sentences_pass` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`semester_number`))");
        // Every column except id and card_type may be NULL. A row only needs to fill the reference
        // columns that apply to it, while card_type must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrong_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` TEXT, `sentence` TEXT, `grammar_question` TEXT, `card_type` TEXT NOT NULL, `sentence_id` INTEGER, `grammar_question_id` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `additional_words` (`infinitive` TEXT NOT NULL, `translation` TEXT NOT NULL, PRIMARY KEY(`infinitive`))");
        // All 28 columns are NOT NULL and date is stored as INTEGER. The schema puts no unique
        // constraint on date, so several rows with the same date are allowed at this level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `words` INTEGER NOT NULL, `words_time` INTEGER NOT NULL, `sentences` INTEGER NOT NULL, `sentences_time` INTEGER NOT NULL, `listening` INTEGER NOT NULL, `listening_time` INTEGER NOT NULL, `writing` INTEGER NOT NULL, `writing_time` INTEGER NOT NULL, `difficult_words` INTEGER NOT NULL, `difficult_words_time` INTEGER NOT NULL, `wrong_answers` INTEGER NOT NULL, `wrong_answers_time` INTEGER NOT NULL, `grammar` INTEGER NOT NULL, `grammar_time` INTEGER NOT NULL, `game_speed_easy` INTEGER NOT NULL, `game_speed_hard` INTEGER NOT NULL, `game_speed_time` INTEGER NOT NULL, `game_memory_easy` INTEGER NOT NULL, `game_memory_hard` INTEGER NOT NULL, `game_memory_time` INTEGER NOT NULL, `game_spelling_easy` INTEGER NOT NULL, `game_spelling_hard` INTEGER NOT NULL, `game_spelling_time` INTEGER NOT NULL, `game_flashcards` INTEGER NOT NULL, `game_flashcards_time` INTEGER NOT NULL, `status` TEXT NOT NULL)");
        // This bookkeeping table is not in dropAllTables, clearAllTables or the invalidation
        // tracker's table list, so its single row survives a wipe or a destructive drop of the
        // data tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id. The hash written here must
        // equal the first hash string passed to RoomOpenHelper below, because on each later open
        // that helper reads this row back and refuses the database when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6eb1b399d911c39a4afae92d83bdb9a5')");
      }

      // Used for destructive migration. RoomOpenHelper follows it with createAllTables, so every
      // table created there should also be dropped here, or the old copy would survive the
      // rebuild.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop proceed when a table was never created, for example in a file
        // from a much older schema. With no foreign keys declared, the drop order is not
        // constrained.
        _db.execSQL("DROP TABLE IF EXISTS `words`");
        _db.execSQL("DROP TABLE IF EXISTS `grammar_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `sentences`");
        _db.execSQL("DROP TABLE IF EXISTS `lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `grammar_tests`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter_tests`");
        _db.execSQL("DROP TABLE IF EXISTS `semester_tests`");
        _db.execSQL("DROP TABLE IF EXISTS `wrong_answer`");
        _db.execSQL("DROP TABLE IF EXISTS `additional_words`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_progress`");
        // mCallbacks is the inherited list of RoomDatabase.Callback objects and may be null when
        // none were registered. They are notified in list order and only after all ten drops, so
        // each callback already sees the tables gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The index loop over size() avoids creating an iterator. The size is read once, so
            // the list must not change while callbacks run.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new database, after the tables exist. It only forwards to the registered
      // callbacks, in registration order, so they can seed data into the freshly built schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, since the base class and the tracker
        // work through this reference afterwards.
        mDatabase = _db;
        // Sets up change tracking on _db. User onOpen callbacks run after this, so any writes they
        // make are already seen by the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration steps. It removes FTS content-sync triggers from _db through
      // DBUtil before any migration alters tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the ten tables in a fixed order. For each, it builds the expected shape and
      // compares it with TableInfo.read of the live database. The first mismatch returns at once
      // with both shapes in the message, so later tables are not inspected in that pass.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals its column count: 10 here, 3, 12, 21, 3, 6, 5, 7, 2
        // and 28 below. A Column takes name, declared type, NOT NULL flag, primary-key position,
        // default and origin. Position 1 marks the first key column; 0 marks a column outside the
        // key. For words, only infinitive has 1.
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(10);
        _columnsWords.put("infinitive", new TableInfo.Column("infinitive", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("lesson_code", new TableInfo.Column("lesson_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("phonetic", new TableInfo.Column("phonetic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("part_of_speech", new TableInfo.Column("part_of_speech", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("example", new TableInfo.Column("example", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("example_pl", new TableInfo.Column("example_pl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("difficulty_level", new TableInfo.Column("difficulty_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWords.put("is_already_known", new TableInfo.Column("is_already_known", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table here declares foreign keys or indices, so each of these sets is created empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
        // TableInfo.read takes the live table's columns, foreign keys and indices from _db. If the
        // table is missing, the read shape has no columns and cannot equal the expected one.
        final TableInfo _existingWords = TableInfo.read(_db, "words");
        // Equality covers the column set with each column's type, nullability, key position and
        // default, so renaming, retyping or changing the nullability of any one column makes this
        // branch fire.
        if (!_infoWords.equals(_existingWords)) {
          // The text names the table and its entity class, then prints Expected and Found one
          // after the other. RoomOpenHelper fails the open with this text when the result is
          // invalid, so the two shapes can be compared from the error alone.
          return new RoomOpenHelper.ValidationResult(false, "words(org.daldafen.data.model.room.Word).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsGrammarQuestions = new HashMap<String, TableInfo.Column>(3);
        // id is NOT NULL and at key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL in the CREATE text. AUTOINCREMENT itself is not part of the compared column shape.
        _columnsGrammarQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrammarQuestions.put("grammar_code", new TableInfo.Column("grammar_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrammarQuestions.put("grammar_question", new TableInfo.Column("grammar_question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrammarQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrammarQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrammarQuestions = new TableInfo("grammar_questions", _columnsGrammarQuestions, _foreignKeysGrammarQuestions, _indicesGrammarQuestions);
        final TableInfo _existingGrammarQuestions = TableInfo.read(_db, "grammar_questions");
        // Same mismatch handling as words, with the message naming the GrammarSingleQuestion
        // entity.
        if (!_infoGrammarQuestions.equals(_existingGrammarQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "grammar_questions(org.daldafen.data.model.room.GrammarSingleQuestion).\n"
                  + " Expected:\n" + _infoGrammarQuestions + "\n"
                  + " Found:\n" + _existingGrammarQuestions);
        }
        // For example, if the CREATE text gave en2 NOT NULL, the read column would carry notNull
        // true against the false built here, and validation would fail at this table on the next
        // open.
        final HashMap<String, TableInfo.Column> _columnsSentences = new HashMap<String, TableInfo.Column>(12);
        _columnsSentences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("lesson_code", new TableInfo.Column("lesson_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("sentence_type", new TableInfo.Column("sentence_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("en1", new TableInfo.Column("en1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("en2", new TableInfo.Column("en2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("en3", new TableInfo.Column("en3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("pl1", new TableInfo.Column("pl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("pl2", new TableInfo.Column("pl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("pl3", new TableInfo.Column("pl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSentences.put("views_number", new TableInfo.Column("views_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentences = new TableInfo("sentences", _columnsSentences, _foreignKeysSentences, _indicesSentences);
        final TableInfo _existingSentences = TableInfo.read(_db, "sentences");
        // Because the check stops here on a mismatch, an error in sentences hides any mismatch in
        // lessons and the tables after it until this one is fixed.
        if (!_infoSentences.equals(_existingSentences)) {
          return new RoomOpenHelper.ValidationResult(false, "sentences(org.daldafen.data.model.room.Sentence).\n"
                  + " Expected:\n" + _infoSentences + "\n"
                  + " Found:\n" + _existingSentences);
        }
        // Of the 21 columns, only my_lesson_name is built with notNull false, matching the one
        // column declared without NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(21);
        _columnsLessons.put("lesson_code", new TableInfo.Column("lesson_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("sentences_status", new TableInfo.Column("sentences_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("listening_status", new TableInfo.Column("listening_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("writing_status", new TableInfo.Column("writing_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("words_parts_finished", new TableInfo.Column("words_parts_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("sentences_parts_finished", new TableInfo.Column("sentences_parts_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("listening_parts_finished", new TableInfo.Column("listening_parts_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("writing_parts_finished", new TableInfo.Column("writing_parts_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("speed_game_easy_finished", new TableInfo.Column("speed_game_easy_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("speed_game_hard_finished", new TableInfo.Column("speed_game_hard_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("memory_game_easy_finished", new TableInfo.Column("memory_game_easy_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("memory_game_hard_finished", new TableInfo.Column("memory_game_hard_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("spelling_game_easy_finished", new TableInfo.Column("spelling_game_easy_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("spelling_game_hard_finished", new TableInfo.Column("spelling_game_hard_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("flashcard_finished", new TableInfo.Column("flashcard_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("words", new TableInfo.Column("words", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("is_my_lesson", new TableInfo.Column("is_my_lesson", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("my_lesson_name", new TableInfo.Column("my_lesson_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("words_count", new TableInfo.Column("words_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("are_sentences_exist_in_lesson", new TableInfo.Column("are_sentences_exist_in_lesson", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "lessons");
        // The entity named for lessons is Lesson.
        if (!_infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons(org.daldafen.data.model.room.Lesson).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        // grammar_tests is keyed by the TEXT grammar_code at position 1, so each code has at most
        // one row. finished_tests and is_lesson_finished are required INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsGrammarTests = new HashMap<String, TableInfo.Column>(3);
        _columnsGrammarTests.put("grammar_code", new TableInfo.Column("grammar_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrammarTests.put("finished_tests", new TableInfo.Column("finished_tests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrammarTests.put("is_lesson_finished", new TableInfo.Column("is_lesson_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrammarTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrammarTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrammarTests = new TableInfo("grammar_tests", _columnsGrammarTests, _foreignKeysGrammarTests, _indicesGrammarTests);
        final TableInfo _existingGrammarTests = TableInfo.read(_db, "grammar_tests");
        if (!_infoGrammarTests.equals(_existingGrammarTests)) {
          return new RoomOpenHelper.ValidationResult(false, "grammar_tests(org.daldafen.data.model.room.GrammarTest).\n"
                  + " Expected:\n" + _infoGrammarTests + "\n"
                  + " Found:\n" + _existingGrammarTests);
        }
        // The expected shape has id as the only key column and five INTEGER pass flags, all NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsChapterTests = new HashMap<String, TableInfo.Column>(6);
        _columnsChapterTests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterTests.put("is_all_pass", new TableInfo.Column("is_all_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterTests.put("is_speed_pass", new TableInfo.Column("is_speed_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterTests.put("is_memory_pass", new TableInfo.Column("is_memory_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterTests.put("is_writing_pass", new TableInfo.Column("is_writing_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterTests.put("is_grammar_pass", new TableInfo.Column("is_grammar_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterTests = new TableInfo("chapter_tests", _columnsChapterTests, _foreignKeysChapterTests, _indicesChapterTests);
        final TableInfo _existingChapterTests = TableInfo.read(_db, "chapter_tests");
        // On mismatch the message reports chapter_tests against RepeatTest, the same pairing that
        // createAllTables must honour.
        if (!_infoChapterTests.equals(_existingChapterTests)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_tests(org.daldafen.data.model.room.RepeatTest).\n"
                  + " Expected:\n" + _infoChapterTests + "\n"
                  + " Found:\n" + _existingChapterTests);
        }
        // semester_number is the INTEGER key at position 1, and status is the only TEXT column
        // among the five.
        final HashMap<String, TableInfo.Column> _columnsSemesterTests = new HashMap<String, TableInfo.Column>(5);
        _columnsSemesterTests.put("semester_number", new TableInfo.Column("semester_number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterTests.put("is_words_pass", new TableInfo.Column("is_words_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterTests.put("is_grammar_pass", new TableInfo.Column("is_grammar_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterTests.put("is_sentences_pass", new TableInfo.Column("is_sentences_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSemesterTests.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSemesterTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSemesterTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSemesterTests = new TableInfo("semester_tests", _columnsSemesterTests, _foreignKeysSemesterTests, _indicesSemesterTests);
        final TableInfo _existingSemesterTests = TableInfo.read(_db, "semester_tests");
        if (!_infoSemesterTests.equals(_existingSemesterTests)) {
          return new RoomOpenHelper.ValidationResult(false, "semester_tests(org.daldafen.data.model.room.SemesterTest).\n"
                  + " Expected:\n" + _infoSemesterTests + "\n"
                  + " Found:\n" + _existingSemesterTests);
        }
        // Only id and card_type are built with notNull true. word_id, sentence, grammar_question,
        // sentence_id and grammar_question_id are false, mirroring the nullable columns in the
        // CREATE text.
        final HashMap<String, TableInfo.Column> _columnsWrongAnswer = new HashMap<String, TableInfo.Column>(7);
        _columnsWrongAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongAnswer.put("word_id", new TableInfo.Column("word_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongAnswer.put("sentence", new TableInfo.Column("sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongAnswer.put("grammar_question", new TableInfo.Column("grammar_question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongAnswer.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongAnswer.put("sentence_id", new TableInfo.Column("sentence_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWrongAnswer.put("grammar_question_id", new TableInfo.Column("grammar_question_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWrongAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWrongAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWrongAnswer = new TableInfo("wrong_answer", _columnsWrongAnswer, _foreignKeysWrongAnswer, _indicesWrongAnswer);
        final TableInfo _existingWrongAnswer = TableInfo.read(_db, "wrong_answer");
        if (!_infoWrongAnswer.equals(_existingWrongAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "wrong_answer(org.daldafen.data.model.room.WrongAnswer).\n"
                  + " Expected:\n" + _infoWrongAnswer + "\n"
                  + " Found:\n" + _existingWrongAnswer);
        }
        // additional_words repeats the first two columns of words, with infinitive again as the
        // key, but it is checked as a separate table with its own shape.
        final HashMap<String, TableInfo.Column> _columnsAdditionalWords = new HashMap<String, TableInfo.Column>(2);
        _columnsAdditionalWords.put("infinitive", new TableInfo.Column("infinitive", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalWords.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdditionalWords = new TableInfo("additional_words", _columnsAdditionalWords, _foreignKeysAdditionalWords, _indicesAdditionalWords);
        final TableInfo _existingAdditionalWords = TableInfo.read(_db, "additional_words");
        if (!_infoAdditionalWords.equals(_existingAdditionalWords)) {
          return new RoomOpenHelper.ValidationResult(false, "additional_words(org.daldafen.data.model.room.AdditionalWord).\n"
                  + " Expected:\n" + _infoAdditionalWords + "\n"
                  + " Found:\n" + _existingAdditionalWords);
        }
        // All 28 columns are built with notNull true. id is the only key column, and date is
        // compared as INTEGER, so storing it under another declared type would fail here.
        final HashMap<String, TableInfo.Column> _columnsDailyProgress = new HashMap<String, TableInfo.Column>(28);
        _columnsDailyProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("words", new TableInfo.Column("words", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("words_time", new TableInfo.Column("words_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("sentences", new TableInfo.Column("sentences", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("sentences_time", new TableInfo.Column("sentences_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("listening", new TableInfo.Column("listening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("listening_time", new TableInfo.Column("listening_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("writing", new TableInfo.Column("writing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("writing_time", new TableInfo.Column("writing_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("difficult_words", new TableInfo.Column("difficult_words", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("difficult_words_time", new TableInfo.Column("difficult_words_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("wrong_answers", new TableInfo.Column("wrong_answers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("wrong_answers_time", new TableInfo.Column("wrong_answers_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("grammar", new TableInfo.Column("grammar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("grammar_time", new TableInfo.Column("grammar_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_speed_easy", new TableInfo.Column("game_speed_easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_speed_hard", new TableInfo.Column("game_speed_hard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_speed_time", new TableInfo.Column("game_speed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_memory_easy", new TableInfo.Column("game_memory_easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_memory_hard", new TableInfo.Column("game_memory_hard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_memory_time", new TableInfo.Column("game_memory_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_spelling_easy", new TableInfo.Column("game_spelling_easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_spelling_hard", new TableInfo.Column("game_spelling_hard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_spelling_time", new TableInfo.Column("game_spelling_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_flashcards", new TableInfo.Column("game_flashcards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("game_flashcards_time", new TableInfo.Column("game_flashcards_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyProgress.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyProgress = new TableInfo("daily_progress", _columnsDailyProgress, _foreignKeysDailyProgress, _indicesDailyProgress);
        final TableInfo _existingDailyProgress = TableInfo.read(_db, "daily_progress");
        // daily_progress is checked last, so it is only reached when the other nine tables already
        // match.
        if (!_infoDailyProgress.equals(_existingDailyProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_progress(org.daldafen.data.model.room.DailyProgress).\n"
                  + " Expected:\n" + _infoDailyProgress + "\n"
                  + " Found:\n" + _existingDailyProgress);
        }
        // A valid result with no message is returned only when all ten tables matched their
        // expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6eb1b399d911c39a4afae92d83bdb9a5", "e8f9f8559f051b8742d70f4f70cb742c");
    // The configuration's name is passed through unchanged. With the framework SQLite helper, a
    // null name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation. The helper returned here
    // is not opened yet; the callback methods above run when a readable or writable database is
    // first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker can only observe the tables named here. An observer naming a table missing from
  // this list is rejected, so a new table must be added to this list as well.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist in this schema, so both lookup maps are created
    // empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "words","grammar_questions","sentences","lessons","grammar_tests","chapter_tests","semester_tests","wrong_answer","additional_words","daily_progress");
  }

  // Removes every row from the ten data tables but keeps their schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database can itself open the file and run creation or migration through
    // the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETE statements share one transaction, so a failure in any of them leaves every
      // table unchanged. With no foreign keys declared, the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `grammar_questions`");
      _db.execSQL("DELETE FROM `sentences`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `grammar_tests`");
      _db.execSQL("DELETE FROM `chapter_tests`");
      _db.execSQL("DELETE FROM `semester_tests`");
      _db.execSQL("DELETE FROM `wrong_answer`");
      _db.execSQL("DELETE FROM `additional_words`");
      _db.execSQL("DELETE FROM `daily_progress`");
      // Reached only when all ten deletes succeeded. Without it, endTransaction below would roll
      // the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // cleanup steps.
      super.endTransaction();
      // A FULL checkpoint writes the write-ahead log's pages back into the main file. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller has its own outer transaction
      // open, inTransaction stays true and the file is not compacted; otherwise VACUUM rebuilds
      // the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the ten DAO interfaces to the converter classes its implementation reports
  // needing. Room checks this at setup against the converters supplied to the builder, so a
  // missing converter shows up before any query runs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on every call, with keys in the same order as the DAO accessors below, one entry
    // per DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordsDao.class, WordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdditionalWordsDao.class, AdditionalWordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrammarSingleQuestionDao.class, GrammarSingleQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SentencesDao.class, SentencesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonsDao.class, LessonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GrammarTestsDao.class, GrammarTestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepeatDao.class, RepeatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SemesterTestDao.class, SemesterTestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WrongAnswerDao.class, WrongAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyProgressDao.class, DailyProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new, empty set, so the builder does not need any AutoMigrationSpec instance for this
  // schema.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared. The spec map passed in is not read and a new, empty list
  // is returned, so any move between versions relies on migrations supplied through the
  // configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the DAO exists, the read takes no lock. The second null
  // check inside synchronized(this) stops two threads that both saw null from each building one.
  // The other accessors lock the same monitor, so first-time creation of different DAOs is
  // serialized too.
  @Override
  public WordsDao wordDao() {
    if (_wordsDao != null) {
      return _wordsDao;
    } else {
      synchronized(this) {
        if(_wordsDao == null) {
          // The DAO receives this database object, and every caller of wordDao() gets this same
          // instance for the database's lifetime.
          _wordsDao = new WordsDao_Impl(this);
        }
        return _wordsDao;
      }
    }
  }

  // Same locking pattern as wordDao. The single AdditionalWordsDao_Impl is built on first call and
  // then returned from _additionalWordsDao.
  @Override
  public AdditionalWordsDao additionalWordDao() {
    if (_additionalWordsDao != null) {
      return _additionalWordsDao;
    } else {
      synchronized(this) {
        if(_additionalWordsDao == null) {
          _additionalWordsDao = new AdditionalWordsDao_Impl(this);
        }
        return _additionalWordsDao;
      }
    }
  }

  // Same pattern, creating the GrammarSingleQuestionDao_Impl at most once and sharing it across
  // threads.
  @Override
  public GrammarSingleQuestionDao grammarSingleQuestionDao() {
    if (_grammarSingleQuestionDao != null) {
      return _grammarSingleQuestionDao;
    } else {
      synchronized(this) {
        if(_grammarSingleQuestionDao == null) {
          _grammarSingleQuestionDao = new GrammarSingleQuestionDao_Impl(this);
        }
        return _grammarSingleQuestionDao;
      }
    }
  }

  // Same pattern for the lessons DAO. A thread arriving while another holds the monitor waits,
  // then finds the field set and returns it without building a second instance.
  @Override
  public LessonsDao lessonsDao() {
    if (_lessonsDao != null) {
      return _lessonsDao;
    } else {
      synchronized(this) {
        if(_lessonsDao == null) {
          _lessonsDao = new LessonsDao_Impl(this);
        }
        return _lessonsDao;
      }
    }
  }

  // Same pattern, lazily building the RepeatDao_Impl bound to this database.
  @Override
  public RepeatDao repeatDao() {
    if (_repeatDao != null) {
      return _repeatDao;
    } else {
      synchronized(this) {
        if(_repeatDao == null) {
          _repeatDao = new RepeatDao_Impl(this);
        }
        return _repeatDao;
      }
    }
  }

  // Same pattern. The accessor name semesterTestsDao differs from the field _semesterTestDao, so
  // search for both when renaming.
  @Override
  public SemesterTestDao semesterTestsDao() {
    if (_semesterTestDao != null) {
      return _semesterTestDao;
    } else {
      synchronized(this) {
        if(_semesterTestDao == null) {
          _semesterTestDao = new SemesterTestDao_Impl(this);
        }
        return _semesterTestDao;
      }
    }
  }

  // Same pattern, building the SentencesDao_Impl on first request.
  @Override
  public SentencesDao sentencesDao() {
    if (_sentencesDao != null) {
      return _sentencesDao;
    } else {
      synchronized(this) {
        if(_sentencesDao == null) {
          _sentencesDao = new SentencesDao_Impl(this);
        }
        return _sentencesDao;
      }
    }
  }

  // Same pattern. Until this is first called, _wrongAnswerDao stays null and no
  // WrongAnswerDao_Impl exists.
  @Override
  public WrongAnswerDao wrongAnswerDao() {
    if (_wrongAnswerDao != null) {
      return _wrongAnswerDao;
    } else {
      synchronized(this) {
        if(_wrongAnswerDao == null) {
          _wrongAnswerDao = new WrongAnswerDao_Impl(this);
        }
        return _wrongAnswerDao;
      }
    }
  }

  // Same pattern. The accessor is grammarTestDao while its field and type use GrammarTests.
  @Override
  public GrammarTestsDao grammarTestDao() {
    if (_grammarTestsDao != null) {
      return _grammarTestsDao;
    } else {
      synchronized(this) {
        if(_grammarTestsDao == null) {
          _grammarTestsDao = new GrammarTestsDao_Impl(this);
        }
        return _grammarTestsDao;
      }
    }
  }

  // Same pattern as the others, and the last of the ten accessors, one per DAO field declared at
  // the top of the class.
  @Override
  public DailyProgressDao dailyProgressDao() {
    if (_dailyProgressDao != null) {
      return _dailyProgressDao;
    } else {
      synchronized(this) {
        if(_dailyProgressDao == null) {
          _dailyProgressDao = new DailyProgressDao_Impl(this);
        }
        return _dailyProgressDao;
      }
    }
  }
}
