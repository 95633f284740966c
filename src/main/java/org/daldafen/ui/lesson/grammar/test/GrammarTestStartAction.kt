package org.daldafen.ui.lesson.grammar.test

/** Notifies [activity] that the test starts. */
internal class GrammarTestStartAction(private val activity: GrammarTestActivity) : () -> Unit {
    override fun invoke() {
        // Each instance is bound to the one activity it was given.
        activity.onTestStart()
    }
}
