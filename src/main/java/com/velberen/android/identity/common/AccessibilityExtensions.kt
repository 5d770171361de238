package com.velberen.android.identity.common

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether an accessibility service (a screen reader) is on. */
fun isAccessibilityEnabled(context: Context): Boolean =
    (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true

/** [text] as a screen reader should read it: one character at a time. */
fun toAccessibleText(text: String): String = text.toList().joinToString(" ")
