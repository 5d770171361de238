package com.velberen.android.identity.govid.common.internal.data.model

/**
 * The shared hash helper that [camera.SelfieConfig]'s hashCode folds its Double fields through:
 * the value's hash added to the running hash, times 31, as the steps around each call do.
 */
object NumericHashKt {
    /**
     * The casts throw unless args[0] is a Double and args[1] an Int. first, second and seed go
     * unread.
     */
    fun dispatch(args: Array<Any>, first: Int, second: Int, seed: Int): Any =
        31 * ((args[0] as Double).hashCode() + args[1] as Int)
}
