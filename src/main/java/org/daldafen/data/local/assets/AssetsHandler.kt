/*
 * Builds the app's initial data lists from JSON files in the APK assets: additional words, course
 * items, grammar tests, words and sentences. Each suspend loader reads its file through
 * getStringFromMainAssets and decodes it with kotlinx.serialization. It then maps the asset
 * records to model objects inside withContext(ioDispatcher). Only getInitialCourse also does the
 * reading and decoding on that dispatcher. Language.DEFAULT is treated as POLISH when a
 * language-specific file is picked. The two star helpers split sentence lines into text and a
 * trailing extra-info part. The class keeps no state besides the dispatcher, so the loaders can be
 * called in any order.
 */
package org.daldafen.data.local.assets

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import org.daldafen.data.model.GrammarTests
import org.daldafen.data.model.assets.AdditionalWordAssetList
import org.daldafen.data.model.assets.CourseAssetList
import org.daldafen.data.model.assets.GrammarAssetList
import org.daldafen.data.model.assets.SentenceAssetList
import org.daldafen.data.model.assets.WordInfoAssetList
import org.daldafen.data.model.assets.WordTranslationAssetList
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.treeCard.CourseItem
import org.daldafen.data.model.treeCard.CourseItemType
import org.daldafen.data.model.types.SentenceType

/**
 * The dispatcher only affects the withContext blocks; asset reads placed before those blocks run
 * on whatever context the caller uses.
 */
