/*
 * Wraps a PrescreenOptOutDisclaimer.SubtextStyle so it can travel through an Android Parcel, using
 * Parceler's IdentityCollection, InjectionUtil and ParcelWrapper. writeToParcel passes the wrapped
 * value to the static write, which writes an identity key, then a string, a nested TextStyle and
 * another string. read consumes that sequence in the same order and fills a new instance through
 * InjectionUtil.setField, and CREATOR reaches read through buildFromParcel. The reflective field
 * names come from decodeString at run time, and decodeString needs cipherKey, which the first
 * static initializer sets. Most calls also advance the shared companion counters phase and tally.
 */
package com.velberen.credittracker.api.model.offers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.StringCipher
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import java.lang.reflect.Method

/**
 * Holds one nullable SubtextStyle and plays two roles: Android sees a Parcelable, and Parceler
 * calls getParcel to unwrap the value.
 */
class `PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`(private var subtextStyle: PrescreenOptOutDisclaimer.SubtextStyle?) : Parcelable, ParcelWrapper<PrescreenOptOutDisclaimer.SubtextStyle?> {

    /**
     * Returns the wrapped value through getStyle, so a wrapper built from a null style hands back
     * null.
     */
    override fun getParcel(): PrescreenOptOutDisclaimer.SubtextStyle? {
        val i = 2 % 2
        tally = (phase + 1) % 128
        val i2 = tally % 2
        val style = getStyle()
        if (i2 == 0) {
            val i3 = 40 / 0
        }
        val i3 = tally + 125
        phase = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 69 / 0
        }
        return style
    }

    /**
     * Returns subtextStyle unchanged, with no copy. Along the way it moves phase to (tally + 123)
     * % 128, and then moves tally to (phase + 109) % 128.
     */
    fun getStyle(): PrescreenOptOutDisclaimer.SubtextStyle? {
        val i = 2 % 2
        val i1 = tally + 123
        phase = i1 % 128
        val i2 = phase
        val i3 = i1 % 2
        val style = subtextStyle
        val i4 = i2 + 109
        tally = i4 % 128
        val i5 = i4 % 2
        return style
    }

    /**
     * On the path that returns, the result is 0, the Parcelable flag value for contents with no
     * file descriptors.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val current = tally
        val i1 = current + 1
        phase = i1 % 128
        val i2 = i1 % 2
        val i3 = current + 121
        phase = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return 0
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so shared-instance keys only apply
     * inside this one parcel. The flags in i go on to nested writes.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val i1 = 2 % 2
        write(subtextStyle, parcel, i, IdentityCollection())
        val i2 = phase + 103
        tally = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Starts at 0 and is replaced by initCipherKey during class initialization, and
         * decodeString reads it on every call.
         */
        private var cipherKey: Long = 0L
        private val nameTable: ByteArray = byteArrayOf()
        private const val NAME_SEED: Int = 140

        // State for the opaque branch checks in the string decoder
        private var decodeMark: Int = 0
        private var decodeSeed: Int = 1

        // State for the opaque branch checks in the parcel methods
        private var phase: Int = 0
        private var tally: Int = 1

        /**
         * Runs before the CREATOR initializer below, because companion initializers run in source
         * order, so cipherKey is set before any read or write can reach decodeString.
         */
        init {
            initCipherKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`> = object : Parcelable.Creator<`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`> {
            // These counters belong to this creator object only, apart from the companion's phase
            // and tally.
            private var counter: Int = 1
            private var marker: Int = 0

            // After the call, marker becomes (counter + 3) % 128, because i3.inv() + (i3 shl 1)
            // equals i3 - 1. For example, counter 1 gives 5 - 1 = 4.
            override fun createFromParcel(parcel: Parcel): `PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable` {
                val i = 2 % 2
                counter = (marker + 95) % 128
                val i2 = counter % 2
                val parcelable = buildFromParcel(parcel)
                val i3 = counter + 4
                val i4 = i3.inv() + (i3 shl 1)
                marker = i4 % 128
                if (i4 % 2 != 0) {
                    val i5 = 85 / 0
                }
                return parcelable
            }

            // Returns an array of i nulls from buildArray. On this path marker is first set to
            // counter + 67, because i2.inv() + (i2 shl 1) equals i2 - 1, and then to counter + 7,
            // because (a and 7) + (a or 7) equals a + 7.
            override fun newArray(i: Int): Array<`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`?> {
                val i1 = 2 % 2
                val i2 = counter + 68
                val i3 = i2.inv() + (i2 shl 1)
                marker = i3 % 128
                if (i3 % 2 != 0) {
                    buildArray(i)
                    throw NullPointerException()
                }
                val parcelables = buildArray(i)
                val i4 = counter
                val i5 = (i4 and 7) + (i4 or 7)
                marker = i5 % 128
                if (i5 % 2 != 0) {
                    throw NullPointerException()
                }
                return parcelables
            }

            // Mirrors writeToParcel by reading with a fresh IdentityCollection. The wrapper is
            // always created, even when read yields null.
            fun buildFromParcel(parcel: Parcel): `PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable` {
                val i = 2 % 2
                val parcelable = `PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`(`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`.read(parcel, IdentityCollection()))
                counter = (marker + 13) % 128
                val i2 = counter % 2
                return parcelable
            }

            // The bit expression equals counter + 59, since 2*(a or b) - (a xor b) = a + b. For
            // example, counter 1 gives marker 60, which is even.
            fun buildArray(i: Int): Array<`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`?> {
                val i1 = 2 % 2
                val i2 = counter
                val i3 = i2 and 0x3b
                val i4 = (((i2 xor 0x3b) or i3) shl 1) - ((i2 or 0x3b) and i3.inv())
                marker = i4 % 128
                val i5 = i4 % 2
                val parcelables = arrayOfNulls<`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`>(i)
                if (i5 != 0) {
                    throw NullPointerException()
                }
                return parcelables
            }
        }

        /**
         * Runs after CREATOR is built. With the starting tally of 1, phase becomes 46 % 128 = 46.
         */
        init {
            val i = tally + 45
            phase = i % 128
            val i1 = i % 2
        }

        /**
         * An instance already in identityCollection is written as its key alone, so repeated
         * references to one object take a single int. A new instance gets a key from put, and then
         * its three fields follow. The field order here must match read exactly.
         */
        @JvmStatic
        fun write(subtextStyle: PrescreenOptOutDisclaimer.SubtextStyle?, parcel: Parcel, i: Int, identityCollection: IdentityCollection) {
            val i1 = 2 % 2
            var i2: Int
            tally = (phase + 65) % 128
            if (tally % 2 == 0) {
                i2 = identityCollection.getKey(subtextStyle)
                val i4 = 56 / 0
                if (i2 != -1) {
                    parcel.writeInt(i2)
                    return
                }
            } else {
                i2 = identityCollection.getKey(subtextStyle)
                if (i2 != -1) {
                    parcel.writeInt(i2)
                    return
                }
            }
            parcel.writeInt(identityCollection.put(subtextStyle))
            val i4 = 1 - Color.alpha(0)
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeString(i4, cs, os)
            // InjectionUtil.getField reads the field reflectively by the name that decodeString
            // produced, so it works on fields with no public getter.
            parcel.writeString(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer.SubtextStyle::class.java, subtextStyle, (os[0] as String).intern()) as String?)
            val i5 = 1 - (ViewConfiguration.getTapTimeout() shr 16)
            val cs1 = charArrayOf()
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i5, cs1, os1)
            // The nested TextStyle shares this parcel, its flags and the same identityCollection,
            // so instances shared between the two types are also written once.
            `PrescreenOptOutDisclaimer$TextStyle$$Parcelable`.write(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer.SubtextStyle::class.java, subtextStyle, (os1[0] as String).intern()) as PrescreenOptOutDisclaimer.TextStyle?, parcel, i, identityCollection)
            val i6 = -ExpandableListView.getPackedPositionChild(0L)
            val cs2 = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i6, cs2, os2)
            parcel.writeString(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer.SubtextStyle::class.java, subtextStyle, (os2[0] as String).intern()) as String?)
            phase = (tally + 59) % 128
            if (phase % 2 != 0) {
                val i8 = 50 / 0
            }
        }

        // Decodes an obfuscated string and stores it in os[0]
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            val i1 = 2 % 2
            val state = StringCipher()
            // prepare mixes cipherKey with a constant and returns a char array. Its first four
            // chars serve as a repeating mask over the rest, which is why the loop starts at index
            // 4.
            val cs1 = StringCipher.prepare(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), cs, i)
            state.position = 4
            while (state.position < cs1.size) {
                val i2 = decodeSeed + 21
                decodeMark = i2 % 128
                val i3 = i2 % 2
                state.offset = state.position - 4
                val i4 = state.position
                // Each payload char is XORed with mask char position % 4, so positions 4, 5, 6, 7
                // and 8 use mask indices 0, 1, 2, 3 and 0.
                val l = (cs1[state.position].code xor cs1[state.position % 4].code).toLong()
                val l1 = state.offset.toLong()
                val l2 = cipherKey
                val charValue: Char
                try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = l2
                    os1[1] = l1
                    os1[0] = l
                    // The int overload returns a cached Method or null. On null, the Method is
                    // looked up by a name from buildName and three long parameter types, and then
                    // invoked statically with the masked char, the offset and cipherKey.
                    var o1 = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (o1 == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val i5 = 24 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                        val i6 = 1833 - ImageFormat.getBitsPerPixel(0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 38001).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1668763518, false,
                                buildName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt()), arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    charValue = (o1 as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, and rethrowing
                    // the cause gives callers the original exception.
                    throw e.cause ?: e
                }
                // The computed char overwrites the payload slot in place, and the loop header
                // index was saved in i4 before the call.
                cs1[i4] = charValue
                try {
                    val os1 = arrayOf<Any?>(state, state)
                    var o1 = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (o1 == null) {
                        val i5 = TextUtils.getOffsetAfter("", 0) + 31
                        val i6 = 435 - TextUtils.lastIndexOf("", '0')
                        val c = (31774 - TextUtils.indexOf("", "", 0, 0)).toChar()
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        o1 = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, -2022676224, false,
                                buildName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i5 = decodeSeed + 23
                decodeMark = i5 % 128
                if (i5 % 2 != 0) {
                    val i6 = 2 / 3
                }
            }
            // The result leaves out the four mask chars. An array of length 4 or less gives an
            // empty string.
            val s = String(cs1, 4, cs1.size - 4)
            val i2 = decodeSeed + 61
            decodeMark = i2 % 128
            if (i2 % 2 != 0) {
                val i3 = 91 / 0
                os[0] = s
                return
            }
            os[0] = s
        }

        /**
         * Reads the key first. A known, non-reserved key returns the earlier instance, so shared
         * references come back as one object. A reserved key means that instance is still being
         * filled, and reading it raises ParcelerRuntimeException.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): PrescreenOptOutDisclaimer.SubtextStyle? {
            val i = 2 % 2
            tally = (phase + 57) % 128
            val i2 = tally % 2
            val readInt = parcel.readInt()
            if (identityCollection.containsKey(readInt)) {
                if (!identityCollection.isReserved(readInt)) {
                    phase = (tally + 115) % 128
                    if (phase % 2 != 0) {
                        val subtextStyle = identityCollection.get(readInt) as PrescreenOptOutDisclaimer.SubtextStyle?
                        val i4 = 30 / 0
                        return subtextStyle
                    }
                    return identityCollection.get(readInt) as PrescreenOptOutDisclaimer.SubtextStyle?
                }
                val i3 = -KeyEvent.getModifierMetaStateMask().toByte()
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decodeString(i3, cs, os)
                val message = (os[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // The new instance is stored under the reserved id before its fields are read, so
            // nested reads see that id as taken.
            val nextId = identityCollection.reserve()
            val disclaimerSubtextStyle = PrescreenOptOutDisclaimer.SubtextStyle()
            identityCollection.put(nextId, disclaimerSubtextStyle)
            val i4 = View.resolveSizeAndState(0, 0, 0) + 1
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeString(i4, cs, os)
            // These fields must be read in the order write used: a string, then the TextStyle,
            // then a string.
            InjectionUtil.setField(PrescreenOptOutDisclaimer.SubtextStyle::class.java, disclaimerSubtextStyle, (os[0] as String).intern(), parcel.readString())
            val style = `PrescreenOptOutDisclaimer$TextStyle$$Parcelable`.read(parcel, identityCollection)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val i5 = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
            val cs1 = charArrayOf()
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i5, cs1, os1)
            InjectionUtil.setField(PrescreenOptOutDisclaimer.SubtextStyle::class.java, disclaimerSubtextStyle, (os1[0] as String).intern(), style)
            val i6 = (android.os.Process.myTid() shr 22) + 1
            val cs2 = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i6, cs2, os2)
            InjectionUtil.setField(PrescreenOptOutDisclaimer.SubtextStyle::class.java, disclaimerSubtextStyle, (os2[0] as String).intern(), parcel.readString())
            // Also files the instance under the key read from the parcel, so later occurrences of
            // that key resolve to it.
            identityCollection.put(readInt, disclaimerSubtextStyle)
            return disclaimerSubtextStyle
        }

        /**
         * Sets the key that decodeString combines with its constant, and the first companion init
         * block calls it.
         */
        @JvmStatic
        internal fun initCipherKey() {
            cipherKey = -9032446080008424761L
        }

        // Builds the lookup name of a decoder method
        private fun buildName(i: Int, s: Short, i1: Int): String {
            val bs = nameTable
            // The output length is s * 2 + 1, and its first byte is 120 - 2 * i. Both calls here
            // pass s = 0, so i = 0 gives a one-byte name with byte 120, and i = 1 gives byte 118.
            val i2 = s * 2 + 1
            var i3 = i1 + 4
            var i4 = 120 - i * 2
            val bs1 = ByteArray(i2)
            var i5: Int
            if (bs == null) {
                i4 += -i3
                i5 = 0
            } else {
                i5 = 0
            }
            // With one byte to produce, the loop returns after the first write and never indexes
            // nameTable. Longer names subtract nameTable bytes starting at index i1 + 5.
            while (true) {
                bs1[i5] = i4.toByte()
                if (++i5 == i2) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i3++
                i4 += -bs[i3]
            }
        }
    }
}
