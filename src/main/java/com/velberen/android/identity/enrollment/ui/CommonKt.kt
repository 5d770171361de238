/*
 * Sets up file-level state when the CommonKt facade class is first initialised. Computing counter
 * calls initTable(), which fills stamp and table. A parity test on counterBase then either aborts
 * initialisation or yields counter's value. The fields are private to this file, so only
 * initTable() and the counter initialiser write them. initTable() is internal, so other code in
 * the module can call it again to refill both fields.
 */
@file:JvmName("CommonKt")

package com.velberen.android.identity.enrollment.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ViewConfiguration

// Encoded character table and its seed, filled in by initTable().
private var table: CharArray? = null
private var stamp = 0L
/**
 * Starting value for the parity test; at 1 it gives next = 22.
 */
private var counterBase = 1

/**
 * Top-level initialisers run in declaration order. table and stamp are declared above, so their
 * defaults are already in place when initTable() overwrites them here. If they were declared
 * below, their null and 0 defaults would replace what initTable() wrote.
 */
private var counter: Int = run {
    initTable()
    TypedValue.complexToFraction(0, 0.0f, 0.0f)
    android.os.Process.getThreadPriority(0)
    ViewConfiguration.getMaximumFlingVelocity()
    ViewConfiguration.getScrollBarFadeDuration()
    android.os.Process.myPid()
    Drawable.resolveOpacity(0, 0)
    Color.rgb(0, 0, 0)
    TypedValue.complexToFloat(0)
    // Parity counter; an odd value aborts initialisation.
    val next = counterBase + 21
    // With counterBase at 1, next is 22, which is even, so no exception is thrown and counter
    // becomes 22 % 128 = 22.
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    next % 128
}

/**
 * Each call allocates a new array and replaces both fields; the counter initialiser makes the
 * first call.
 */
internal fun initTable() {
    stamp = 4068635141672557201L
    table = charArrayOf('\ua41f', '\ua44f', '\ua445', '\ua46f', '\ua475', '\ua450', '\ua450',
        '\ua474', '\ua408', '\ua413', '\ua471', '\ua456', '\ua455', '\ua453', '\ua449', '\ua44a', '\ua457',
        '\ua448', '\ua44c', '\ua44b', '\ua476', '\ua46d', '\ua44b', '\ua44d', '\ua44e', '\ua457', '\ua448',
        '\ua456', '\ua457', '\ua44e', '\ua46e', '\ua46a', '\ua441', '\ua443', '\ua441', '\ua44f', '\ua46a',
        '\ua469', '\ua449', '\ua44e', '\ua46f', '\ua46e', '\ua44e', '\ua449', '\ua44a', '\ua441', '\ua44d',
        '\ua449', '\ua472', '\ua4ee', '\ua4ce', '\ua4c3', '\ua4e4', '\ua4e3', '\ua4c3', '\ua4ce', '\ua4cf',
        '\ua4c6', '\ua4c2', '\ua4ce', '\ua4c0', '\ua4c4', '\ua4fa', '\ua4e4', '\ua4e3', '\ua4f8', '\ua4c5',
        '\ua4c5', '\ua4c5', '\ua4cf', '\ua4c1', '\ua4cf', '\ua4ea', '\ua48d', '\ua488', '\ua4f6', '\ua4cb',
        '\ua4ca', '\ua4c8', '\ua4ce', '\ua4fe', '\ua4eb', '\ua4e3', '\ua4e3', '\ua4e0', '\ua4e0', '\ua4ef',
        '\ua4ec', '\ua4ec', '\ua4e3', '\ua49b', '\ua4f4', '\ua4cb', '\ua4c3', '\ua4c5', '\ua4c2', '\ua4c5',
        '\ua4eb', '\ua495', '\ua4ed', '\ua4ce', '\ua4c4', '\ua4c6', '\ua4e2', '\ua4ef', '\ua4c1', '\ua4e1',
        '\ua4ef', '\ua4c2', '\ua4c4', '\ua4ce', '\ua46a', '\ua487', '\ua481', '\ua483', '\ua484', '\ua4af',
        '\ua441', '\ua446', '\ua4a3', '\ua4b8', '\ua4ba', '\ua4b8', '\ua4be', '\ua4be', '\ua4be', '\ua4b1',
        '\ua45c', '\ua45d', '\ua4b3', '\ua4bd', '\ua4b9', '\ua487', '\ua4bb', '\ua4bf', '\ua4b8', '\ua487',
        '\ua4bc', '\ua45c', '\ua45d', '\ua4bc', '\ua487', '\ua4a7', '\ua45b', '\ua4bc', '\ua485', '\ua485',
        '\ua4b8', '\ua4b9', '\ua458', '\ua45b', '\ua4b2', '\ua4bc')
}
