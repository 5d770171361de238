/*
 * Handles view clicks by calling PasswordLoginFragment.Ui.onFragmentClick with the captured
 * fragment. onClick packs the listener and the clicked view into an array for the static dispatch.
 * invokeBody casts the view but passes only the fragment on, and its null return is dropped by
 * onClick.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View

internal class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda10`(private val fragment: PasswordLoginFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), -677887552, 677887552, System.identityHashCode(this))
    }

    companion object {
        // Obfuscation counters; they do not affect the result.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda10`
            val view = args[1] as View?
            val i = 2 % 2
            val current = mixState
            val i1 = ((current xor 0x4f) or (current and 0x4f)) shl 1
            val i2 = -((current.inv() and 0x4f) or (current and 0x4f.inv()))
            // The two lines above hold twice (mixState or 0x4f) and minus (mixState xor 0x4f),
            // which sum to mixState + 0x4f; the initial 1 gives guardState 80.
            val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
            guardState = i3 % 128
            val i4 = i3 % 2
            PasswordLoginFragment.Ui.onFragmentClick(lambda.fragment)
            val i5 = guardState
            // Reduces to guardState + 0x39, so 80 becomes 137 and mixState is set to 9.
            val i6 = (((i5 xor 0x39) or (i5 and 0x39)) shl 1) - ((i5.inv() and 0x39) or (i5 and 0x39.inv()))
            mixState = i6 % 128
            val i7 = i6 % 2
            return null
        }
    }
}
