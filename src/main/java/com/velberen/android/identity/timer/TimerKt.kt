/*
 * An empty class with no members or behavior.
 */
package com.velberen.android.identity.timer

class TimerKt