class AssetsHandler(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Returns the text after the last '*', or null when the line has no star. For example, "She
     * reads *book" gives "book", and a line ending in '*' gives an empty string.
     * getInitialSentences stores the result as an image name or a hint.
     */
    fun getExtraInfoFromLine(line:String):String?{
        // Dodatkowe info następuje po ostatniej gwiazdce '*'

        var indexOfExtraInfo = -1
        // Scanning backwards finds the last star, so any earlier stars stay in the main text.
        for (i in line.length - 1 downTo 0) {
            if (line[i] == '*') {
                indexOfExtraInfo = i
                break
            }
        }
        if(indexOfExtraInfo == -1){
            return null
        }
        return line.substring(indexOfExtraInfo + 1)
    }

    /**
     * Returns the text before the last '*' with the single character just before the star also
     * dropped. For example, "She reads *book" has its star at index 10, and substring(0, 9) gives
     * "She reads". A line without a star is returned unchanged.
     */
    fun getLineWithoutExtraInfo(line:String):String{
        var indexOfExtraInfo = -1
        for (i in line.length - 1 downTo 0) {
            if (line[i] == '*') {
                indexOfExtraInfo = i
                break
            }
        }
        // A star at index 0 also counts as no extra info, so the line comes back whole, star
        // included. getExtraInfoFromLine still returns the text after that star.
        if(indexOfExtraInfo <= 0){
            return line
        }
        return line.substring(0, indexOfExtraInfo - 1)
    }

    /**
     * Loads the additional-word list for the given language. Each infinitive is lowercased and
     * each translation is kept as written.
     */
    suspend fun getInitialAdditionalWords(
        context: Context,
        initialFile: InitialFile,
        language: Language
    ): List<AdditionalWord> {
        // DEFAULT is swapped for POLISH before the file is chosen, so both values load the same
        // file.
        val correctedLanguage = if (language == Language.DEFAULT) Language.POLISH else language
        val string = context.assets.getStringFromMainAssets(initialFile.getFileByLanguage(correctedLanguage))
        val additionalWordAssetList = Json.decodeFromString<AdditionalWordAssetList>(string)

        return withContext(ioDispatcher) {
            val list = additionalWordAssetList.words.map {
                AdditionalWord(
                    infinitive = it.infinitive.lowercase(),
                    translation = it.translation
                )
            }
            list
        }
    }

    /**
     * Flattens all semesters and their lessons, in file order, into one list of CourseItem. The
     * whole read, decode and map runs on ioDispatcher.
     */
    suspend fun getInitialCourse(context: Context): List<CourseItem> {
        return withContext(ioDispatcher) {
            val tmpList = mutableListOf<CourseItem>()
            // This running list carries words across lessons and semesters, and TEST and REPEAT
            // items draw on it.
            var previousLessonActiveWordsForTestLesson = listOf<String>()
            val lesson = context.assets.getStringFromMainAssets(InitialFile.COURSE.fileName)
            val courseAssetList = Json.decodeFromString<CourseAssetList>(lesson)
            courseAssetList.semesters.forEach { semester ->
                semester.lessons.forEach { lessonAsset ->
                    val type = CourseItemType.getTypeByCode(lessonAsset.type)

                    // A comma-separated words string is split, trimmed and stripped of blank
                    // entries. For example, " go, ,eat" becomes [go, eat], and a null field
                    // becomes an empty list.
                    val wordsList = lessonAsset.words?.split(",")?.map { it.trim() }
                        ?.filter { it.isNotBlank() } ?: listOf()

                    val grammarList = lessonAsset.grammar
                        ?.split(",")
                        ?.map { it.trim() }
                        ?.filter { it.isNotBlank() } ?: listOf()

                    // Aktywne słowa dla lekcji tematycznych
                    val wordList = when (type) {
                        // A basic lesson keeps its own words and also appends them to the running
                        // list.
                        CourseItemType.BASIC_LESSON -> {
                            previousLessonActiveWordsForTestLesson = previousLessonActiveWordsForTestLesson + wordsList
                            wordsList
                        }
                        // A test gets every word gathered since the previous test, and then the
                        // running list is reset. For example, with lessons [a,b] and [c], the test
                        // gets [a,b,c] and the next basic lesson starts from an empty list.
                        CourseItemType.TEST -> {
                            val testWords = previousLessonActiveWordsForTestLesson
                            previousLessonActiveWordsForTestLesson = listOf()
                            testWords
                        }
                        // A repeat item gets the gathered words without clearing them, so a
                        // following test still includes them.
                        CourseItemType.REPEAT -> previousLessonActiveWordsForTestLesson
                        else -> wordsList
                    }

                    // Tworzenie obiektu kursu

                    tmpList.add(
                        CourseItem(
                            semesterNumber = semester.semesterNumber,
                            code = lessonAsset.code ?: "",
                            type = type,
                            grammar = grammarList,
                            words = wordList
                        )
                    )

                    // Debug log giving only the sizes of the word and grammar lists for each item.
                    Log.d(TAG, "getInitialCourse: lessonCode: ${lessonAsset.code}, type: $type, wordList: ${wordList.size}, grammarList: ${grammarList.size}")
                }
            }
            tmpList
        }
    }

    /**
     * Turns each grammar lesson into a GrammarTests object. Each test string becomes a
     * GrammarSingleQuestion tagged with that lesson's code.
     */
    suspend fun getInitialGrammarTests(context: Context): List<GrammarTests> {

        val string = context.assets.getStringFromMainAssets(InitialFile.GRAMMAR.fileName)
        val grammarAssetList = Json.decodeFromString<GrammarAssetList>(string)
        return withContext(ioDispatcher) {
            val list = grammarAssetList.lessons.map {
                val tests = it.tests.map { test ->
                    GrammarSingleQuestion(
                        grammarCode = it.code,
                        grammarQuestion = test
                    )
                }
                GrammarTests(
                    grammarCode = it.code,
                    grammarSingleQuestions = tests
                )
            }
            return@withContext list
        }
    }

    /**
     * Joins the language-independent word info (phonetics, part of speech) with the
     * language-specific translations, matching on the infinitive. It returns one Word for each
     * translation record.
     */
    suspend fun getInitialWords(
        context: Context,
        initialFile: InitialFile,
        language: Language,
        languageVariant: LanguageVariant
    ): List<Word> {
        val correctedLanguage = if (language == Language.DEFAULT) Language.POLISH else language
        // The info file is always WORDS, whatever the language. Only the translation file depends
        // on initialFile and the language.
        val wordInfoString = context.assets.getStringFromMainAssets(InitialFile.WORDS.fileName)
        val wordInfoAssetList = Json.decodeFromString<WordInfoAssetList>(wordInfoString)
        // associateBy keeps the last record when two info entries share an infinitive.
        val infoMap = wordInfoAssetList.words.associateBy { it.infinitive }

        val string = context.assets.getStringFromMainAssets(initialFile.getFileByLanguage(correctedLanguage))
        val wordTranslationAssetList = Json.decodeFromString<WordTranslationAssetList>(string)
        val gson = Gson()
        return withContext(ioDispatcher) {
            val list = wordTranslationAssetList.words.map { asset ->
                val wordInfo = infoMap[asset.infinitive]
                // A BRITISH variant takes the UK phonetic; every other variant takes the US one.
                val phonetic = if (languageVariant == LanguageVariant.BRITISH)
                    wordInfo?.phoneticUk
                else wordInfo?.phoneticUs

                // Missing info gives empty strings, and the example lists are stored as JSON text
                // made by Gson. Each word starts with no lesson code, zero progress and zero
                // difficulty, and is not marked as known.
                Word(
                    infinitive = asset.infinitive,
                    translation = asset.translation,
                    lessonCode = "",
                    phonetic = phonetic ?: "",
                    partOfSpeech = wordInfo?.partOfSpeech ?: "",
                    examples = gson.toJson(asset.example),
                    examplesTranslation = gson.toJson(asset.exampleTranslation),
                    progress = 0,
                    difficultyLevel = 0,
                    isAlreadyKnown = false
                )
            }
            return@withContext list
        }
    }

    /**
     * Expands each lesson's sentence groups into Sentence rows. Within a lesson the order is
     * missing word, from words, from keyboard, then choose sentence.
     */
    suspend fun getInitialSentences(
        context: Context,
        language: Language
    ): List<Sentence> {
        val correctedLanguage = if (language == Language.DEFAULT) Language.POLISH else language
        val string = context.assets.getStringFromMainAssets(InitialFile.SENTENCES.getFileByLanguage(correctedLanguage))
        val sentenceAssetList = Json.decodeFromString<SentenceAssetList>(string)
        return withContext(ioDispatcher) {
            val list = mutableListOf<Sentence>()
            // One counter numbers the sentences of all lessons and modes in sequence, starting at
            // 0.
            var sentenceId = 0
            sentenceAssetList.lessons.forEach {

                // Missing words
                for (i in 0 until it.missingWord.en.size) {
                    // A translation list shorter than the English list leaves pl1 null for the
                    // extra sentences.
                    val translation = if(i < it.missingWord.translation.size)
                        it.missingWord.translation[i]
                    else null

                    list.add(
                        Sentence(
                            id = sentenceId++,
                            lessonCode = it.lessonCode,
                            sentenceType = SentenceType.MISSING_WORD,
                            en1 = it.missingWord.en[i],
                            en2 = null,
                            en3 = null,
                            pl1 = translation,
                            pl2 = null,
                            pl3 = null,
                            imageName = null,
                            hint = null
                        )
                    )
                }

                // From words
                for (i in 0 until it.fromWords.en.size) {
                    // The English line's extra info becomes imageName, and the star part is
                    // stripped from en1. A missing translation becomes an empty string, not null.
                    val extraInfo = getExtraInfoFromLine(it.fromWords.en[i])
                    val en  = getLineWithoutExtraInfo(it.fromWords.en[i])
                    val translation = if (it.fromWords.translation.size > i)
                        it.fromWords.translation[i]
                    else ""
                    list.add(
                        Sentence(
                            id = sentenceId++,
                            lessonCode = it.lessonCode,
                            sentenceType = SentenceType.FROM_WORDS,
                            en1 = en,
                            en2 = null,
                            en3 = null,
                            pl1 = translation,
                            pl2 = null,
                            pl3 = null,
                            imageName = extraInfo,
                            hint = null
                        )
                    )
                }

                // From keyboard
                for (i in 0 until it.fromKeyboard.en.size) {
                    // The English extra info becomes imageName, and the translation's extra info
                    // becomes the hint. For example, a translation "On czyta *hint" gives pl1 "On
                    // czyta" and hint "hint".
                    val extraInfoEn = getExtraInfoFromLine(it.fromKeyboard.en[i])
                    val en = getLineWithoutExtraInfo(it.fromKeyboard.en[i])
                    val translation = if (it.fromKeyboard.translation.size > i)
                        it.fromKeyboard.translation[i]
                    else ""

                    val extraInfoTranslation = getExtraInfoFromLine(translation)
                    val translationWithoutExtraInfo = getLineWithoutExtraInfo(translation)
                    list.add(
                        Sentence(
                            id = sentenceId++,
                            lessonCode = it.lessonCode,
                            sentenceType = SentenceType.FROM_KEYBOARD,
                            en1 = en,
                            en2 = null,
                            en3 = null,
                            pl1 = translationWithoutExtraInfo,
                            pl2 = null,
                            pl3 = null,
                            imageName = extraInfoEn,
                            hint = extraInfoTranslation
                        )
                    )
                }

                // mode SENTENCE
                val lessonCode = it.lessonCode
                // The id is taken before the size check, so a skipped entry still uses up a
                // number. For example, if id 7 belongs to an entry without exactly three English
                // and three translated sentences, the next kept entry gets 8.
                it.chooseSentence.forEach { chooseSentence ->
                    val sentenceIndex = sentenceId++
                    if( chooseSentence.en.size != 3 || chooseSentence.translation.size != 3){
                            return@forEach
                    }
                    list.add(
                        Sentence(
                            id = sentenceIndex,
                            lessonCode = lessonCode,
                            sentenceType = SentenceType.CHOOSE_SENTENCE,
                            en1 = chooseSentence.en[0],
                            en2 = chooseSentence.en[1],
                            en3 = chooseSentence.en[2],
                            pl1 = chooseSentence.translation[0],
                            pl2 = chooseSentence.translation[1],
                            pl3 = chooseSentence.translation[2],
                            imageName = chooseSentence.image,
                            hint = null
                        )
                    )
                }
            }
            // The list is returned in build order, so ids rise through it.
            list
        }
    }

    companion object {
        /**
         * Log tag used by the debug output of getInitialCourse.
         */
        private const val TAG = "AssetsHandler"
    }

}
