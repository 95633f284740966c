/*
 * Shows the pro-offer layout in an alert dialog with two buttons: a close button that only
 * dismisses it, and an offer button that calls the listener's checkOffer.
 */
package org.daldafen.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.draritro.english_words.R

class ProDialogFragment(private val listener: ProDialogListener) : DialogFragment() {


    companion object {
        private const val TAG = "ProDialogFragment"
    }

    interface ProDialogListener {
        fun checkOffer()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        builder.setView(inflater.inflate(R.layout.dialog_pro, null))

        builder.setPositiveButton(R.string.close) {_, _ -> }
        // The offer action uses the negative button slot; both buttons dismiss the dialog after
        // their handler runs.
        builder.setNegativeButton(R.string.check_offer) {_, _ -> listener.checkOffer()}
        return builder.create()
    }
}
