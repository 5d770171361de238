/*
 * Version checks whose two functions both return true unconditionally.
 */
package com.velberen.build.version

import kotlin.jvm.JvmStatic

object BuildVersion {
    @JvmStatic
    fun isEnabled(): Boolean = true
    @JvmStatic
    fun isSupported(): Boolean = true
}
