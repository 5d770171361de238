/*
 * Builds a suspend function that encrypts a long-lived credential string and, on success, saves
 * the encrypted form under the current profile and reports analytics and key-pair events. Every
 * failure comes back as a Result failure whose message text is produced by decode. decode resolves
 * helper methods by reflection through MethodLoader, reusing cached ones by id, and uses
 * methodName to build the names it loads. It maps character pairs through a table grid, then runs
 * an XOR pass. decodeRound and decodeStep are file-level state that each decode call reads and
 * rewrites, so one call's result can steer the next call's branches.
 */
package com.velberen.android.identity.signin.impl.internal.lla

import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.signin.impl.PersistedProfileAuthMethodUseCase
import com.velberen.android.identity.signin.lla.LLAAnalyticsConstants
import com.velberen.android.identity.signin.lla.LLAEvents
import com.velberen.android.identity.signin.lla.LLCEncryption
import java.lang.reflect.Method
import kotlin.Result
import protection.MethodLoader
import protection.PlayfairState

// Seed bytes from which the names of the reflectively loaded decoding methods are built.
private val cipherSeed = byteArrayOf()
/**
 * Round counters shared by all decode calls; their parity picks which branch a decode loop takes,
 * and decodeStep carries over from one call to the next.
 */
private var decodeRound = 0
private var decodeStep = 1
/**
 * When non-null, decode translates each character through a reflective method into a fresh copy
 * before using it as the lookup grid.
 */
private val cipherTable: CharArray? = charArrayOf()
/**
 * Translated by the same reflective method as the table; the resulting character code becomes the
 * grid's row width in decode.
 */
private val cipherTableKey = '\ucfcc'

/**
 * Returns a lambda that captures the dependencies; each call fetches the profile UUID again, so it
 * always works on the current profile.
 */
fun EncryptAndSaveLLC(
    llcEncryption: LLCEncryption,
    persistedProfileAuthMethodUseCase: PersistedProfileAuthMethodUseCase,
    getProfileUUID: suspend () -> (String?),
    analyticsHandler: IdentityAnalyticsHandler,
    newRelicEventHandler: KeyPairEventHandler,
    llaEvents: LLAEvents
): suspend (String) -> Result<String> = { llc: String ->
    val profileUUID = getProfileUUID()
    if (profileUUID == null) {
        // With no profile there is nothing to save under, so the lambda fails before any
        // encryption or event tracking.
        Result.failure(
            Exception(
                decode(
                    62 - (KeyEvent.getMaxKeyCode() shr 16),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 105).toByte(),
                    charArrayOf()
                ).intern()
            )
        )
    } else {
        // encrypt reports failure through its Result rather than throwing; only the key-pair
        // handler records that failure, not the analytics handler.
        val encryptedLLC = llcEncryption.encrypt(llc)
        if (encryptedLLC.isFailure) {
            newRelicEventHandler.trackEvent(llaEvents.encryptionFailed())
            Result.failure(
                Exception(
                    decode(
                        86 - AndroidCharacter.getMirror('0').code,
                        ((KeyEvent.getMaxKeyCode() shr 16) + 29).toByte(),
                        charArrayOf()
                    ).intern()
                )
            )
        } else {
            // Cannot throw here because the failure case returned above.
            val encryptedLLCCredential = encryptedLLC.getOrThrow()
            // The credential is saved before any success events; if saveCredential throws, the
            // exception escapes the lambda instead of becoming a Result failure, and no success
            // events are tracked.
            persistedProfileAuthMethodUseCase.saveCredential(
                profileUUID = profileUUID,
                credential = PersistedProfileAuthMethodUseCase.PreferredAuthMethod.LongLivedCredential(
                    llcCredential = encryptedLLCCredential
                )
            )
            analyticsHandler.track(
                event =
                LLAAnalyticsConstants.Update.updatePage
            )
            // The success event receives the encrypted credential, not the plain input.
            newRelicEventHandler.trackEvent(llaEvents.encryptionSucceeded(encryptedLLCCredential))
            // Callers get the encrypted value back, which is the same value that was persisted.
            Result.success(encryptedLLCCredential)
        }
    }
}

