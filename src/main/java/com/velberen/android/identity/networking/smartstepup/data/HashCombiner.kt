package com.velberen.android.identity.networking.smartstepup.data

/**
 * The hash step ErrorInformation.hashCode calls: adds the message's hash to the scaled code hash
 * and scales the sum for the details hash that follows.
 */
internal object HashCombiner {
    /**
     * Example: args[1] = 2 and a message hash of 5 give (2 + 5) * 31 = 217. Int overflow wraps
     * around.
     */
    @JvmStatic
    fun combine(args: Array<Any?>, id: Int, negatedId: Int, seed: Int): Any =
        ((args[1] as Int) + args[0].hashCode()) * 31
}
