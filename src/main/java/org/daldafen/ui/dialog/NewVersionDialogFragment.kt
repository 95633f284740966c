/*
 * Shows a fixed new-version layout in an alert dialog whose single OK button only closes it. The
 * companion exposes the public constant DIALOG_SHOULD_DISPLAY_FOR_VERSION.
 */
package org.daldafen.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.draritro.english_words.R

class NewVersionDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "NewVersionDialog"
        const val DIALOG_SHOULD_DISPLAY_FOR_VERSION = 183

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        builder.setView(inflater.inflate(R.layout.dialog_new_version, null))
        // The empty handler means the button only dismisses the dialog.
        builder.setPositiveButton(R.string.ok) { _, _ -> }
        return builder.create()
    }


}
