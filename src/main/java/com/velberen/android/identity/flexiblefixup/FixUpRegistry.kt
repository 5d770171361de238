package com.velberen.android.identity.flexiblefixup

interface FixUpRegistry {
    /**
     * Looks up the entry registered for [type].
     *
     * @param type FixUp type requested by the caller.
     */
    fun lookup(type: FixUpType): Any?
}
