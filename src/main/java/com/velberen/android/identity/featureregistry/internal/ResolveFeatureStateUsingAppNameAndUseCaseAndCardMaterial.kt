/*
 * Picks one FeatureState from a list by matching entry names against app name, use case and card
 * material, in a fixed priority order. The class is itself a function of app version and state
 * list, so callers invoke it directly. resolve builds up to seven composite names, plus a fixed
 * fallback name, and returns the first match by priority. An empty list or no match is logged or
 * reported; in debug builds no match throws. The companion's decodeString builds the fallback name
 * and the log format, working on two-char blocks through methods looked up by reflection.
 */
package com.velberen.android.identity.featureregistry.internal

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.common.featureregistry.FeatureState
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.log
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Resolve feature state collision priority will be:
 *  1) AppName + useCase + CardMaterial
 *  2) AppName + useCase
 *  3) AppName + CardMaterial
 *  4) AppName
 *  5) useCase + CardMaterial
 *  6) useCase
 *  7) CardMaterial
 *
 * Will return [FeatureState] highest in the priority.
 * If not found will return null
 */
internal class ResolveFeatureStateUsingAppNameAndUseCaseAndCardMaterial(
        private val appName: (() -> String)?,
        private val useCase: (() -> String)?,
        private val cardMaterial: (() -> String)?,
        logger: IdentityLogger,
        private val errorHandler: ErrorHandler,
        private val isDebug: () -> Boolean = { BuildConfigConstants.isDebugRelease() }
) : (String, List<FeatureState>) -> FeatureState? {

    // Logger tagged with this class, so resolve's error and verbose lines carry its type.
    private val logger = logger.log<ResolveFeatureStateUsingAppNameAndUseCaseAndCardMaterial>()

    // Delegates to resolve so the function-type contract stays a one-liner.
    override fun invoke(appVersion: String, featureState: List<FeatureState>): FeatureState? {
        return resolve(appVersion, featureState)
    }

    private fun resolve(appVersion: String, states: List<FeatureState>): FeatureState? {
        // An empty list returns null before any supplier lambda is invoked and without the
        // errorHandler, even in debug builds.
        if (states.isEmpty()) {
            val errorAnalytic = AnalyticConstants.Error.errorWithDetail(appVersion)
            logger.error(errorAnalytic.getPage())
            return null
        }
        // Each supplier runs once per call; a null supplier makes every tier that needs it fail,
        // never match an empty name.
        val appName = appName?.invoke()
        val useCase = useCase?.invoke()
        val cardMaterial = cardMaterial?.invoke()
        /**
         * Priority set
         */
        val state: FeatureState? = listOfNotNull(
                // AppName + useCase + CardMaterial
                states.firstOrNull { appName != null && useCase != null && cardMaterial != null && it.name == "$appName:$useCase-$cardMaterial" },
                // AppName + useCase
                states.firstOrNull { appName != null && useCase != null && it.name == "$appName:$useCase" },
                // AppName + CardMaterial
                states.firstOrNull { appName != null && cardMaterial != null && it.name == "$appName-$cardMaterial" },
                // AppName
                states.firstOrNull { appName != null && it.name == appName },
                // useCase + CardMaterial
                states.firstOrNull { useCase != null && cardMaterial != null && it.name == "$useCase-$cardMaterial" },
                // useCase
                states.firstOrNull { useCase != null && it.name == useCase },
                // CardMaterial
                states.firstOrNull { cardMaterial != null && it.name == cardMaterial },
                // Fallback entry
                states.firstOrNull { it.name == decodeString(6 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern() }
        ).firstOrNull()

        // Example with appName "A", useCase "U" and cardMaterial "C": the names tried are "A:U-C",
        // "A:U", "A-C", "A", "U-C", "U", "C". If the list holds "U-C" and "A", the result is "A",
        // because AppName alone outranks useCase plus CardMaterial. Every tier scans the list,
        // since listOfNotNull evaluates all eight searches before firstOrNull. Within a tier, the
        // earliest duplicate name wins.
        if (state == null) {
            // Nothing matched: fail in debug builds, report otherwise
            val errorAnalytic = AnalyticConstants.Error.errorWithDetails(appVersion, useCase)
            val exception = IllegalStateException(errorAnalytic.getPage())
            // isDebug defaults to the build constant, so debug builds surface a missing entry as a
            // crash. Other builds report it and return null.
            if (isDebug.invoke()) {
                throw exception
            }
            errorHandler.report(errorAnalytic.error, message = errorAnalytic.getPage(), e = exception)
        } else {
            // The format string comes from decodeString; the arguments are the matched entry's
            // name and description.
            logger.verbose(decodeString(43 - TextUtils.indexOf("", "", 0), charArrayOf()).intern(), state.name, state.description)
        }
        return state
    }

    private companion object {
        // Keys of the string decoder
        private const val key0 = '\ud7fd'
        private const val key1 = '\u2c1a'
        private const val key2 = '\ufb50'
        private const val key3 = '\u609a'
        private val lookupBytes = byteArrayOf()

        /**
         * Decrypts [chars] in blocks of two chars and returns the first [length] chars.
         */
        private fun decodeString(length: Int, chars: CharArray): String {
            // The object's field a is the read and write cursor for both the input and the result
            // arrays.
            val position = ICustomTabsCallbackStubProxy()
            val result = CharArray(chars.size)
            position.a = 0
            val block = CharArray(2)
            // Reads chars at a and a + 1 on each pass, so the input is expected to have an even
            // length.
            while (position.a < chars.size) {
                block[0] = chars[position.a]
                block[1] = chars[position.a + 1]
                // Each block goes through 16 rounds. sum starts at a fixed value and drops by a
                // fixed step after each round.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // Mixes the low half with sum and a value derived from key0 by a 64-bit xor
                    // mask. shifted below supplies the low half's bits shifted right by five.
                    val mixed = (low.code + sum) xor ((low.code shl 4) + (key0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val newHigh = try {
                        // When the one-argument lookup returns null, the longer call supplies the
                        // Method. It is then invoked statically with four ints and must return a
                        // Char.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - TextUtils.getCapsMode("", 0, 0),
                                    ExpandableListView.getPackedPositionChild(0L) + 696,
                                    (10528 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    436327759,
                                    false,
                                    decodeLookupName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, key1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures; rethrowing the cause surfaces the underlying
                        // exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val oldLow = block[0]
                    // Same step for the other half: the new high half, with key2, feeds the method
                    // that yields the new low half.
                    val mixedHigh = (newHigh.code + sum) xor ((newHigh.code shl 4) + (key2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - TextUtils.indexOf("", '0'),
                                    695 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (10527 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    436327759,
                                    false,
                                    decodeLookupName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, oldLow.code, mixedHigh, shiftedHigh, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                }
                // Writes the finished block back at the same offset it was read from.
                result[position.a] = block[0]
                result[position.a + 1] = block[1]
                // Moves the position on to the next block
                try {
                    // The loop depends on this call to move position.a forward; the Method
                    // receives the cursor object as both arguments.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.combineMeasuredStates(0, 0) + 25,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1809,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                -301187311,
                                false,
                                decodeLookupName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length chars of the decoded buffer.
            return String(result, 0, length)
        }

        /**
         * With length 0 the count is 0, so the loop stores start + 98 once and returns a one-char
         * string without reading lookupBytes.
         */
        private fun decodeLookupName(offset: Short, start: Byte, length: Int): String {
            var value = start + 98
            var index = 4 - offset * 4
            val count = length * 3
            val bytes = ByteArray(count + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == count) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Longer lengths walk lookupBytes from index 4 - offset * 4, adding each step to
                // the running value.
                val step = lookupBytes[index]
                i++
                value += step
                index++
            }
        }
    }
}
