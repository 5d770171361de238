/*
 * Runs a list of login fix-ups through a FixUpManager and reduces the per-fix-up results to a
 * single FixUpStatus, inside a coroutine scope tied to a lifecycle. applyFixUps converts each
 * LoginFixUp, executes the batch on the scope's dispatcher under a replaceable external Job, and
 * maps the results with resolveStatus. A CancellationException becomes FixUpStatus.Cancelled.
 * onStop cancels the scope, onStart rebuilds it when it is inactive, and clear cancels only the
 * external Job and installs a fresh one. Verbose log messages come from companion helpers that
 * decode character data through methods looked up reflectively.
 */
package com.velberen.android.identity.signin.impl.internal.fixup

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpAction
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.framework.FixUpManager
import com.velberen.android.identity.flexiblefixup.framework.FixUpManagerResult
import com.velberen.android.identity.flexiblefixup.framework.FixUpManagerResults
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.signin.networking.internal.LoginFixUp

import java.lang.reflect.Method
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import runtime.MethodCache
import runtime.StringCipher
import runtime.TableCursor

internal class FixUpUseCaseImpl(
    loggerFactory: IdentityLogger,
    private val enabled: Boolean,
    private val fixUpManager: FixUpManager,
    private val dispatchers: IdentityDispatchers
) : FixUpUseCase, DefaultLifecycleObserver {

    /**
     * Tags every log line from this use case with this class.
     */
    private val logger = loggerFactory.classLogger(FixUpUseCaseImpl::class)

    /**
     * Each scope runs on the main dispatcher under its own SupervisorJob, so a failing child does
     * not cancel the scope or its other children; the verbose log line is produced by decrypt.
     */
    private fun createScope(): CoroutineScope {
        logger.verbose(decrypt((ViewConfiguration.getKeyRepeatDelay() shr 16) + 1, charArrayOf()).intern())
        return CoroutineScope(dispatchers.main + SupervisorJob())
    }
    /**
     * A cancelled scope cannot be restarted, so onStop leaves it cancelled and ensureScope later
     * swaps in a new one.
     */
    private var scope = createScope()
    /**
     * Parent Job for each applyFixUps run; clear cancels it and replaces it, so runs that are in
     * flight end without touching the lifecycle scope.
     */
    private var externalJob = Job()

    /**
     * Only replaces an inactive scope, so repeated onStart calls without an onStop in between keep
     * the same scope.
     */
    private fun ensureScope() {
        if (!scope.isActive) {
            scope = createScope()
        }
    }

    override suspend fun applyFixUps(fixUps: List<LoginFixUp>): FixUpStatus {
        // When disabled, the manager is never called and the caller always sees Success, whatever
        // the input list holds.
        if (!enabled) {
            logger.verbose(decrypt(1 - (android.os.Process.myTid() shr 22), charArrayOf()).intern())
            return FixUpStatus.Success
        }

        logger.verbose(decrypt(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern())
        try {
            // Adding externalJob replaces the scope's Job element under the same context key, so
            // the block runs as a child of externalJob and borrows only the remaining elements,
            // such as the dispatcher, from the scope.
            val job = scope.coroutineContext + externalJob
            val status = withContext(job) {
                // Throws at once if externalJob was cancelled between reading it and entering the
                // block, so no fix-up starts after a clear.
                ensureActive()
                // LoginFixUps whose toFixUp returns null are dropped, so an empty or fully
                // unmapped input still reaches execute with an empty list.
                val networkFixUps = fixUps.mapNotNull { it.toFixUp() }
                val results: FixUpManagerResults = fixUpManager.execute(networkFixUps)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val seed = 128 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                logger.verbose(decryptTable(seed, null, byteArrayOf(), null).intern())
                results.resolveStatus()
            }
            return status
        } catch (ex: CancellationException) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val seed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
            logger.verbose(ex, decrypt(seed, charArrayOf()).intern())
            return FixUpStatus.Cancelled
        }
    }

    /**
     * Cancelling before replacing matters: runs that hold the old Job are stopped, while calls
     * made after clear pick up the new, active Job.
     */
    override fun clear() {
        logger.verbose(decrypt(1 - View.MeasureSpec.getSize(0), charArrayOf()).intern())
        externalJob.cancel()
        externalJob = Job()
    }

    /**
     * Cancels the lifecycle scope but leaves externalJob alone; the next onStart restores the
     * scope through ensureScope.
     */
    override fun onStop(owner: LifecycleOwner) {
        val uptime = SystemClock.uptimeMillis()
        val seed = if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1
        logger.verbose(decrypt(seed, charArrayOf()).intern())
        scope.cancel()
    }

    /**
     * Rebuilds the scope if onStop cancelled it, so applyFixUps after a restart gets a live scope.
     */
    override fun onStart(owner: LifecycleOwner) {
        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val seed = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 1
        logger.verbose(decrypt(seed, charArrayOf()).intern())
        ensureScope()
    }

    companion object {
        /**
         * Passed to StringCipher.prepare after being XORed with a second constant, and passed
         * unchanged as the third argument of the per-character method in decrypt.
         */
        private const val CIPHER_KEY = 1071714564892031387L
        private const val NAME_SEED = 205
        private val NAME_BYTES = byteArrayOf()

        private val TABLE_NAME_BYTES = byteArrayOf()
        private val TABLE_CHARS: CharArray? = charArrayOf()
        /**
         * Not used directly as a key; decryptTable passes it to a reflectively resolved method and
         * subtracts that method's result from each table character.
         */
        private const val TABLE_KEY = 1089839359
        /**
         * decryptTable checks USE_BYTES before USE_CHARS, so when both flags are true the byte
         * branch decides the output.
         */
        private const val USE_CHARS = true
        private const val USE_BYTES = true

        /**
         * Walks the results in iteration order. A fix-up that is enabled and did not succeed is
         * passed over, and a fix-up that is not enabled ends the walk, with Logout after an
         * executed AttemptSkip or Failure and ShowWebExperienceDialog after a manager Failure.
         * Example: with [(A enabled, manager Failure), (B disabled, manager Failure)], A is passed
         * over and the result is ShowWebExperienceDialog(B).
         */
        private fun FixUpManagerResults.resolveStatus(): FixUpStatus {

            // The first fix-up that needs handling decides the status.
            forEach { (fixUp: FixUp, managerResult) ->
                when (managerResult) {
                    is FixUpManagerResult.FixUpExecuted -> {
                        // An executed fix-up carries its own FixUpResult, which is a separate
                        // level from whether the manager managed to run it.
                        when (val result = managerResult.result) {
                            is FixUpResult.AttemptSkip -> {
                                if (!fixUp.isEnabled) {
                                    return FixUpStatus.Logout
                                }
                            }
                            is FixUpResult.Failure -> {
                                if (!fixUp.isEnabled) {
                                    return FixUpStatus.Logout
                                }
                            }
                            is FixUpResult.Success -> {
                                // A successful run still forces Logout when its action was
                                // CLEAR_PROFILE on a CIC fix-up; any other successful run lets the
                                // walk continue.
                                val value1 = result.action == FixUpAction.CLEAR_PROFILE
                                val type = fixUp.type
                                // The type is compared by reference identity, not by equals.
                                val value2 = type === FixUpType.CIC
                                val value = value2
                                if (value1 && value) {
                                    return FixUpStatus.Logout
                                }
                            }
                        }
                    }
                    is FixUpManagerResult.Failure -> {
                        if (!fixUp.isEnabled) {
                            // The failing fix-up is handed to the status so the caller can show a
                            // dialog for that exact fix-up.
                            return FixUpStatus.ShowWebExperienceDialog(fixUp)
                        }
                    }
                }
            }
            // Reached when no entry triggered an early return, including when the results are
            // empty.
            return FixUpStatus.Success
        }

        // Decodes an encoded string constant; each character is resolved through reflective helpers.
        private fun decrypt(seed: Int, data: CharArray): String {
            // prepare returns a working array whose first four characters act as a repeating XOR
            // prefix; decoded output starts after them.
            val cipher = StringCipher()
            val chars = StringCipher.prepare(CIPHER_KEY xor 0xfd7ea5f3076c89feuL.toLong(), data, seed)
            // Decoding starts at index 4 because indices 0 to 3 hold the prefix that position % 4
            // cycles through.
            cipher.position = 4
            while (cipher.position < chars.size) {
                cipher.offset = cipher.position - 4
                val position = cipher.position
                // Each character is XORed with one of the four prefix characters in turn, then
                // passed with its distance from the prefix end and CIPHER_KEY to the resolved
                // method.
                val mixed = (chars[cipher.position].code xor chars[cipher.position % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val key = CIPHER_KEY
                try {
                    // Helper methods are cached by integer id; resolve runs only on a cache miss,
                    // and the name and parameter types it receives identify the static method to
                    // call.
                    var charMethod = MethodCache.cached(-2017583314)
                    if (charMethod == null) {
                        val first = 25 - Color.alpha(0)
                        val second = MotionEvent.axisFromString("") + 1835
                        val tag = (38002 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        charMethod = MethodCache.resolve(first, second, tag, 1668763518, false,
                            cipherMethodName(low.toShort(), high.toShort(), (high + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    // The method is invoked statically, with a null receiver, and its Char result
                    // overwrites the character in place.
                    chars[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char
                    // The loop never advances cipher.position itself; ending the loop depends on
                    // the step method, which is invoked with the cipher as both arguments.
                    var stepMethod = MethodCache.cached(1673083216)
                    if (stepMethod == null) {
                        val first = (android.os.Process.myPid() shr 22) + 31
                        val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 436
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val tag = (31774 - (if (packedPositionForGroup < 0L) -1
                            else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                        val low = (3 and NAME_SEED).toByte()
                        val high = (-low).toByte()
                        stepMethod = MethodCache.resolve(first, second, tag, -2022676224, false,
                            cipherMethodName(low.toShort(), high.toShort(), (high + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (stepMethod as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the helper, so its cause is rethrown
                    // to expose the real error; when there is no cause, the original throwable is
                    // rethrown.
                    throw e.cause ?: e
                }
            }
            // Drops the four-character prefix, so the string holds only the decoded characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflective helper method for decrypt.
        private fun cipherMethodName(first: Short, second: Short, third: Int): String {
            // The result array has 1 - 2 * third bytes, and the loop writes positions 0 through
            // last, which equals -2 * third.
            val size = third * 2
            val source: ByteArray? = NAME_BYTES
            // Each byte after the first equals the previous value minus the next byte read from
            // source, starting one index after second + 4.
            var value = 120 - first * 2
            var index = second + 4
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position: Int
            // With no source array, the start value is negated and shifted by last before the
            // first byte is written.
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(bytes, hibyte) constructor widens each byte to a char
                    // with a zero high byte.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                position++
                value = -source!![index] + value
            }
        }

        // Decodes a string constant through a character table.
        private fun decryptTable(shift: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?): String {
            // The cursor keeps the index and length that the reflective step method advances.
            val cursor = TableCursor()
            var table = TABLE_CHARS
            // Each table character is first mapped through a resolved method; lookups below use
            // the mapped table.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    try {
                        var charMethod = MethodCache.cached(-266190856)
                        if (charMethod == null) {
                            charMethod = MethodCache.resolve(26 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (KeyEvent.getMaxKeyCode() shr 16) + 2200,
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 55234).toChar(),
                                350973864, false, "", arrayOf<Class<*>>(Int::class.java))
                        }
                        decoded[i] = (charMethod as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            val key: Int
            try {
                var keyMethod = MethodCache.cached(1596886212)
                if (keyMethod == null) {
                    keyMethod = MethodCache.resolve(Color.rgb(0, 0, 0) + 16777256,
                        118 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (View.combineMeasuredStates(0, 0) + 31112).toChar(), -1142432620, false, "",
                        arrayOf<Class<*>>(Int::class.java))
                }
                // The subtraction key comes from a method call, not from TABLE_KEY itself.
                key = (keyMethod as Method).invoke(null, TABLE_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (USE_BYTES) {
                // Requires a non-null bytes argument. Input is read from last to first, and each
                // byte plus shift selects a table character, from which the key is subtracted.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + shift].code - key).toChar()
                    try {
                        // As in decrypt, the loop depends on this step method to advance
                        // cursor.index.
                        var stepMethod = MethodCache.cached(-48914213)
                        if (stepMethod == null) {
                            val first = 33 - MotionEvent.axisFromString("")
                            val second = 1983 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val tag = (Color.red(0) + 8567).toChar()
                            val low: Byte = 0
                            val high = low
                            stepMethod = MethodCache.resolve(first, second, tag, 433909899, false,
                                tableMethodName(low.toShort(), high.toInt(), high.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (stepMethod as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Characters were filled in reverse input order, so the result reads from the last
                // input byte to the first.
                return String(result)
            }
            if (USE_CHARS) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - shift].code - key).toChar()
                    try {
                        var stepMethod = MethodCache.cached(-48914213)
                        if (stepMethod == null) {
                            val first = 33 - KeyEvent.getModifierMetaStateMask().toByte()
                            val second = 1983 - KeyEvent.normalizeMetaState(0)
                            val tag = (TextUtils.indexOf("", "") + 8567).toChar()
                            val low: Byte = 0
                            val high = low
                            stepMethod = MethodCache.resolve(first, second, tag, 433909899, false,
                                tableMethodName(low.toShort(), high.toInt(), high.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (stepMethod as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - shift].code - key).toChar()
                cursor.index++
            }
            return String(result)
        }

        // Builds the name of a reflective helper method for decryptTable.
        private fun tableMethodName(first: Short, second: Int, third: Short): String {
            // Mirrors cipherMethodName, but each next byte adds a source byte instead of
            // subtracting it, and reading starts at index 4 - second * 2.
            var value = 104 - first * 4
            val size = third * 2
            var index = 3 - second * 2
            val source: ByteArray? = TABLE_NAME_BYTES
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position: Int
            // Without a source array, the start value is shifted by last before the first byte is
            // written.
            if (source == null) {
                position = 0
                value += last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // The bytes are widened to chars with a zero high byte, as in
                    // cipherMethodName.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                position++
                value += source!![index]
            }
        }
    }
}
