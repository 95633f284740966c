/*
 * Gives each constant a fixed path string, which callers read through path. Feedback and bug
 * reports each have one constant per language, for example FEEDBACK_WITH_COMMENT_DE maps to
 * "feedbackDE" and BUG_REPORT_PL to "bugReportPL".
 */
package org.daldafen.data.remote.cloud

enum class FirestoreBase(val path: String) {
    USERS("users"),
    USER_IDEAS("userIdeas"),
    SUBSCRIPTION_CONTACT("subscriptionContact"),
    WHY_NOT_PRO("whyNotPro"),
    WHY_NOT_PRO_FEEDBACK("whyNotProFeedback"),
    AFTER_PRO_PURCHASE_FEEDBACK("afterProPurchaseFeedback"),
    FEEDBACK_WITH_COMMENT("feedbackWithComment"),
    FEEDBACK_WITH_COMMENT_DE("feedbackDE"),
    FEEDBACK_WITH_COMMENT_ES("feedbackES"),
    FEEDBACK_WITH_COMMENT_FR("feedbackFR"),
    FEEDBACK_WITH_COMMENT_IT("feedbackIT"),
    FEEDBACK_WITH_COMMENT_PL("feedbackPL"),
    FEEDBACK_WITH_COMMENT_PT("feedbackPT"),
    BUG_REPORT_DE("bugReportDE"),
    BUG_REPORT_ES("bugReportES"),
    BUG_REPORT_FR("bugReportFR"),
    BUG_REPORT_IT("bugReportIT"),
    BUG_REPORT_PL("bugReportPL"),
    BUG_REPORT_PT("bugReportPT"),
    NEW_WORDS("newWords"),
    SUBSCRIPTIONS("subscriptions"),
    /**
     * This constant's name differs from its string, so code that searches for the name will not
     * find "proVersionPurchases".
     */
    PURCHASE_PRO_VERSION("proVersionPurchases")
}
