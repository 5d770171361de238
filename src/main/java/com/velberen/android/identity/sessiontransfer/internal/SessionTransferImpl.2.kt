/*
 * Sets file-level values once, when these top-level properties are initialized: initStatics fills
 * an empty char array and a fixed seed through initConstants, then stores counter + 13 modulo 128
 * in counterMod.
 */
package com.velberen.android.identity.sessiontransfer.internal

import android.view.ViewConfiguration

private fun initStatics() {
    initConstants()
    ViewConfiguration.getFadingEdgeLength()
    ViewConfiguration.getScrollDefaultDelay()
    android.os.Process.myPid()
    // With counter at 1, next is 14, so counterMod becomes 14.
    val next = counter + 13
    counterMod = next % 128
    val parity = next % 2
}

internal fun initConstants() {
    emptyChars = CharArray(0)
    seedValue = -7687047270584743270L
}

private var counterMod = 0
private lateinit var emptyChars: CharArray
private var seedValue: Long = 0L
private var counter = 1

// Runs the static setup once the values above are in place.
private val staticsInitialised = initStatics()
