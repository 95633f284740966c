/*
 * Top-level helpers shared by an Android language-learning app. They cover unit conversion,
 * sign-in provider lookup, word-icon lookup, lesson and game launching, level math, daily progress
 * recording and heart regeneration. Word icons are found by getWordIconName: first as a bundled
 * drawable, then as an SVG of the same name in internal storage, which showWordIcon hands to
 * Glide. Every lesson, game and test launcher builds its Intent (mostly through the private
 * getNextLessonIntent router) and starts it with ContextCompat.startActivity. Levels come from
 * pointsBase through getMinimumPointsForLevel and getLevel. Hearts and install dates are read from
 * and written back to MainPreferences.
 */
package org.daldafen.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.startActivity
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.StartGameRepeatAllWordsModel
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.LearningReason
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.StreakIconType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.flashcards.FlashcardsActivity
import org.daldafen.ui.game.memoryGame.MemoryGameActivity
import org.daldafen.ui.game.speedGame.SpeedGameActivity
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.ui.lesson.general.cardFragments.BaseLessonCardFragment
import org.daldafen.ui.lesson.general.cardFragments.FixMistakeGrammarCardFragment
import org.daldafen.ui.lesson.general.cardFragments.InfoCardFixMistakesFragment
import org.daldafen.ui.lesson.general.cardFragments.InfoCardHalfLessonFragment
import org.daldafen.ui.lesson.general.cardFragments.InfoCardKeyboardFragment
import org.daldafen.ui.lesson.general.cardFragments.InfoCardLoadingFragment
import org.daldafen.ui.lesson.general.cardFragments.InfoCardWrongAnswersStreakFragment
import org.daldafen.ui.lesson.general.cardFragments.SentenceChooseCardFragment
import org.daldafen.ui.lesson.general.cardFragments.SentenceFromKeyboardCardFragment
import org.daldafen.ui.lesson.general.cardFragments.SentenceFromWordsCardFragment
import org.daldafen.ui.lesson.general.cardFragments.WordDescriptionCardFragment
import org.daldafen.ui.lesson.general.cardFragments.WordsChooseCardFragment
import org.daldafen.ui.lesson.general.cardFragments.WordsFromKeyboardCardFragment
import org.daldafen.ui.lesson.general.cardFragments.WordsFromLettersCardFragment
import org.daldafen.ui.lesson.general.cardFragments.WordsPairCardFragment
import org.daldafen.ui.lesson.general.gameSpelling.SpellingGameActivity
import org.daldafen.ui.lesson.general.listening.ListeningLessonActivity
import org.daldafen.ui.lesson.general.semesterTest.SemesterTestActivity
import org.daldafen.ui.lesson.general.sentences.SentencesLessonActivity
import org.daldafen.ui.lesson.general.words.WordsLessonActivity
import org.daldafen.ui.lesson.general.writing.WritingLessonActivity
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.ui.main.wordDetails.WordExample
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.extensions.isValidGlideContext

/**
 * Log tag for every Log call in this file.
 */
private const val TAG = "Utils"

/**
 * getDimension already returns pixels scaled for the display, and toInt truncates the fraction, so
 * 10.7 px becomes 10.
 */
fun dimen(view: View, id: Int) = view.resources.getDimension(id)
		.toInt()

fun dimen(context: Context, id: Int) = context.resources.getDimension(id)
		.toInt()

/**
 * Uses the system Resources rather than an app Context, so app-level configuration overrides are
 * ignored; the pixel result is truncated, e.g. 10.dp at density 2.75 gives 27.5, which becomes 27.
 */
val Int.dp: Int
	get() {
		val r: Resources = Resources.getSystem()
		val px: Int = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				this.toFloat(), r.displayMetrics
		)
				.toInt()
		return px
	}

/**
 * Same conversion as Int.dp but keeps the fractional pixel value.
 */
val Float.dp: Float
	get() {
		val r: Resources = Resources.getSystem()
		val px = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, this, r.displayMetrics
		)
		return px
	}

/**
 * Returns null when nobody is signed in; otherwise delegates to the FirebaseUser overload.
 */
fun getLoginProvider(): String? {
	Firebase.auth.currentUser?.let {
		return getLoginProvider(it)
	}
	return null
}

/**
 * Walks providerData in order and returns the first Google or Facebook provider id found; any
 * other provider is skipped, so a user with only other providers gets null.
 */
fun getLoginProvider(user: FirebaseUser): String? {
	user.providerData
			.forEach {
				when (it.providerId) {
					GoogleAuthProvider.PROVIDER_ID -> {
						return GoogleAuthProvider.PROVIDER_ID

					}
					FacebookAuthProvider.PROVIDER_ID -> {
						return FacebookAuthProvider.PROVIDER_ID
					}
				}
			}
	return null
}

