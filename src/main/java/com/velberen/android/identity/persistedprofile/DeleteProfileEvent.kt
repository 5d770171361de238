/*
 * Holds a profile id and a user id as a value, with equals and hashCode built from both fields.
 * toString does not use literal text: it calls decodeString twice to build a prefix and a
 * separator. decodeString shifts each char and maps it through a method that MethodLookup
 * resolves, passing the shared mixKey. It then passes its CharCursor to a second resolved method,
 * and may rotate and reverse the chars. decodeKey produces the method-name argument for those
 * lookups from encodedBytes.
 */
package com.velberen.android.identity.persistedprofile

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.CharCursor
import o.MethodLookup

/**
 * Event for a profile deletion, holding the profile id and the user id.
 */
class DeleteProfileEvent(private val profileIdValue: String, @JvmField var userId: String) {
    val profileId: String
        get() {
            return profileIdValue
        }

    override fun toString(): String {
        // The sign of the scroll friction becomes 1, 0 or -1, and that value is subtracted from
        // the char offset passed below.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // decodeString returns nothing, so each call writes its string into slot 0 of a
        // one-element array that the caller reads back.
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            18 - KeyEvent.getModifierMetaStateMask().toByte(),
            charArrayOf(),
            44 - KeyEvent.normalizeMetaState(0),
            true,
            244 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            prefix
        )
        val separator = arrayOfNulls<Any>(1)
        decodeString(
            4 - ExpandableListView.getPackedPositionGroup(0L),
            charArrayOf(),
            27 - (ViewConfiguration.getLongPressTimeout() shr 16),
            false,
            View.combineMeasuredStates(0, 0) + 236,
            separator
        )
        // The result reads prefix, profile id, separator, user id and a literal closing
        // parenthesis, in that order.
        return "${(prefix[0] as String).intern()}$profileIdValue${(separator[0] as String).intern()}$userId)"
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, so two events that are equal under equals also
        // get the same hash.
        return profileIdValue.hashCode() * 31 + userId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Identity returns true at once; otherwise both ids must match on another
        // DeleteProfileEvent, and any other type gives false.
        return if (this === other) true else if (other is DeleteProfileEvent) if (profileIdValue == other.profileIdValue) userId == other.userId else false else false
    }

    companion object {
        // Builds a method name from encodedBytes for the reflective lookups
        private fun decodeKey(seed: Int, position: Byte, lengthSeed: Int): String {
            // The output holds 1 - 2*lengthSeed bytes, and the first byte is 114 - 2*seed. With
            // lengthSeed 0, as in every call here, the loop stores one byte and returns on its
            // first pass without reading encodedBytes.
            val doubledLength = lengthSeed * 2
            var index = position + 4
            var value = 114 - seed * 2
            val source = encodedBytes
            // A negative lengthSeed lengthens the array; for example, -2 gives 5 bytes and a last
            // index of 4.
            val decoded = ByteArray(1 - doubledLength)
            val last = 0 - doubledLength
            var i = 0
            while (true) {
                index++
                decoded[i] = value.toByte()
                if (i == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                i++
                value += source[index]
            }
        }

        // Decodes source into result[0]: shifts each char, maps it reflectively,
        // then optionally rotates and reverses the decoded chars
        private fun decodeString(
            rotation: Int,
            source: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            result: Array<Any?>
        ) {
            // The same cursor carries mark and current into the resolved methods, which receive it
            // as both arguments.
            val charCursor = CharCursor()
            var chars = CharArray(length)
            charCursor.mark = 0
            // The body never increments mark, so the loop ends only if the second resolved call
            // advances it.
            while (charCursor.mark < length) {
                charCursor.current = source[charCursor.mark]
                chars[charCursor.mark] = (offset + charCursor.current.code).toChar()
                val index = charCursor.mark
                val encoded = chars[index]
                try {
                    // A cached method is used when find returns one; otherwise it is resolved with
                    // the name built by decodeKey.
                    var method: Any? = MethodLookup.find(492690937)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 68,
                            1150 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (Drawable.resolveOpacity(0, 0) + 41096).toChar(),
                            -107704919,
                            false,
                            decodeKey(1, (-1).toByte(), 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // Each char is first offset-shifted, then replaced by the Char the method
                    // returns for it and mixKey.
                    chars[index] = (method as Method).invoke(null, encoded.code, mixKey) as Char
                } catch (throwable: Throwable) {
                    // Rethrows the cause of the wrapper exception from invoke, so callers see the
                    // underlying failure.
                    throw throwable.cause ?: throwable
                }
                try {
                    var method: Any? = MethodLookup.find(491453738)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 33,
                            2063 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (20750 - MotionEvent.axisFromString("")).toChar(),
                            -108810886,
                            false,
                            decodeKey(0, (-1).toByte(), 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, charCursor, charCursor)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Rotates left by rotation; for example, "abcde" with rotation 2 becomes "cdeab".
            // rotation must not exceed length, or arraycopy gets a negative length.
            if (rotation > 0) {
                charCursor.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - charCursor.offset, charCursor.offset)
                System.arraycopy(copy, charCursor.offset, chars, 0, length - charCursor.offset)
            }
            if (reverse) {
                val reversed = CharArray(length)
                charCursor.mark = 0
                while (charCursor.mark < length) {
                    // Fills from the opposite end; like the first loop, this one depends on the
                    // resolved call to move mark forward.
                    reversed[charCursor.mark] = chars[length - charCursor.mark - 1]
                    try {
                        var method: Any? = MethodLookup.find(491453738)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionType(0L) + 33,
                                TextUtils.getOffsetBefore("", 0) + 2064,
                                (Drawable.resolveOpacity(0, 0) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeKey(0, (-1).toByte(), 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, charCursor, charCursor)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                chars = reversed
            }
            result[0] = String(chars)
        }

        /**
         * Shared across all decodeString calls and passed as the second int argument of every
         * mapping call.
         */
        private var mixKey = 1474948570

        private val encodedBytes = byteArrayOf()
    }
}
