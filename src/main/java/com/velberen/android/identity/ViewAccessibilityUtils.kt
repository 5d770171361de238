/*
 * Helpers for toolbar and view accessibility, plus a file-private routine that rebuilds strings
 * from the stored key and cipher fields below. findNavigationViews needs a content description to
 * locate the navigation button, so when none is set it puts a decoded one on the toolbar,
 * searches, and then clears it again. decodeString gets its length, per-byte conversion and first
 * character from methods looked up by reflection through MethodCache, whose member names come from
 * memberName. Each accessibility helper replaces the view's whole accessibility delegate.
 */
package com.velberen.android.identity

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.Toolbar
import com.velberen.android.identity.common.isAccessibilityEnabled
import com.google.android.material.switchmaterial.SwitchMaterial
import java.lang.reflect.Method
import decoding.DecoderState
import decoding.MethodCache

/**
 * Finds the toolbar's navigation button by its content description.
 */
internal fun findNavigationViews(toolbar: Toolbar): View? {
    // Collects every view whose content description matches, and only the first match is returned.
    val navigationViews = arrayListOf<View>()

    // Without a description the navigation button cannot be found, so a temporary one is set and removed afterwards
    val contentDescription = toolbar.navigationContentDescription
    // Null and empty descriptions are treated the same, so either one triggers the temporary
    // description and its later removal.
    val hasNoDescription = contentDescription.isNullOrEmpty()
    val navigationContentDescription = if (hasNoDescription) {
        // decodeString writes its output into slot zero of this one-element array, since it
        // returns nothing.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            ((ViewConfiguration.getWindowTouchSlop() shr 8) - 109).toByte(),
            -905670239 + TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
            ((android.os.Process.myPid() shr 22) - 38).toShort(),
            1174373539 - Color.red(0),
            Gravity.getAbsoluteGravity(0, 0) - 22,
            decoded
        )
        (decoded[0] as String).intern()
    } else {
        contentDescription
    }

    // Assigning the description first lets the search below match both the existing and the
    // temporary text.
    toolbar.navigationContentDescription = navigationContentDescription

    toolbar.findViewsWithText(navigationViews, toolbar.navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    // Only a description this function added is cleared, so a caller's own description is left in
    // place.
    if (hasNoDescription) {
        toolbar.navigationContentDescription = null
    }

    return navigationViews.firstOrNull()
}

/**
 * Sets the content description directly, or, when the fix is enabled, announces [announcement]
 * each time the view gains accessibility focus.
 */
internal fun setAccessibilityFixContentDescription(targetView: View, contentDescription: String, announcement: String = contentDescription, fixDescription: Boolean = isAccessibilityEnabled(targetView.context)) {
    // On this path a plain content description is set and no delegate is installed.
    if (!fixDescription) {
        targetView.contentDescription = contentDescription
    } else {
        // This replaces any delegate already on the view, and contentDescription is not set on
        // this path.
        targetView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityEvent(
                host: View,
                event: AccessibilityEvent
            ) {
                super.onInitializeAccessibilityEvent(host, event)
                // Only accessibility-focus events trigger the announcement, so the same text is
                // spoken each time focus returns.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    targetView.announceForAccessibility(announcement)
                }
            }
        }
    }
}

/**
 * Replaces the switch's delegate so that click events announce text chosen from the checked state.
 */
internal fun SwitchMaterial.announceForAccessibilityTextOnStateChange(
    stateToText: (Boolean) -> String
) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityEvent(
            view: View,
            event: AccessibilityEvent
        ) {
            super.onInitializeAccessibilityEvent(view, event)
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                // announce the text for the switch's current checked state whenever it is clicked
                val checkedStateAnnouncement =
                    stateToText(isChecked)
                announceForAccessibility(checkedStateAnnouncement)
            }
        }
    }
}

/**
 * Rebuilds an encoded string into result[0]; its length and characters come from methods looked up by reflection.
 */
