/*
 * Wraps a message in a no-argument function that passes it to ExperienceManager.reportError when
 * invoked.
 */
package com.velberen.credittracker.shared.data.manager

class ExperienceManagerStateLambda(private val message: String) :
    () -> Unit {

    override fun invoke(): Unit {
        ExperienceManager.reportError(message)
    }
}
