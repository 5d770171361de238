/*
 * Wraps text in a SpannableString that carries one bullet span; JvmName fixes the Java facade
 * class name for callers.
 */
@file:JvmName("ReadyToReadFragmentKt")

package com.velberen.android.identity.contactless.ui.newprestoflow.readytoread

import android.text.Spannable
import android.text.SpannableString

import com.velberen.android.identity.BulletSpanCompat

private fun createSpannable(bulletedText: CharSequence): SpannableString {
    val spannable = SpannableString(bulletedText)
    spannable.setSpan(
            BulletSpanCompat(),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * The only public entry point: it delegates to the private builder, so the whole input becomes a
 * single bulleted item.
 */
fun toBulletedText(text: CharSequence): SpannableString = createSpannable(text)
