/*
 * Builds the grammar test repeat-all value from the application context and posts it, wrapped in
 * an Event, to the model's startNewActivity.
 */
package org.daldafen.ui.main

import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.utils.Event

//Grammar test
internal class GrammarTestRepeatAllAction(private val model: MainActivityViewModel) : () -> Unit {

    override fun invoke() {
        val action = GrammarTestActivity.getNewInstanceRepeatAll(model.application, false)
        model.startNewActivity.value = Event(action)
    }
}
