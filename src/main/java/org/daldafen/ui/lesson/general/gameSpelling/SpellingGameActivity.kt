/*
 * Builds the launch intents for the spelling game screen and sets the screen up from them. The
 * companion's factories pack the game type, level, lesson codes, repeat test id and return flag
 * into intent extras under shared key constants. init reads those same keys back, turns the type
 * and level strings into enums, records them as a Crashlytics custom key, then hands everything to
 * SpellingGameViewModel. Keys and type strings must therefore stay matched between the factories
 * and init.
 */
package org.daldafen.ui.lesson.general.gameSpelling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.ui.lesson.general.LessonActivity

class SpellingGameActivity : LessonActivity() {

    companion object {
        private const val TAG = "SpellingGameActivity"

        const val REPEAT_TEST_ID = "REPEAT_TEST_ID"
        const val LESSONS_CODES = "LESSONS_CODES"
        const val GAME_TYPE = "GAME_TYPE"
        private const val GAME_LEVEL = "GAME_LEVEL"
        private const val IS_RETURN_TO_MAIN_ACTIVITY = "IS_RETURN_TO_MAIN_ACTIVITY"

        fun getNewInstance(
            context: Context,
            lessonCode: String,
            gameLevel: GameLevel?,
            isReturnToMainActivity: Boolean
        ): Intent {
            return Intent(context, SpellingGameActivity::class.java).also { intent ->
                intent.putStringArrayListExtra(LESSONS_CODES, arrayListOf(lessonCode))
                // The type string must equal a GameType constant name, since init parses it with
                // valueOf, which throws on any other value.
                intent.putExtra(GAME_TYPE, "LESSON")
                // A null level falls back to EASY, so init always finds a level name to parse.
                intent.putExtra(GAME_LEVEL, (gameLevel ?: GameLevel.EASY).name)
                intent.putExtra(IS_RETURN_TO_MAIN_ACTIVITY, isReturnToMainActivity)
            }
        }

        fun getNewInstanceRepeat(
            context: Context,
            repeatTestId: Int,
            lessonsCodes: List<String>,
            gameLevel: GameLevel
        ): Intent {
            return Intent(context, SpellingGameActivity::class.java).also { intent ->
                intent.putStringArrayListExtra(LESSONS_CODES, lessonsCodes as ArrayList<String>)
                intent.putExtra(REPEAT_TEST_ID, repeatTestId)
                intent.putExtra(GAME_TYPE, "REPEAT")
                intent.putExtra(GAME_LEVEL, gameLevel.name)
            }
        }

        fun getNewInstanceRepeatAllWords(
            context: Context?,
            gameLevel: GameLevel,
            isFavouriteWords: Boolean
        ): Intent {
            return Intent(context, SpellingGameActivity::class.java).also { intent ->
                val gameType =
                    if (isFavouriteWords) "FAVOURITE_WORDS" else "REPEAT_ALL"
                intent.putExtra(GAME_TYPE, gameType)
                intent.putExtra(GAME_LEVEL, gameLevel.name)
            }
        }
    }

    override fun init() {
        val gameType: GameType
        val repeatTestId: Int
        val gameLevel: GameLevel
        val isReturnToMainActivity: Boolean
        val lessonsCodes: List<String>

        // Every factory above sets GAME_TYPE and GAME_LEVEL, so these non-null reads succeed for
        // intents they build.
        intent.extras!!.apply {
            gameType = GameType.valueOf(getString(GAME_TYPE)!!)
            // Missing keys read as defaults: getInt gives 0, the list falls back to empty and
            // getBoolean gives false, as happens for the all-words intents.
            repeatTestId = getInt(REPEAT_TEST_ID)
            lessonsCodes = getStringArrayList(LESSONS_CODES) ?: listOf()
            gameLevel = GameLevel.valueOf(getString(GAME_LEVEL)!!)
            isReturnToMainActivity = getBoolean(IS_RETURN_TO_MAIN_ACTIVITY)
        }

        FirebaseCrashlytics.getInstance().setCustomKey(
            TAG + " -> init",
            "repeatTestId: $repeatTestId, lessonsCodes: $lessonsCodes, gameType: $gameType, gameLevel: $gameLevel"
        )

        // ViewModelProvider hands back the same SpellingGameViewModel for this activity across
        // configuration changes rather than a fresh one.
        viewModel = ViewModelProvider(this)[SpellingGameViewModel::class.java]
        (viewModel as SpellingGameViewModel).init(
            view = this,
            gameLevel = gameLevel,
            gameType = gameType,
            repeatTestId = repeatTestId,
            lessonsCodes = lessonsCodes,
            isReturnToMainActivity = isReturnToMainActivity,
        )
    }
}
