/*
 * Declares an empty internal class with no members, fields or behavior.
 */
package com.velberen.android.identity.enrollment.core

internal class CommonKt
