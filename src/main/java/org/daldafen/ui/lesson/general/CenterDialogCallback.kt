/*
 * Wraps a two-string callback in a class of the same function type and forwards both arguments
 * unchanged.
 */
package org.daldafen.ui.lesson.general

internal class CenterDialogCallback(private val callback: (String?, String?) -> Unit) :
    (String?, String?) -> Unit {

    override fun invoke(first: String?, second: String?) {
        callback(first, second)
    }
}