/**
 * Like Float.dp but uses the given context's display metrics instead of the system ones.
 */
fun convertDpToPixel(dp: Float, context: Context): Float {
	return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

/**
 * Does nothing when offline. Each word gets its own coroutine on the IO dispatcher, so downloads
 * run concurrently, and withContext only returns after every child finishes; an exception in one
 * child cancels its siblings and is rethrown here.
 */
suspend fun downloadWordsIcons(context: Context, analyticUtils: AnalyticUtils, words: List<String>) {
	if (!isConnectedToInternet(context)) return
	withContext(
			Dispatchers.IO
	) {
		words.forEach {
			launch {
				downloadWordIcon(context, it, analyticUtils)
			}
		}
	}
}

/**
 * The favourite set is turned into a list for the query; result order is whatever the repository
 * returns.
 */
suspend fun getAllFavouriteWords(wordsRepository: WordsRepository, preferences: MainPreferences): List<Word> {
	return wordsRepository.getWords(
			preferences.getFavoriteWords()
					.toList()
	)
}

suspend fun getAllSentencesFromStartedLessons(
		lessonsRepository: LessonsRepository,
		sentencesRepository: SentencesRepository
): List<Sentence> {
	// A null result from the repository is treated as no started lessons.
	val lessonsCodesList = lessonsRepository.getStartedSentencesLessons()?.map {
		it.lessonCode
	} ?: listOf()
	// Sentences are concatenated lesson by lesson, keeping duplicates that appear in more than one
	// lesson.
	return mutableListOf<Sentence>().apply {
		lessonsCodesList.forEach {
			addAll(
					sentencesRepository.getLessonSentencesByLessonCode(
							it
					)
			)
		}
	}
}

/**
 * Collects infinitives of words the user has already met. Fully finished lessons give all their
 * words, and partly finished ones give only the words of their finished parts. If fewer than 7
 * words result, the whole list is replaced by part 0 of lesson L_1, or by an empty list when that
 * lesson is missing or has no words.
 */
suspend fun getAllWordsFromStartedLessons(lessonsRepository: LessonsRepository, wordsRepository: WordsRepository): List<Word> {
	val lessonsList = lessonsRepository.getStartedWordsLessons()
	val wordsList = mutableListOf<String>()

	lessonsList?.forEach {
		// A lesson counts as complete once finished parts reach the part count, e.g. 3 of 3.
		if (it.wordsPartsFinished >= it.howManyWordPartsInLesson) {
			wordsList.addAll(it.words)
		} else {
			wordsList.addAll(
					wordsRepository.getWordsFromFinishedLessonParts(
							it.words,
							it.wordsPartsFinished
					).map { word -> word.infinitive }
			)
		}
	}

	val list = wordsRepository.getWords(wordsList)

	// Example: 5 collected words are below the threshold, so the first part of L_1 is returned
	// instead of those 5.
	if (list.size >= 7) {
		return list
	} else {
		val oneLesson = lessonsRepository.getLessonByLessonCode(LessonName.L_1.lessonCode)

		return if (oneLesson != null && oneLesson.words.isNotEmpty()) {
			wordsRepository.getWordsFromLessonPart(
					oneLesson.words,
					0
			)
		} else listOf()
	}
}

/**
 * The mask drops the alpha byte and %06X zero-pads, e.g. 0xFF3366CC gives "#3366CC" and 0xFF0000FF
 * gives "#0000FF".
 */
fun getColorHex(context: Context, @ColorRes colorRes: Int): String {
	val color = ContextCompat.getColor(context, colorRes)
	return String.format("#%06X", (0xFFFFFF and color))
}

// 86400000 ms is one day
fun getDayBeforeDate(date: Date): Date {
	// Integer division floors a positive epoch time to a multiple of ONE_DAY, which is a midnight
	// in UTC rather than local time, and then one more ONE_DAY is subtracted to reach the previous
	// day.
	return Date((date.time / ONE_DAY) * ONE_DAY - ONE_DAY)
}

/**
 * Same floor as getDayBeforeDate without stepping back, giving the start of the UTC day that
 * contains date.
 */
fun getDayFromDate(date: Date): Date {
	return Date((date.time / ONE_DAY) * ONE_DAY)
}

fun getDaysFromInstallation(preferences: MainPreferences): Int {
	val date = Date()
	val installDate = preferences.getAppLastInstallationDate()
	// An install time of 0 means no date was stored, so the count is 0.
	return if (installDate.time == 0L) {
		// Whole days, truncated: 36 hours since install gives 1. A device clock earlier than the
		// install date gives a negative count.
		0
	} else {
		((date.time - installDate.time) / ONE_DAY).toInt()
	}
}

/**
 * The name is lowercased to match resource naming; getIdentifier returns 0 when no such layout
 * exists, and that 0 is passed on.
 */
fun getLayoutRes(context: Context, fileName: String): Int {
	val mResId = context.resources.getIdentifier(
			fileName.lowercase(), "layout", context.packageName
	)
	return mResId
}

/**
 * value is in seconds. For example, 45 gives "< 60 s", 150 gives 2.5 minutes, which "%.0f" rounds
 * to "3 min", and 3599 shows as "60 min". A value of 5400 gives 1 hour and "30" minutes through
 * the full_time string.
 */
fun getLearningTimeFormatted(value: Float, context: Context): String {
	return when {
		value < 60 -> "< 60 s"
		value < 3600 -> {
			val minutes = "%.0f".format(value / 60)
			"$minutes min"
		}
		else -> {
			// Hours are truncated and the remainder in minutes is rounded, so 7199 s gives 1 hour
			// and "60" minutes.
			val hours = (value / 3600).toInt()
			val minutes = "%.0f".format(value.minus(3600 * hours) / 60)
			context.getString(R.string.full_time, hours, minutes)
		}
	}
}

fun getLessonByName(allLessons: List<Lesson>, lessonName: LessonName?): Lesson? {
	allLessons.forEach {
		// The comparison ignores case; a null lessonName never matches, so it always falls through
		// to the report below.
		if (it.lessonCode.equals(lessonName?.lessonCode, true)) return it
	}
	// A missing lesson is recorded as a non-fatal Crashlytics report before null is returned.
	Firebase.crashlytics.recordException(
			Exception(
					"Utils: getLessonByName(), lessonCode: ${lessonName?.lessonCode}, " + "name: ${lessonName?.name}, allLessons: ${allLessons.size}"
			)
	)
	return null
}

/**
 * Each card type maps to one fragment, and several types share a fragment; only lessonType is
 * passed to newInstance, not the card type itself. Because this when is an expression over the
 * enum, a new LessonCardType value must get a branch here or the file won't compile.
 */
fun getLessonCardFragment(lessonCardType: LessonCardType, lessonType: LessonType): BaseLessonCardFragment = when (lessonCardType) {
	LessonCardType.LOADING -> InfoCardLoadingFragment.newInstance(lessonType)
	LessonCardType.HALF_LESSON -> InfoCardHalfLessonFragment.newInstance(lessonType)
	LessonCardType.KEYBOARD_CARD -> InfoCardKeyboardFragment.newInstance(lessonType)
	LessonCardType.FIX_MISTAKES -> InfoCardFixMistakesFragment.newInstance(lessonType)
	LessonCardType.WRONG_ANSWERS_STREAK -> InfoCardWrongAnswersStreakFragment.newInstance(lessonType)
	LessonCardType.WORD_DESCRIPTION -> WordDescriptionCardFragment.newInstance(lessonType)
	LessonCardType.WORDS_PAIR, LessonCardType.WORDS_PAIR_SOUND -> WordsPairCardFragment.newInstance(lessonType)
	LessonCardType.WORDS_FROM_LETTERS_PL, LessonCardType.WORDS_FROM_LETTERS_SOUND_EN ->
		WordsFromLettersCardFragment.newInstance(
				lessonType
		)
	LessonCardType.WORDS_FROM_KEYBOARD_PL, LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN ->
		WordsFromKeyboardCardFragment.newInstance(
				lessonType
		)
	LessonCardType.WORDS_READING_4_PL, LessonCardType.WORDS_READING_6_PL, LessonCardType.WORDS_SOUND_4_PL,
	LessonCardType.WORDS_SOUND_6_PL,
	LessonCardType.WORDS_READING_4_EN, LessonCardType.WORDS_READING_6_EN, LessonCardType.WORDS_READING_4_SOUND_EN,
	LessonCardType.WORDS_READING_6_SOUND_EN
	-> WordsChooseCardFragment.newInstance(lessonType)
	LessonCardType.GRAMMAR -> FixMistakeGrammarCardFragment.newInstance(lessonType)
	LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
	LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
	LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN,
	LessonCardType.SENTENCES_MISSING_WORD
	-> SentenceChooseCardFragment.newInstance(lessonType)

	LessonCardType.SENTENCES_FROM_WORDS_PL,
	LessonCardType.SENTENCES_FROM_WORDS_EN,
	LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN
	-> SentenceFromWordsCardFragment.newInstance(lessonType)

	LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
	LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN
	-> SentenceFromKeyboardCardFragment.newInstance(lessonType)

}

/**
 * Returns the highest level whose minimum is at or below points. With B as pointsBase, the
 * minimums are 0, B, 2.2B and 3.6B. For points 2.5B the loop sets sum to B, 2.2B and then 3.6B,
 * ending at level 3, and returns 2. Points of 0 return 0, and negative points skip the loop and
 * return -1.
 */
fun getLevel(points: Int): Int {
	var sum = 0L
	var level = 0
	// Each pass recomputes the minimum from scratch, so the cost grows with the square of the
	// level.
	while (points >= sum) {
		sum = getMinimumPointsForLevel(level + 1)
		level++
	}
	return level - 1
}

/**
 * Builds a separate configuration context for the language code; the passed context's own
 * configuration is left unchanged.
 */
fun getLocalisedResource(context: Context, language: Language): Resources {
	val conf = Configuration(context.resources.configuration)
	conf.setLocale(Locale(language.code))
	val localizedContext: Context = context.createConfigurationContext(conf)
	return localizedContext.resources
}

/**
 * Level i adds pointsBase times (1 + 0.2i), so the total is B·(L + 0.1·L·(L−1)), truncated only at
 * the end; e.g. level 3 gives 3.6B, and level 0 gives 0.
 */
fun getMinimumPointsForLevel(level: Int): Long {
	var points = 0.0
	for (i in 0 until level) {
		points += pointsBase * (i * 0.2 + 1)
	}
	return points.toLong()
}

/**
 * Maps a lesson or game kind to its Activity Intent. gameLevel is used only by the speed, memory
 * and spelling games, and isReturnToMainActivity only by words, the three games and flashcards.
 * Sentences, listening and writing ignore both.
 */
private fun getNextLessonIntent(
		context: Context,
		lessonCode: String,
		lessonGameOrTest: LessonGameOrTest,
		gameLevel: GameLevel? = null,
		isReturnToMainActivity: Boolean = false
): Intent {
	return when (lessonGameOrTest) {
		LessonGameOrTest.LESSON_WORDS -> WordsLessonActivity.getNewInstance(
				context,
				lessonCode,
				StartLessonType.NORMAL,
				isReturnToMainActivity
		)
		LessonGameOrTest.LESSON_SENTENCES -> SentencesLessonActivity.getNewInstance(context, lessonCode)
		LessonGameOrTest.LESSON_LISTENING -> ListeningLessonActivity.getNewInstance(context, lessonCode)
		LessonGameOrTest.LESSON_WRITING -> WritingLessonActivity.getNewInstance(context, lessonCode)
		LessonGameOrTest.GAME_SPEED -> SpeedGameActivity.getNewInstance(
				context,
				lessonCode,
				gameLevel,
				isReturnToMainActivity
		)
		LessonGameOrTest.GAME_MEMORY -> MemoryGameActivity.getNewInstance(
				context,
				lessonCode,
				gameLevel,
				isReturnToMainActivity
		)
		LessonGameOrTest.GAME_SPELLING -> SpellingGameActivity.getNewInstance(
				context,
				lessonCode,
				gameLevel,
				isReturnToMainActivity
		)
		LessonGameOrTest.GAME_FLASHCARDS -> FlashcardsActivity.getNewInstance(
				context,
				lessonCode,
				isReturnToMainActivity
		)
		// These kinds have dedicated starters or are not startable, so calling with them throws;
		// callers must route them elsewhere first.
		LessonGameOrTest.GRAMMAR_TEST -> throw IllegalArgumentException("Use startGrammarTest")
		LessonGameOrTest.DIFFICULT_WORDS -> throw IllegalArgumentException("Use startDifficultWords")
		LessonGameOrTest.WRONG_ANSWERS -> throw IllegalArgumentException("Use startWrongAnswers")
		LessonGameOrTest.SEMESTER_TEST -> throw IllegalArgumentException("Use startSemesterTest")
		LessonGameOrTest.FINISH_LESSON -> throw IllegalArgumentException("Can't be use startReadyToFinish")
		LessonGameOrTest.ALREADY_PASSED -> throw IllegalArgumentException("Can't be use startPassed")
		LessonGameOrTest.NOTHING -> throw IllegalArgumentException("Can't be use startPassed")
		LessonGameOrTest.FINISH_LAST_TEST -> throw IllegalArgumentException("Can't be use startPassed")
	}
}

/**
 * Returns null when nobody is signed in or the user has no photo. If any provider entry is
 * Facebook, the URL gets the "?type=normal" suffix; otherwise the photo URL is returned unchanged.
 */
fun getProfilePictureUrl(): String? {
	Firebase.auth.currentUser?.let { user ->
		user.photoUrl?.let { photoUrl ->
			user.providerData.forEach {
				if (it.providerId == "facebook.com") {
					val newUrl = "$photoUrl?type=normal"

					Log.d(
							TAG,
							"getProfilePictureUrl - $newUrl "
					)

					return newUrl
				}
			}
			Log.d(
					TAG,
					"getProfilePictureUrl getProfilePictureUrl - $photoUrl "
			)

			return photoUrl.toString()
		}
	}
	return null
}

/**
 * Applies the same Facebook suffix as getProfilePictureUrl, but to a stored URL and a provider id
 * passed in.
 */
fun getProfilePictureUrlByLoginProvider(profilePictureUrl: String?, loginProvider: String?): String? {
	return if (loginProvider == FacebookAuthProvider.PROVIDER_ID) "$profilePictureUrl?type=normal" else profilePictureUrl
}

/**
 * A null context and a missing resource both give null, since getIdentifier returns 0 when nothing
 * is found.
 */
fun getResIdResourceName(context: Context?, resourceName: String): Int? {
	val stringId = context?.resources?.getIdentifier(
			resourceName, "string", context.packageName
	) ?: return null
	if (stringId == 0) return null

	return stringId
}

/**
 * Returns the first semester with that number; a miss is reported to Crashlytics as non-fatal and
 * yields null.
 */
fun getSemesterBySemesterNumber(semesters: List<SemesterTest>, semesterNumber: Int): SemesterTest? {
	semesters.forEach {
		if (it.semesterNumber == semesterNumber) return it
	}
	Firebase.crashlytics.recordException(
			Exception("Utils: getSemesterBySemesterNumber(), semesterNumber: $semesterNumber, semesters.size: ${semesters.size}")
	)
	return null
}

/**
 * Reads the platform's status_bar_height dimension; when the identifier is not found, 0 is
 * returned.
 */
fun getStatusBarHeight(context: Context): Int {
	return context.resources.getIdentifier(
			"status_bar_height",
			"dimen", "android"
	)
			.let {
				if (it > 0) context.resources.getDimensionPixelSize(it) else 0
			}
}

/**
 * Falls back to resourceName itself when the context is null or the resource is missing. getText
 * returns a CharSequence, so styled text that is not a plain String fails the cast, is caught, and
 * also falls back to the name.
 */
fun getStringByResourceName(context: Context?, resourceName: String): String {
	var result = resourceName
	if (context == null) {
		return result
	}
	val stringId = context.resources.getIdentifier(
			resourceName, "string", context.packageName
	)
	if (stringId != 0) {
		try {
			result = context.resources.getText(stringId) as String
		} catch (e: Exception) {
		}
	}
	return result
}

/**
 * Returns an empty string when res is null; param is passed as the single format argument.
 */
fun getTextFromViewModel(application: Application, res: Int?, param: String? = null): String {
	res?.let {
		return application.resources.getString(
				res, param
		)
	}
			?: return ""
}

/**
 * Order matters: no progress record gives TODAY and a finished lesson gives STREAK, both before
 * the clock is checked. Otherwise the cutoff is 20:00 local time: at 19:59 the result is TODAY,
 * and from 20:00 it is TODAY_LATE.
 */
fun getTodayStreakIcon(dailyProgress: DailyProgress?): StreakIconType {
	val cal = Calendar.getInstance()
	val todayAt = Calendar.getInstance()
	todayAt[Calendar.HOUR_OF_DAY] = 20
	todayAt[Calendar.MINUTE] = 0
	return when {
		dailyProgress == null -> StreakIconType.TODAY
		dailyProgress.isAnyLessonFinished() -> StreakIconType.STREAK
		cal < todayAt -> StreakIconType.TODAY
		else -> StreakIconType.TODAY_LATE
	}
}

/**
 * The own reason comes first, then one bullet per reason, separated by blank lines. With an empty
 * own reason there is no leading gap, e.g. two reasons give "• A\n\n• B".
 */
fun getUserLearningReasons(
		ownReason: String, learningReasons: List<LearningReason>, context: Context
): String {
	var result = ownReason

	learningReasons.forEach {
		if (result.isNotEmpty()) {
			result += "\n\n"
		}
		result += "• " + context.getText(it.description)
	}

	return result
}

/**
 * Looks the icon up in the app package first, then in a second package whose name is the app
 * package plus "." plus the title_image_pack string. A null or empty word, or a miss in both,
 * gives null.
 */
fun getWordDrawableFromRes(context: Context, word: String?): Drawable? {
	var drawable: Drawable? = null
	if (!word.isNullOrEmpty()) {
		var resId = context.resources.getIdentifier(
				getWordIconName(word), "drawable", context.packageName
		)
		if (resId == 0) {
			resId = context.resources.getIdentifier(
					getWordIconName(word),
					"drawable",
					context.packageName + "." + context.getString(R.string.title_image_pack)
			)
		}
		if (resId != 0) {
			drawable = AppCompatResources.getDrawable(context, resId)
		}
	}
	return drawable
}

fun getWordExamples(word: Word, languageVariant: LanguageVariant): List<WordExample> {
	val list = mutableListOf<WordExample>()
	// Translations are attached by index only when both lists have the same length; otherwise
	// every example gets a null translation.
	word.getExamplesList(languageVariant).forEachIndexed { index, sentence ->
		val translation = if (word.examplesTranslationList.size == word.getExamplesList(languageVariant).size) word.examplesTranslationList[index] else null
		list.add(
				WordExample(
						word.infinitive2, sentence, translation
				)
		)
	}
	// without Pro, drop the last example when there are more than 6
	if (list.size > 6 && !IS_DALDAFEN_PRO) {
		list.removeAt(list.lastIndex)
	}
	return list
}

/**
 * Picks a random word whose infinitive and translation both differ from every current answer, so
 * no two choices share either; returns null when every word clashes.
 */
fun getWordForAnswers(allWords: List<Word>, currentAnswers: List<Word>): Word? {
	val exceptInfinitive = mutableListOf<Word>()
	allWords.forEach { aWord ->
		if (!currentAnswers.map {
					it.infinitive
				}
						.contains(aWord.infinitive)
		) {
			if (!currentAnswers.map {
						it.translation
					}
							.contains(aWord.translation)
			) {
				exceptInfinitive.add(aWord)
			}
		}
	}

	return if (exceptInfinitive.isNotEmpty()) exceptInfinitive.random() else null
}

/**
 * Example: "Don't-Café" becomes "w_don_t_cafe". Only lowercase é is replaced, because the
 * replacements run before lowercasing. Locale.ROOT keeps the result independent of the device
 * language.
 */
fun getWordIconName(word: String) =
		"w_" + word.replace("'", "_")
		.replace("-", "_")
		.replace("é", "e")
		.lowercase(
				Locale.ROOT
		)

/**
 * Words are concatenated in lesson-code order; the !! throws a NullPointerException if any code
 * has no stored lesson.
 */
suspend fun getWordsByLessonIds(
		lessonsCodes: List<String>, lessonsRepository: LessonsRepository, wordsRepository: WordsRepository
): List<Word> {
	val list = mutableListOf<Word>()
	lessonsCodes.forEach {
		lessonsRepository.getLessonByLessonCode(it)!!.words.run {
			list.addAll(wordsRepository.getWords(this))
		}
	}
	return list
}

/**
 * No-op when the activity is null or nothing has focus.
 */
fun hideKeyboard(activity: Activity?) {
	if (activity != null) {
		val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		//Find the currently focused view, so we can grab the correct window token from it.
		var view = activity.currentFocus
		if (view != null) {
			imm.hideSoftInputFromWindow(
					view.windowToken,
					InputMethodManager.HIDE_NOT_ALWAYS
			)
		}
	}
}

/**
 * Reports whether a network is connected, not whether the internet is actually reachable.
 */
fun isConnectedToInternet(context: Context): Boolean {
	val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	val activeNetwork = connectivityManager.activeNetworkInfo
	val isConnected = activeNetwork != null && activeNetwork.isConnected
	Log.d(
			TAG,
			"isConnectedToInternet: $isConnected"
	)
	return isConnected
}

/**
 * fileName is resolved relative to the app's internal files directory; only existence is checked.
 */
fun isFileInInternalStorage(context: Context, fileName: String): Boolean {
	val file = File(context.filesDir, fileName)
	return file.exists()
}

/**
 * MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is what a
 * plain startActivity with this Intent would resolve.
 */
fun isIntentAvailable(context: Context, action: String?): Boolean {
	val packageManager = context.packageManager
	val intent = Intent(action)
	val list = packageManager.queryIntentActivities(
			intent,
			PackageManager.MATCH_DEFAULT_ONLY
	)
	return list.isNotEmpty()
}

/**
 * Uses the same two-step lookup as showWordIcon, a bundled drawable and then an SVG in filesDir,
 * without touching any view.
 */
fun isWordIconExistsInApp(context: Context, word: String): Boolean {
	var imageExists = false
	if (getWordDrawableFromRes(
					context, word
			) == null
	) {
		val file = File(context.filesDir, getWordIconName(word) + ".svg")
		if (file.exists() && file.isFile) imageExists = true
	} else {
		imageExists = true
	}
	return imageExists
}

/**
 * Margins are given in dp and converted with Int.dp. Views whose layout params are not
 * MarginLayoutParams, including null params, are left unchanged.
 */
fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
	if (v.layoutParams is ViewGroup.MarginLayoutParams) {
		val p = v.layoutParams as ViewGroup.MarginLayoutParams
		p.setMargins(
				l.dp, t.dp, r.dp, b.dp
		)
		v.requestLayout()
	}
}

