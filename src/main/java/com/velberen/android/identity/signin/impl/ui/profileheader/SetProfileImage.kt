/*
 * Sets the profile header's avatar from a local image file, and also holds a string decoder built
 * on reflectively resolved helpers. updateProfileImage loads the bitmap inside withContext using
 * the main dispatcher obtained through Ui.dispatch. It then sets the PersonAvatar to a photo with
 * that bitmap, or to a silhouette when loading returns null. decodeString cuts a slice from
 * encodedChars, runs it through stages picked by its params and writes the text to out[0];
 * lookupName builds one of the string arguments that decodeString passes to
 * MethodResolver.resolve. The top-level counters are shared mutable state that both functions
 * update mod 128 and test for parity.
 */
package com.velberen.android.identity.signin.impl.ui.profileheader

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.gravity.avatar.PersonAvatar
import guard.IndexHolder
import guard.MethodResolver
import kotlinx.coroutines.withContext
import java.lang.reflect.Method

// Counters driving the opaque parity checks.
private var dispatchCounterA = 0
private var dispatchCounterB = 1
/**
 * Only updateProfileImage's inner function reads and writes stateIndexA and stateIndexB; only
 * decodeString uses the dispatchCounter pair.
 */
private var stateIndexA = 0
private var stateIndexB = 1

/**
 * Suspends while the bitmap loads, then sets the avatar from that result; the receiver must be the
 * fragment's Ui whose avatar should change.
 */
internal suspend fun updateProfileImage(receiver: ProfileHeaderFragment.Ui, localImageFilename: String) {
    suspend fun setProfileImage(localImageFilename: String) {
        // With stateIndexB at its start value 1, entry is 8, so stateIndexA becomes 8 and the
        // parity check passes.
        val entry = stateIndexB + 7
        stateIndexA = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        // Ui.dispatch is called with the receiver, and its result is cast to IdentityDispatchers;
        // loadBitmap then runs on that object's main dispatcher.
        val bmp = withContext(ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(receiver), -1978964223, 1978964226, System.currentTimeMillis().toInt()).let { it as IdentityDispatchers }.main) {
            receiver.loadBitmap(localImageFilename)
        }
        // A null bitmap falls to the silhouette branch, so a failed load still leaves the avatar
        // showing something.
        if (bmp != null) {
            // Continuing the trace, stateIndexA 8 gives step 15, so stateIndexB becomes 15 for the
            // next call.
            val step = stateIndexA + 7
            stateIndexB = step % 128
            // Each avatar access calls dispatch again and casts the result to PersonAvatar,
            // because no reference to the avatar is kept between statements.
            ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(receiver), 103449347, -103449343, System.currentTimeMillis().toInt()).let { it as PersonAvatar }.avatarType =
                PersonAvatar.AvatarType.PHOTO
            ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(receiver), 103449347, -103449343, System.currentTimeMillis().toInt()).let { it as PersonAvatar }.setImageBitmap(bmp)
        } else {
            ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(receiver), 103449347, -103449343, System.currentTimeMillis().toInt()).let { it as PersonAvatar }.avatarType =
                PersonAvatar.AvatarType.SILHOUETTE
            ProfileHeaderFragment.Ui.dispatch(arrayOf<Any?>(receiver), 103449347, -103449343, System.currentTimeMillis().toInt()).let { it as PersonAvatar }.imageResId = com.velberen.gravity.icons.R.drawable.ic_avatar_silhouette
        }
    }
    setProfileImage(localImageFilename)
}

private var encodedChars: CharArray? = CharArray(0)

private var cipherTable: ByteArray? = byteArrayOf()

private var cipherMask = 235

/**
 * params[0] is the start index into the decoded source and params[1] the length. params[2] is
 * subtracted from every char, and params[3] is the left-rotation count. When non-null, data holds
 * one byte per output char.
 */
