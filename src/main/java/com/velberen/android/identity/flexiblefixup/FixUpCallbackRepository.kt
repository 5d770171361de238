package com.velberen.android.identity.flexiblefixup

import androidx.core.util.Consumer

/**
 * Keeps the callback of each fix-up that a screen is working on, under an id that the screen
 * receives, so that the screen can hand the result back.
 */
interface FixUpCallbackRepository {
    /** Keeps [callback] for [fixUp] and returns its id. */
    fun register(fixUp: FixUp, callback: Consumer<FixUpResult>): String

    /** Hands [result] to the callback kept under [id] and forgets it. */
    fun complete(id: String, result: FixUpResult)

    /**
     * The manager calls this once a session's fix-ups end, even when one throws or is cancelled.
     */
    fun clear()

    fun getFixUp(id: String): FixUp?
}

fun createFixUpCallbackRepository(): FixUpCallbackRepository = FixUpCallbackRepositoryImpl()
