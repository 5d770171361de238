/*
 * Wraps a PrescreenOptOutDisclaimer so it can travel through an Android Parcel under Parceler's
 * ParcelWrapper contract. writeToParcel hands the wrapped object to the static write, and
 * CREATOR.createFromParcel rebuilds it through the static read. Both walk the same field order:
 * identity id, a string field, a length-prefixed SubtextStyle list, then a TextStyle. An
 * IdentityCollection is created per top-level call, so an object met twice is written as an id
 * only. The field names for the reflective InjectionUtil calls come from decodeString, which runs
 * a 16-round two-half block loop keyed by a converted table; the companion counters it and the
 * other methods rewrite stay within 0..127 because every update is taken mod 128.
 */
package com.velberen.credittracker.api.model.offers

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds a nullable disclaimer fixed at construction; the instance CREATOR returns carries the
 * object that read rebuilt, and getParcel gives it back to Parceler callers.
 */
class `PrescreenOptOutDisclaimer$$Parcelable`(private val disclaimer: PrescreenOptOutDisclaimer?) : Parcelable, ParcelWrapper<Any?> {
    /**
     * Returns 0, the Parcelable value for contents that carry no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val i1 = stateIndex + 13
        stateCounter = i1 % 128
        val i2 = stateCounter
        val i3 = i1 % 2
        val i4 = i2 + 69
        stateIndex = i4 % 128
        val i5 = i4 % 2
        return 0
    }

    /**
     * A fresh IdentityCollection means repeated-reference detection covers only the object graph
     * reached from this one disclaimer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val i1 = 2 % 2
        write(disclaimer, dest, flags, IdentityCollection())
        val i2 = stateIndex + 65
        stateCounter = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * Gives Parceler's unwrap path the same value unwrapDisclaimer returns, which may be null.
     */
    override fun getParcel(): Any? {
        val i = 2 % 2
        val i1 = stateCounter + 17
        stateIndex = i1 % 128
        if (i1 % 2 == 0) {
            unwrapDisclaimer()
            throw NullPointerException()
        }
        val `_disclaimer` = unwrapDisclaimer()
        val i2 = stateCounter + 71
        stateIndex = i2 % 128
        val i3 = i2 % 2
        return `_disclaimer`
    }

    /**
     * Returns the constructor argument unchanged, so a wrapper built around null yields null.
     */
    fun unwrapDisclaimer(): PrescreenOptOutDisclaimer? {
        val i = 2 % 2
        val i1 = stateCounter
        val i2 = i1 + 43
        stateIndex = i2 % 128
        val i3 = i2 % 2
        val `_disclaimer` = disclaimer
        val i4 = i1 + 97
        stateIndex = i4 % 128
        val i5 = i4 % 2
        return `_disclaimer`
    }

