package com.velberen.android.identity.contactless

/** Dispatch form of a data class's toString tail: args[0] is the builder, args[1] the last field. */
internal object StringAssembler {
    /**
     * This throws ClassCastException unless args[0] is a StringBuilder.
     */
    @JvmStatic
    fun assemble(args: Array<Any>, selector: Int, selectorCheck: Int, salt: Int): Any =
        (args[0] as StringBuilder).append(args[1]).append(')').toString()
}
