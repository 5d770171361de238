/*
 * Handles editor actions from a TextView by returning PasswordLoginFragment.Ui.onEditorAction for
 * the captured Ui and action id. The Boolean follows the Android listener contract, where true
 * marks the action as consumed. onEditorAction passes the action id both inside the array and as
 * the hash argument, then casts the result of dispatch back to Boolean.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.KeyEvent
import android.widget.TextView

internal class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda5`(private val ui: PasswordLoginFragment.Ui) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        dispatch(arrayOf<Any?>(this, view, actionId, event), 1919482885, -1919482885, actionId) as Boolean

    companion object {
        // Obfuscation counters; they do not affect the result.
        private var mixState = 1
        private var guardState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda5`
            val view = args[1] as TextView?
            val intValue = (args[2] as Number).toInt()
            val event = args[3] as KeyEvent?
            val i = 2 % 2
            // From the initial guardState of 0, this sets mixState to 51.
            val i1 = guardState + 51
            mixState = i1 % 128
            val i2 = i1 % 2
            val z = PasswordLoginFragment.Ui.onEditorAction(lambda.ui, intValue)
            val i3 = mixState
            // Equals mixState + 0x73, so 51 becomes 166 and guardState becomes 38.
            val i4 = (i3 and 0x73) + (i3 or 0x73)
            guardState = i4 % 128
            val i5 = i4 % 2
            return z
        }
    }
}
