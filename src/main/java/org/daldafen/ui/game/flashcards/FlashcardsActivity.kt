/*
 * Runs the flashcards game screen: it reads the lesson code, game type and return flag from the
 * launching intent, sends clicks on the reveal button, answer buttons and back button to
 * FlashcardsViewModel, and turns the view model's LiveData into view changes, fragment swaps, ads,
 * dialogs, sounds and text reading. Most observers unwrap an event with
 * getContentIfNotHandledOrReturnNull and act only on a non-null result, while the visibility
 * observers apply every value they get. setObservers runs before initLesson, so the observers are
 * attached when the lesson starts. The companion builders write the extras that onCreate reads,
 * and onPause and onResume keep the shared active flag in step.
 */
package org.daldafen.ui.game.flashcards

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.AudioManager
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ActivityFlashcardsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameType
import org.daldafen.ui.main.MainActivity
import org.daldafen.utils.ad.adFragment.AdFragmentListener
import org.daldafen.utils.animateColor
import org.daldafen.utils.getCardAnimationIn
import org.daldafen.utils.getCardAnimationOut
import org.daldafen.utils.updateHearts
import org.daldafen.utils.updateStatusBarColor
import org.daldafen.ui.common.tts.TTSActivity

/**
 * With an explicit base class, the Hilt Gradle plugin generates Hilt_FlashcardsActivity as a
 * subclass of TTSActivity, and this class extends that generated class.
 */
@AndroidEntryPoint(TTSActivity::class)
class FlashcardsActivity : Hilt_FlashcardsActivity(), AdFragmentListener {
	private val viewModel: FlashcardsViewModel by viewModels()

	/**
	 * Null because the content view is inflated through view binding in onCreate.
	 */
	override val layoutId: Int? = null

	private lateinit var binding: ActivityFlashcardsBinding

	private lateinit var gameType: GameType
	/**
	 * Read from the intent and used only by the endActivity observer to choose between opening
	 * MainActivity and going back.
	 */
	private var isReturnToMainActivity = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
		binding = ActivityFlashcardsBinding.inflate(layoutInflater)
		setContentView(binding.root)

		FirebaseCrashlytics.getInstance().setCustomKey("GAME_NAME", Game.FLASHCARDS.name)

		// Volume keys adjust the media stream while this screen is in front.
		volumeControlStream = AudioManager.STREAM_MUSIC

		val bundle = intent.extras

		// Without extras there is no game type to read, so the screen closes, and the return keeps
		// gameType and the listeners from being set up.
		if (bundle == null) {
			finish()
			return
		}
		val lessonCode = bundle.getString(LESSON_CODE)
		// GAME_TYPE must be present and must equal a GameType constant name, otherwise !! or
		// valueOf throws. The builders write "LESSON", "FAVOURITE_WORDS" or "REPEAT_ALL", and the
		// repeat builder writes no LESSON_CODE, so lessonCode is null there and no LESSON crash
		// key is set.
		val gameTypeName = bundle.getString(GAME_TYPE)!!
		gameType = GameType.valueOf(gameTypeName)
		isReturnToMainActivity = bundle.getBoolean(IS_RETURN_TO_MAIN_ACTIVITY)
		if (lessonCode != null) {
			FirebaseCrashlytics.getInstance().setCustomKey("LESSON", lessonCode)
		}

		binding.lessonTopBar.heartsContainer.visibility = View.GONE

		// Swaps the single reveal button for the answer pair locally, then lets the view model
		// react to the reveal.
		binding.fab.setOnClickListener {
			binding.fab.visibility = View.GONE
			binding.positive.visibility = View.VISIBLE
			binding.negative.visibility = View.VISIBLE
			viewModel.onMainButtonClick()
		}
		binding.lessonTopBar.backButton.root.setOnClickListener { viewModel.onBackClick() }

		binding.positive.setOnClickListener {
			viewModel.onAnswerClick(true)
		}
		binding.negative.setOnClickListener {
			viewModel.onAnswerClick(false)
		}
		setObservers()
		updateHearts(preferences)