// Decodes an obfuscated string: digraph (Playfair-style) substitution over a table, then an XOR pass.
private fun decode(length: Int, key: Byte, data: CharArray): String {
    // Holds the current pair's characters, its index, and row and column fields that the branch
    // below compares.
    val state = PlayfairState()
    var table = cipherTable
    if (table != null) {
        val tableSize = table.size
        val decodedTable = CharArray(tableSize)
        // Advances the shared round before the loop; parity for the branch is taken from
        // decodeStep + 83, which does not change inside the loop, so every iteration takes the
        // same branch.
        decodeRound = (decodeStep + 73) % 128
        var position = 0
        while (position < tableSize) {
            val round = decodeStep + 83
            decodeRound = round % 128
            if (round % 2 != 0) {
                val tableChar = table[position]
                decodedTable[position] = try {
                    // Looks the helper up by id first, so the name is built and loaded only when
                    // no cached method exists.
                    var method = MethodLoader.cached(-1302920988)
                    if (method == null) {
                        val seedLength = cipherSeed.size.toByte()
                        method = MethodLoader.load(
                            41 - Gravity.getAbsoluteGravity(0, 0),
                            View.getDefaultSize(0, 0) + 1218,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            1453215924,
                            false,
                            methodName(-1, seedLength.toInt(), (seedLength - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, tableChar.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception, so the cause is rethrown to let
                    // callers see the helper's own error.
                    throw e.cause ?: e
                }
                position = position shr 1
                continue
            }
            val tableChar = table[position]
            decodedTable[position] = try {
                var method = MethodLoader.cached(-1302920988)
                if (method == null) {
                    val seedLength = cipherSeed.size.toByte()
                    method = MethodLoader.load(
                        40 - ExpandableListView.getPackedPositionChild(0L),
                        1218 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        1453215924,
                        false,
                        methodName(-1, seedLength.toInt(), (seedLength - 4).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, tableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            position++
        }
        // Later lookups read the translated copy; cipherTable itself keeps its untranslated
        // characters.
        table = decodedTable
    }
    // The key character goes through the same single-int helper as the table characters.
    val keyChar: Char = try {
        var method = MethodLoader.cached(-1302920988)
        if (method == null) {
            val seedLength = cipherSeed.size.toByte()
            method = MethodLoader.load(
                41 - TextUtils.getOffsetAfter("", 0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1218,
                View.MeasureSpec.getSize(0).toChar(),
                1453215924,
                false,
                methodName(-1, seedLength.toInt(), (seedLength - 4).toByte().toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, cipherTableKey.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // Grid positions are row * width + column; for example, with width 5, row 2 and column 3 give
    // index 13.
    val width = keyChar.code
    val decoded = CharArray(length)
    val pairedLength: Int
    // An odd length leaves the last character without a partner, so it is decoded by subtracting
    // key alone; length 7 gives pairedLength 6 and decoded[6] = data[6] - key. data must hold at
    // least length characters.
    if (length % 2 != 0) {
        pairedLength = length - 1
        decoded[pairedLength] = (data[pairedLength].code - key).toChar()
    } else {
        pairedLength = length
    }
    // With fewer than two paired characters there are no pairs, and only the XOR pass below runs.
    if (pairedLength > 1) {
        state.index = 0
        decodeRound = (decodeStep + 35) % 128
        while (state.index < pairedLength) {
            state.first = data[state.index]
            state.second = data[state.index + 1]
            // A pair of equal characters skips the grid and is only shifted down by key.
            if (state.first == state.second) {
                decoded[state.index] = (state.first.code - key).toChar()
                decoded[state.index + 1] = (state.second.code - key).toChar()
            } else {
                // The helper receives the state and width and returns a column index, which the
                // next line compares with the state's second column.
                val column = try {
                    var method = MethodLoader.cached(655524774)
                    if (method == null) {
                        val sign: Byte = -1
                        val magnitude = (-sign).toByte()
                        method = MethodLoader.load(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 23,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1926,
                            (4345 - (Process.myTid() shr 22)).toChar(),
                            -1009003530,
                            false,
                            methodName(sign.toInt(), magnitude.toInt(), (magnitude - 1).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        state, state, width, state, state, width, state, state, width, state, state, width, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (column == state.secondColumn) {
                    // Same column
                    val firstIndex = try {
                        // Same-column pairs get the first index from a separate helper; the second
                        // index is computed directly from the state's row and column.
                        var method = MethodLoader.cached(41266691)
                        if (method == null) {
                            val sign: Byte = -1
                            val zero = (sign + 1).toByte()
                            method = MethodLoader.load(
                                (Process.myPid() shr 22) + 68,
                                1150 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (Gravity.getAbsoluteGravity(0, 0) + 41096).toChar(),
                                -423821741,
                                false,
                                methodName(sign.toInt(), zero.toInt(), zero.toInt()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width, width, state, state, width, width, state, width, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * width + state.secondColumn
                    decoded[state.index] = table!![firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Same row: shift both columns one to the left
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    val firstIndex = state.firstRow * width + state.firstColumn
                    val secondIndex = state.secondRow * width + state.secondColumn
                    decoded[state.index] = table!![firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                } else {
                    // Rectangle: swap the columns
                    val firstIndex = state.firstRow * width + state.secondColumn
                    val secondIndex = state.secondRow * width + state.firstColumn
                    decoded[state.index] = table!![firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                }
            }
            // Pairs are consumed two characters at a time, which pairedLength being even keeps
            // inside the array.
            state.index += 2
        }
    }
    // Derived from this call's last round and kept for the next call, so two calls with the same
    // input can take different XOR branches.
    decodeStep = (decodeRound + 93) % 128
    var position = 0
    while (position < length) {
        val round = decodeStep + 49
        decodeRound = round % 128
        // The branch is chosen once per call: on odd parity, only positions 0, 85, 170 and so on
        // are XORed with 0x948; otherwise every position is XORed with 0x359a.
        if (round % 2 != 0) {
            decoded[position] = (decoded[position].code xor 0x948).toChar()
            position += 85
            continue
        }
        decoded[position] = (decoded[position].code xor 0x359a).toChar()
        position++
    }
    return String(decoded)
}

// Builds the name of a reflectively loaded method from the seed bytes.
private fun methodName(offset: Int, start: Int, size: Int): String {
    // Bytes are built by running subtraction: the first is 121 - 2 * start, and each later byte
    // subtracts the next seed byte, starting at seed index offset + 5; for example, start 0 gives
    // a first byte of 121.
    val seed = cipherSeed
    var value = 121 - start * 2
    // The name length is 1 - 4 * size, so size must be zero or negative to give a non-empty name;
    // for example, size -4 gives 17 bytes.
    val length = 1 - size * 4
    var position = offset + 4
    val name = ByteArray(length)
    if (seed == null) {
        value += -length
    }
    var index = 0
    while (true) {
        val next = index + 1
        position++
        name[index] = value.toByte()
        // Stops once length bytes are written and maps each byte as unsigned, so the characters
        // range from 0 to 255.
        if (next == length) {
            return String(CharArray(length) { (name[it].toInt() and 0xff).toChar() })
        }
        // The subtracted seed byte is signed, so negative seed values raise the next character
        // code.
        value += -seed[position]
        index = next
    }
}
