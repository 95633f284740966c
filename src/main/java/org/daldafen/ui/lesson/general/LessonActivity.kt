/*
 * Runs a lesson screen that a subclass specializes through init(), and acts as the
 * LessonActivityListener view that LessonViewModel drives. User input (the next button, skip
 * sound, back, keyboard visibility) goes to viewModel. One-shot events from the view model's
 * LiveData streams start the next lesson, load or show ads, open dialogs and trigger vibration.
 * Listener callbacks update the top bar (progress bar, the four life icons, the heart count) and
 * animate the next button. The companion flag active, set in onResume and cleared in onPause,
 * gates both pop-ups so they appear only while the screen is resumed.
 */
package org.daldafen.ui.lesson.general

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ActivityLessonBinding
import dagger.hilt.android.AndroidEntryPoint
import gun0912.tedkeyboardobserver.TedKeyboardObserver
import org.daldafen.data.model.types.BugType
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.dialog.bottom.NoMoreHeartsBottomDialog
import org.daldafen.ui.dialog.center.BugReportCenterDialog
import org.daldafen.ui.dialog.center.BugReportCenterDialog.BugReportDialogListener
import org.daldafen.ui.lesson.resultPopUp.ResultPopUp
import org.daldafen.ui.lesson.resultPopUp.ResultPopUpData
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.common.ProWithMessageListener
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.getCardAnimationIn
import org.daldafen.utils.getCardAnimationOut
import org.daldafen.utils.getLocalisedResource
import org.daldafen.utils.hideKeyboard
import org.daldafen.utils.showKeyboard
import org.daldafen.utils.startNextLessonDifferentType
import org.daldafen.utils.updateHearts
import org.daldafen.utils.ad.adFragment.AdFragmentListener
import org.daldafen.ui.common.tts.TTSActivity

/**
 * Hilt generates Hilt_LessonActivity as a subclass of TTSActivity. The class stays abstract
 * because each lesson kind supplies init().
 */
@AndroidEntryPoint(TTSActivity::class)
abstract class LessonActivity : Hilt_LessonActivity(), LessonActivityListener, AdFragmentListener,ProWithMessageListener {

    companion object {
        const val LESSON_CODE = "lesson_code"
        const val START_LESSON_TYPE = "start_lesson_type"
        const val TAG = "LessonActivity"
        /**
         * Shared by every instance, not per activity. showInfoPopUp and showResultPopUp read it to
         * drop pop-ups requested while no lesson screen is resumed.
         */
        var active = false
    }

    /**
     * Built in onCreate over mainLayout and nulled in onDestroy, so pop-up requests outside that
     * span fall through the safe calls and do nothing.
     */
    private var resultPopUp: ResultPopUp? = null