private fun decodeString(mask: Byte, position: Int, delta: Short, mixer: Int, lengthSeed: Int, result: Array<Any?>) {
    // Holds the read index, the loop counter, and the current and previous characters shared with
    // the reflected helper.
    val list = DecoderState()
    val builder = StringBuilder()
    val lengthKey = keySeedA
    var charCount = try {
        val method = MethodCache.getCachedMethod(-1843677316) ?: MethodCache.findMethod(
            41 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (ViewConfiguration.getEdgeSlop() shr 16) + 1218,
            TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }.toChar(),
            1993533228,
            false,
            memberName(0, 0, 3),
            arrayOf(Int::class.java, Int::class.java)
        )
        (method as Method).invoke(null, lengthSeed, lengthKey) as Int
    } catch (e: Throwable) {
        // Reflection wraps failures in its own exception, so the cause is rethrown to surface the
        // invoked method's error.
        throw e.cause ?: e
    }
    // A count of -1 means the length is not given directly and must be read from the cipher
    // arrays.
    val fromTable = if (charCount == -1) 1 else 0
    if (fromTable != 0) {
        val source = cipherBytes
        var decodedBytes: ByteArray? = source
        if (source != null) {
            val converted = ByteArray(source.size)
            for (index in source.indices) {
                converted[index] = try {
                    // Each stored byte is passed through a one-argument reflected method, and the
                    // converted copy only decides which branch runs next.
                    val method = MethodCache.getCachedMethod(821933093) ?: MethodCache.findMethod(
                        SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 33,
                        -16775233 - Color.rgb(0, 0, 0),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 8567).toChar(),
                        -734731147,
                        false,
                        memberName(0, 0, 2),
                        arrayOf(Int::class.java)
                    )
                    (method as Method).invoke(null, source[index].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decodedBytes = converted
        }
        if (decodedBytes != null) {
            val table = cipherBytes
            val tableIndex = try {
                val method = MethodCache.getCachedMethod(-1843677316) ?: MethodCache.findMethod(
                    Color.rgb(0, 0, 0) + 16777257,
                    1218 - (ViewConfiguration.getTouchSlop() shr 8),
                    TextUtils.indexOf("", "").toChar(),
                    1993533228,
                    false,
                    memberName(0, 0, 3),
                    arrayOf(Int::class.java, Int::class.java)
                )
                (method as Method).invoke(null, position, keySeedB) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The length is cut to a byte, so it lies between -128 and 127.
            charCount = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() + (keySeedA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
            // With no byte table, the length comes from the short array at position plus the
            // unmasked keySeedB.
            val shortIndex = cipherShorts!![position + (keySeedB.toLong() xor XOR_KEY).toInt()]
            charCount = ((shortIndex.toLong() xor XOR_KEY).toInt().toShort() + (keySeedA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }
    // A count of zero or less skips decoding and leaves the builder untouched.
    if (charCount > 0) {
        // The index starts at the far end of the run and counts down, with one extra step when the
        // length came from the table.
        list.index = position + charCount - 2 + (keySeedB.toLong() xor XOR_KEY).toInt() + (if ((fromTable xor 1) != 1) 1 else 0)
        val seed = keySeedC
        try {
            // The reflected four-argument method receives the state, mixer, seed and builder, and
            // the builder it returns gets the first character appended.
            val method = MethodCache.getCachedMethod(1530849184) ?: MethodCache.findMethod(
                AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 21,
                (android.os.Process.myTid() shr 22) + 2043,
                (12290 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                -1074284560,
                false,
                memberName(0, 0, 0),
                arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
            )
            (method as Method).invoke(null, list, mixer, seed, builder) as StringBuilder
        } catch (e: Throwable) {
            throw e.cause ?: e
        }.append(list.currentChar)
        // secondChar keeps the previous character, because each new character is an offset from
        // it.
        list.secondChar = list.currentChar
        val source = cipherBytes
        val decodedBytes = source?.let { bytes ->
            ByteArray(bytes.size) { (bytes[it].toLong() xor XOR_KEY).toInt().toByte() }
        }
        // Byte data is used whenever cipherBytes exists; otherwise every read goes to
        // cipherShorts.
        val useBytes = decodedBytes != null
        // Starts at one because the first character is already appended, so charCount characters
        // are produced in total.
        list.counter = 1
        while (list.counter < charCount) {
            if (useBytes) {
                val value = (cipherBytes!![list.index--].toLong() xor XOR_KEY).toInt().toByte()
                // For example, with a previous character of 65, value plus delta of 3 and a mask
                // of 0, the next code is 68.
                list.currentChar = (list.secondChar.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val value = (cipherShorts!![list.index--].toLong() xor XOR_KEY).toInt().toShort()
                list.currentChar = (list.secondChar.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(list.currentChar)
            list.secondChar = list.currentChar
            list.counter++
        }
    }
    // Always writes a string, even when no characters were decoded.
    result[0] = builder.toString()
}

/**
 * Builds the name of a reflected member from [encodedNames].
 */
private fun memberName(lengthSeed: Short, countSeed: Short, valueSeed: Short): String {
    // With countSeed 0, as in every call here, last is 0, so one byte is built and encodedNames is
    // never read.
    val last = countSeed * 3
    val source = encodedNames
    var index = 3 - lengthSeed * 2
    // Each later byte adds the next entry of encodedNames to the previous one.
    var value = 111 - valueSeed
    val bytes = ByteArray(last + 1)
    var position = 0
    while (true) {
        index++
        bytes[position] = value.toByte()
        // Bytes are masked to 0 to 255 so that each one maps to a single char.
        if (position == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value += source[index]
    }
}

/**
 * Every stored value is XORed with this constant and then cut to an Int, Byte or Short before use.
 */
private const val XOR_KEY = 0x386a4e3d0bf406c7L
private val encodedNames = byteArrayOf()
private var keySeedA = 200541940
private var keySeedB = 1041197208
private var cipherBytes: ByteArray? = byteArrayOf()
private var keySeedC = -1309377258
/**
 * Null here routes the shorts branches instead, and decodeString dereferences it with !! when the
 * byte data is absent.
 */
private val cipherShorts: ShortArray? = null
