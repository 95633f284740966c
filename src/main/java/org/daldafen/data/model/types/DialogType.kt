/*
 * Each constant fixes the icon, texts, buttons and event names of one basic dialog. A constant
 * sets only what differs from the constructor defaults: an OK main button, a shown close button,
 * no comment field, no e-mail field and no events.
 */
package org.daldafen.data.model.types

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draritro.english_words.R

/**
 * The content of a basic dialog. A null [icon] shows the current semester avatar; a null [title],
 * [info1] or [info2] hides that text, and 0 keeps the view with the text the caller puts there. A
 * non-null [commentHint] asks for a comment, and [isShowEmail] asks signed-out users for an
 * e-mail. The events are logged when the dialog opens and when its main button is accepted.
 */
enum class DialogType(
    @DrawableRes val icon: Int? = null,
    @StringRes val title: Int? = null,
    @StringRes val info1: Int? = null,
    @StringRes val info2: Int? = null,
    @StringRes val commentHint: Int? = null,
    val isShowEmail: Boolean? = false,
    @StringRes val mainButtonText: Int = R.string.ok,
    val isShowCloseButton: Boolean = true,
    val openDialogEvent: String? = null,
    val onClickMainButtonEvent: String? = null
) {
    /**
     * Only this constant and the two feedback dialogs carry event names, so only these three log
     * anything when opened or when the main button is accepted.
     */
    AVAILABLE_IN_PRO_VERSION(
        title = R.string.daldafen_pro,
        info1 = R.string.dialog_game_not_available_description_pro,
        mainButtonText = R.string.get_daldafen_pro,
        openDialogEvent = "dialog_available_in_pro_open",
        onClickMainButtonEvent = "dialog_available_in_pro_click"
    ),
    LEAVE_LESSON(
        title = R.string.attention,
        info1 = R.string.dialog_finish_lesson_info,
        mainButtonText = R.string.continue_
    ),
    /**
     * commentHint and isShowEmail make this dialog ask for a description and, from signed-out
     * users, an e-mail. USER_IDEAS is built the same way with a different title and different
     * events.
     */
    SUBSCRIPTION_PROBLEMS(
        title = R.string.send_feedback,
        commentHint = R.string.description,
        isShowEmail = true,
        mainButtonText = R.string.send_feedback,
        openDialogEvent = "dialog_subscription_problems_open",
        onClickMainButtonEvent = "dialog_subscription_problems_send"
    ),
    USER_IDEAS(
        title = R.string.we_need_you,
        commentHint = R.string.description,
        isShowEmail = true,
        mainButtonText = R.string.send_feedback,
        openDialogEvent = "dialog_user_ideas_open",
        onClickMainButtonEvent = "dialog_user_ideas_send"
    ),
    /**
     * With no info1, the default null hides the info text. DELETE_WORD is built the same way.
     */
    DELETE_LESSON(
        title = R.string.attention,
        mainButtonText = R.string.yes
    ),
    DELETE_WORD(
        title = R.string.attention,
        mainButtonText = R.string.yes
    ),
    /**
     * Hides the close button, and the main button keeps the default OK text.
     */
    FINISH_PREVIOUS_LESSONS_TO_UNLOCK(
        title = R.string.finish_previous_lessons,
        info1 = R.string.dialog_lesson_not_available_info_1,
        isShowCloseButton = false
    ),
    /**
     * The only constant with its own icon. Every other one shows the current semester avatar.
     */
    LOST_FIRST_HEART(
        icon = R.drawable.ic_heart_broken,
        title = R.string.attention,
        info1 = R.string.dialog_no_more_hearts_description_all,
        isShowCloseButton = false
    ),
    /**
     * title and info1 are 0 rather than null, so their views stay visible and the caller puts the
     * text in them.
     */
    USER_NOTIFICATION(
        title = 0,
        info1 = 0,
        isShowCloseButton = false
    ),
    WRONG_ANSWERS(
        title = R.string.title_wrong_answers,
        info1 = R.string.dialog_wrong_answers_info,
        mainButtonText = R.string.continue_
    ),
    INVITE_FRIENDS(
        title = R.string.add_friends,
        info1 = R.string.dialog_invite_friends_info,
        mainButtonText = R.string.add_friends
    ),
    LOGOUT(
        title = R.string.attention,
        info1 = R.string.dialog_logout_info,
        mainButtonText = R.string.yes
    ),
    RESET_PROGRESS(
        title = R.string.attention,
        info1 = R.string.dialog_reset_progress_info,
        mainButtonText = R.string.yes
    ),
    DELETE_ACCOUNT(
        title = R.string.attention,
        info1 = R.string.dialog_delete_account_info,
        mainButtonText = R.string.yes
    )
}
