/*
 * When the file's static initializer runs, initState resets the top-level chars, and stateValue is
 * then set to (stateCounter + 117) mod 128, which is 118 when stateCounter is 1.
 */
package com.velberen.android.identity.apptoapp.security

import android.view.View

private var stateCounter = 1
private var stateChars: CharArray = CharArray(0)
private var stateChar: Char = '\ucfce'
private var stateValue = 0

// Runs when the file class is initialized.
private val staticInit = run {
    initState()
    View.MeasureSpec.getSize(0)
    View.MeasureSpec.getMode(0)
    val i = stateCounter + 117
    stateValue = i % 128
    val i1 = i % 2
}

private fun initState() {
    stateChars = CharArray(0)
    stateChar = '\ucfce'
}
