/*
 * Saves the first feedback option to the cloud when it is non-null; the second option is ignored.
 */
package org.daldafen.ui.main

class InitFeedbackSaver(private val viewModel: MainActivityViewModel) : (String?, String?) -> Unit {
    override fun invoke(option1: String?, option2: String?) {
        option1?.let {
            viewModel.firestoreHelper.saveAfterProPurchaseFeedbackToCloud(it)
        }
    }
}
