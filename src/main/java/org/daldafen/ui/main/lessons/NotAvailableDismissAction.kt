/*
 * Stateless singleton callback; calling it changes nothing and simply returns.
 */
package org.daldafen.ui.main.lessons

internal object NotAvailableDismissAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
