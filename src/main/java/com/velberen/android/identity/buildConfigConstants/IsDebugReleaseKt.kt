/*
 * Extension on BuildConfigConstants that unconditionally reports false for whether this is a debug
 * release.
 */
package com.velberen.android.identity.buildConfigConstants

fun BuildConfigConstants.isDebugRelease(): Boolean = false
