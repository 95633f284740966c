package org.daldafen.utils

/**
 * Wraps a value sent through LiveData so it is handled once: the first observer that asks gets
 * the content, later reads (for example after a configuration change) get null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandledOrReturnNull(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content even if it has already been handled.
     */
    fun peekContent(): T = content
}
