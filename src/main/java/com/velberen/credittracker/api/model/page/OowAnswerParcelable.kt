/*
 * Lets an OowAnswer travel through an Android Parcel by wrapping it in a Parcelable that also
 * satisfies Parceler's ParcelWrapper contract. writeToParcel hands the wrapped value to the
 * companion write, and CREATOR.createFromParcel calls read, so both sides must follow the same
 * layout: an identity id, then, for a first occurrence only, a string field and a flagged nullable
 * long. IdentityCollection maps each instance to an int id, so an object met twice is written once
 * and comes back as a single instance. The field names passed to InjectionUtil are built by
 * decode, which reads the keys and tables that initTables sets when the companion is first loaded.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper for [OowAnswer].
 */
class `OowAnswer$$Parcelable`(private val oowAnswer: OowAnswer?) : Parcelable, ParcelWrapper<OowAnswer?> {

    /**
     * Returns the wrapped answer through storedAnswer, which may be null. The surrounding counter
     * steps keep counterC and counterD in 0..127 through % 128.
     */
    override fun getParcel(): OowAnswer? {
        val next = counterD + 121
        counterC = next % 128
        if (next % 2 != 0) {
            storedAnswer()
            throw NullPointerException()
        }
        val answer = storedAnswer()
        val after = counterC + 107
        counterD = after % 128
        return answer
    }

    /**
     * Hands back the constructor value as it is, with no copying or checks.
     */
    private fun storedAnswer(): OowAnswer? {
        val next = counterC + 95
        counterD = next % 128
        val answer = oowAnswer
        val after = counterD + 75
        counterC = after % 128
        return answer
    }

