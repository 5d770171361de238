package com.velberen.android.identity.fixup.autolinking.internal.model

/** An account that an auto-link answer lists, as its five fields in the answer's order. */
class Account(
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
    private val fifth: String,
) {
    /**
     * The first field has no getter; it is read only through dispatch.
     */
    fun secondValue(): String = second

    fun thirdValue(): String = third

    fun fourthValue(): String = fourth

    fun fifthValue(): String = fifth

    /**
     * Only args[0] is read, and it must be an Account or the cast throws ClassCastException. The
     * three Int arguments do not affect the result.
     */
    companion object {
        /** Dispatch form of the first field: args[0] is the [Account]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, selectorCheck: Int, identity: Int): Any =
            (args[0] as Account).first
    }
}
