package com.velberen.android.identity.swiftid.internal.ui.settings

/**
 * Zero-argument function object whose invoke returns the array of
 * SwiftIdSettingsRecyclerViewAdapter.ViewType constants. It goes through a static dispatch that
 * takes the instance in a one-element array and updates the shared index along the way.
 */
internal class SwiftIdSettingsRecyclerViewAdapterViewTypeLambda : () -> Any? {

    companion object{
        private var seed = 1
        private var index = 0

        @JvmStatic
        fun dispatch(arr: Array<Any?>, i1: Int, i7: Int, i12: Int): Any? {
            val lambda = arr[0] as SwiftIdSettingsRecyclerViewAdapterViewTypeLambda
            val that = 2 % 2
            val i4 = seed
            // This reduces to seed + 0x71, so with seed 1 it is 114; since 114 is even, the else
            // branch below supplies the values.
            val i2 = -2 - ((i4 and 0x72) + (i4 or 0x72)).inv()
            index = i2 % 128
            val types: Array<SwiftIdSettingsRecyclerViewAdapter.ViewType>
            if (i2 % 2 != 0) {
                types = SwiftIdSettingsRecyclerViewAdapter.ViewType.values()
                val unused = 59 / 0
            } else {
                types = SwiftIdSettingsRecyclerViewAdapter.ViewType.values()
            }
            val i3 = seed
            // This reduces to seed + 0x2d, so with seed 1 it is 46; since 46 is even, the check
            // passes and the array is returned.
            val i5 = (((i3 xor 0x2d) or (i3 and 0x2d)) shl 1) - ((i3.inv() and 0x2d) or (i3 and 0x2d.inv()))
            index = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            return types
        }
    }

    override fun invoke(): Any? {
        val result = dispatch(arrayOf<Any?>(this), 2136836175, -2136836175, System.identityHashCode(this))
        return result
    }
}