    /**
     * Uses a fresh IdentityCollection for each top-level write, so ids start over for every
     * parcel. readInstance mirrors this on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(oowAnswer, dest, flags, IdentityCollection())
        val next = counterD + 117
        counterC = next % 128
    }

    /**
     * Returns 0, the Parcelable value that declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        val current = counterD
        val first = current + 61
        counterC = first % 128
        val second = current + 67
        counterC = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return 0
    }

    companion object {

        /**
         * tag, key and offset are set by initTables and read by decode as keys for the table
         * lookups and the reflective helpers.
         */
        private var tag: Int = 0
        private var key: Int = 0
        private var offset: Int = 0
        /**
         * Source table for decode. While it is non-null, decode takes the byte paths; when it is
         * null, decode reads shortTable instead.
         */
        private var byteTable: ByteArray? = null
        /**
         * Read only by decodeName, which adds successive entries to build each byte of a name.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val fieldCount: Int = 90
        /**
         * These four counters only feed one another through % 128 updates and never reach the
         * parcel data.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1
        private var shortTable: ShortArray? = null

        /**
         * Companion initializers run in declaration order, so this one fills the keys before
         * CREATOR exists and before any decode call can read them.
         */
        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`OowAnswer$$Parcelable`> = object : Parcelable.Creator<`OowAnswer$$Parcelable`> {
            // Counters private to this creator, also kept in 0..127 by % 128.
            private var creatorCounter: Int = 0
            private var creatorSeed: Int = 1

            // The real work is in readInstance; the counter steps around it do not change the
            // returned wrapper.
            override fun createFromParcel(parcel: Parcel): `OowAnswer$$Parcelable` {
                val before = creatorSeed + 1
                creatorCounter = before % 128
                val parcelable = readInstance(parcel)
                val after = creatorSeed + 55
                creatorCounter = after % 128
                if (after % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return parcelable
            }

            // Delegates to createArray, which returns an array of nulls with the requested size.
            override fun newArray(size: Int): Array<`OowAnswer$$Parcelable`?> {
                val before = creatorSeed + 45
                creatorCounter = before % 128
                val parcelables = createArray(size)
                val after = creatorSeed + 83
                creatorCounter = after % 128
                if (after % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return parcelables
            }

            // A new IdentityCollection per read matches the one per write in writeToParcel, so the
            // ids inside one parcel resolve against a single table.
            private fun readInstance(parcel: Parcel): `OowAnswer$$Parcelable` {
                val parcelable = `OowAnswer$$Parcelable`(read(parcel, IdentityCollection()))
                val after = creatorSeed + 117
                creatorCounter = after % 128
                return parcelable
            }

            private fun createArray(size: Int): Array<`OowAnswer$$Parcelable`?> {
                val next = creatorCounter + 7
                creatorSeed = next % 128
                val parcelables = arrayOfNulls<`OowAnswer$$Parcelable`>(size)
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return parcelables
            }
        }

        init {
            val next = counterC + 119
            counterD = next % 128
        }

        /**
         * Writes the answer's id first. On a first occurrence it then writes the string field,
         * followed by a nullable long encoded as a flag int plus a value.
         */
        @JvmStatic
        fun write(answer: OowAnswer?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val next = counterC + 7
            counterD = next % 128
            if (next % 2 == 0) {
                identity.getKey(answer)
                throw NullPointerException()
            }
            // getKey returns -1 for an object not yet registered. A known object is written as its
            // id alone, and read returns the instance it already stored for that id.
            val answerId = identity.getKey(answer)
            if (answerId != -1) {
                parcel.writeInt(answerId)
            } else {
                // put assigns a new id and records it, so any later reference to the same object
                // in this parcel takes the id-only branch.
                parcel.writeInt(identity.put(answer))

                // The field name comes from decode and is interned. The value is cast to String?
                // and written with writeString, and read restores it at the same position with
                // readString.
                parcel.writeString(InjectionUtil.getField(Any::class.java, OowAnswer::class.java, answer, decode((ImageFormat.getBitsPerPixel(0) + 1).toByte(), Gravity.getAbsoluteGravity(0, 0) - 1291262128, TextUtils.getTrimmedLength("").toShort(), 2110708889 - TextUtils.getCapsMode("", 0, 0), 1711892849 - TextUtils.getTrimmedLength("")).intern()) as String?)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // A null long is written as the single marker -1. Otherwise a 1 comes first, then
                // the value, so read can tell the two apart by the sign of the flag.
                if (InjectionUtil.getField(Any::class.java, OowAnswer::class.java, answer, decode(Color.alpha(0).toByte(), -1291262118 - View.resolveSizeAndState(0, 0, 0), (Process.myPid() shr 22).toShort(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2110708894, 1711892841 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).intern()) == null) {
                    val skip = counterC + 57
                    counterD = skip % 128
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    // The null check above guarantees the cast to Long sees a value here.
                    parcel.writeLong((InjectionUtil.getField(Any::class.java, OowAnswer::class.java, answer, decode((ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(), Drawable.resolveOpacity(0, 0) - 1291262118, TextUtils.indexOf("", "", 0, 0).toShort(), View.MeasureSpec.getSize(0) + 2110708894, SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1711892839).intern())) as Long)
                }
            }
        }

        /**
         * Mirrors write step by step. An id already in the collection returns the stored instance;
         * a new id builds an OowAnswer and fills its fields in write's order.
         */
        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): OowAnswer? {
            val answerId = parcel.readInt()
            // An id that is known but marked reserved ends in a ParcelerRuntimeException whose
            // message comes from decode.
            if (identity.containsKey(answerId)) {
                if (identity.isReserved(answerId)) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0)
                    throw ParcelerRuntimeException(decode(View.getDefaultSize(0, 0).toByte(), -1291262297 - ImageFormat.getBitsPerPixel(0), packedPosition.compareTo(0L).toShort(), packedPositionAgain.compareTo(0L) + 2110708854, Color.green(0) + 1711893007).intern())
                } else {
                    // Returning the stored instance keeps shared references shared: two writes of
                    // one object read back as one object.
                    val next = counterC + 23
                    counterD = next % 128
                    val stored: Any? = identity.get(answerId)
                    return stored as OowAnswer?
                }
            } else {
                // The new instance is registered under a reserved id before its fields are read.
                // After the fields are set, it is also put under the id read from the parcel.
                val reservation = identity.reserve()
                val answer = OowAnswer()
                identity.put(reservation, answer)

                // The string is read in the same slot where write put it, and the field name comes
                // from decode.
                InjectionUtil.setField(OowAnswer::class.java, answer, decode(Drawable.resolveOpacity(0, 0).toByte(), -1291262128 - View.resolveSizeAndState(0, 0, 0), View.resolveSize(0, 0).toShort(), 2110708890 + TextUtils.lastIndexOf("", '0', 0, 0), 1711892849 - View.resolveSize(0, 0)).intern(), parcel.readString())

                // Any negative flag means null. write only ever emits -1 or 1, so the value of 1
                // leads to readLong.
                val v = if (parcel.readInt() < 0) {
                    val next = counterD + 31
                    counterC = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    null
                } else {
                    parcel.readLong()
                }
                InjectionUtil.setField(OowAnswer::class.java, answer, decode((1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(), -1291262118 - (ViewConfiguration.getJumpTapTimeout() shr 16), (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(), 2110708894 - (ViewConfiguration.getLongPressTimeout() shr 16), 1711892841 - SystemClock.uptimeMillis().compareTo(0L)).intern(), v)

                // Later occurrences of answerId in this parcel resolve to this instance through
                // the containsKey branch.
                identity.put(answerId, answer)
                return answer
            }
        }

        /**
         * Rebuilds an obfuscated string from the given keys and the static tables.
         */
        private fun decode(mask: Byte, start: Int, delta: Short, seed: Int, lengthSeed: Int): String {
            // state carries the read position, the loop counter and the latest character between
            // the reflective append helper and the loop below.
            val state = ICustomTabsCallback_Parcel()
            val stringBuilderAssembler = StringBuilder()
            val currentKey = key
            var length = try {
                // The looked-up value is used as a Method and invoked statically with lengthSeed
                // and key. When the first lookup yields null, the other overload is called with a
                // name from decodeName and two int parameter types.
                var lengthMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (lengthMethod == null) {
                    val nameLength = 40 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val nameSeed = View.resolveSize(0, 0) + 1218
                    val nameChar = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val first: Byte = 0
                    val second = (first + 3).toByte()
                    lengthMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameSeed, nameChar, 1993533228, false,
                            decodeName(first.toShort(), second.toInt(), (second - 3).toByte().toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (lengthMethod as Method).invoke(null, lengthSeed, currentKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the callee throws, so rethrowing the cause lets the
                // callee's own exception reach the caller.
                throw e.cause ?: e
            }

            val fromTable: Int
            // A length of -1 selects the table path. fromTable then becomes 1, which also shifts
            // the start position computed before the loop by one.
            if (length == -1) {
                val next = counterA + 109
                counterB = next % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                // Each byte goes through a reflective one-int method into a new array. Only the
                // local table points at that array; byteTable keeps its original contents.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val raw = table[i]
                        val value = try {
                            var byteMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (byteMethod == null) {
                                val nameLength = 35 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                                val nameSeed = 1982 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val nameChar = (AndroidCharacter.getMirror('0').code + 8519).toChar()
                                val second = encodedBytes[2]
                                byteMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameSeed, nameChar, -734731147, false,
                                        decodeName(0, second.toInt(), (second - 2).toByte().toInt()), arrayOf<Class<*>>(Int::class.java))
                            }
                            (byteMethod as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i++
                        val next = counterA + 33
                        counterB = next % 128
                    }
                    val next = counterB + 49
                    counterA = next % 128
                    table = decoded
                }
                // The length is read again from the original byteTable, at an index returned by a
                // reflective call on start and tag. The entry and key are each XORed with the same
                // constant, summed, and truncated to a byte, so the length falls in -128..127.
                if (table != null) {
                    val original = byteTable
                    val currentTag = tag
                    val index = try {
                        var indexMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (indexMethod == null) {
                            val nameLength = 41 - Color.argb(0, 0, 0, 0)
                            val nameSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1218
                            val nameChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            indexMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameSeed, nameChar, 1993533228, false,
                                    decodeName(first.toShort(), second.toInt(), (second - 3).toByte().toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (indexMethod as Method).invoke(null, start, currentTag) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((original!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (key.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from shortTable at start plus the
                    // XORed tag and is truncated to a short.
                    length = ((shortTable!![start + (tag.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (key.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character work, and decode returns an empty
            // string.
            if (length > 0) {
                // Reads move backward from this position through post-decrement. For example, with
                // start 10, length 3 and fromTable 0, and T the XORed tag, the loop reads index
                // 11+T and then 10+T.
                state.ArtificialStackFrames = start + length - 2 + (tag.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fromTable
                val currentOffset = offset
                // The first character is whatever the reflective helper leaves in
                // state.ICustomTabsCallbackStub after receiving state, seed, offset and the
                // builder. The helper's return value is cast to StringBuilder before that
                // character is appended.
                val appended = try {
                    var appendMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (appendMethod == null) {
                        val nameLength = Color.green(0) + 21
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameSeed = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2043
                        val nameChar = (((Process.getThreadPriority(0) + 20) shr 6) + 12290).toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        appendMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameSeed, nameChar, -1074284560, false,
                                decodeName(first.toShort(), second.toInt(), second.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (appendMethod as Method).invoke(null, state, seed, currentOffset, stringBuilderAssembler)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                // The XORed copy only decides hasBytes. The loop reads byteTable directly and
                // applies the XOR to each entry itself.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (table[i].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = decoded
                }
                val hasBytes = if (table != null) 1 else 0
                state.ICustomTabsCallback = 1
                // Runs length-1 times after the first character, so the result has exactly length
                // characters. Each character is the previous one plus ((entry + delta), truncated,
                // XOR mask). With length 3, iterations 1 and 2 add the second and third
                // characters.
                while (state.ICustomTabsCallback < length) {
                    val next = counterA + 65
                    counterB = next % 128
                    if (hasBytes != 0) {
                        val b1 = (byteTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        state.ICustomTabsCallbackStub = (state.a.code + ((b1 + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val s1 = (shortTable!![state.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.ICustomTabsCallbackStub = (state.a.code + ((s1 + delta).toShort().toInt() xor mask.toInt())).toChar()
                        val after = counterA + 121
                        counterB = after % 128
                    }
                    stringBuilderAssembler.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            return stringBuilderAssembler.toString()
        }

        /**
         * Must run before decode. A non-null byteTable makes decode take its byte paths rather
         * than shortTable.
         */
        private fun initTables() {
            tag = 1191387039
            key = -1845325731
            offset = -1983568628
            byteTable = byteArrayOf()
        }

        /**
         * Rebuilds a reflective member name from the packed byte table.
         */
        private fun decodeName(sizeKey: Short, valueKey: Int, indexKey: Int): String {
            val source = encodedBytes
            var value = 111 - valueKey
            var index = 4 - indexKey * 2
            val size = 1 - sizeKey * 2
            val result = ByteArray(size)
            var position: Int
            if (source == null) {
                val previous = index
                index++
                value = size + previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val b = source[index]
                index++
                value += b
                position = next
            }
        }
    }
}
