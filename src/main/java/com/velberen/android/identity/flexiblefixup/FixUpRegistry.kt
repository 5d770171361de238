package com.velberen.android.identity.flexiblefixup

interface FixUpRegistry {
    /**
     * Looks up the handler registered for [type].
     *
     * @param type FixUp type requested by the caller.
     */
    fun handlerFor(type: FixUpType): FixUpHandler?
}
