/*
 * Zero-argument function object that returns SwiftIdSettingsRecyclerViewAdapter.computeFlag for
 * the adapter it holds. invoke wraps itself in a one-element array for the static dispatch, which
 * updates the shared index before returning the flag unchanged.
 */
package com.velberen.android.identity.swiftid.internal.ui.settings

internal class SwiftIdSettingsRecyclerViewAdapterLambda(private val adapter: SwiftIdSettingsRecyclerViewAdapter) :
    () -> Any? {

    companion object{
        private var index = 0
        private var seed = 1

        @JvmStatic
        fun dispatch(arr: Array<Any?>, i1: Int, i7: Int, i12: Int): Any? {
            val lambda = arr[0] as SwiftIdSettingsRecyclerViewAdapterLambda
            val that = 2 % 2
            val a = seed
            // These bit expressions reduce to seed + 0x29, so with seed 1, index becomes 42.
            val i2 = ((a xor 0x29) or (a and 0x29)) shl 1
            val i3 = -((a.inv() and 0x29) or (a and 0x29.inv()))
            val add = (i2 and i3) + (i3 or i2)
            index = add % 128
            val i4 = add % 2
            val result = SwiftIdSettingsRecyclerViewAdapter.computeFlag(lambda.adapter)
            val a1 = seed
            // This block likewise reduces to seed + 0x5d, so with seed 1, index becomes 94.
            val i5 = a1 and 0x5d
            val i6 = (a1 xor 0x5d) or i5
            val rem = ((i5 or i6) shl 1) - (i6 xor i5)
            index = rem % 128
            val i8 = rem % 2
            return result
        }
    }

    override fun invoke(): Any? {
        val result = dispatch(arrayOf<Any?>(this), 1503856238, -1503856238, System.identityHashCode(this))
        return result
    }
}
