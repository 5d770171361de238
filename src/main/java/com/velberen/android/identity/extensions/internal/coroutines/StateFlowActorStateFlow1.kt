/*
 * Wraps a bound function reference of arity three that, when invoked with two values and a
 * Continuation, hands the bound receiver (cast to Function2) and those two values to runStateFlow
 * and returns its result. The reference's name and signature are rebuilt at construction by
 * decryptName. decryptName asks reflectively resolved helper methods for a length and a start
 * index, then produces each char from a cipher or shortData entry, a mask, a delta and the char
 * before it. decodeLookupName supplies the names under which those helpers are resolved. Counters,
 * seeds and tables live in the companion, so all instances and calls share the same mutable state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.extensions.internal.coroutines

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Registers as a three-argument function reference bound to initialState, with Intrinsics.Kotlin
 * as owner and flags 0; both strings come from decryptName, so every construction runs the
 * reflective decoding and fails if a helper throws.
 */
internal class StateFlowActorStateFlow1(initialState: Any?) : FunctionReferenceImpl(
    3,
    initialState,
    Intrinsics.Kotlin::class.java,
    decryptName(
        Color.green(0).toByte(),
        TextUtils.getOffsetBefore("", 0) + 844327186,
        (87 - Color.argb(0, 0, 0, 0)).toShort(),
        -986922798 - KeyEvent.keyCodeFromString(""),
        1273921950 - KeyEvent.keyCodeFromString("")
    ).intern(),
    decryptName(
        TextUtils.getOffsetBefore("", 0).toByte(),
        844327203 - View.getDefaultSize(0, 0),
        (Color.alpha(0) - 18).toShort(),
        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 986922798,
        AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1273922084
    ).intern(),
    0
), Function3<Any?, Any?, Any?, Any?>, SuspendFunction {

    // Entry point as a Function3: the third argument must be a Continuation or the cast throws
    // ClassCastException, and the value from runSuspend is returned unchanged.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = 2 % 2
        // counterA and counterB are advanced alternately here and in runSuspend, and % 128 keeps
        // them in 0..127; e.g. counterA 0 gives step 5, so counterB becomes 5.
        val step = counterA + 5
        counterB = step % 128
        val parity = step % 2
        val result = runSuspend(p1, p2, p3 as Continuation<*>)
        val nextStep = counterB + 73
        counterA = nextStep % 128
        val nextParity = nextStep % 2
        return result
    }

    private fun runSuspend(actor: Any?, state: Any?, continuation: Continuation<*>): Any? {
        val padding = 2 % 2
        val step = counterB + 109
        counterA = step % 128
        val parity = step % 2
        // The bound receiver must be a Function2, otherwise this cast throws ClassCastException
        // before runStateFlow is reached.
        val localReturn = runStateFlow(receiver as Function2<*, *, *>, actor, state)
        val nextStep = counterA + 119
        counterB = nextStep % 128
        val nextParity = nextStep % 2
        return localReturn
    }

    companion object {
        /**
         * Read only when cipher is null, and dereferenced with !!, so it must be set before
         * decryptName takes that path.
         */
        private var shortData: ShortArray? = null
        private val keyBytes: ByteArray = byteArrayOf()
        private val stringSeed: Int = 18
        /**
         * Both temp indices are rewritten with % 128 inside decryptName's table branches and stay
         * in 0..127.
         */
        private var tempIndexA: Int = 0
        private var tempIndexB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * seedA and seedB are XORed with the shared 64-bit constant before being added to indices
         * and lengths; all three seeds are also passed raw as key arguments to reflective helpers.
         */
        private var seedA: Int = -967274455
        private var seedB: Int = -1075480397
        private var seedC: Int = 824654182
        /**
         * The byte table read on the useTable path; each entry is XORed with the shared constant
         * and truncated to Byte before use.
         */
        private var cipher: ByteArray? = byteArrayOf()

        /**
         * Decodes a name from the cipher tables, using helper methods looked up through reflection.
         */
        private fun decryptName(mask: Byte, start: Int, delta: Short, builderArg: Int, lengthArg: Int): String {
            val padding = 2 % 2
            // parcel carries the decode state: ArtificialStackFrames is the read index,
            // ICustomTabsCallback the loop counter, ICustomTabsCallbackStub the char just produced
            // and a the previous char.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthKey = seedB
            // length comes from a helper called with (lengthArg, seedB); if the lookup by id
            // returns null, the Method is resolved again with extra arguments, a two-int parameter
            // list and a name from decodeLookupName.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthArg
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first = 41 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val second = 1218 - Drawable.resolveOpacity(0, 0)
                    val marker = View.MeasureSpec.getMode(0).toChar()
                    val nameStart = (keyBytes[0] - 1).toByte()
                    val nameStep = nameStart
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, marker, 1993533228, false,
                        decodeLookupName(nameStart.toInt(), nameStep.toInt(), nameStep.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, falling back to e when
                // there is no cause.
                throw e.cause ?: e
            }
            // A helper result of -1 selects the table path (useTable 1); any other value is used
            // directly as the length.
            val useTable: Int
            if (length == -1) {
                useTable = 1
            } else {
                useTable = 0
            }
            if (useTable != 0) {
                var table = cipher
                if (table != null) {
                    val base = tempIndexB
                    val step = base + 73
                    tempIndexA = step % 128
                    val parity = step % 2
                    val tableSize = table.size
                    val decoded = ByteArray(tableSize)
                    val nextStep = base + 35
                    tempIndexA = nextStep % 128
                    val nextParity = nextStep % 2
                    // Each cipher byte is passed through a one-int helper and the returned Byte is
                    // stored at the same index, so decoded matches cipher in size.
                    for (index in 0 until tableSize) {
                        val loopStep = tempIndexA + 59
                        tempIndexB = loopStep % 128
                        val loopParity = loopStep % 2
                        val raw = table[index]
                        val byteValue: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val first = 35 - (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1)
                                val second = 1982 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val marker = (8567 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                val nameStart = keyBytes[0]
                                val nameStep = (nameStart - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, marker, -734731147, false,
                                    decodeLookupName(nameStart.toInt(), nameStep.toInt(), nameStep.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    table = decoded
                }
                // This check succeeds whenever cipher was non-null, so shortData is read only when
                // cipher is null.
                if (table != null) {
                    val step = tempIndexB + 47
                    tempIndexA = step % 128
                    val parity = step % 2
                    val source = cipher
                    val indexKey = seedA
                    // The read index into cipher comes from the same two-int helper, this time
                    // called with (start, seedA).
                    val tableIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = start
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first = 41 - (KeyEvent.getMaxKeyCode() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val second = 1218 - (if (packedPositionForGroup < 0L) -1
                            else if (packedPositionForGroup == 0L) 0 else 1)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val marker = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                            val nameStart = (keyBytes[0] - 1).toByte()
                            val nameStep = nameStart
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, marker, 1993533228, false,
                                decodeLookupName(nameStart.toInt(), nameStep.toInt(), nameStep.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The decoded entry plus decoded seedB is wrapped to a signed byte, so length
                    // lies in -128..127; e.g. a decoded entry of 5 and decoded seedB of 3 give
                    // length 8.
                    length = ((source!![tableIndex].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without cipher, the entry is taken from shortData at start plus decoded
                    // seedA, and the sum wraps to a Short, giving -32768..32767.
                    length = ((shortData!![start + (seedA.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (seedB.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves builder empty, so an empty string is returned.
            if (length > 0) {
                // Chars are read backwards, so the read index starts at the run's last entry:
                // start + length - 2 plus decoded seedA, plus one more on the table path.
                parcel.ArtificialStackFrames = start + length - 2 +
                        (seedA.toLong() xor 0x386a4e3d0bf406c7L).toInt() + useTable
                val builderKey = seedC
                // The four-argument helper gets parcel, builderArg, seedC and builder, and its
                // result must be a StringBuilder; the char then in parcel.ICustomTabsCallbackStub
                // is appended to it and becomes the previous char.
                val target: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderKey
                    args[1] = builderArg
                    args[0] = parcel
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first = 20 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val second = 2043 - View.combineMeasuredStates(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val marker = (12291 - (if (scrollFriction > 0.0f) 1
                        else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val nameStart: Byte = 3
                        val nameStep = (nameStart - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, marker, -1074284560, false,
                            decodeLookupName(nameStart.toInt(), nameStep.toInt(), nameStep.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                var table = cipher
                if (table != null) {
                    val step = tempIndexB + 115
                    tempIndexA = step % 128
                    val parity = step % 2
                    // This decoded copy only decides hasTable; the loop below reads cipher
                    // directly and XORs each entry itself.
                    val tableSize = table.size
                    val decoded = ByteArray(tableSize)
                    for (index in 0 until tableSize) {
                        decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    val nextStep = tempIndexA + 61
                    tempIndexB = nextStep % 128
                    val nextParity = nextStep % 2
                    table = decoded
                }
                val hasTable = if (table != null) 1 else 0
                // The counter starts at 1, so the loop runs length - 1 times; e.g. length 4 reads
                // three entries at indices p, p-1 and p-2, where p is the start index set above.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (hasTable != 0) {
                        val value = (cipher!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each char is chained to the one before: the entry plus delta wraps to a
                        // byte, is XORed with mask and added to the previous char code; e.g.
                        // previous code 65, entry 2, delta 3 and mask 0 give 70.
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same chaining on the shortData path, except that entry plus delta wraps
                        // to a Short instead of a byte.
                        val value = (shortData!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            return builder.toString()
        }

        /**
         * Builds the name of a reflectively looked-up helper from [keyBytes].
         */
        private fun decodeLookupName(time: Int, unit: Int, skip: Int): String {
            val source = keyBytes
            // The first output byte is time + 108; each later byte adds the next keyBytes entry to
            // the running value, reading from index 4 - 3 * unit upward, and toByte wraps each
            // stored value.
            var value = time + 108
            var index = 4 - unit * 3
            val scaled = skip * 4
            // out holds 1 - 4 * skip bytes and last is its final position, so skip must be zero or
            // negative; e.g. skip -1 gives five bytes at positions 0 to 4 and reads four keyBytes
            // entries, while skip 0 returns one byte without reading any.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                position = 0
                index++
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                // Checked after the write, so the byte at last is stored before returning and no
                // keyBytes entry is read past it.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = source[index]
                index++
                value += next
            }
        }
    }
}
