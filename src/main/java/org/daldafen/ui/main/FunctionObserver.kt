/*
 * Adapts a plain function into a LiveData Observer that passes each changed value straight to that
 * function.
 */
package org.daldafen.ui.main

import androidx.lifecycle.Observer

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) {
        function(it)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hashes by the wrapped function so equal observers also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
