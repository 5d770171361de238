/*
 * Wraps a nullable PrescreenOptOutDisclaimer.TextStyle so it can travel in an Android Parcel,
 * writing and reading two string fields through Parceler's IdentityCollection and reflective
 * InjectionUtil access. writeToParcel passes the wrapped value to the companion's write, and
 * CREATOR.createFromParcel calls read and wraps the result; each top-level call starts with a new
 * IdentityCollection. The field names, and read's exception message, are built at run time by
 * decode from a seed and xorKey. The companion's counters are shared by all instances, and most
 * methods update them modulo 128. write emits the identity int, then the first field, then the
 * second, and read must consume them in that same order.
 */
package com.velberen.credittracker.api.model.offers

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * textStyle is the value being carried; it may be null, and createFromParcel2 builds instances
 * through this constructor.
 */
class `PrescreenOptOutDisclaimer$TextStyle$$Parcelable`(private var textStyle: PrescreenOptOutDisclaimer.TextStyle?) : Parcelable, ParcelWrapper<PrescreenOptOutDisclaimer.TextStyle?> {
    /**
     * Delegates to getParcel2, so the result is just the wrapped textStyle; the counter updates
     * around the call do not change it.
     */
    override fun getParcel(): PrescreenOptOutDisclaimer.TextStyle? {
        2 % 2
        val step = stateFlag + 119
        // The sum is never negative here, so % 128 keeps stateIndex in 0..127; for example
        // stateFlag 1 gives step 120 and stateIndex 120.
        stateIndex = step % 128
        val parcel2 = getParcel2()
        val next = stateFlag + 1
        stateIndex = next % 128
        return parcel2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        2 % 2
        // A new IdentityCollection per call means ids are numbered afresh for each top-level
        // write, so ids from an earlier parcel never leak in.
        write(textStyle, parcel, flags, IdentityCollection())
        val step = stateFlag + 49
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun describeContents(): Int {
        2 % 2
        val step = stateIndex + 113
        stateFlag = step % 128
        val next = stateFlag + 33
        stateIndex = next % 128
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * Reads the constructor property directly; getParcel is the interface entry point that calls
     * this.
     */
    fun getParcel2(): PrescreenOptOutDisclaimer.TextStyle? {
        2 % 2
        val base = stateIndex
        val step = base + 111
        stateFlag = step % 128
        val style = textStyle
        val next = base + 57
        stateFlag = next % 128
        return style
    }

    companion object {
        /**
         * Set by initKey from the first companion init block, before any write or read can call
         * decode, which mixes this key into every value it produces.
         */
        private var xorKey: Long = 0L
        /**
         * Read only by decodeName, which subtracts one entry per output byte after the first.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private const val TABLE_BASE = 21
        /**
         * These counters live in the companion, so every wrapper instance and every call shares
         * and overwrites the same values.
         */
        private var stateCounter: Int = 0
        private var stateOffset: Int = 1
        private var stateIndex: Int = 0
        private var stateFlag: Int = 1

        /**
         * Companion initializers run in source order, so xorKey is assigned before CREATOR is
         * built and before the later init block runs.
         */
        init {
            initKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`PrescreenOptOutDisclaimer$TextStyle$$Parcelable`> = object : Parcelable.Creator<`PrescreenOptOutDisclaimer$TextStyle$$Parcelable`> {
            // These shadow the companion's stateIndex and stateCounter, so unqualified uses inside
            // this object update the creator's own copies, not the companion's.
            private var stateIndex: Int = 1
            private var stateCounter: Int = 0

            override fun createFromParcel(source: Parcel): `PrescreenOptOutDisclaimer$TextStyle$$Parcelable` {
                2 % 2
                val step = stateIndex + 9
                stateCounter = step % 128
                val createFromParcel2 = createFromParcel2(source)
                val current = stateCounter
                // ((a or b) shl 1) - (a xor b) equals a + b, so next is current + 102 - 1 =
                // current + 101; for example current 10 gives 111.
                val next = ((current or 0x66) shl 1) - (current xor 0x66) - 1
                stateIndex = next % 128
                return createFromParcel2
            }

            override fun newArray(size: Int): Array<`PrescreenOptOutDisclaimer$TextStyle$$Parcelable`?> {
                2 % 2
                val current = stateIndex
                // (a xor b) + ((a and b) shl 1) equals a + b, so step is current + 115; for
                // example current 1 gives stateCounter 116.
                val step = (current xor 0x73) + ((current and 0x73) shl 1)
                stateCounter = step % 128
                val parity = step % 2
                val array = newArray2(size)
                if (parity != 0) {
                    @Suppress("DIVISION_BY_ZERO")
                    val trap = 45 / 0
                }
                return array
            }

            // Rebuilds the wrapper from the TextStyle that read returns, which may be null or an
            // instance already seen earlier in this same read.
            fun createFromParcel2(source: Parcel): `PrescreenOptOutDisclaimer$TextStyle$$Parcelable` {
                2 % 2
                val prescreenOptOutDisclaimerTextStyleParcelable = `PrescreenOptOutDisclaimer$TextStyle$$Parcelable`(read(source, IdentityCollection()))
                val current = stateCounter
                val low = current and 0x29
                // The double negation cancels, so high is current or 0x29. Because low is a bit
                // subset of high, (low and high) + (high or low) is low + high, which equals
                // current + 41; for example 5 gives 1 + 45 = 46.
                val high = -(-(current or 0x29))
                val next = (low and high) + (high or low)
                stateIndex = next % 128
                return prescreenOptOutDisclaimerTextStyleParcelable
            }

            fun newArray2(size: Int): Array<`PrescreenOptOutDisclaimer$TextStyle$$Parcelable`?> {
                2 % 2
                val base = stateIndex + 114
                // base.inv() + (base shl 1) is -base - 1 + 2 * base, which is base - 1, so step is
                // stateIndex + 113; for example stateIndex 1 gives 114.
                val step = base.inv() + (base shl 1)
                val index = step % 128
                stateCounter = index
                // Android fills the slots itself; a negative size throws
                // NegativeArraySizeException.
                val array = arrayOfNulls<`PrescreenOptOutDisclaimer$TextStyle$$Parcelable`>(size)
                val next = index + 5
                stateIndex = next % 128
                return array
            }
        }

        init {
            val step = stateFlag + 107
            stateIndex = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * When objectData is already in the collection, only its id is written, so a shared
         * reference is written once. Otherwise the new id from put is written, followed by the two
         * reflectively read string fields.
         */
        @JvmStatic
        fun write(objectData: PrescreenOptOutDisclaimer.TextStyle?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            2 % 2
            val step = stateIndex + 75
            stateFlag = step % 128
            val id = identityCollection.getKey(objectData)
            if (id != -1) {
                parcel.writeInt(id)
                val next = stateFlag + 67
                stateIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return
            }
            parcel.writeInt(identityCollection.put(objectData))
            // This seed and the second one below must make decode yield the same names that read's
            // two seeds yield, or the values would land in the wrong fields on the way back.
            val firstSeed = KeyEvent.getDeadChar(0, 0) + 45989
            val firstName = arrayOfNulls<Any>(1)
            decode(firstSeed, charArrayOf(), firstName)
            // getField reads a field by name, bypassing visibility; a null field value is written
            // as a null string, and readString later returns null for it.
            parcel.writeString(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer.TextStyle::class.java, objectData, (firstName[0] as String).intern()) as String?)
            val secondSeed = 47599 - TextUtils.getOffsetAfter("", 0)
            val secondName = arrayOfNulls<Any>(1)
            decode(secondSeed, charArrayOf(), secondName)
            parcel.writeString(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer.TextStyle::class.java, objectData, (secondName[0] as String).intern()) as String?)
            val last = stateIndex + 61
            stateFlag = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a string from the given chars through reflectively resolved helpers keyed by xorKey.
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            2 % 2
            // The seed goes into the helper object before any char is processed, and both
            // reflective calls receive that object.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = seed
            val length = chars.size
            // values holds one Long per input char and is filled by the first loop before the
            // second loop turns them into chars.
            val values = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                val step = stateOffset + 123
                stateCounter = step % 128
                val index = parcelizer.a
                val c = chars[parcelizer.a]
                val value: Long
                try {
                    val args = arrayOf<Any?>(c.code, parcelizer, parcelizer)
                    // When the int-key lookup gives null, the longer overload is called with
                    // parameter types (int, Object, Object), matching the three arguments passed
                    // to invoke.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(36 - KeyEvent.getModifierMetaStateMask().toByte(),
                                TextUtils.getOffsetAfter("", 0) + 283,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(), 871061962, false, "",
                                arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                    }
                    // The null receiver means the resolved Method must be static; its result is
                    // unboxed as a Long.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the real
                    // exception instead of the wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Each raw Long is combined with xorKey and a constant, so the output changes
                // whenever initKey sets a different key.
                values[index] = value xor (xorKey xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val first = 22 - java.lang.Long.signum(elapsedRealtimeNanos)
                        val second = TextUtils.indexOf("", "", 0) + 660
                        val third = (TextUtils.getOffsetBefore("", 0) + 23601).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val result = CharArray(length)
            // The first loop leaves parcelizer.a at chars.size, so it must be reset before the
            // second pass.
            parcelizer.a = 0
            val step = stateOffset + 15
            stateCounter = step % 128
            while (parcelizer.a < chars.size) {
                val next = stateOffset + 105
                stateCounter = next % 128
                // toInt().toChar() keeps only the low 16 bits; for example 0x10041 becomes char
                // 0x0041.
                result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 21
                        @Suppress("DEPRECATION")
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = java.lang.Long.signum(globalActionKeyTimeout) + 659
                        val third = (23601 - View.resolveSize(0, 0)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -930504990, false,
                                decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // out is a one-slot array used as a return channel, and every caller reads out[0] as a
            // String and interns it.
            out[0] = String(result)
        }

        // Builds a helper method name from nameTable, one byte per step.
        private fun decodeName(start: Byte, offset: Int, count: Byte): String {
            // The result has count * 4 + 1 bytes; with count 0, as every caller in this file
            // passes, the loop stores one byte and returns before the table is ever indexed.
            val last = count * 4
            var current = 100 - start * 4
            var position = offset + 4
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                // With no table, the starting byte is lowered by the position instead.
                current += -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so a
                    // negative byte becomes a char in 128..255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // The table is read one entry ahead of the stored byte, and each entry is
                // subtracted from the running value.
                val delta = table!![position]
                index++
                current += -delta
            }
        }

        /**
         * The leading int is the identity id written by write. A known id returns the stored
         * instance unless the collection reports it reserved, in which case
         * ParcelerRuntimeException is thrown. An unknown id creates a new TextStyle and fills its
         * two fields from the parcel.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): PrescreenOptOutDisclaimer.TextStyle? {
            2 % 2
            val step = stateIndex + 51
            stateFlag = step % 128
            val readInt: Int
            val known: Boolean
            if (step % 2 == 0) {
                readInt = parcel.readInt()
                val contained = identityCollection.containsKey(readInt)
                @Suppress("DIVISION_BY_ZERO")
                val trap = 14 / 0
                known = contained
            } else {
                readInt = parcel.readInt()
                known = identityCollection.containsKey(readInt)
            }
            if (known) {
                val next = stateIndex + 1
                stateFlag = next % 128
                if (!identityCollection.isReserved(readInt)) {
                    return identityCollection.get(readInt) as PrescreenOptOutDisclaimer.TextStyle?
                }
                // The exception message comes from decode, just as the field names do.
                val messageSeed = -16755903 - Color.rgb(0, 0, 0)
                val message = arrayOfNulls<Any>(1)
                decode(messageSeed, charArrayOf(), message)
                throw ParcelerRuntimeException((message[0] as String).intern())
            }
            // The new empty instance is registered under a fresh reservation before any field is
            // read, so it is already in the collection while its fields are being filled.
            val reservation = identityCollection.reserve()
            // TextStyle must have a no-argument constructor, because the fields are set afterwards
            // through reflection.
            val instantiate = PrescreenOptOutDisclaimer.TextStyle()
            identityCollection.put(reservation, instantiate)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val firstSeed = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 45989
            val firstName = arrayOfNulls<Any>(1)
            decode(firstSeed, charArrayOf(), firstName)
            // setField writes the next parcel string into the named field, consuming strings in
            // the same order write produced them.
            InjectionUtil.setField(PrescreenOptOutDisclaimer.TextStyle::class.java, instantiate, (firstName[0] as String).intern(),
                    parcel.readString())
            val secondSeed = 47598 - TextUtils.lastIndexOf("", '0')
            val secondName = arrayOfNulls<Any>(1)
            decode(secondSeed, charArrayOf(), secondName)
            InjectionUtil.setField(PrescreenOptOutDisclaimer.TextStyle::class.java, instantiate, (secondName[0] as String).intern(),
                    parcel.readString())
            // Storing the instance under the parcel's id makes later occurrences of that id in
            // this same read return this object.
            identityCollection.put(readInt, instantiate)
            val last = stateIndex + 71
            stateFlag = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return instantiate
        }

        internal fun initKey() {
            // The key must be set before decode runs, because every field name and message it
            // builds depends on this value.
            xorKey = 1917813473037518360L
        }
    }
}
