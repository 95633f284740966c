/*
 * Shows a five-star rating dialog and routes the result to a RateDialogListener. onCreateDialog
 * inflates the layout, binds the views into the lateinit fields and attaches a touch handler to
 * each star, so it must run before any star handler can call selectStars. selectStars records the
 * rating and switches the layout between a store prompt and a comment field. The rate button then
 * reads chosenRating to pick the listener call and closes the dialog.
 */
package org.daldafen.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import org.daldafen.data.local.preferences.MainPreferences

class RateDialog(val preferences: MainPreferences, private val listener: RateDialogListener) :
    DialogFragment() {
    companion object {
        private const val TAG = "RateDialog"
    }

    private lateinit var comment: EditText
    private lateinit var info1: TextView
    private lateinit var info2: TextView
    private lateinit var star1: ImageView
    private lateinit var star2: ImageView
    private lateinit var star3: ImageView
    private lateinit var star4: ImageView
    private lateinit var star5: ImageView
    private lateinit var rate: TextView
    /**
     * Stays 0 until a star is touched; the rate button sends any value other than 5, including 0,
     * to sendFeedback.
     */
    private var chosenRating = 0

    /**
     * Stars fill cumulatively, so selectStars(3) selects stars 1 to 3 and clears stars 4 and 5; it
     * also makes the rate button visible.
     */
    private fun selectStars(star: Int) {
        chosenRating = star
        rate.visibility = View.VISIBLE
        star1.isSelected = star >= 1
        star2.isSelected = star >= 2
        star3.isSelected = star >= 3
        star4.isSelected = star >= 4
        star5.isSelected = star >= 5

        // Five stars leads to the store rating, anything less asks for written feedback
        val textRes: Int
        if (star == 5) {
            comment.visibility = View.GONE
            info1.visibility = View.GONE
            info2.visibility = View.VISIBLE
            textRes = R.string.rate
        } else {
            comment.visibility = View.VISIBLE
            info1.visibility = View.VISIBLE
            info2.visibility = View.GONE
            textRes = R.string.send_feedback
        }

        rate.setText(textRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).apply {
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_rate, null)
            comment = view.findViewById(R.id.comment)
            val icon: ImageView = view.findViewById(R.id.icon)
            star1 = view.findViewById(R.id.star_1)
            star2 = view.findViewById(R.id.star_2)
            star3 = view.findViewById(R.id.star_3)
            star4 = view.findViewById(R.id.star_4)
            star5 = view.findViewById(R.id.star_5)
            info1 = view.findViewById(R.id.info_1)
            info2 = view.findViewById(R.id.info_2)
            rate = view.findViewById(R.id.rate)
            val title: TextView = view.findViewById(R.id.title)

            // Returning true consumes the whole gesture, so a rating is chosen on press
            // (ACTION_DOWN) and no click events reach the star.
            star1.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) selectStars(1)
                true
            }
            star2.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) selectStars(2)
                true
            }
            star3.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) selectStars(3)
                true
            }
            star4.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) selectStars(4)
                true
            }
            star5.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) selectStars(5)
                true
            }

            // The header icon comes from the same preference the other dialogs use for their face
            // image.
            icon.setImageResource(preferences.getCurrentSemesterFaceRes())
            // Uses the signed-in user's display name, or an empty string when there is no user or
            // no name.
            title.text = getString(
                R.string.rate_do_you_like_this_app,
                Firebase.auth.currentUser?.displayName ?: ""
            )
            // Uses the same five-star split as selectStars, so the button's label always matches
            // the call it makes; the dialog is dismissed after either call.
            rate.setOnClickListener {
                if (chosenRating == 5) {
                    listener.rateInPlayStore()
                } else {
                    listener.sendFeedback(chosenRating, comment.text.toString())
                }

                dismiss()
            }

            setView(view)
        }.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent so only the inflated layout shows, and drops the
        // title bar; the content itself comes from setView in onCreateDialog.
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Exactly one of these is called per press of the rate button.
     */
    interface RateDialogListener {
        fun rateInPlayStore()

        fun sendFeedback(stars: Int, feedback: String)
    }
}
