/*
 * Runs FaqActivity's startup coroutine as a hand-built state machine. invoke calls
 * createAndInvoke, which makes a fresh instance through create and runs invokeSuspend on it.
 * invokeSuspend loads the document types and then the step-up flag from a data layer obtained
 * through FaqActivity.dispatch, and sends FaqIntention.InitialStateAvailable to the view model.
 * label records which suspension point a resume returns to, and documentTypes keeps the first
 * result across the second suspension. Companion counters shared by all instances are stepped on
 * each call, and their parity chooses branches, some of which throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.govid.ui.mvi.faq

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.mvi.MviViewModel
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * Coroutine started from FaqActivity.onCreate: loads the document types and a flag from the data layer
 * and hands both to the view model as the initial state.
 */
internal class FaqActivityOnCreate1(
    private val activity: FaqActivity,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 is a fresh start, 1 waits on getDocumentTypes, and 2 waits on
     * fetchStepUpConfig.
     */
    private var label = 0
    /**
     * Set just before the second suspension so that a resume at label 2 can recover the list.
     */
    private var documentTypes: Any? = null

    /**
     * These fields belong to the class, not to an instance, so every coroutine instance reads and
     * advances the same counters.
     */
    companion object {
        private val decodeTable = byteArrayOf()
        private val decodeBase = 156
        private var loopCounter = 0
        private var loopSeed = 1
        private var flowCounter = 0
        private var flowSeed = 1
        private val cipherTable: CharArray? = charArrayOf()
        private val cipherKey = '\ucfcf'

        // Decodes an obfuscated string with helpers resolved through reflection.
        private fun decodeString(length: Int, key: Byte, source: CharArray, out: Array<Any?>) {
            val parity = 2 % 2
            // This object is passed to the reflectively resolved helpers, and the pair loop below
            // reads and writes its fields.
            val state = ICustomTabsService()
            var table = cipherTable
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var index = 0
                // index advances only when step is odd. The even branch writes the same slot and
                // repeats, and loopCounter does not change inside this loop.
                while (index < size) {
                    val step = loopCounter + 73
                    loopSeed = step % 128
                    if (step % 2 == 0) {
                        val encodedChar = table[index]
                        val decodedChar = try {
                            val args = arrayOf<Any?>(encodedChar.code)
                            // The short lookup by id is tried first; only a null result leads to
                            // the longer lookup built from the platform values and decodeName.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            if (method == null) {
                                val lookupLength = 41 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val lookupOffset = 1217 - TextUtils.lastIndexOf("", '0', 0)
                                val lookupKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                val start: Byte = 0
                                val count: Byte = start
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupLength, lookupOffset, lookupKey, 1453215924, false,
                                    decodeName(start.toShort(), count, count.toInt()),
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps the helper's own exception, so its cause is
                            // rethrown, or e itself when there is no cause.
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedChar
                        continue
                    }
                    val encodedChar = table[index]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val lookupLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val lookupOffset = 1218 - View.resolveSizeAndState(0, 0, 0)
                            val lookupKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val start: Byte = 0
                            val count: Byte = start
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupLength, lookupOffset, lookupKey, 1453215924, false,
                                decodeName(start.toShort(), count, count.toInt()),
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                    index++
                }
                val after = loopSeed + 27
                loopCounter = after % 128
                val afterParity = after % 2
                // From here on only the decoded copy is used; cipherTable itself is not modified.
                table = decoded
            }
            val keyChar = cipherKey
            // The resulting char code serves below as both the row width of table and the modulus
            // for column shifts.
            val keyValue = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val lookupLength = 40 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val lookupOffset = 1219 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val lookupKey = (1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar()
                    val start: Byte = 0
                    val count: Byte = start
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        lookupLength, lookupOffset, lookupKey, 1453215924, false,
                        decodeName(start.toShort(), count, count.toInt()),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val limit: Int
            // For an odd length the last char is handled alone by subtracting key. Length 5, for
            // example, sets output[4] and leaves pairs at 0 and 2.
            if (length % 2 != 0) {
                val step = loopSeed + 67
                loopCounter = step % 128
                val stepParity = step % 2
                limit = length - 1
                output[limit] = (source[limit].code - key).toChar()
            } else {
                limit = length
            }
            // The loop takes two source chars per step, so limit is always even here.
            if (limit > 1) {
                val step = loopSeed + 119
                loopCounter = step % 128
                val stepParity = step % 2
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < limit) {
                    state.CoroutineDebuggingKt = source[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = source[state.ICustomTabsCallbackStub + 1]
                    // When both chars of a pair are equal, each just has key subtracted.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        output[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        output[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, keyValue.code, state, state, keyValue.code, state,
                                state, keyValue.code, state, state, keyValue.code, state,
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val lookupLength = 22 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                val lookupOffset = 1926 - KeyEvent.keyCodeFromString("")
                                val lookupKey = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4345).toChar()
                                val start: Byte = 0
                                val count = (start + 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    lookupLength, lookupOffset, lookupKey, -1009003530, false,
                                    decodeName(start.toShort(), count, (count - 3).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Table positions are row * width + column, with width being
                        // keyValue.code.
                        if (position == state.ICustomTabsService) {
                            val first = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state,
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val elapsed = SystemClock.elapsedRealtime()
                                    val lookupLength = 69 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                                    val lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1151
                                    val lookupKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 41096).toChar()
                                    val count = decodeTable.size.toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        lookupLength, lookupOffset, lookupKey, -423821741, false,
                                        decodeName(0.toShort(), count, (count - 4).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = state.ArtificialStackFrames * keyValue.code + state.ICustomTabsService
                            output[state.ICustomTabsCallbackStub] = table!![first]
                            output[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + keyValue.code - 1) % keyValue.code
                            state.ICustomTabsService = (state.ICustomTabsService + keyValue.code - 1) % keyValue.code
                            val first = state.a * keyValue.code + state.ICustomTabsCallbackStubProxy
                            val second = state.ArtificialStackFrames * keyValue.code + state.ICustomTabsService
                            output[state.ICustomTabsCallbackStub] = table!![first]
                            output[state.ICustomTabsCallbackStub + 1] = table[second]
                        } else {
                            // Otherwise each char keeps its own row and takes the other's column.
                            val first = state.a * keyValue.code + state.ICustomTabsService
                            val second = state.ArtificialStackFrames * keyValue.code +
                                state.ICustomTabsCallbackStubProxy
                            output[state.ICustomTabsCallbackStub] = table!![first]
                            output[state.ICustomTabsCallbackStub + 1] = table[second]
                        }
                    }
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // The XOR covers every position, including the odd tail char set before the pair loop.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(output)
        }

        /**
         * Builds last + 1 bytes: the first is seed * 2 + 113, and each next byte is the previous
         * one minus the next table byte read from offset * 2 + 4. Offset 0, seed 0 and count 0
         * give a one-byte string without reading the table.
         */
        private fun decodeName(offset: Short, seed: Byte, count: Int): String {
            val bytes = decodeTable
            var current = seed * 2 + 113
            var position = offset * 2 + 4
            val last = count * 2
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                var next = position
                next++
                index = 0
                current = -position + last
                position = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                val following = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = bytes[position]
                position++
                index = following
                current = -delta + current
            }
        }
    }

    /**
     * Resumes the state machine from label. The method returns COROUTINE_SUSPENDED when a loader
     * suspends, Unit after the intention is sent, or throws on the parity branches.
     */
    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val parity = 2 % 2
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = this.label
        var value: Any? = null
        var list: List<*>? = null
        suspension@ do {
            loaded@ do {
                if (state != 0) {
                    // With flowSeed 1, step is 118, which is even, so the test becomes state != 1
                    // and label 1 resumes at the result read below.
                    val step = flowSeed + 117
                    flowCounter = step % 128
                    // With an odd step the test is true for every nonzero label, so label 1 then
                    // reaches the IllegalStateException instead of resuming.
                    if (if (step % 2 != 0) state != 0 else state != 1) {
                        if (state == 2) {
                            // At label 2, the list comes from the field because the local did not
                            // survive the suspension, and the resume value is the flag.
                            list = documentTypes as List<*>?
                            value = result.getOrThrow()
                            break@loaded
                        }
                        // Any label not handled above gets its message from decodeString,
                        // interned, as an IllegalStateException.
                        val messageLength = 47 - View.MeasureSpec.getMode(0)
                        val messageKey = (42 - TextUtils.lastIndexOf("", '0')).toByte()
                        val encoded = charArrayOf()
                        val decoded = arrayOfNulls<Any>(1)
                        decodeString(messageLength, messageKey, encoded, decoded)
                        val message = (decoded[0] as String).intern()
                        throw IllegalStateException(message)
                    }
                    value = result.getOrThrow()
                } else {
                    // getOrThrow rethrows a failed start result before any loading begins.
                    result.getOrThrow()
                    val dataLayer: DataLayer = (FaqActivity.dispatch(
                        arrayOf<Any?>(), 1877104936, -1877104923,
                        System.currentTimeMillis().toInt(),
                    ) as Graph).dataLayer()
                    // label must be set before the call, because a suspended call re-enters this
                    // method and relies on it to pick the branch.
                    this.label = 1
                    // startCoroutineUninterceptedOrReturn either returns the list directly or
                    // returns COROUTINE_SUSPENDED and resumes this continuation later.
                    value = (dataLayer::getDocumentTypes).startCoroutineUninterceptedOrReturn(this)
                    if (value === coroutineSuspended) {
                        break@suspension
                    }
                }
                list = value as List<*>?
                val dataLayer: DataLayer = (FaqActivity.dispatch(
                    arrayOf<Any?>(), 1877104936, -1877104923,
                    System.currentTimeMillis().toInt(),
                ) as Graph).dataLayer()
                documentTypes = list
                this.label = 2
                // The same direct-or-suspend rule applies; a direct result falls through to the
                // model update without re-entering.
                val flag = (dataLayer::fetchStepUpConfig).startCoroutineUninterceptedOrReturn(this)
                if (flag === coroutineSuspended) {
                    break@suspension
                }
                value = flag
            } while (false)
            // A null flag result makes this cast throw.
            val enabled = value as Boolean
            @Suppress("UNCHECKED_CAST")
            val model = FaqActivity.dispatch(
                arrayOf<Any?>(activity), 982370553, -982370523,
                System.currentTimeMillis().toInt(),
            ) as MviViewModel<FaqIntention, *, *>
            // A null list counts as having no PassportBook.
            val hasPassportBook = list != null && list.contains(DocumentType.PassportBook)
            model.processIntention(FaqIntention.InitialStateAvailable(hasPassportBook, enabled))
            // An even step here throws NullPointerException instead of returning Unit.
            val step = flowCounter + 3
            flowSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        } while (false)
        // Reached only on suspension. An odd step throws NullPointerException; otherwise the
        // suspension marker goes back to the caller.
        val step = flowSeed + 107
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return coroutineSuspended
    }

    /**
     * Starts a fresh copy with Result.success(Unit), so the label-0 getOrThrow passes and loading
     * begins.
     */
    private fun createAndInvoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val parity = 2 % 2
        val step = flowSeed + 49
        flowCounter = step % 128
        val stepParity = step % 2
        val result = (create(scope, continuation) as FaqActivityOnCreate1).invokeSuspend(Result.success(Unit))
        val next = flowSeed + 119
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The value argument is not used; the copy shares this instance's activity and takes
     * completion as its continuation. An odd step divides by zero and throws ArithmeticException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val parity = 2 % 2
        val created = FaqActivityOnCreate1(activity, completion)
        val step = flowSeed + 1
        flowCounter = step % 128
        if (step % 2 != 0) {
            val zero = 94 / 0
        }
        @Suppress("UNCHECKED_CAST")
        return created as Continuation<Unit>
    }

    /**
     * Advances flowSeed before and after the work; the result of createAndInvoke is returned
     * unchanged.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val parity = 2 % 2
        val step = flowCounter + 67
        flowSeed = step % 128
        val stepParity = step % 2
        val result = createAndInvoke(scope, continuation)
        val next = flowCounter + 109
        flowSeed = next % 128
        val nextParity = next % 2
        return result
    }
}
