/*
 * Gives CoroutineScope an extension that shows a GravitySnackbar on a view with a fixed string
 * resource id. The call goes through dispatch to showSnackbarInternal, which updates the
 * file-level state and counter mod 128.
 */
package com.velberen.android.identity.challenge.ui.shared

import android.view.View

import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.internal.obfuscate.util.showSnackbar
import com.velberen.gravity.snackbar.GravitySnackbar

import kotlinx.coroutines.CoroutineScope

// Rolling counters that pick the branches below.
private var counter: Int = 0
/**
 * The counter is still 0 here, so next is 55, which is odd, and state starts at 55.
 */
private var state: Int = run {
    EnabledDisabledColors()
    R.color.ArtificialStackFrames
    EnabledDisabledColors(2131100663, 2131100663)
    val next = counter + 55
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    next % 128
}

fun CoroutineScope.showSnackbar(view: View) {
    dispatch(arrayOf<Any?>(this, view), 1462994398, -1462994398, System.currentTimeMillis().toInt())
}

// Only one implementation exists; the selector arguments are ignored.
fun dispatch(args: Array<Any?>, code: Int, offset: Int, noise: Int): Any? {
    return showSnackbarInternal(args)
}

private fun showSnackbarInternal(args: Array<Any?>): Any? {
    val scope = args[0] as CoroutineScope
    val view = args[1] as View
    val current = state
    val low = current and 0x55
    // This works out to state+85. State stays odd, so step is even and the snackbar branch is
    // always taken.
    val step = low - (-(-((current xor 0x55) or low))).inv() - 1
    counter = step % 128
    if (step % 2 == 0) {
        com.velberen.android.identity.challenge.ids.R.string.write
        val snackbar: GravitySnackbar = scope.showSnackbar(view, 2132018751)
        val latest = counter
        val mixed = latest xor 0x39
        val carry = -(-((latest and 0x39) shl 1))
        // The sum is counter+57. An even counter makes it odd, so state stays odd and the call
        // returns null.
        val sum = (mixed and carry) + (carry or mixed)
        state = sum % 128
        if (sum % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }
    com.velberen.android.identity.challenge.ids.R.string.write
    throw NullPointerException()
}