/**
 * The extension would compile to the same JVM signature as the function above, a static method
 * taking a View and four ints, so it needs a different JVM name to avoid a declaration clash.
 */
@JvmName("setMarginsOf")
fun View.setMargins(l: Int, t: Int, r: Int, b: Int) = setMargins(this, l, t, r, b)

/**
 * Sets or clears only the light-status-bar flag and keeps the other visibility flags; with the
 * flag set, status bar icons are drawn dark.
 */
private fun setSystemBarTheme(window: Window, isStatusBarFontDark: Boolean) {
	window.decorView.systemUiVisibility = if (isStatusBarFontDark) {
		window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
	} else {
		window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
	}
}

/**
 * No-op when the activity is null or no view has focus.
 */
fun showKeyboard(activity: Activity?) {
	if (activity != null) {
		val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// Find the currently focused view to show the keyboard for.
		val v = activity.currentFocus
		if (v != null) {
			imm.showSoftInput(v, 1)
		}
	}
}

/**
 * Returns true when an icon was applied; for the SVG path Glide loads asynchronously, so true
 * means the load was started. When false, the ImageView is left untouched for the caller to
 * handle.
 */
fun showWordIcon(context: Context, wordIconView: ImageView, word: String): Boolean {
	var imageExists = false

	val resImage = getWordDrawableFromRes(context, word)
	if (resImage != null) {
		wordIconView.setImageDrawable(resImage)
		imageExists = true
	} else {
		val file = File(context.filesDir, getWordIconName(word) + ".svg")
		if (file.exists() && file.isFile && context.isValidGlideContext()) {
			GlideApp.with(context)
					.load(file)
					.into(wordIconView)
			imageExists = true
		}
	}

	return imageExists
}

