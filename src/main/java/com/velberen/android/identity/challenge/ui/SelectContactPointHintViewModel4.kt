/*
 * Turns three boolean flags into a ContactPointInfoLoaded intention, in the form of a
 * four-argument suspend lambda. invoke casts its arguments and passes them to runSuspend.
 * runSuspend builds a fresh instance, copies the flags into z0, z1 and z2, and runs invokeSuspend
 * at once with a successful Unit result. On label 0, invokeSuspend returns the intention built
 * from those fields. Any other label goes to decipher, which fills the message of an
 * IllegalStateException. Most methods step the shared counters in the companion modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.android.identity.challenge.ui

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

/**
 * The arity of 4 given to SuspendLambda matches the Function4 shape: three flags first, then the
 * continuation that receives the intention.
 */
internal class SelectContactPointHintViewModel4(continuation: Continuation<Any?>?) :
    SuspendLambda(4, continuation), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * z0, z1 and z2 carry the flags from runSuspend to invokeSuspend, and are passed in this order
     * to the ContactPointInfoLoaded constructor.
     */
    @JvmField
    var z0 = false
    @JvmField
    var z1 = false
    @JvmField
    var z2 = false
    /**
     * Only label 0 is handled normally, and runSuspend never changes it, so every instance it
     * creates takes the label-0 branch.
     */
    @JvmField
    var label = 0

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val i = 2 % 2
        // Adds 101 to stateIndex and keeps the remainder modulo 128 in stateCounter; for example,
        // stateIndex 0 gives 101.
        val i1 = stateIndex + 101
        stateCounter = i1 % 128
        val i2 = i1 % 2
        // Each of p1 to p3 must be a Boolean and p4 a Continuation, or the casts throw
        // ClassCastException before any work is done.
        val suspend: Any? = runSuspend(
            p1 as Boolean,
            p2 as Boolean,
            p3 as Boolean,
            p4 as Continuation<SelectContactPointHintViewModel.Intention.ContactPointInfoLoaded>
        )
        val i3 = stateIndex + 69
        stateCounter = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 2 / 0
        }
        // This is the intention itself, because invokeSuspend never returns COROUTINE_SUSPENDED on
        // this path.
        return suspend
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = 2 % 2
        val i1 = stateIndex + 45
        stateCounter = i1 % 128
        val i2 = i1 % 2
        COROUTINE_SUSPENDED
        if (label == 0) {
            // A failed result is rethrown here, before any intention is built.
            result.getOrThrow()
            val contactPointInfoLoaded =
                SelectContactPointHintViewModel.Intention.ContactPointInfoLoaded(z0, z1, z2)
            val i3 = stateIndex + 117
            stateCounter = i3 % 128
            if (i3 % 2 == 0) {
                86 / 0
            }
            // Returning the value directly, rather than a suspension marker, hands the intention
            // to the caller synchronously.
            return contactPointInfoLoaded
        }
        // This is the number of decoded chars that decipher keeps when it builds the message
        // string.
        val messageLength = 95 - AndroidCharacter.getMirror('0').code
        val encoded = intArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // decipher writes its only output into decoded[0], which is why that slot is cast to
        // String afterwards.
        decipher(messageLength, encoded, decoded)
        throw IllegalStateException((decoded[0] as String).intern())
    }

    private fun runSuspend(
        z0: Boolean,
        z1: Boolean,
        z2: Boolean,
        continuation: Continuation<SelectContactPointHintViewModel.Intention.ContactPointInfoLoaded>
    ): Any? {
        val i = 2 % 2
        // A new instance is bound to the caller's continuation rather than reusing this one, so
        // each call starts at label 0 with its own flags.
        val invoke = SelectContactPointHintViewModel4(continuation as Continuation<Any?>)
        invoke.z0 = z0
        invoke.z1 = z1
        invoke.z2 = z2
        // Calling invokeSuspend directly, rather than resuming, means the result comes back on the
        // caller's stack.
        val p1: Any? = invoke.invokeSuspend(Result.success(Unit))
        val i1 = stateCounter + 5
        stateIndex = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return p1
    }

    companion object {
        /**
         * decodeString adds the bytes of this table one after another, starting at a position
         * derived from its index argument.
         */
        private val decodeTable: ByteArray? = byteArrayOf()
        private val decodeLength = 102
        /**
         * counterA and counterB are stepped only inside decipher, while stateIndex and
         * stateCounter are stepped by invoke, invokeSuspend and runSuspend.
         */
        private var counterA = 0
        private var counterB = 1
        private var stateIndex = 0
        private var stateCounter = 1
        /**
         * decipher resolves this key list twice: once for its size and once for the schedule. If
         * the list is null, the !! that follows throws NullPointerException.
         */
        private var encodedInts: IntArray? = intArrayOf()

        // Decrypts the packed ints into a string of the given length; the key schedule is resolved by reflection.
        private fun decipher(length: Int, data: IntArray, out: Array<Any?>) {
            val i = 2 % 2
            // The stub carries the position in data and the two 32-bit halves of the current block
            // from one step to the next.
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Every int of data yields two 16-bit chars, so the output can hold twice as many
            // chars as data has ints.
            val chars = CharArray(data.size * 2)
            var keys = encodedInts
            if (keys != null) {
                val count = keys.size
                val resolved = IntArray(count)
                var index = 0
                while (index < count) {
                    // The parity of this step picks between two branches, and both resolve the key
                    // through the same method id.
                    val step = counterA + 115
                    counterB = step % 128
                    if (step % 2 == 0) {
                        val evenKey = keys[index]
                        val evenValue = try {
                            val args = arrayOf<Any?>(evenKey)
                            // The method is first looked up by id. Only if that returns null is it
                            // built from a computed name length, offset, seed and a decoded
                            // string, with a single Int parameter.
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                            if (method == null) {
                                val nameLength = 15 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val nameOffset = 597 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val seed = (TextUtils.getOffsetBefore("", 0) + 54782).toChar()
                                val countFactor: Byte = 0
                                val indexFactor: Byte = countFactor
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameLength, nameOffset, seed, 1512481468, false,
                                    decodeString(countFactor, indexFactor, (indexFactor.toInt() or 6).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Rethrowing the cause unwraps the reflection wrapper, so callers see
                            // the underlying exception; with no cause, the Throwable itself is
                            // rethrown.
                            throw e.cause ?: e
                        }
                        resolved[index] = evenValue
                        index = index shl 1
                        continue
                    }
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameLength = 15 - TextUtils.getCapsMode("", 0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            // Any positive maximum volume maps to 1, giving 598 - 1 = 597, the
                            // same offset the other branch uses.
                            val nameOffset = 598 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39.
                            // Shifting that right by 6 gives 0, which leaves the seed at 54782.
                            val seed = (54782 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
                            val countFactor: Byte = 0
                            val indexFactor: Byte = countFactor
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, seed, 1512481468, false,
                                decodeString(countFactor, indexFactor, (indexFactor.toInt() or 6).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                    index++
                }
                // The resolved values replace the raw keys, but after this only their count is
                // used.
                keys = resolved
            }
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            // The schedule comes from a second, independent resolution of encodedInts, not from
            // the values resolved above.
            var scheduleKeys = encodedInts
            if (scheduleKeys != null) {
                val step = counterB + 71
                counterA = step % 128
                val parity = step % 2
                val count = scheduleKeys.size
                val resolved = IntArray(count)
                for (index in 0 until count) {
                    val key = scheduleKeys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            // Both indexOf calls on empty strings return 0, giving 15 and 597 as
                            // in the other branches.
                            val nameLength = TextUtils.indexOf("", "", 0) + 15
                            val nameOffset = 597 - TextUtils.indexOf("", "")
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // A positive scroll friction subtracts 1, giving 54783 - 1 = 54782,
                            // the same seed as the other branches.
                            val seed = (54783 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val countFactor: Byte = 0
                            val indexFactor: Byte = countFactor
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, seed, 1512481468, false,
                                decodeString(countFactor, indexFactor, (indexFactor.toInt() or 6).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                }
                scheduleKeys = resolved
            }
            // Both passes start from encodedInts, so the copy of keyCount values fits the schedule
            // exactly.
            System.arraycopy(scheduleKeys, 0, schedule, 0, keyCount)
            stub.ICustomTabsCallback = 0
            // Nothing in this loop body moves the index, other than passing stub to the reflected
            // call at the end of each block.
            while (stub.ICustomTabsCallback < data.size) {
                val step = counterA + 109
                counterB = step % 128
                val parity = step % 2
                // Each int is split into a high and a low 16-bit char. index + 1 is read, so the
                // block takes two ints.
                block[0] = (data[stub.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[stub.ICustomTabsCallback].toChar()
                block[2] = (data[stub.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[stub.ICustomTabsCallback + 1].toChar()
                // Recombining the chars gives the original ints; for example, 0x00410042 splits
                // into 0x0041 and 0x0042 and rebuilds as 0x00410042.
                stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                stub.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(schedule)
                // Each of the 16 rounds XORs the first half with schedule[round] and mixes it.
                // Then the old second half moves up and the reflected call's result becomes the
                // new second half.
                for (round in 0 until 16) {
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor schedule[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = stub
                        args[2] = stub
                        args[1] = mixed
                        args[0] = stub
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val nameLength = ExpandableListView.getPackedPositionType(0L) + 29
                            val nameOffset = TextUtils.lastIndexOf("", '0') + 1755
                            val seed = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val countFactor: Byte = 0
                            val indexFactor: Byte = countFactor
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameLength, nameOffset, seed, 240249545, false,
                                decodeString(countFactor, indexFactor, (indexFactor + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stub.ArtificialStackFrames = stub.a
                    stub.a = value
                }
                // This swap undoes the last round's exchange. The halves are then XORed with
                // schedule[16] and schedule[17], so the schedule needs at least 18 entries.
                val swap = stub.ArtificialStackFrames
                stub.ArtificialStackFrames = stub.a
                stub.a = swap
                stub.a = stub.a xor schedule[16]
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor schedule[17]
                val left = stub.ArtificialStackFrames
                val right = stub.a
                // ushr takes the high 16 bits without sign extension before the narrowing to Char.
                block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                block[1] = stub.ArtificialStackFrames.toChar()
                block[2] = (stub.a ushr 16).toChar()
                block[3] = stub.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(schedule)
                // Output goes in at twice the data index, so int position i lands at char position
                // 2i.
                chars[stub.ICustomTabsCallback * 2] = block[0]
                chars[stub.ICustomTabsCallback * 2 + 1] = block[1]
                chars[stub.ICustomTabsCallback * 2 + 2] = block[2]
                chars[stub.ICustomTabsCallback * 2 + 3] = block[3]
                // This call receives only the stub, and its return value is ignored.
                try {
                    val args = arrayOf<Any?>(stub, stub)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val nameLength = View.MeasureSpec.getMode(0) + 24
                        val nameOffset = 914 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val seed = (TextUtils.indexOf("", '0') + 51743).toChar()
                        val countFactor: Byte = 0
                        val indexFactor: Byte = countFactor
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameLength, nameOffset, seed, 1629930826, false,
                            decodeString(countFactor, indexFactor, indexFactor.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not be larger than chars.size.
            out[0] = String(chars, 0, length)
        }

        private fun decodeString(
            count: Byte,
            index: Byte,
            base: Short
        ): String {
            // The first output byte is 116 minus base, and each later byte adds the next table
            // step to the one before it.
            var value = 116 - base
            // The output holds count * 3 + 1 bytes. Every caller shown here passes 0, so it is one
            // byte and the table is never read.
            val last = count * 3
            val table = decodeTable
            var position = index * 4 + 4
            val bytes = ByteArray(last + 1)
            var written = -1
            // With no table, the start value becomes position + last and the read position moves
            // forward by one.
            if (table == null) {
                var next = position
                next++
                value = position + last
                position = next
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to the char with the same code.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table!![position]
                position++
                value += step
            }
        }
    }
}
