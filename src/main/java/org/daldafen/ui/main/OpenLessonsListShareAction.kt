package org.daldafen.ui.main

internal class OpenLessonsListShareAction(private val model: MainActivityViewModel) : (String?, String?) -> Unit {

    override fun invoke(shareKey: String?, shareValue: String?) {
        // shareKey and shareValue are ignored; any result triggers the same handling.
        model.onShareClicked()
    }
}