/**
 * Throws, via getNextLessonIntent, for lesson kinds that have no Intent there.
 */
fun startGame(context: Context, lessonCode: String, lessonGameOrTest: LessonGameOrTest, gameLevel: GameLevel) {
	val intent = getNextLessonIntent(context, lessonCode, lessonGameOrTest, gameLevel)
	startActivity(context, intent, null)
}

/**
 * Flashcards take no game level; the other three games pass the level and the favourites flag.
 */
fun startGameRepeatAllWords(context: Context, model: StartGameRepeatAllWordsModel) {
	val intent = when (model.game) {
		Game.SPEED -> {
			SpeedGameActivity.getNewInstanceRepeatAllWords(context, model.gameLevel, model.isFavouriteWords)
		}
		Game.MEMORY -> MemoryGameActivity.getNewInstanceRepeatAllWords(
				context,
				model.gameLevel,
				model.isFavouriteWords
		)
		Game.SPELLING -> SpellingGameActivity.getNewInstanceRepeatAllWords(
				context,
				model.gameLevel,
				model.isFavouriteWords
		)
		Game.FLASHCARDS -> FlashcardsActivity.getNewInstanceRepeatAllWords(context, model.isFavouriteWords)
	}
	startActivity(context, intent, null)
}

fun startGrammarTest(context: Context, grammarCode: String) {
	val intent = GrammarTestActivity.getNewInstance(context, grammarCode)
	startActivity(context, intent, null)
}

