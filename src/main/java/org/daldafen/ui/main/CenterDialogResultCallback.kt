/*
 * Wraps a two-nullable-string function as a class, forwarding each call unchanged.
 */
package org.daldafen.ui.main

private class CenterDialogResultCallback(private val function: (String?, String?) -> Unit) : (String?, String?) -> Unit {
    override fun invoke(key: String?, value: String?) {
        function(key, value)
    }
}
