/*
 * Asks the user to rate the app with one to five stars, then sends them either to the store rating
 * or to a feedback form. Touching a star stores the rating in chosenRating and updates the stars,
 * texts and button through selectStars. The rate button's click handler later reads that same
 * field to choose the path. The title greets the user by the stored name, then the Firebase
 * display name, then an empty string. In both paths the host's listener does the actual work, and
 * the dialog then dismisses itself.
 */
package org.daldafen.ui.dialog.center

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogCenterRateBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.utils.analytics.AnalyticUtils

@AndroidEntryPoint(DialogFragment::class)
class RateCenterDialog(
    private val listener: RateDialogListener,
) : Hilt_RateCenterDialog() {

    /**
     * Holds the last star touched, from 1 to 5. It stays 0 until a star is touched.
     */
    private var chosenRating = 0
    private var _binding: DialogCenterRateBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var analytic: AnalyticUtils
    @Inject
    lateinit var preferences: MainPreferences

    interface RateDialogListener {
        fun rateInPlayStore()
        fun sendFeedback(stars: Int, feedback: String)
    }

    /**
     * Marks every star up to the chosen one as selected. For example, star 3 selects stars 1 to 3,
     * shows the comment box and info1, and labels the button send_feedback. Star 5 instead hides
     * the comment, shows info2 and labels the button rate. It also makes the rate button visible.
     */
    private fun selectStars(star: Int) {
        chosenRating = star
        binding.rate.visibility = View.VISIBLE
        binding.star1.isSelected = star >= 1
        binding.star2.isSelected = star >= 2
        binding.star3.isSelected = star >= 3
        binding.star4.isSelected = star >= 4
        binding.star5.isSelected = star >= 5
        if (star == 5) {
            binding.comment.isVisible = false
            binding.info1.isVisible = false
            binding.info2.isVisible = true
            binding.rate.setText(R.string.rate)
        } else {
            binding.comment.isVisible = true
            binding.info1.isVisible = true
            binding.info2.isVisible = false
            binding.rate.setText(R.string.send_feedback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The window is set up before inflation, for the same reason as in the other center
        // dialogs: the feature request has to come before the window gets content.
        dialog?.let {dial ->
            dial.window?.let {
                dial.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dial.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        _binding = DialogCenterRateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytic.logEvent("show_dialog_rate_app_with_feedback")

        binding.helper.setImageResource(R.drawable.icc_face_batman)

        // The star reacts on ACTION_DOWN only. Returning true consumes every touch event, so the
        // stars get no separate click handling.
        binding.star1.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                selectStars(1)
            }
            true
        }
        binding.star2.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                selectStars(2)
            }
            true
        }
        binding.star3.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                selectStars(3)
            }
            true
        }
        binding.star4.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                selectStars(4)
            }
            true
        }
        binding.star5.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                selectStars(5)
            }
            true
        }

        // Five stars logs the rate event and asks the host to open the store rating. Any other
        // value sends the rating with the comment text, which is an empty string if nothing was
        // typed. The dialog is dismissed in both cases.
        binding.rate.setOnClickListener {
            if (chosenRating == 5) {
                analytic.rateApp()
                listener.rateInPlayStore()
            } else {
                analytic.logEvent("send_rate_feedback")
                listener.sendFeedback(chosenRating, binding.comment.text.toString())
            }
            dismiss()
        }

        // The header icon follows the avatar stored in preferences.
        binding.icon.setImageResource(preferences.currentSemesterAvatar.res)
        // A null stored name and no signed-in Firebase user leave the name slot as an empty
        // string.
        binding.title.text = getString(
            R.string.rate_do_you_like_this_app,
            preferences.userName ?: Firebase.auth.currentUser?.displayName ?: ""
        )
    }

    companion object {
        private const val TAG = "RateDialog"
    }
}