private fun decodeString(data: ByteArray?, reverseOutput: Boolean, params: IntArray, out: Array<Any?>) {
    // Reflective failures surface as their underlying cause.
    try {
        val offset = IndexHolder()
        val alpha = params[0]
        val beta = params[1]

        val delta = params[3]
        val shift = params[2]

        // Each source char is mapped through a resolved one-int helper. Both parity branches look
        // up the same cache key and differ only in how they compute the resolve arguments.
        var source = encodedChars
        if (source != null) {
            val decoded = CharArray(source.size)
            for (gammaIndex in source.indices) {
                val step = dispatchCounterA + 121
                dispatchCounterB = step % 128
                if (step % 2 == 0) {
                    val current = source[gammaIndex]
                    // On a cache miss, falls back to MethodResolver.resolve, which takes a single
                    // int parameter.
                    var method = MethodResolver.cached(1596916003)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            TextUtils.indexOf("", "", 0) + 40,
                            ExpandableListView.getPackedPositionChild(0L) + 119,
                            (-16746104 - Color.rgb(0, 0, 0)).toChar(), -1142533773, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    decoded[gammaIndex] = (method as Method).invoke(null, current.code) as Char
                } else {
                    val current = source[gammaIndex]
                    var method = MethodResolver.cached(1596916003)
                    if (method == null) {
                        val firstDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val secondDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodResolver.resolve(
                            40 - (if (firstDegrees > 0.0) 1 else if (firstDegrees == 0.0) 0 else -1),
                            118 - (if (secondDegrees > 0.0) 1 else if (secondDegrees == 0.0) 0 else -1),
                            (java.lang.Long.signum(zoomControlsTimeout) + 31111).toChar(), -1142533773, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    decoded[gammaIndex] = (method as Method).invoke(null, current.code) as Char
                }
            }
            source = decoded
        }
        var buffer = CharArray(beta)
        // Throws if alpha plus beta goes past the end of the decoded source.
        System.arraycopy(source, alpha, buffer, 0, beta)

        if (data != null) {
            val transformed = CharArray(beta)
            offset.index = 0
            // The first position is chained against the zero char.
            var previous = '\u0000'
            while (true) {
                if (offset.index >= beta) {
                    buffer = transformed
                    break
                }
                // A byte of 1 selects one two-argument helper and any other value selects the
                // second. Both receive the current char and the previous output char, so each
                // output depends on the one before it.
                if (data[offset.index] == 1.toByte()) {
                    val step = dispatchCounterB + 119
                    dispatchCounterA = step % 128
                    val position = offset.index
                    val current = buffer[offset.index]
                    var method = MethodResolver.cached(-1572799673)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            36 - (KeyEvent.getMaxKeyCode() shr 16),
                            532 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 1183427351, false,
                            lookupName(zero, zero, zero.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    transformed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                    val after = dispatchCounterB + 49
                    dispatchCounterA = after % 128
                } else {
                    val position = offset.index
                    val current = buffer[offset.index]
                    var method = MethodResolver.cached(953205604)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodResolver.resolve(
                            24 - ExpandableListView.getPackedPositionType(0L),
                            Gravity.getAbsoluteGravity(0, 0) + 345,
                            (TextUtils.lastIndexOf("", '0', 0) + 3706).toChar(), -602303692, false,
                            lookupName(zero, zero, zero + 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    transformed[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                }
                // Must use the transformed char rather than the input, because the next step
                // chains on output.
                previous = transformed[offset.index]
                // Advances the cursor through the resolved helper.
                var advance = MethodResolver.cached(-898039892)
                if (advance == null) {
                    advance = MethodResolver.resolve(
                        KeyEvent.normalizeMetaState(0) + 30,
                        java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 253,
                        (1 - java.lang.Long.signum(SystemClock.elapsedRealtime())).toChar(), 783396860, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, offset, offset)
            }
        }

        // Rotates left by delta: for "abcde" with delta 2, halfLength is 3, "ab" moves to
        // positions 3 and 4, "cde" to positions 0 to 2, giving "cdeab".
        if (delta > 0) {
            val plainTextBuffer = CharArray(beta)
            System.arraycopy(buffer, 0, plainTextBuffer, 0, beta)
            val halfLength = beta - delta
            System.arraycopy(plainTextBuffer, 0, buffer, halfLength, delta)
            System.arraycopy(plainTextBuffer, delta, buffer, 0, halfLength)
        }
        // Reverses the buffer in place through a copy, so "abc" becomes "cba".
        if (reverseOutput) {
            val before = dispatchCounterB + 73
            dispatchCounterA = before % 128
            val reversed = CharArray(beta)
            offset.index = 0
            while (offset.index < beta) {
                reversed[offset.index] = buffer[beta - offset.index - 1]
                offset.index++
            }
            val after = dispatchCounterB + 115
            dispatchCounterA = after % 128
            System.arraycopy(reversed, 0, buffer, 0, beta)
        }
        // Subtracts params[2] from every char code, so 'd' with a shift of 3 becomes 'a'.
        if (shift > 0) {
            offset.index = 0
            while (offset.index < beta) {
                buffer[offset.index] = (buffer[offset.index].code - params[2]).toChar()
                offset.index++
            }
        }
        // The caller reads the result from out[0]; on failure, out is left unchanged.
        out[0] = String(buffer)
    } catch (e: Throwable) {
        // A throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }
}

/**
 * Builds a string of second * 3 + 1 chars. The first byte comes from adjust, and each later byte
 * adds the next cipherTable entry to a running value.
 */
private fun lookupName(first: Byte, second: Byte, adjust: Int): String {
    var value = 106 - adjust
    val table = cipherTable
    // tableIndex is incremented before each read, so the first entry read is at 4 - 3 * first.
    var tableIndex = 3 - first * 3
    val last = second * 3
    val bytes = ByteArray(last + 1)
    var position = 0
    // When the table is null, the start value is offset by tableIndex.
    if (table == null) {
        value = tableIndex + value
    }
    while (true) {
        // toByte keeps only the low 8 bits, so a running value of 300 is stored as 44.
        bytes[position] = value.toByte()
        val next = position + 1
        tableIndex++
        if (position == last) {
            // Each byte becomes a char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        val delta = table!![tableIndex]
        position = next
        value = delta + value
    }
}