fun startLesson(context: Context, lessonCode: String, lessonGameOrTest: LessonGameOrTest) {
	// Passes no game level and isReturnToMainActivity false, so game kinds get a null level here.
	val intent = getNextLessonIntent(context, lessonCode, lessonGameOrTest, null)
	startActivity(context, intent, null)
}

fun startNextLessonDifferentType(
		context: Context,
		lessonCode: String,
		lessonGameOrTest: LessonGameOrTest,
		gameLevel: GameLevel? = null
) {
	// Same as startGame but marks the launched screen to return to the main activity.
	val intent = getNextLessonIntent(context, lessonCode, lessonGameOrTest, gameLevel, true)
	startActivity(context, intent, null)
}

fun startRepeatLesson(context: Context, game: Game, repeatTest: RepeatTest, level: GameLevel) {
	val intent = when (game) {
		Game.SPEED -> {
			SpeedGameActivity.getNewInstanceRepeat(context, repeatTest.id, repeatTest.lessonsCodes, level)
		}
		Game.MEMORY -> MemoryGameActivity.getNewInstanceRepeat(context, repeatTest.id, repeatTest.lessonsCodes, level)
		Game.SPELLING -> SpellingGameActivity.getNewInstanceRepeat(
				context,
				repeatTest.id,
				repeatTest.lessonsCodes,
				level
		)
		// Flashcards have no repeat variant, so asking for one throws.
		Game.FLASHCARDS -> throw IllegalArgumentException("Flashcard is not in Repeat lesson")
	}
	startActivity(context, intent, null)
}

