package org.daldafen.ui.dialog.center

import android.os.Bundle
import android.view.View
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.types.DialogType

/**
 * Used To Show Dialog Center Background Message. Its fields are injected by the entry point of
 * BasicCenterDialog.
 */
class UserNotificationCenterDialog (
    private val userNotification: UserNotification,
    mainAction: ((String, String) -> Unit),
    secondaryAction: (() -> Unit)) : BasicCenterDialog(
        DialogType.USER_NOTIFICATION,
        mainAction,
        secondaryAction
    ) {

    /**
     * Set after super.onViewCreated, so this notification's title and text replace anything the
     * base class put in these views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = userNotification.title
        binding.info1.text = userNotification.text

    }
}