		viewModel.initLesson(gameType, lessonCode)
	}

	/**
	 * Calls super.onBackPressed because this class overrides onBackPressed to route back presses
	 * to the view model, and calling its own override would loop into onBackClick again.
	 */
	private fun endActivity() {
		super.onBackPressed()
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
	}

	private fun setObservers() {
		viewModel.changePositiveButtonToNext.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				if (it) {
					binding.negative.visibility = View.GONE
					binding.positive.setText(R.string.next)
					binding.positive.setIconResource(R.drawable.ic_arrow_next)
					binding.positive.setPadding(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
						0,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt(),
						0
					)
				} else {
					binding.negative.visibility = View.VISIBLE
					binding.positive.setText(R.string.i_know)
					binding.positive.setIconResource(R.drawable.ic_ok)
					binding.positive.setPadding(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
						0,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, Resources.getSystem().displayMetrics).toInt(),
						0
					)
				}
			}
		}
		viewModel.changeNegativeButtonToNext.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				if (it) {
					binding.positive.visibility = View.GONE
					binding.negative.setText(R.string.next)
					binding.negative.setIconResource(R.drawable.ic_arrow_next)
					binding.negative.setPadding(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
						0,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt(),
						0
					)
				} else {
					binding.positive.visibility = View.VISIBLE
					binding.negative.setText(R.string.i_do_not_know)
					binding.negative.setIconResource(R.drawable.ic_x)
					binding.negative.setPadding(
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
						0,
						TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, Resources.getSystem().displayMetrics).toInt(),
						0
					)
				}
			}
		}

		viewModel.startNewActivity.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				startActivity(it)
			}
		}

		viewModel.showAd.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let { (gameAd, adType, key) ->
				gameAd.showAd(this, adType, key)
			}
		}

		viewModel.showDialog.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				it.first.show(supportFragmentManager, it.second)
			}
		}

		// True pairs the flashcards background color with the flag passed as the last argument,
		// and false uses the separate status bar color.
		viewModel.setStatusBarColorWhite.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				updateStatusBarColor(
					window,
					this,
					if (it) R.color.game_flashcards_color_background else R.color.game_flashcards_status_bar_color,
					it
				)
			}
		}

		// Each new maximum also resets the bar to 0, so a progress value from an earlier round is
		// not kept.
		viewModel.setProgressBarMax.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				binding.lessonTopBar.progressBar.max = it
				binding.lessonTopBar.progressBar.updateProgress(0, true, 1)
			}
		}

		// The event holds two color resource ids, and the layout background is animated from the
		// first to the second.
		viewModel.setBackgroundColor.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				animateColor(
					ContextCompat.getColor(this, it.first),
					ContextCompat.getColor(this, it.second),
					binding.mainLayout
				)
			}
		}

		viewModel.updateProgressBar.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				binding.lessonTopBar.progressBar.updateProgress(it, true, 1)
			}
		}

		viewModel.showChosenScreen.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				showFragment(it)
			}
		}

    viewModel.showAdFragment.observe(this) { event ->
      event?.getContentIfNotHandledOrReturnNull()?.let {
        showFragment(it)
      }
    }

    // Only whether an unhandled event exists matters. When the return flag is set, MainActivity is
    // started and this activity is not finished here.
    viewModel.endActivity.observe(this) { event ->
			if (event?.getContentIfNotHandledOrReturnNull() != null) {
				if (isReturnToMainActivity) {
					startActivity(MainActivity.getNewInstance(this, false))
				} else {
					endActivity()
				}
			}
		}

		viewModel.onWordClick.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let { word ->
				readText(word.infinitive, TextToReadType.WORD)
			}
		}
		viewModel.onWordExampleClick.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				readText(it, TextToReadType.WORD_EXAMPLE)
			}
		}
		viewModel.playSound.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				playSound(it)
			}
		}

		// These visibility observers take plain values rather than wrapped events, so the last
		// state is applied again whenever the observer is attached.
		viewModel.topContainerVisible.observe(this) {
			binding.lessonTopBar.lessonTopProgressContainer.visibility = if (it) View.VISIBLE else View.GONE
		}
		viewModel.mainBackButtonVisible.observe(this) {
			binding.lessonTopBar.backButton.root.visibility = if (it) View.VISIBLE else View.GONE
		}
		viewModel.mainProgressBarVisible.observe(this) {
			binding.lessonTopBar.progressBar.visibility = if (it) View.VISIBLE else View.GONE
		}
		viewModel.answerButtonsVisible.observe(this) {
			binding.fabContainer.visibility = if (it) View.VISIBLE else View.GONE
		}
		// Only isClickable changes, so a disabled answer button keeps its look.
		viewModel.enablePositiveAnswerButton.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				binding.positive.isClickable = it
			}
		}
		viewModel.enableNegativeAnswerButton.observe(this) { event ->
			event?.getContentIfNotHandledOrReturnNull()?.let {
				binding.negative.isClickable = it
			}
		}
	}

	/**
	 * A back press inside the ad fragment takes the same route through the view model as the
	 * system back key.
	 */
	override fun onAdBackPress() {
		onBackPressed()
	}

	override fun onBackPressed() {
		viewModel.onBackClick()
	}

	/**
	 * The view model is told the screen is hidden before active is cleared and the base class
	 * pauses.
	 */
	override fun onPause() {
		viewModel.onHideLessonScreen()
		active = false
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		active = true
		viewModel.onShowLessonScreen()
	}

	override fun setReadTextStatus(readTextStatus: ReadTextStatus) {
		viewModel.setReadTextStatus(readTextStatus)
	}

  /**
   * A null fragment is ignored. commitAllowingStateLoss lets the replace run even after the state
   * has been saved, at the cost of the change being lost if the activity is restored. isBack picks
   * the direction of the card animation, and every call here uses false.
   */
  fun showFragment(fragment: BaseFragment?, isBack: Boolean = false) {
    if (fragment != null) {
      supportFragmentManager.beginTransaction()
        .setCustomAnimations(getCardAnimationIn(isBack), getCardAnimationOut(isBack))
        .replace(R.id.fragment_placeholder, fragment).commitAllowingStateLoss()
    }
  }

  companion object {
		/**
		 * Shared by all instances and true only between onResume and onPause.
		 */
		var active = false

		const val TAG = "FlashcardsActivity"

		private const val LESSON_CODE = "LESSON_CODE"
		private const val GAME_TYPE = "GAME_TYPE"
		private const val IS_RETURN_TO_MAIN_ACTIVITY = "IS_RETURN_TO_MAIN_ACTIVITY"

		/**
		 * Builds the intent for a lesson. lessonCode may be null, and the game type is always
		 * LESSON.
		 */
		fun getNewInstance(context: Context, lessonCode: String?, isReturnToMainActivity: Boolean): Intent {
			val intent = Intent(context, FlashcardsActivity::class.java)
			intent.putExtra(LESSON_CODE, lessonCode)
			intent.putExtra(GAME_TYPE, "LESSON")
			intent.putExtra(IS_RETURN_TO_MAIN_ACTIVITY, isReturnToMainActivity)
			return intent
		}

		fun getNewInstanceRepeatAllWords(context: Context?, isFavouriteWords: Boolean): Intent {
			val intent = Intent(context, FlashcardsActivity::class.java)
			intent.putExtra(
				GAME_TYPE,
				if (isFavouriteWords) "FAVOURITE_WORDS" else "REPEAT_ALL"
			)
			return intent
		}
	}
}
