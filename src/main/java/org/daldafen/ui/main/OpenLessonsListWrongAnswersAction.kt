/*
 * Two-string callback ignoring both arguments; it only calls the model's openWrongAnswers.
 */
package org.daldafen.ui.main

internal class OpenLessonsListWrongAnswersAction(private val model: MainActivityViewModel) : (String?, String?) -> Unit {

    override fun invoke(comment: String?, email: String?) {
        model.openWrongAnswers()
    }
}
