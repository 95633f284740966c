package org.daldafen.ui.lesson.grammar.test

/**
 * Callback used by the back handling of [GrammarTestActivity]. It does nothing.
 */
internal object GrammarTestBackAction : () -> Unit {
    /**
     * No state is touched, so calling it repeatedly changes nothing.
     */
    override fun invoke() {
        // intentionally empty
    }
}