fun startSemesterTest(context: Context, semester: Int, lessonsCodes: List<String>, grammarsCodes: List<String>) {
	val intent = SemesterTestActivity.getNewInstance(context, semester, lessonsCodes, grammarsCodes)
	startActivity(context, intent, null)
}

suspend fun updateDailyProgressCloud(startActivityTime: Long, firestoreHelper: FirestoreHelper) {
	val activeTime = System.currentTimeMillis() - startActivityTime
	// Skips when the start time is unset (0 or negative) or the session lasted 3 seconds or less.
	if (startActivityTime <= 0 || activeTime <= 3000) return
	Log.e(TAG, "updateDailyProgressCloud start: activeTime: $activeTime")

	// The day passed is the start of the current UTC day, from getDayFromDate.
	val today = getDayFromDate(Date())
	firestoreHelper.updateDailyProgress(today)
	Log.e(TAG, "updateDailyProgressCloud end")
}

suspend fun updateDailyProgressDB(
		isPass: Boolean,
		startActivityTime: Long,
		actionPointsType: ActionPointsType,
		dailyProgressRepository: DailyProgressRepository,
		preferences: MainPreferences
) {
	val activeTime = System.currentTimeMillis() - startActivityTime
	// Same guard as updateDailyProgressCloud: no start time, or 3 s or less of activity, records
	// nothing.
	if (startActivityTime <= 0 || activeTime <= 3000) return
	Log.i(
			TAG,
			"updateDailyProgressDB start: isPass: $isPass, actionPointsType: $actionPointsType, " + "activeTime: $activeTime"
	)

	// Reads today's record, adds the elapsed time, counts a finished lesson only on a pass, then
	// writes the record back.
	val tempDailyProgress = dailyProgressRepository.getTodayDailyProgress()
	tempDailyProgress.addLessonTime(activeTime, actionPointsType, preferences)
	if (isPass) {
		tempDailyProgress.addFinishLesson(actionPointsType)
	}
	dailyProgressRepository.update(tempDailyProgress)
}

