package com.dalsario.allmelo.ui

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(@JvmField val content: T) {

    /**
     * Public so Java callers can read it or reset it directly.
     */
    @JvmField
    var handled = false
    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first caller gets the content. Every later call returns null until handled is
        // reset.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Property form of [getContentIfNotHandled], for callers that read it as a property.
     */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * Returns true if event has been handled
     */
    fun getHasBeenHandled(): Boolean {
        return handled
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
