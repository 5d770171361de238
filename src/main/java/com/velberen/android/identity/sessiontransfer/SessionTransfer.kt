/*
 * Declares the empty interface type under which the graph hands out its session-transfer object.
 */
package com.velberen.android.identity.sessiontransfer

interface SessionTransfer
