/*
 * Builds the display strings for the contactless screen: bullet-spanned text, credit or non-credit
 * labels and prefixes, a card name with its last digits, and lists of up to three card names. The
 * list formatters join every name but the last with a separator that joinCardNames recovers at
 * runtime by calling decryptString. decryptString changes each character through helpers found by
 * reflection, then may rotate and reverse the buffer, and writes the result into a one-slot output
 * array. methodName builds the helper names that ReflectionCache.resolve needs when
 * ReflectionCache.cached returns null.
 */
@file:JvmName("ContactlessFragmentKt")

package com.velberen.android.identity.contactless.ui.contactless

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.BulletSpanCompat
import com.velberen.android.identity.common.CommonUtils
import com.velberen.android.identity.common.processText
import com.velberen.android.identity.contactless.ContactlessCard
import com.velberen.android.identity.contactless.R

import java.lang.reflect.Method

import runtime.CipherState
import runtime.ReflectionCache

private const val CIPHER_KEY = 1474948408

private val METHOD_NAME_TABLE = byteArrayOf()

private fun makeBulletSpan(c: CharSequence): SpannableString {
    val spannable = SpannableString(c)
    // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the current text, so characters later inserted at
    // either end get no bullet.
    spannable.setSpan(BulletSpanCompat(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun createBulletText(c: CharSequence) = makeBulletSpan(c)


private fun getLabel(context: Context, isCredit: Boolean): String {
	return when {
        isCredit -> context.getString(R.string.MediaSessionCompatQueueItem1)
        else -> context.getString(R.string.MediaSessionCompatResultReceiverWrapper)
    }
}

fun getPrefix(context: Context, isCredit: Boolean): String {
    return when {
        isCredit -> context.getString(R.string.ParcelableVolumeInfo1)
        else -> context.getString(R.string.MediaSessionCompatQueueItem)
    }
}

fun formatCardName(
    context: Context,
    cardName: String,
    cards: List<ContactlessCard>,
    isCredit: Boolean
): String {
    val cardId = toCardId(cardName)
    val label = getLabel(context, isCredit)
    // Uses the first card whose id matches; if none matches, null goes to String.format.
    val finalCardNameDigits = cards.find { it.cardId() == cardId }?.lastDigits()

    return String.format(label, finalCardNameDigits)
}

fun formatCardNames(context: Context, cardNames: List<String>): String {
    // At most three names are kept. An empty list takes the else branch, where last() throws
    // NoSuchElementException.
    val prefixedCardNames = cardNames.take(3)
    return if (prefixedCardNames.size == 1) {
        // A single name uses the one-argument resource; otherwise the leading names are joined and
        // the last name is passed on its own.
        context.getString(R.string.IMediaSessionStubProxy, processText(prefixedCardNames.first()))
    } else {
        context.getString(
            R.string.MediaControllerCompatCallback,
            processText(joinCardNames(prefixedCardNames.dropLast(1))),
            processText(prefixedCardNames.last())
        )
    }
}

/**
 * Same logic as formatCardNames, but the names are used without processText.
 */
fun formatCardNamesAlt(context: Context, cardNames: List<String>): String {
    val prefixedCardNames = cardNames.take(3)
    return if (prefixedCardNames.size == 1) {
        context.getString(R.string.IMediaSessionStubProxy, prefixedCardNames.first())
    } else {
        context.getString(
            R.string.MediaControllerCompatCallback,
            joinCardNames(prefixedCardNames.dropLast(1)),
            prefixedCardNames.last()
        )
    }
}

// The separator is stored encrypted and decoded at runtime.
private fun joinCardNames(cardNames: List<String>): String {
    val builder = StringBuilder()
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    // Maps the sign of packedPosition to -1, 0 or 1 and subtracts it from 1, so rotation is always
    // 0, 1 or 2.
    val rotation = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
    val encrypted = charArrayOf('\ufffa', '\u0006')
    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    // length is the sign of keyTimeout plus one, so it falls between 0 and 2 and never exceeds the
    // two encrypted characters.
    val length = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 1
    val offset = TextUtils.indexOf("", "", 0, 0) + 157
    val decoded = arrayOfNulls<Any>(1)
    decryptString(rotation, encrypted, length, true, offset, decoded)
    // The decoded separator is read from the one-slot array that decryptString fills; the
    // StringBuilder only wraps the joined result.
    return builder.append(cardNames.joinToString((decoded[0] as String).intern())).toString()
}

private fun decryptString(
    rotation: Int,
    encrypted: CharArray,
    length: Int,
    reverse: Boolean,
    offset: Int,
    out: Array<Any?>
) {
    // The shared CipherState carries the loop index and current character between this loop and
    // the reflected helpers.
    val state = CipherState()
    var decrypted = CharArray(length)
    state.index = 0
    // This loop never increments state.index itself, so it only ends once the second reflected
    // call moves the index forward.
    while (state.index < length) {
        state.current = encrypted[state.index]
        decrypted[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val charValue = try {
            val args = arrayOf<Any?>(decrypted[position].code, CIPHER_KEY)
            // The Method is resolved only when the cache lookup returns null; later calls reuse
            // the cached one.
            var method = ReflectionCache.cached(492690937)
            if (method == null) {
                val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 68
                val second = 1150 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val minVolume = AudioTrack.getMinVolume()
                val third = (41096 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                val seed: Byte = 0
                val lengthFactor: Byte = seed
                method = ReflectionCache.resolve(
                    first, second, third, -107704919, false,
                    methodName(seed, lengthFactor, lengthFactor.toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, so the cause is rethrown to
            // give callers the original exception.
            throw e.cause ?: e
        }
        // The reflected result replaces the value written above, which only served as that call's
        // input.
        decrypted[position] = charValue
        try {
            val args = arrayOf<Any?>(state, state)
            var method = ReflectionCache.cached(491453738)
            if (method == null) {
                val first = 33 - (ViewConfiguration.getTouchSlop() shr 8)
                val second = 2064 - Color.argb(0, 0, 0, 0)
                val third = (20751 - Color.alpha(0)).toChar()
                val seed: Byte = 1
                val lengthFactor = (seed - 1).toByte()
                method = ReflectionCache.resolve(
                    first, second, third, -108810886, false,
                    methodName(seed, lengthFactor, lengthFactor.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by shift places; for example, with length 3 and shift 1, "abc" becomes "bca".
    // If shift exceeds length, the copy length length - shift is negative and System.arraycopy
    // throws.
    if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(decrypted, 0, copy, 0, length)
        System.arraycopy(copy, 0, decrypted, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, decrypted, 0, length - state.shift)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Mirrors the buffer, so index i takes the character at length - 1 - i; as in the
            // first loop, the reflected call is what advances state.index.
            reversed[state.index] = decrypted[length - state.index - 1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.cached(491453738)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val first = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 32
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2064
                    val third = (20751 - TextUtils.getCapsMode("", 0, 0)).toChar()
                    val seed: Byte = 1
                    val lengthFactor = (seed - 1).toByte()
                    method = ReflectionCache.resolve(
                        first, second, third, -108810886, false,
                        methodName(seed, lengthFactor, lengthFactor.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The buffer is only swapped after the loop, so every read above comes from the rotated,
        // unreversed array.
        decrypted = reversed
    }
    out[0] = String(decrypted)
}

private fun methodName(seed: Byte, lengthFactor: Byte, start: Int): String {
    // A lengthFactor of 0 gives last = 0, so the result is one byte and the loop returns before
    // table is read.
    val last = lengthFactor * 3
    var position = 3 - start * 4
    val table = METHOD_NAME_TABLE
    var value = seed * 2 + 112
    // Each step stores value and then adds the next table entry, so the byte at index i is the
    // seed-based start value plus the first i table entries.
    val bytes = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        position++
        bytes[index] = value.toByte()
        if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += table[position]
    }
}


fun describeCard(context: Context, card: ContactlessCard): String {
    val cardLabel = context.getString(R.string.MediaControllerCompatCallbackMessageHandler, card.displayName(), processText(card.lastDigits()))
    // The formatted label, built with the processed last digits, goes through CommonUtils.decode
    // before it is returned.
    return CommonUtils.decode(cardLabel)
}

/**
 * Same as describeCard, but lastDigits is used without processText.
 */
fun describeAltCard(context: Context, card: ContactlessCard): String {
    return CommonUtils.decode(
        context.getString(
            R.string.MediaControllerCompatCallbackMessageHandler,
            card.displayName(),
            card.lastDigits())
    )
}
