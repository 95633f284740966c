package org.daldafen.ui.main.lessons

import androidx.lifecycle.Observer

internal class LessonsObserver(private val it: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        it(value)
    }

    // observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is LessonsObserver && it == other.it
    }

    /**
     * The hash is taken from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return it.hashCode()
    }
}
