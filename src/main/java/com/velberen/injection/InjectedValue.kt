package com.velberen.injection

/**
 * Reading value always throws InjectedValueException, so callers must catch it.
 */
class InjectedValue<T>() {
    private var injectedValue: T? = null

    // Always throws: nothing in this class ever assigns the injected value.
    val value: T
        get() = throw InjectedValueException("Value has not been injected yet.")
}