    companion object {
        private const val maxStringLength: Int = 150

        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Filled by initFrameTable from the first companion init block. decodeString reads it
         * twice and passes each entry through a reflectively found method to build its key array.
         */
        private var frameTable: IntArray? = null

        /**
         * sequenceIndex and nextSequenceIndex are rewritten only inside decodeString, always as a
         * value mod 128.
         */
        private var sequenceIndex: Int = 0

        private var nextSequenceIndex: Int = 1

        /**
         * Shared by every wrapper instance and by the static read and write, because they live in
         * the companion rather than per instance.
         */
        private var stateCounter: Int = 0

        private var stateIndex: Int = 1

        /**
         * Companion init blocks run in textual order, so frameTable is assigned before CREATOR is
         * built and before the later init block runs.
         */
        init {
            initFrameTable()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`PrescreenOptOutDisclaimer$$Parcelable`> = object : Parcelable.Creator<`PrescreenOptOutDisclaimer$$Parcelable`> {
            // creatorCounter and creatorIndex belong to this single creator object, kept apart
            // from the companion's own counters.
            private var creatorCounter: Int = 1

            private var creatorIndex: Int = 0

            // Hands the real work to createFromParcelInternal; the bit arithmetic on either side
            // only refreshes the creator counters mod 128.
            override fun createFromParcel(`in`: Parcel): `PrescreenOptOutDisclaimer$$Parcelable` {
                val i = 2 % 2
                val i1 = creatorCounter
                val i2 = i1 or 0x2d
                val i3 = i2 shl 1
                val i4 = -((i1 and 0x2d).inv() and i2)
                val i5 = ((i3 or i4) shl 1) - (i4 xor i3)
                creatorIndex = i5 % 128
                val i6 = i5 % 2
                val parcelable = createFromParcelInternal(`in`)
                val a1 = creatorIndex
                val i7 = (a1 and 0x5b) + (a1 or 0x5b)
                creatorCounter = i7 % 128
                if (i7 % 2 == 0) {
                    throw NullPointerException()
                }
                return parcelable
            }

            // Delegates to newArrayInternal, which returns an array of nulls with the requested
            // length.
            override fun newArray(size: Int): Array<`PrescreenOptOutDisclaimer$$Parcelable`?> {
                val i1 = 2 % 2
                val i2 = creatorCounter
                val i3 = (((i2 xor 0x4f) or (i2 and 0x4f)) shl 1) - ((i2.inv() and 0x4f) or (i2 and 0x4f.inv()))
                creatorIndex = i3 % 128
                val i4 = i3 % 2
                val parcelables = newArrayInternal(size)
                val i5 = creatorCounter
                val i6 = (i5 and 0x77) - (-(-(i5 or 0x77))).inv() - 1
                creatorIndex = i6 % 128
                val i7 = i6 % 2
                return parcelables
            }

            // A new IdentityCollection for each incoming parcel matches the fresh one
            // writeToParcel used, so ids read back resolve only within this parcel.
            fun createFromParcelInternal(`in`: Parcel): `PrescreenOptOutDisclaimer$$Parcelable` {
                val i = 2 % 2
                val parcelable = `PrescreenOptOutDisclaimer$$Parcelable`(read(`in`, IdentityCollection()))
                val a1 = creatorIndex
                val i1 = a1 and 0x1b
                val i2 = a1 or 0x1b
                val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
                creatorCounter = i3 % 128
                if (i3 % 2 == 0) {
                    val i4 = 30 / 0
                }
                return parcelable
            }

            // arrayOfNulls throws NegativeArraySizeException for a negative size; for zero it
            // returns an empty array.
            fun newArrayInternal(size: Int): Array<`PrescreenOptOutDisclaimer$$Parcelable`?> {
                val i1 = 2 % 2
                val i2 = creatorCounter
                val i3 = (i2 and 0x19) + (i2 or 0x19)
                creatorIndex = i3 % 128
                val i4 = creatorIndex
                val i5 = i3 % 2
                val parcelables = arrayOfNulls<`PrescreenOptOutDisclaimer$$Parcelable`>(size)
                val i6 = i4 + 15
                creatorCounter = i6 % 128
                val i7 = i6 % 2
                return parcelables
            }
        }

        init {
            val i = stateCounter + 69
            stateIndex = i % 128
            if (i % 2 == 0) {
                val i1 = 84 / 0
            }
        }

        @JvmStatic
        fun write(disclaimer: PrescreenOptOutDisclaimer?, parcel: Parcel, flags: Int, identitySet: IdentityCollection) {
            val i1 = 2 % 2
            val i2 = stateIndex + 35
            stateCounter = i2 % 128
            if (i2 % 2 != 0) {
                identitySet.getKey(disclaimer)
                throw NullPointerException()
            }
            // getKey returns -1 for an object not yet seen. A known object is written as its id
            // alone and the method returns, so shared references are not written twice and cycles
            // do not recurse.
            val id = identitySet.getKey(disclaimer)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // The id is registered before any field is written, so a nested SubtextStyle or
            // TextStyle that points back to this disclaimer is written as an id only.
            parcel.writeInt(identitySet.put(disclaimer))
            val i4 = 8 - View.resolveSize(0, 0)
            val encoded = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(i4, encoded, decoded)
            // Writes the first field, a String read by reflection; its field name comes from
            // decodeString, and intern gives one shared String instance for equal names.
            parcel.writeString(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer::class.java, disclaimer,
                    (decoded[0] as String).intern()) as String?)
            InjectionUtil.GenericType<Any>()
            val i5 = 12 - View.resolveSizeAndState(0, 0, 0)
            val encoded1 = intArrayOf()
            val decoded1 = arrayOfNulls<Any>(1)
            decodeString(i5, encoded1, decoded1)
            // A null list is written as a size of -1, which read recognises because it builds a
            // list only when the size is at least 0.
            if (InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer::class.java, disclaimer, (decoded1[0] as String).intern())
                    == null) {
                val i6 = stateIndex + 19
                stateCounter = i6 % 128
                val i7 = i6 % 2
                parcel.writeInt(-1)
            } else {
                InjectionUtil.GenericType<Any>()
                val i6 = (KeyEvent.getMaxKeyCode() shr 16) + 12
                val encoded2 = intArrayOf()
                val decoded2 = arrayOfNulls<Any>(1)
                decodeString(i6, encoded2, decoded2)
                // A non-null list is written as its size followed by each element through the
                // SubtextStyle writer, with the same flags and identitySet so ids stay consistent
                // across the whole graph.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer::class.java, disclaimer,
                        (decoded2[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any>()
                val i7 = 12 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val encoded3 = intArrayOf()
                val decoded3 = arrayOfNulls<Any>(1)
                decodeString(i7, encoded3, decoded3)
                val iterator = (InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer::class.java, disclaimer,
                        (decoded3[0] as String).intern()) as List<*>).iterator()
                val i8 = stateCounter + 111
                stateIndex = i8 % 128
                val i9 = i8 % 2
                while (iterator.hasNext()) {
                    `PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`.write(iterator.next() as PrescreenOptOutDisclaimer.SubtextStyle?,
                            parcel, flags, identitySet)
                }
            }
            val i6 = View.resolveSize(0, 0) + 5
            val encoded4 = intArrayOf()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeString(i6, encoded4, decoded4)
            // The TextStyle field comes last, matching the last read in read.
            `PrescreenOptOutDisclaimer$TextStyle$$Parcelable`.write(InjectionUtil.getField(Any::class.java, PrescreenOptOutDisclaimer::class.java,
                    disclaimer, (decoded4[0] as String).intern()) as PrescreenOptOutDisclaimer.TextStyle?, parcel, flags, identitySet)
        }

        @JvmStatic
        fun read(parcel: Parcel, identitySet: IdentityCollection): PrescreenOptOutDisclaimer? {
            val i = 2 % 2
            val id = parcel.readInt()
            val known = identitySet.containsKey(id)
            var subtextStyles: ArrayList<PrescreenOptOutDisclaimer.SubtextStyle?>? = null
            if (known) {
                val i1 = stateIndex + 5
                stateCounter = i1 % 128
                val i2 = i1 % 2
                // A known and completed id returns the stored instance. A known id that is only
                // reserved ends in ParcelerRuntimeException, with the message text also produced
                // by decodeString.
                if (!identitySet.isReserved(id)) {
                    val i3 = stateCounter + 67
                    stateIndex = i3 % 128
                    if (i3 % 2 == 0) {
                        val `_disclaimer` = identitySet.get<PrescreenOptOutDisclaimer?>(id)
                        throw NullPointerException()
                    }
                    return identitySet.get<PrescreenOptOutDisclaimer?>(id)
                }
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val i3 = 170 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val encoded = intArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeString(i3, encoded, decoded)
                val message = (decoded[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // Reserves a slot and stores the empty instance in it at once, before any field is
            // read.
            val i1 = identitySet.reserve()
            val `_disclaimer` = PrescreenOptOutDisclaimer()
            identitySet.put(i1, `_disclaimer`)
            val i2 = 8 - TextUtils.indexOf("", "", 0)
            val encoded = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(i2, encoded, decoded)
            // setField takes the declaring class, the target, the field name and the value;
            // readString supplies the value written first by write.
            InjectionUtil.setField(PrescreenOptOutDisclaimer::class.java, `_disclaimer`, (decoded[0] as String).intern(), parcel.readString())
            val size = parcel.readInt()
            // A size of -1 leaves subtextStyles null, which restores a null list. Example: a
            // stored size of 2 gives a list built with capacity 2 that receives two SubtextStyle
            // reads.
            if (size >= 0) {
                subtextStyles = ArrayList(size)
                var index = 0
                while (index < size) {
                    val i4 = stateIndex + 77
                    stateCounter = i4 % 128
                    if (i4 % 2 != 0) {
                        subtextStyles.add(`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`.read(parcel, identitySet))
                        index += 99
                        continue
                    }
                    subtextStyles.add(`PrescreenOptOutDisclaimer$SubtextStyle$$Parcelable`.read(parcel, identitySet))
                    index++
                }
            }
            val i3 = (android.os.Process.myTid() shr 22) + 12
            val encoded1 = intArrayOf()
            val decoded1 = arrayOfNulls<Any>(1)
            decodeString(i3, encoded1, decoded1)
            // Assigns the list, or null, to the field whose name comes from this decodeString
            // call.
            InjectionUtil.setField(PrescreenOptOutDisclaimer::class.java, `_disclaimer`, (decoded1[0] as String).intern(), subtextStyles)
            // The TextStyle is read after the list, matching its position as the last field in
            // write.
            val style = `PrescreenOptOutDisclaimer$TextStyle$$Parcelable`.read(parcel, identitySet)
            val i4 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5
            val encoded2 = intArrayOf()
            val decoded2 = arrayOfNulls<Any>(1)
            decodeString(i4, encoded2, decoded2)
            InjectionUtil.setField(PrescreenOptOutDisclaimer::class.java, `_disclaimer`, (decoded2[0] as String).intern(), style)
            // Registers the finished object under the id read from the stream, so later references
            // to that id in the same parcel resolve to this instance.
            identitySet.put(id, `_disclaimer`)
            return `_disclaimer`
        }

        /**
         * The only place frameTable is assigned; decodeString depends on this running first, which
         * the companion init block guarantees.
         */
        internal fun initFrameTable() {
            frameTable = intArrayOf()
        }

        // Decodes the packed int pairs into a string of the given length and stores it in out[0].
        private fun decodeString(charCount: Int, encoded: IntArray, out: Array<Any?>) {
            val i1 = 2 % 2
            // stub carries the working state: ICustomTabsCallback is the position in encoded, and
            // ArtificialStackFrames and a are the two 32-bit halves of the block being processed.
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each encoded int yields two 16-bit chars, so the buffer holds twice the encoded
            // length; charCount later keeps only the leading part. Example: 4 ints fill 8 chars,
            // and charCount 7 keeps 7 of them.
            val chars = CharArray(encoded.size * 2)
            // Each table entry is mapped through a method fetched by numeric id from
            // MediaBrowserCompat.CoroutineDebuggingKt. When that lookup returns null, the method
            // is resolved again from a descriptor built from literals and decodeText.
            var table = frameTable
            if (table != null) {
                val count = table.size
                val converted = IntArray(count)
                for (i2 in 0 until count) {
                    val i3 = table[i2]
                    val intValue = try {
                        val args = arrayOf<Any?>(i3)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val i4 = (android.os.Process.myTid() shr 22) + 15
                            val i5 = 596 - TextUtils.indexOf("", '0', 0)
                            val c = (54782 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, 1512481468, false,
                                    decodeText(b.toShort(), b1, (b1.toInt() and 6).toByte()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    converted[i2] = intValue
                }
                table = converted
            }
            // The first converted table only sets the key count; the key values come from the
            // second conversion below.
            val tableSize = table!!.size
            val keys = IntArray(tableSize)
            var source = frameTable
            if (source != null) {
                val count = source.size
                val converted = IntArray(count)
                for (i2 in 0 until count) {
                    val i3 = source[i2]
                    val intValue = try {
                        val args = arrayOf<Any?>(i3)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val i4 = 15 - ExpandableListView.getPackedPositionType(0L)
                            val i5 = 596 - TextUtils.indexOf("", '0', 0, 0)
                            val c = (54782 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, 1512481468, false,
                                    decodeText(b.toShort(), b1, (b1.toInt() and 6).toByte()), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[i2] = intValue
                }
                source = converted
            }
            // Copies the converted entries into keys. The loop below reads keys[0] through
            // keys[17], so the table must hold at least 18 entries.
            System.arraycopy(source, 0, keys, 0, tableSize)
            stub.ICustomTabsCallback = 0
            // Nothing in this body assigns stub.ICustomTabsCallback except through the reflective
            // call at its end, which receives stub.
            while (stub.ICustomTabsCallback < encoded.size) {
                val i2 = sequenceIndex + 15
                nextSequenceIndex = i2 % 128
                val i3 = i2 % 2
                // Splits the current two ints into four 16-bit chars, then joins them back into
                // two 32-bit halves. Example: 0x00410042 becomes chars 0x0041 and 0x0042, which
                // recombine to 0x00410042.
                block[0] = (encoded[stub.ICustomTabsCallback] shr 16).toChar()
                block[1] = encoded[stub.ICustomTabsCallback].toChar()
                block[2] = (encoded[stub.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = encoded[stub.ICustomTabsCallback + 1].toChar()
                stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                stub.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                val i4 = nextSequenceIndex + 59
                sequenceIndex = i4 % 128
                val i5 = i4 % 2
                // Each of the 16 rounds XORs the left half with keys[round] and derives a value
                // from it through a reflective method that receives stub. The old right half then
                // becomes the left, and the derived value becomes the right.
                for (i6 in 0 until 16) {
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor keys[i6]
                    val i7 = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                    val intValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = stub
                        args[2] = stub
                        args[1] = i7
                        args[0] = stub
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val i8 = 29 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val i9 = 1755 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val c = Color.red(0).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, 240249545, false,
                                    decodeText(b.toShort(), b1, (-b1).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stub.ArtificialStackFrames = stub.a
                    stub.a = intValue
                }
                // Undoes the swap from the last round, then XORs the halves with keys[16] and
                // keys[17].
                val i6 = stub.ArtificialStackFrames
                stub.ArtificialStackFrames = stub.a
                stub.a = i6
                stub.a = stub.a xor keys[16]
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor keys[17]
                val left = stub.ArtificialStackFrames
                val right = stub.a
                // ushr splits each half into high and low 16-bit chars without sign extension, so
                // the four chars land in order.
                block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                block[1] = stub.ArtificialStackFrames.toChar()
                block[2] = (stub.a ushr 16).toChar()
                block[3] = stub.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(keys)
                // Position p writes chars 2p through 2p+3, so two ints at p fill four chars.
                // Example: p = 2 fills chars 4 to 7.
                chars[stub.ICustomTabsCallback * 2] = block[0]
                chars[stub.ICustomTabsCallback * 2 + 1] = block[1]
                chars[stub.ICustomTabsCallback * 2 + 2] = block[2]
                chars[stub.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(stub, stub)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val i8 = Color.argb(0, 0, 0, 0) + 24
                        val i9 = 914 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val c = (51742 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, 1629930826, false,
                                decodeText(b.toShort(), b1, (b1 + 1).toByte()), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The single-element out array acts as a return slot; every caller casts out[0] to
            // String and interns it.
            val s = String(chars, 0, charCount)
            val i2 = sequenceIndex + 115
            nextSequenceIndex = i2 % 128
            val i3 = i2 % 2
            out[0] = s
        }

        // Builds a method name from the byte table for the reflective lookups.
        private fun decodeText(s: Short, b: Byte, b1: Byte): String {
            val bytes = encodedBytes
            var i = 116 - b1
            val i1 = s * 3
            var i2 = b + 4
            val bArray = ByteArray(i1 + 1)
            var i3 = -1
            if (bytes == null) {
                i += i1
            }
            while (true) {
                i3++
                i2++
                bArray[i3] = i.toByte()
                if (i3 == i1) {
                    return String(bArray, Charsets.ISO_8859_1)
                }
                i += bytes[i2]
            }
        }
    }
}