    /**
     * Resolved on first access. vibrate reads it only behind the same API S check.
     */
    private val vibratorManager: VibratorManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        } else {
            TODO("VERSION.SDK_INT < S")
        }
    }

    protected lateinit var binding: ActivityLessonBinding
    private var layoutResource: Int? = null

    /**
     * Has to be assigned by the time init() returns, because onCreate registers observers on it
     * right afterwards.
     */
    lateinit var viewModel: LessonViewModel

    override val layoutId get() = layoutResource

    /**
     * Called from onCreate after the binding, result pop-up and hearts are set up, and before any
     * view-model observer is registered.
     */
    abstract fun init()

    /**
     * A life icon in the selected state is drawn as lost. Setting it only in onAnimationEnd keeps
     * the icon looking full until the loss animation finishes.
     */
    private fun animateLooseHeart(heartIcon: ImageView) {
        val animator = AnimatorInflater.loadAnimator(this, R.animator.loose_life_animation)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                heartIcon.isSelected = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setTarget(heartIcon)
        animator.start()
    }

    private fun closeAnimation() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    private fun openAnimation() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * effectId is a composition primitive id. On devices below API S, or when the default vibrator
     * lacks that primitive, the call does nothing.
     */
    private fun vibrate(effectId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (vibratorManager.defaultVibrator.areAllPrimitivesSupported(effectId)) {
                vibratorManager.vibrate(
                    CombinedVibration.createParallel(
                        VibrationEffect.startComposition().addPrimitive(effectId).compose()
                    )
                )
            }
        }
    }

    /**
     * Back requests from the listener and from the system both go to viewModel.onBackClick, which
     * decides whether to leave.
     */
    override fun back() {
        viewModel.onBackClick()
    }

    override fun endActivityWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Calls super.onBackPressed directly, because this class's onBackPressed would only route back
     * into the view model again.
     */
    override fun goBack() {
        super.onBackPressed()
        closeAnimation()
    }

    override fun initProgressBar(max: Int) {
        binding.lessonTopBar.progressBar.init(max)
    }

    /**
     * currentHearts is the number left after the loss. The icon at position currentHearts + 1
     * animates out, lower icons are cleared and higher ones marked lost. For example, 1 animates
     * life2, keeps life1, and marks life3 and life4 lost. For 4, all icons are cleared with no
     * animation. Values outside 0..4 change nothing.
     */
    @Suppress("DuplicatedCode")
    override fun looseHeart(currentHearts: Int) {
        when (currentHearts) {
            0 -> {
                animateLooseHeart(binding.lessonTopBar.life1)
                binding.lessonTopBar.life2.isSelected = true
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            1 -> {
                animateLooseHeart(binding.lessonTopBar.life2)
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            2 -> {
                animateLooseHeart(binding.lessonTopBar.life3)
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life4.isSelected = true
            }
            3 -> {
                animateLooseHeart(binding.lessonTopBar.life4)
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
     * Back pressed inside the ad fragment takes the same view-model route as system back.
     */
    override fun onAdBackPress() {
        onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLessonBinding.inflate(layoutInflater).apply {
            setContentView(root)
            openAnimation()
            fab.setOnClickListener { viewModel.onNextClick() }
            skipSound.setOnClickListener { viewModel.skipSoundCard() }
            lessonTopBar.apply {
                backButton.root.setOnClickListener { onBackPressed() }
                // The click shows a toast only for pro users. For everyone else the icon ignores
                // clicks.
                heartIcon.setOnClickListener { if(IS_DALDAFEN_PRO){
                    Toast.makeText(this@LessonActivity, R.string.you_have_unlimited_hearts, Toast.LENGTH_SHORT).show()}}
            }

            // Each keyboard show or hide is reported to the view model, which can then adjust the
            // layout or call back into showKeyboard.
            TedKeyboardObserver(this@LessonActivity).listen { isShow ->
                viewModel.showKeyboard(isShow)
            }
        }

        // Makes the hardware volume keys adjust the media stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

        binding.apply {
            resultPopUp = ResultPopUp(
                this@LessonActivity,
                mainLayout
            )
        }

        // Applies the stored heart count before init(), so subclasses start from current values.
        updateHearts(preferences)

        init()

        // Every observer below unwraps its event with getContentIfNotHandledOrReturnNull and skips
        // null results. The Triple's three parts are passed in order to
        // startNextLessonDifferentType.
        viewModel.startNextLessonDifferentType.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                startNextLessonDifferentType(
                    this,
                    it.first,
                    it.second,
                    it.third
                )
            }
        }
        viewModel.loadAd.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()
                ?.let { it.adUtils.loadAds(it.fullScreenAdId) }
        }
        viewModel.showAd.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                it.adUtils.showAd(
                    this,
                    it.adType,
                    it.actionAfterAd
                )
            }
        }
        viewModel.showRewardedAd.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()
                ?.let { viewModel.showRewardedAd(this, it.first, it.second) }
        }
        // The pair holds the dialog and the tag it is shown under.
        viewModel.showDialog.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()
                ?.let { it.first.show(self.supportFragmentManager, it.second) }
        }
        viewModel.vibrate.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let { vibrate(it) }
        }
        // SRC_IN replaces the icon's colours with the tint: amber for pro users, red otherwise.
        binding.lessonTopBar.heartIcon.setColorFilter(
            ContextCompat.getColor(this, if(IS_DALDAFEN_PRO)R.color.amber else R.color.red),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Dismissed before super.onDestroy so the pop-up does not outlive the activity's window.
     */
    override fun onDestroy() {
        resultPopUp?.dismiss()
        resultPopUp = null
        super.onDestroy()
    }

    override fun onPause() {
        // Cleared before the view model is told the screen is hidden, so pop-ups it requests in
        // response are ignored.
        active = false
        viewModel.onHideLessonScreen()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the next-button handler each time the screen returns to the front.
        binding.fab.setOnClickListener { viewModel.onNextClick() }
        active = true
        viewModel.onShowLessonScreen()
    }

    override fun readText(pair: Pair<String, TextToReadType>?, delay: Long) {
        // A null pair reads nothing. Otherwise the text and type go to the three-argument readText
        // with the given delay.
        pair?.let { readText(pair.first, pair.second, delay) }
    }

    /**
     * The count comes from preferences. The same loss animation runs on the heart icon, but
     * without a listener, so no selected state changes.
     */
    override fun refreshHeartsNumber() {
        binding.lessonTopBar.currentNumberOfHearts.text = preferences.currentNumberOfHearts.toString()
        val animator = AnimatorInflater.loadAnimator(this, R.animator.loose_life_animation)
        animator.setTarget(binding.lessonTopBar.heartIcon)
        animator.start()
    }

    /**
     * Marks all four life icons as not lost.
     */
    override fun setMaxExtraHearts() {
        binding.lessonTopBar.life1.isSelected = false
        binding.lessonTopBar.life2.isSelected = false
        binding.lessonTopBar.life3.isSelected = false
        binding.lessonTopBar.life4.isSelected = false
    }
    /**
     * The handler is reattached only when enabling. When disabling, the listener stays attached,
     * but isEnabled and isClickable both turn false, which blocks clicks.
     */
    override fun setNextBtnEnabled(isEnable: Boolean) {
        if (isEnable) {
            binding.fab.setOnClickListener { viewModel.onNextClick() }
        }
        binding.fab.isEnabled = isEnable
        binding.fab.isClickable = isEnable
    }


    /**
     * Sets max directly on the progress bar, unlike initProgressBar, which goes through the bar's
     * own init(max).
     */
    override fun setProgressBarMax(max: Int) {
        binding.lessonTopBar.progressBar.max = max
    }

    override fun setReadTextStatus(readTextStatus: ReadTextStatus) {
        viewModel.setReadTextStatus(readTextStatus)
    }

    override fun showBackButton(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the top bar does not
        // shift.
        binding.lessonTopBar.backButton.root.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun showExtraHearts(isShow: Boolean) {
        binding.lessonTopBar.apply {
            life1.isVisible = isShow
            life2.isVisible = isShow
            life3.isVisible = isShow
            // The fourth life is shown only to pro users, so everyone else sees at most three.
            life4.isVisible = isShow&& IS_DALDAFEN_PRO
        }
    }

    override fun showFragment(fragment: BaseFragment?) {
        // A null fragment leaves the current one in place. commitAllowingStateLoss lets the swap
        // run even after state is saved, but then it may be lost on restore.
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    getCardAnimationIn(false),
                    getCardAnimationOut(false)
                )
                .replace(
                    R.id.fragment_placeholder,
                    fragment
                )
                .commitAllowingStateLoss()
        }
    }

    override fun showHeartIcon(isShow: Boolean) {
        binding.lessonTopBar.heartIcon.isVisible = isShow
    }

    override fun showHeartsContainer(isShow: Boolean) {
        binding.lessonTopBar.heartsContainer.isVisible = isShow
    }

    override fun showHeartsNumber(isShow: Boolean) {
        binding.lessonTopBar.currentNumberOfHearts.isVisible = isShow
    }

    override fun showInfoPopUp(@StringRes infoRes: Int, afterAction: () -> Unit) {
        // When the screen is not active, no pop-up appears and afterAction is never called.
        if (active) {
            resultPopUp?.showPopupInfo(
                getString(infoRes)
            ) { afterAction() }
        }
    }

    override fun showKeyboard(isShow: Boolean) {
        if (isShow) {
            showKeyboard(self)
        } else {
            hideKeyboard(self)
        }
    }

    override fun showLessonTopBar(isShow: Boolean) {
        binding.lessonTopBar.root.isVisible = isShow
    }

    override fun showNextBtn(
        isShow: Boolean,
        @StringRes textRes: Int?,
        isShowSkipSound: Boolean
    ) {
        // The text and the new visibility are applied when the slide starts, not when it ends.
        val animation = AnimationUtils.loadAnimation(
            this,
            if (isShow) R.anim.fab_slide_in_from_right else R.anim.fab_slide_out_to_left
        ).apply {
            setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    textRes?.let { binding.fab.setText(it) }
                    binding.fab.isVisible = isShow
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
            })
        }

        // Stops any slide still running on the container, so a new one does not overlap it.
        binding.fabContainer.clearAnimation()

        // Animates only when visibility actually changes. A visible button asked to hide slides
        // out, and a gone button asked to show slides in. A visible button asked to show just gets
        // its new text.
        if (binding.fab.isVisible && !isShow || binding.fab.isGone && isShow) {
            binding.fabContainer.startAnimation(animation)
        } else {
            textRes?.let { binding.fab.setText(it) }
            binding.fab.isVisible = isShow
        }
        // The spacer keeps a gap only when both the next button and skip sound are shown.
        // Otherwise it takes no space.
        binding.skipSoundSpace.visibility = if (isShow && isShowSkipSound) View.INVISIBLE else View.GONE
        binding.skipSound.isVisible = isShowSkipSound

    }

    override fun showNextBtnContainer(isShow: Boolean) {
        binding.fabContainer.isVisible = isShow
    }

    override fun showNoMoreHeartsDialog(noMoreHeartsBottomDialog: NoMoreHeartsBottomDialog) {
        noMoreHeartsBottomDialog.show(supportFragmentManager, "noMoreHearts")
    }

    override fun showProgressBar(isShow: Boolean) {
        binding.lessonTopBar.progressBar.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun showResultPopUp(
        resultPopUpData: ResultPopUpData,
        bugType: BugType,
        currentDataModel: LessonDataModel,
        afterAction: () -> Unit
    ) {
        // Requires the screen to be resumed and not destroyed. The four lambdas run afterAction,
        // always return true, speak the response, and open the bug report.
        if (active && !isDestroyed) {
            resultPopUp?.showPopup(
                resultPopUpData,
                { afterAction() },
                { return@showPopup true },
                {
                    // Speaks only when both the text and its TextToReadType are present.
                    resultPopUpData.speakTextWhenIsResponse?.let { textToRead ->
                        resultPopUpData.textToReadType?.let { textToReadType ->
                            readText(textToRead, textToReadType)
                        }
                    }
                },
                {
                    BugReportCenterDialog(
                        object : BugReportDialogListener {
                            override fun reportBug(comment: String) {
                                // The language code comes from resources localised to the user's
                                // chosen language, not the device locale.
                                val fbCodeLang =
                                    getLocalisedResource(
                                        this@LessonActivity,
                                        preferences.userLanguage
                                    ).getString(R.string.language_code)
                                // Each report carries the bug type, card type, lesson code,
                                // expected and given answers, validity and the user's comment.
                                firestoreHelper.saveBugReportToCloud(
                                    fbCodeLang,
                                    "type" to bugType.name,
                                    "card" to currentDataModel.cardType.name,
                                    "code" to viewModel.code,
                                    "correctAnswer" to resultPopUpData.correctAnswerEn,
                                    "userAnswer" to resultPopUpData.userAnswer,
                                    "answerValidity" to resultPopUpData.answerValidity.toString(),
                                    "comment" to comment
                                )

                                Toast.makeText(
                                    this@LessonActivity,
                                    getString(R.string.thanks_for_report_bug),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        resultPopUpData
                    ).show(supportFragmentManager, "report bug")

                }
            )
        }
    }

    override fun showTopContainer(isShow: Boolean) {
        binding.lessonTopBar.lessonTopProgressContainer.isVisible = isShow
    }

    override fun startMainActivity() {
        // Starts the main screen without finishing this one.
        startActivity(MainActivity.getNewInstance(this, false))
    }

    override fun updateProgressBar(
        progressTo: Int,
        isCorrect: Boolean,
        correctAnswers: Int,
        progressWhenManyWrongAnswers: Boolean
    ) {
        // Passes all four values unchanged to the custom progress bar, which applies its own
        // update rules.
        binding.lessonTopBar.progressBar.updateProgress(
            progressTo,
            isCorrect,
            correctAnswers,
            progressWhenManyWrongAnswers
        )
    }
}