/**
 * update heartLostDate and currentNumberOfHearts if needed, and return duration to next heart
 */
fun updateHearts(preferences: MainPreferences): Pair<Long, Long>? {
	// Both intervals come from remote config and must be numbers; the longer first-heart wait
	// applies only while the user has 0 hearts.
	var durationToGiveFirstHeart = (getRemoteValue(TIME_TO_GET_FIRST_HEART) as Number).toLong()
	val durationToGiveNextHeart = (getRemoteValue(TIME_TO_GET_NEXT_HEART) as Number).toLong()

	if (preferences.getCurrentNumberOfHearts() != 0) durationToGiveFirstHeart = durationToGiveNextHeart

	val heartLostDate = preferences.getHeartLostDate()
	// Returns Pair(ms until the next heart, full interval) while hearts are below max and a loss
	// date exists; otherwise null.
	if (preferences.getCurrentNumberOfHearts() < preferences.getMaxNumberOfHearts() && heartLostDate != null) {
		val durationToAddHeart = heartLostDate.time - Date().time + durationToGiveFirstHeart
		return if (durationToAddHeart > 0) {
			Pair(
					durationToAddHeart, durationToGiveFirstHeart
			)
		} else {
			// Each recursion credits one elapsed interval and moves the loss date forward.
			// Example: max 5, 3 hearts, 10-minute interval, lost 25 minutes ago. The first pass
			// gives 4 hearts and a date 15 minutes ago; the second gives 5, clears the date and
			// returns null. Lost 5 minutes ago instead gives Pair(5 min, 10 min).
			preferences.setCurrentNumberOfHearts(preferences.getCurrentNumberOfHearts() + 1)
			if (preferences.getCurrentNumberOfHearts() < preferences.getMaxNumberOfHearts()) {
				preferences.setHeartLostDate(Date(heartLostDate.time + durationToGiveFirstHeart))
				updateHearts(preferences)
			} else {
				preferences.setHeartLostDate(null)
				null
			}
		}
	}
	return null
}

fun updateStatusBarColor(
		window: Window, context: Context, @ColorRes colorId: Int, isStatusBarFontDark: Boolean = true
) {
	window.apply {
		// The translucent flag must be cleared and system bar backgrounds drawn, or statusBarColor
		// has no effect.
		addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		statusBarColor = ContextCompat.getColor(
				context, colorId
		)
		setSystemBarTheme(this, isStatusBarFontDark)
	}
}

/**
 * Points for two words lessons, two easy speed games and one sentences lesson; this is the cost of
 * reaching level 1, and each later level costs 20% of it more than the one before.
 */
private val pointsBase = ActionPointsType.LESSON_WORDS.points * 2 + ActionPointsType.GAME_SPEED_EASY.points * 2 + ActionPointsType.LESSON_SENTENCES.points

/**
 * Global mutable lookup from lesson code to lesson number; it starts empty, and LinkedHashMap
 * keeps insertion order.
 */
var lessonCodeToLessonNumber: Map<String, Int> = LinkedHashMap()
