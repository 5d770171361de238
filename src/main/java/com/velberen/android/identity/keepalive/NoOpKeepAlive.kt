/*
 * Declares a KeepAlive implementation that adds no members of its own.
 */
package com.velberen.android.identity.keepalive

class NoOpKeepAlive : KeepAlive
