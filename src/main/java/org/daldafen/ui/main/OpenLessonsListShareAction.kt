package org.daldafen.ui.main

internal class OpenLessonsListShareAction(private val model: MainActivityViewModel) : (String?, String?) -> Unit {

    override fun invoke(comment: String?, email: String?) {
        // comment and email are ignored; any result triggers the same handling.
        model.onShareClicked()
    }
}
