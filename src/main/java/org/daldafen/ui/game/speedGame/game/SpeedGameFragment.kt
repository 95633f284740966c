/*
 * Runs the speed-game screen: a translated word at the top, four answer cards, a top bar with
 * hearts and a word-count progress bar, and a time bar below. It is the View side of SpeedGameMVP.
 * onViewCreated reads the fragment arguments, prepares the layout and answer cards, then passes
 * itself and those arguments to the activity-scoped SpeedGameViewModel and starts the first round.
 * The overridden View methods recolor cards, update hearts and animate the timer. The hosting
 * activity must implement SpeedGameListener, which receives sounds, progress, results and the end
 * of the game; timers are cancelled in onStop and restarted in onStart.
 */
package org.daldafen.ui.game.speedGame.game

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentGameSpeedBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.CardSelection
import org.daldafen.data.model.types.Sound
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.ui.game.speedGame.SpeedGameListener
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.showWordIcon
import org.daldafen.widget.ProgressBarAnimation
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SpeedGameFragment : Hilt_SpeedGameFragment(), SpeedGameMVP.View {
    /**
     * Scoped to the activity, so stopProgress, the lifecycle hooks and the host all reach the same
     * instance across fragment view recreation.
     */
    private val viewModel by activityViewModels<SpeedGameViewModel>()

    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentGameSpeedBinding? = null

    /**
     * Filled by setUpLayout; list index i is card answer(i+1), the same index sent to clickAnswer
     * and compared against answerId and correctAnswer in the answer callbacks.
     */
    private var answersTv: MutableList<TextView>? = null
    /**
     * Mirrors the last progress value pushed by the view model and is forwarded to the listener on
     * every change.
     */
    var progress: Int = 0
    private lateinit var speedGameListener: SpeedGameListener

    /**
     * Only decides whether the fourth heart icon is made visible; the heart logic itself handles
     * up to four.
     */
    private val maxLife = if(IS_DALDAFEN_PRO)4 else 3


    companion object {
        const val TAG = "SpeedGameFragment"

        const val LESSON_CODE = "LESSON_CODE"
        const val GAME_LEVEL = "GAME_LEVEL"
        const val SEMESTER = "SEMESTER"
        const val GAME_TYPE = "GAME_TYPE"

        /**
         * Enums are stored by name and rebuilt with valueOf in onViewCreated; lessonCode may be
         * null and is passed on unchanged.
         */
        fun newInstance(lessonCode: String?, semester: Int, gameType: GameType, gameLevel: GameLevel): SpeedGameFragment {
            return SpeedGameFragment().apply {
                arguments = Bundle().also {
                    it.putString(LESSON_CODE, lessonCode)
                    it.putString(GAME_LEVEL, gameLevel.name)
                    it.putInt(SEMESTER, semester)
                    it.putString(GAME_TYPE, gameType.name)
                }
            }
        }
    }


    /**
     * Undoes the previous round's coloring and re-enables every card, since noAnswer disables
     * clicks.
     */
    override fun setBeginRoundLayout() {
        answersTv!!.forEach {
            animateCardColor(requireContext(), it, CardSelection.NEUTRAL)
            it.isClickable = true
        }
    }

    /**
     * The when checks answerId before correctAnswer. Example: answerId 2, correctAnswer 0 gives
     * card 0 correct, card 2 wrong, and cards 1 and 3 disabled.
     */
    override fun wrongAnswer(answerId: Int, multiply: Double, correctAnswer: Int, progress: Int) {
        speedGameListener.playSound(Sound.WRONG_ANSWER)
        this.progress = progress
        speedGameListener.updateProgress(progress)
        binding.lessonTopBar.progressBar.updateProgress(progress, false, 0)
        answersTv!!.forEachIndexed { index, textView ->
            animateCardColor(
                requireContext(), textView, when (index) {
                    answerId -> CardSelection.WRONG_ANSWER
                    correctAnswer -> CardSelection.CORRECT_ANSWER
                    else -> CardSelection.NOT_SELECTED_TO_DISABLED
                }
            )
        }
    }

    /**
     * Used when time runs out: every card is made unclickable, the correct card turns green, and
     * all others get WRONG_ANSWER rather than the disabled look.
     */
    override fun noAnswer(multiply: Double, correctAnswer: Int, progress: Int) {
        speedGameListener.playSound(Sound.WRONG_ANSWER)
        this.progress = progress
        speedGameListener.updateProgress(progress)
        binding.lessonTopBar.progressBar.updateProgress(progress, false, 0)
        binding.answer1.isClickable = false
        binding.answer2.isClickable = false
        binding.answer3.isClickable = false
        binding.answer4.isClickable = false
        answersTv!!.forEachIndexed { index, textView ->
            textView.isClickable = false
            animateCardColor(
                    requireContext(), textView, when (index) {
                    correctAnswer -> CardSelection.CORRECT_ANSWER
                    else -> CardSelection.WRONG_ANSWER
                }
            )
        }
    }

    /**
     * The word sound plays only while the speaker toggle preference is on; word may be null and is
     * passed through as is.
     */
    override fun goodAnswer(multiply: Double, correctAnswer: Int, progress: Int, word: Word?) {
        if (preferences.isPlayWordSoundInSpeedGame()) {
            speedGameListener.playSoundCorrectAnswer(word)
        }
        this.progress = progress
        speedGameListener.updateProgress(progress)
        binding.lessonTopBar.progressBar.updateProgress(progress, true, 1)
        answersTv!!.forEachIndexed { index, textView ->
            animateCardColor(
                    requireContext(), textView, when (index) {
                    correctAnswer -> CardSelection.CORRECT_ANSWER
                    else -> CardSelection.NOT_SELECTED_TO_DISABLED
                }
            )
        }
    }

    /**
     * An unselected heart icon shows a full life, a selected one a lost life, so clearing all four
     * restores full health.
     */
    override fun setMaxHearts() {
        binding.lessonTopBar.life1.isSelected = false
        binding.lessonTopBar.life2.isSelected = false
        binding.lessonTopBar.life3.isSelected = false
        binding.lessonTopBar.life4.isSelected = false
    }

    /**
     * currentHearts is the count remaining. Hearts below it stay full, the heart at position
     * currentHearts+1 animates out, and the ones above are marked lost. Example: 3 hearts, one
     * lost gives currentHearts 2, so life3 animates, life1 and life2 stay full and life4 is
     * selected. A value of 4 only resets, and values outside 0..4 change nothing.
     */
    override fun looseHeart(currentHearts: Int) {
        when (currentHearts) {
            0 -> {
                binding.lessonTopBar.life1.animateLooseHeart()
                binding.lessonTopBar.life2.isSelected = true
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            1 -> {
                binding.lessonTopBar.life2.animateLooseHeart()
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            2 -> {
                binding.lessonTopBar.life3.animateLooseHeart()
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life4.isSelected = true
            }
            3 -> {
                binding.lessonTopBar.life4.animateLooseHeart()
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = false
            }
            4 -> {
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = false
                binding.lessonTopBar.life4.isSelected = false
            }
        }
    }

    /**
     * A new animator is inflated for each loss. isSelected flips only in doOnEnd, so the heart
     * looks full while the animation plays.
     */
    private fun ImageView.animateLooseHeart() {
        val animator = AnimatorInflater.loadAnimator(requireContext(), R.animator.loose_life_animation)

        animator.doOnEnd {
            isSelected = true
        }
        animator.setTarget(this)
        animator.start()
    }

    /**
     * speedGameListener is lateinit and first assigned here, before onViewCreated and the
     * callbacks use it; a host without the interface fails fast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SpeedGameListener) {
            speedGameListener = context
        } else {
            throw ClassCastException(
                    "$context must implement SpeedGameListener"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGameSpeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments

        // Without arguments the game ends at once with no ad, before the view model is ever
        // initialized.
        if (args == null) {
            speedGameListener.onEndGame(false)
            return
        }

        val lessonCode = args.getString(LESSON_CODE)
        // GAME_LEVEL must be present and a valid name, otherwise !! or valueOf throws; GAME_TYPE
        // falls back to LESSON.
        val gameLevel = GameLevel.valueOf(args.getString(GAME_LEVEL)!!)
        val semester = args.getInt(SEMESTER)
        val gameType = GameType.valueOf(args.getString(GAME_TYPE, GameType.LESSON.name))


        // Toggling flips the stored preference and swaps the icon. goodAnswer reads the preference
        // on each correct answer, so the change applies from the next one.
        binding.lessonTopBar.speaker.setOnClickListener {
            preferences.setPlayWordSoundInSpeedGame(!preferences.isPlayWordSoundInSpeedGame())
            binding.lessonTopBar.speaker.setImageResource(if (preferences.isPlayWordSoundInSpeedGame()) R.drawable.ic_speaker_gray else R.drawable.ic_speaker_off)
        }
        binding.lessonTopBar.speaker.visibility = View.VISIBLE
        binding.lessonTopBar.speaker.setImageResource(if (preferences.isPlayWordSoundInSpeedGame()) R.drawable.ic_speaker_gray else R.drawable.ic_speaker_off)

        binding.lessonTopBar.backButton.root.setOnClickListener {
            speedGameListener.onBackPress()
        }

        // The shared lesson header is reused: only the main word stays, and the container is
        // shrunk to the lesson top height, with requestLayout applying the new height.
        binding.mainContainer.mainWord.visibility = View.VISIBLE
        binding.mainContainer.wordImage.visibility = View.GONE
        binding.mainContainer.wordProgress.visibility = View.GONE
        binding.mainContainer.addToFavorite.visibility = View.GONE
        binding.mainContainer.smallSpeakerWord.visibility = View.GONE
        binding.mainContainer.bigSpeaker.visibility = View.GONE
        binding.mainContainer.soundInfo.visibility = View.GONE
        binding.mainContainer.mainContainer.layoutParams.height = resources.getDimension(R.dimen.lesson_top_layout_height).toInt()
        binding.mainContainer.mainContainer.requestLayout()


        // Individual heart icons replace the heart counter; life4 is shown only when maxLife is 4.
        binding.lessonTopBar.heartIcon.visibility = View.GONE
        binding.lessonTopBar.currentNumberOfHearts.visibility = View.GONE
        binding.lessonTopBar.life1.visibility = View.VISIBLE
        binding.lessonTopBar.life2.visibility = View.VISIBLE
        binding.lessonTopBar.life3.visibility = View.VISIBLE
        if (maxLife == 4)
            binding.lessonTopBar.life4.visibility = View.VISIBLE

        // Resets progress before the game starts so the host and the bar begin at zero.
        progress = 0
        speedGameListener.updateProgress(progress)
        binding.lessonTopBar.progressBar.updateProgress(0, true, 1)



        // Must run before the view model calls, because the answer callbacks dereference answersTv
        // with !!.
        setUpLayout()


        // initPresenter comes first, since it hands the view model this fragment and the game
        // parameters that setUpGame and startRound rely on.
        viewModel.initPresenter(this,  gameLevel, gameType, lessonCode, semester)
        viewModel.setUpGame()
        viewModel.startRound()
    }

    private fun setUpLayout() {
        answersTv = arrayListOf(
            binding.answer1, binding.answer2, binding.answer3, binding.answer4
        )
        answersTv?.let {
            // Each listener captures its own i, so card answer1..answer4 reports index 0..3.
            for (i in it.indices) {
                it[i].setOnClickListener {
                    viewModel.clickAnswer(i)
                }
            }
        }
    }

    /**
     * Lets the host stop the running timers, for example before leaving the game.
     */
    fun stopProgress(){
        viewModel.cancelTimers()
    }

    override fun goToResult(life: Int, actionPointsType: ActionPointsType, gameType: GameType) {
        speedGameListener.goToResult(life, actionPointsType, gameType)
    }

    override fun endRound() {
        speedGameListener.endRound()
    }

    override fun onEndGame(isShowAd: Boolean) {
        speedGameListener.onEndGame(isShowAd)
    }

    /**
     * Stops the time bar animation on pause; the timers themselves are cancelled in onStop and
     * restarted in onStart.
     */
    override fun onPause() {
        super.onPause()
        binding.timeProgress.clearAnimation()
    }

    override fun onStart() {
        super.onStart()
        viewModel.restartBackTimer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancelTimers()
    }


    override val screen: Screen = Screen.GAME_SPEED


    override fun setWordsNumberProgressBarMax(max: Int) {
        binding.lessonTopBar.progressBar.max = max
    }

    /**
     * The time bar's max is the answer duration, so the from/to values of the timer animations are
     * in the same units.
     */
    override fun setAnswerTimeProgress(duration: Int) {
        binding.timeProgress.max = duration
    }

    override fun setQuestionText(word: Word) {
        binding.mainContainer.mainWord.text = word.translation
    }

    override fun setQuestionImage(word: Word) {
        val hasImage = showWordIcon(requireContext(), binding.mainContainer.wordImage, word.infinitive)
        binding.mainContainer.wordImage.visibility = if (hasImage) View.VISIBLE else View.GONE
    }

    override fun setAnswersText(answerTxt1: String, answerTxt2: String, answerTxt3: String, answerTxt4: String) {
        binding.answer1.text = answerTxt1
        binding.answer2.text = answerTxt2
        binding.answer3.text = answerTxt3
        binding.answer4.text = answerTxt4
    }

    override fun setAnswersClickable(b: Boolean) {
        binding.answer1.isClickable = b
        binding.answer2.isClickable = b
        binding.answer3.isClickable = b
        binding.answer4.isClickable = b
    }

    override fun startMainTimeProgressAnimation(from: Int, to: Int, duration: Long) {
        // -1 means: continue from the current progress
        val fromProgress = if (from == -1) {
            binding.timeProgress.progress
        } else {
            from
        }
        // A linear interpolator makes the bar move at a constant rate. Example: from -1 with the
        // bar at 1200 and to 0 moves it from 1200 to 0 over duration milliseconds.
        val anim = ProgressBarAnimation(binding.timeProgress, fromProgress.toFloat(), to.toFloat())
        anim.duration = duration
        anim.interpolator = android.view.animation.LinearInterpolator()
        binding.timeProgress.startAnimation(anim)
    }

    override fun startFirstAndSecondaryTimeProgressAnimation(mainFrom: Int, mainTo: Int, mainDuration: Long, secondFrom: Int, secondTo: Int, secondDuration: Long) {
        // A value of -1 for either start continues from the bar's current progress or
        // secondaryProgress respectively.
        val mainStart = if (mainFrom == -1) {
            binding.timeProgress.progress
        } else {
            mainFrom
        }
        val anim1 = ProgressBarAnimation(binding.timeProgress, mainStart.toFloat(), mainTo.toFloat(), 1)
        anim1.duration = mainDuration
        val secondStart = if (secondFrom == -1) {
            binding.timeProgress.secondaryProgress
        } else {
            secondFrom
        }
        val anim2 = ProgressBarAnimation(binding.timeProgress, secondStart.toFloat(), secondTo.toFloat(), 2)
        anim2.duration = secondDuration

        // The set shares its linear interpolator with both children, while each child keeps its
        // own duration, so main and secondary bars can finish at different times; fill is enabled
        // on the set.
        val animSet = AnimationSet(true)
        animSet.isFillEnabled = true
        animSet.interpolator = android.view.animation.LinearInterpolator();
        animSet.addAnimation(anim1)
        animSet.addAnimation(anim2)
        binding.timeProgress.startAnimation(animSet)

    }
}
