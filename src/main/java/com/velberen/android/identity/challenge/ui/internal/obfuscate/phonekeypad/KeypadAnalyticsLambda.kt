/*
 * Hands one enter-phone-number action to an IdentityAnalyticsHandler from inside a coroutine,
 * using a hand-built suspend lambda of two arguments. invoke makes a fresh lambda through create
 * and runs its state machine at label 0, which builds the action, tracks it and completes with
 * Unit without suspending. Any other label rebuilds a message through the companion's decode
 * routine and throws it. decode combines masked keys and stored entries with static methods looked
 * up at run time, uses a parcel object as its shared cursor and character state, and writes its
 * text into a one-slot array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.analytics.AnalyticConstants
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * The handler is the only state carried from create into invokeSuspend; completion is cast to the
 * Continuation<Any?> that SuspendLambda expects, and arity 2 matches Function2.
 */
internal class KeypadAnalyticsLambda(
    val analyticsHandler: IdentityAnalyticsHandler,
    completion: Continuation<in KeypadAnalyticsLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invokeSuspend: 0 takes the track-and-complete path, every other value
     * the throwing path.
     */
    var label = 0

    /**
     * The incoming value is ignored; each call yields a new lambda sharing analyticsHandler but
     * starting again at label 0 with the given completion.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> =
        KeypadAnalyticsLambda(analyticsHandler, completion as Continuation<in KeypadAnalyticsLambda>) as Continuation<Unit>

    /**
     * p1 must be Unit and p2 a Continuation or the casts throw ClassCastException; running the
     * fresh copy leaves this instance's label untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Unit, p2 as Continuation<*>) as KeypadAnalyticsLambda)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * Either returns Unit or throws, so callers never receive a suspension marker from this body.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows when resumed with a failure, so track is not reached after an error.
                result.getOrThrow()
                // Track the enter-phone-number action
                analyticsHandler.track(
                    AnalyticConstants.EnterPhoneNumber.Action.dispatch(
                        arrayOf<Any?>(),
                        1755613471,
                        -1755613471,
                        System.currentTimeMillis().toInt()
                    ) as IdentityAnalytic.Action
                )

                return Unit
            }

            else -> {
                // The five arguments come from platform calls reduced by sign tests to small
                // offsets; a non-negative thread time makes lengthArg 13 + 1 = 14, and a positive
                // minimum volume makes charArg 61075485 - 1.
                val mask = ExpandableListView.getPackedPositionType(0L).toByte()
                val index = 547480738 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val shift = (71 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort()
                val minVolume = AudioTrack.getMinVolume()
                val charArg = 61075485 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val lengthArg = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 13
                val out = arrayOfNulls<Any>(1)
                decode(mask, index, shift, charArg, lengthArg, out)
                // decode fills the single slot of out; intern returns the canonical instance of
                // that text before it becomes the exception message.
                throw IllegalStateException((out[0] as String).intern())
            }
        }
    }

    private companion object {
        /**
         * Keys and entries are XORed with this, then cut by toInt to the low 32 bits and, for
         * entries, by toByte or toShort, so only its low bits affect results.
         */
        const val XOR_KEY = 0x386a4e3d0bf406c7L
        private var encodedShorts: ShortArray? = null
        private val nameBytes = byteArrayOf()
        /**
         * Masked with 5 and 7 this gives name bases 1 and 3, since 59 is binary 111011.
         */
        private const val NAME_SEED = 59
        /**
         * Each key is unmasked with XOR_KEY where it offsets an index or a length, and passed raw
         * where it goes to a looked-up method.
         */
        private var indexKey = -727048807
        private var lengthKey = 200541926
        private var charKey = -139979135
        /**
         * Non-null, so decode reads bytes from this array unless it is set to null, in which case
         * encodedShorts is used.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Decodes an encoded string into out[0], resolving its helper methods reflectively.
        private fun decode(mask: Byte, index: Int, shift: Short, charArg: Int, lengthArg: Int, out: Array<Any?>) {
            // The parcel carries the read cursor (ArtificialStackFrames), the loop counter
            // (ICustomTabsCallback), the current character (ICustomTabsCallbackStub) and the
            // previous one (a).
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The int-only lookup is tried first; only when it gives null is the longer overload
            // called with a generated name and parameter types, and the resulting Method is
            // invoked statically with lengthArg and the raw lengthKey.
            var length = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = 41 - TextUtils.getTrimmedLength("")
                    val second = 1217 - TextUtils.lastIndexOf("", '0')
                    val third = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val nameByte: Byte = 0
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1993533228, false,
                        methodName(nameByte, nameByte.toShort(), nameByte.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthArg, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // rethrowing the cause surfaces the original; each reflective call below does the
                // same.
                throw e.cause ?: e
            }
            // A result of -1 sends decoding to read the length from a table; useBytes is also
            // added to the start cursor below.
            val useBytes = if (length == -1) 1 else 0
            if (useBytes != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    // Each byte goes through a looked-up one-int method; the copy only decides, by
                    // being non-null, which table supplies the length.
                    val copy = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        val current = bytes[position]
                        copy[position] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first = Color.alpha(0) + 34
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val second = 1983 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                val elapsed = SystemClock.elapsedRealtime()
                                val third = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 8566).toChar()
                                val nameByte = (NAME_SEED and 5).toByte()
                                val nameCount = (nameByte - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -734731147, false,
                                    methodName(nameByte, nameCount.toShort(), nameCount.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                // Byte path: a looked-up method maps index and indexKey to a position, and the
                // entry there plus the unmasked lengthKey is cut to a byte. Short path:
                // encodedShorts is read at index plus unmasked indexKey and cut to a short.
                length = if (bytes != null) {
                    val source = encodedBytes
                    val indexKeyValue = indexKey
                    val position = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first = 41 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val second = 1217 - ExpandableListView.getPackedPositionChild(0L)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val third = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val nameByte: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1993533228, false,
                                methodName(nameByte, nameByte.toShort(), nameByte.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, index, indexKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![index + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and leaves out[0] empty.
            if (length > 0) {
                // Cursor starts at the last entry of the run: index 10, length 4, unmasked
                // indexKey 0 and useBytes 0 give 12, and the loop reads 12, 11, 10 for characters
                // two to four.
                parcel.ArtificialStackFrames = index + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + useBytes
                val charKeyValue = charKey
                // Invoked with the parcel, charArg, the raw charKey and builder; its result is
                // used as the StringBuilder that receives the first character.
                val firstBuilder = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0', 0) + 22
                        val second = 2043 - View.MeasureSpec.getSize(0)
                        val third = (12290 - KeyEvent.normalizeMetaState(0)).toChar()
                        val nameByte = (NAME_SEED and 7).toByte()
                        val nameCount = (nameByte - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, -1074284560, false,
                            methodName(nameByte, nameCount.toShort(), nameCount.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel, charArg, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstBuilder as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                var bytes = encodedBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        copy[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = copy
                }
                // Only presence matters: the XORed copy is discarded and the loop reads
                // encodedBytes itself.
                val hasBytes = if (bytes != null) 1 else 0
                parcel.ICustomTabsCallback = 1
                // Starting at 1 accounts for the character already appended, so length - 1 more
                // follow.
                while (parcel.ICustomTabsCallback < length) {
                    if ((hasBytes xor 1) != 0) {
                        val value = (encodedShorts!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        // Each character is the previous plus the entry plus shift, truncated,
                        // XORed with mask; previous 100, value 3, shift 2 and mask 0 give 105.
                        parcel.ICustomTabsCallbackStub = parcel.a + ((value + shift).toShort().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub = parcel.a + ((value + shift).toByte().toInt() xor mask.toInt())
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // Written on every path, including when length is not positive.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun methodName(base: Byte, count: Short, offset: Short): String {
            // Bytes are running sums: the first is base + 108, each later one adds the next source
            // entry from offset * 3 + 4.
            var value = base + 108
            var position = offset * 3 + 4
            val source = nameBytes
            // count must not be positive or the array size is negative; every caller passes 0, so
            // length is 1 and the loop returns before reading source.
            val length = 1 - count * 4
            val result = ByteArray(length)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (++index == length) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name has
                    // exactly length characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source[position]
                position++
                value += next
            }
        }
    }
}
