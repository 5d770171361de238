/*
 * Moves a ContainerStyle into and out of an Android Parcel. writeToParcel walks its nine fields in
 * a fixed order, and CREATOR's createFromParcel reads them back in that same order through read.
 * Fields are read and set reflectively through InjectionUtil, and each field name is produced at
 * run time by decodeXorString or decodeBlockString, which call helper methods resolved through
 * MethodCache and named by decodeEncodedString. One IdentityCollection is shared across a whole
 * write or a whole read, so a ContainerStyle met twice is written once and afterwards referenced
 * by its int id. Most methods also advance companion counters kept modulo 128 and test their
 * parity, and some parities end in a thrown exception instead of the normal result.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import runtime.MethodCache
import runtime.PairCursor
import runtime.XorCursor

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one ContainerStyle, which may be null, so Android can parcel it; the same instance is
 * handed back by getParcel and written by writeToParcel.
 */
class `ContainerStyle$$Parcelable`(private var containerStyle: ContainerStyle?) : Parcelable,
    ParcelWrapper<ContainerStyle> {

    companion object {
        /**
         * Byte deltas that decodeEncodedString subtracts one by one from a running value to build
         * helper method names.
         */
        private val encodedData = byteArrayOf()
        private const val seedValue = 23

        // Counters driving the string decoders' branch predicates
        private var decodeSeed = 0
        private var decodeState = 1

        // Counters driving the branch predicates of the parcel methods
        private var predicateSeed = 0
        private var predicateState = 1

        /**
         * Key characters for the round function in decodeBlockString. They are assigned in the
         * init block below, not here.
         */
        private var keyCharHigh = '\u0000'
        private var keyCharMid = '\u0000'
        private var keyCharLow = '\u0000'
        private var keyCharTail = '\u0000'
        /**
         * Long key passed to XorCursor.prepare, after an XOR with a constant, and to each
         * per-character helper call in decodeXorString.
         */
        private var keyLong = 0L

        /**
         * Companion init blocks run in textual order, so these keys are set before CREATOR is
         * built and before the second init block runs.
         */
        init {
            keyLong = -4101780811220796385L
            keyCharHigh = '\uf6e5'
            keyCharLow = '\u1db5'
            keyCharMid = '\u3e5c'
            keyCharTail = '\u4a03'
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`ContainerStyle$$Parcelable`> =
            object : Parcelable.Creator<`ContainerStyle$$Parcelable`> {
                // The Creator has its own pair of counters, separate from the companion's
                // predicateSeed and predicateState, so its parity checks depend only on its own
                // calls.
                private var creatorState = 1
                private var creatorSeed = 0

                // Rebuilds the wrapper through buildFromParcel. The arithmetic reduces to
                // creatorSeed + 75; for example, with creatorSeed 0, start is 75, which is odd, so
                // the normal path runs. buildFromParcel then leaves creatorState at 75, next is 75
                // + 37 = 112, which is even, and the wrapper is returned.
                override fun createFromParcel(parcel: Parcel): `ContainerStyle$$Parcelable` {
                    val ignored = 2 % 2
                    val seed = creatorSeed
                    // ((seed or 0x4b) shl 1) - (seed xor 0x4b) equals seed + 0x4b, because or
                    // counts shared bits twice after doubling and xor removes them once.
                    val start = ((seed or 0x4b) shl 1) - (seed xor 0x4b)
                    creatorState = start % 128
                    // On an even start the parcel is still consumed by buildFromParcel, and a
                    // NullPointerException is then thrown instead of returning.
                    if (start % 2 == 0) {
                        buildFromParcel(parcel)
                        throw NullPointerException()
                    }
                    val parcelable = buildFromParcel(parcel)
                    val state = creatorState
                    val next = ((state or 0x25) shl 1) - (state xor 0x25)
                    creatorSeed = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return parcelable
                }

                // Allocates a null-filled array of the requested size through allocateArray, then
                // updates the counters; an even next leads to a NullPointerException instead of
                // the array.
                override fun newArray(size: Int): Array<`ContainerStyle$$Parcelable`?> {
                    val ignored = 2 % 2
                    val start = creatorSeed + 29
                    creatorState = start % 128
                    val startParity = start % 2
                    val parcelables = allocateArray(size)
                    val seed = creatorSeed
                    val common = seed and 0x13
                    val merged = (seed xor 0x13) or common
                    // The and/xor/or combination works out to creatorSeed + 0x13. For example,
                    // creatorSeed 0 gives next 19, which is odd, so the array is returned.
                    val next = ((common or merged) shl 1) - (merged xor common)
                    creatorState = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return parcelables
                }

                // Reads the ContainerStyle with a fresh IdentityCollection, so ids from this
                // parcel never mix with ids from another read, and wraps the result.
                private fun buildFromParcel(parcel: Parcel): `ContainerStyle$$Parcelable` {
                    val ignored = 2 % 2
                    val parcelable = `ContainerStyle$$Parcelable`(read(parcel, IdentityCollection()))
                    val state = creatorState
                    // (state and 0x5c) + (state or 0x5c) equals state + 0x5c, so next is
                    // creatorState + 91. With creatorState 75 this gives 166, and creatorSeed
                    // becomes 38.
                    val next = (state and 0x5c) + (state or 0x5c) - 1
                    creatorSeed = next % 128
                    // An odd next leads to an integer division by zero, which throws
                    // ArithmeticException before the wrapper is returned.
                    if (next % 2 != 0) {
                        val failure = 52 / 0
                    }
                    return parcelable
                }

                // Creates the array backing newArray; the counter mix reduces to creatorState + 9,
                // and an odd result throws after allocation.
                private fun allocateArray(size: Int): Array<`ContainerStyle$$Parcelable`?> {
                    val ignored = 2 % 2
                    val state = creatorState
                    val common = state and 9
                    val merged = state or 9
                    val next = (common xor merged) + ((merged and common) shl 1)
                    creatorSeed = next % 128
                    val parity = next % 2
                    val parcelables = arrayOfNulls<`ContainerStyle$$Parcelable`>(size)
                    if (parity != 0) {
                        throw NullPointerException()
                    }
                    return parcelables
                }
            }

        /**
         * Runs once when the class is initialised. With predicateSeed still 0, next is 37, which
         * is odd, so the division by zero is skipped.
         */
        init {
            val next = predicateSeed + 37
            predicateState = next % 128
            if (next % 2 == 0) {
                val failure = 20 / 0
            }
        }

        /**
         * Reads one ContainerStyle, or a reference to one already read, from the parcel. It shares
         * identityCollection with the nested SpacingStyle, HorizontalAlignment and
         * VerticalAlignment reads, and it must consume values in exactly the order write produces
         * them.
         */
        @JvmStatic
        fun read(
            parcel: Parcel,
            identityCollection: IdentityCollection
        ): ContainerStyle? {
            val ignored = 2 % 2
            val start = predicateSeed + 101
            predicateState = start % 128
            val startParity = start % 2
            var integers: Array<Int?>? = null
            // With predicateSeed 0, start is 101, which is odd, so this branch is skipped. When it
            // runs, it consumes the id and then throws NullPointerException.
            if (startParity == 0) {
                identityCollection.containsKey(parcel.readInt())
                throw NullPointerException()
            }
            // The leading int is the identity id that write emitted through getKey or put.
            val readInt = parcel.readInt()
            // A known, finished id means the same ContainerStyle already appeared earlier in this
            // parcel; the stored instance is returned and nothing more is read for it.
            if (identityCollection.containsKey(readInt)) {
                if (!identityCollection.isReserved(readInt)) {
                    val cached: Any? = identityCollection.get(readInt)
                    return cached as ContainerStyle?
                }
                // A known id that is still reserved has no finished instance yet. The read stops
                // with a ParcelerRuntimeException whose message is built by decodeXorString, using
                // the sign of the uptime (-1, 0 or 1) as the length.
                val uptime = SystemClock.uptimeMillis()
                val messageLength = if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1
                val encodedMessage = charArrayOf()
                val decodedMessage = arrayOfNulls<Any>(1)
                decodeXorString(messageLength, encodedMessage, decodedMessage)
                val message = (decodedMessage[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // Registers the still-empty instance under a freshly reserved key before any field is
            // read, so the nested reads below, which share identityCollection, can find it. It is
            // registered again under the stream's id at the end.
            val reservation = identityCollection.reserve()
            val containerStyle = ContainerStyle()
            identityCollection.put(reservation, containerStyle)

            // Arrays are written as a count followed by their items, and a negative count stands
            // for a null array; this covers the first SpacingStyle array.
            val count1 = parcel.readInt()
            val spacingStyleArray: Array<SpacingStyle?>?
            if (count1 < 0) {
                spacingStyleArray = null
            } else {
                spacingStyleArray = arrayOfNulls(count1)
                for (index in 0 until count1) {
                    spacingStyleArray[index] = `SpacingStyle$$Parcelable`.read(parcel, identityCollection)
                }
            }
            // View.resolveSizeAndState(0, 0, 0) is 0, so the block decoder is asked for a
            // 7-character field name here.
            val nameLength1 = 7 - View.resolveSizeAndState(0, 0, 0)
            val encoded1 = charArrayOf()
            val decoded1 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength1, encoded1, decoded1)
            // Sets the field reflectively, so the ContainerStyle field needs no setter; the name
            // must match the one write reads at the same position.
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded1[0] as String).intern(), spacingStyleArray)

            val flag: Boolean?
            if (parcel.readInt() < 0) {
                // Only reached for a null flag. An even step throws NullPointerException before
                // the field is set.
                val step = predicateSeed + 79
                predicateState = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                flag = null
            } else {
                flag = parcel.readInt() == 1
            }
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val nameLength2 = if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1
            val encoded2 = charArrayOf()
            val decoded2 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength2, encoded2, decoded2)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded2[0] as String).intern(), flag)

            // Second SpacingStyle array, with the same count-then-items layout. A negative count
            // also advances the counters from predicateState.
            val count2 = parcel.readInt()
            val spacingStyleArray2: Array<SpacingStyle?>?
            if (count2 < 0) {
                val step = predicateState + 109
                predicateSeed = step % 128
                val stepParity = step % 2
                spacingStyleArray2 = null
            } else {
                spacingStyleArray2 = arrayOfNulls(count2)
                for (index in 0 until count2) {
                    spacingStyleArray2[index] = `SpacingStyle$$Parcelable`.read(parcel, identityCollection)
                }
            }
            val nameLength3 = View.MeasureSpec.getSize(0) + 6
            val encoded3 = charArrayOf()
            val decoded3 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength3, encoded3, decoded3)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded3[0] as String).intern(), spacingStyleArray2)

            val nameLength4 = 1 - View.MeasureSpec.getMode(0)
            val encoded4 = charArrayOf()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength4, encoded4, decoded4)
            // A String stored directly; parcel.readString mirrors the writeString in write,
            // including null.
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded4[0] as String).intern(), parcel.readString())

            // Delegates to the HorizontalAlignment helper with the same identityCollection, so
            // shared alignment objects resolve to one instance.
            val horizontalAlignment: HorizontalAlignment? = `HorizontalAlignment$$Parcelable`.read(parcel, identityCollection)
            val nameLength5 = 1 - TextUtils.getOffsetAfter("", 0)
            val encoded5 = charArrayOf()
            val decoded5 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength5, encoded5, decoded5)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded5[0] as String).intern(), horizontalAlignment)

            val nameLength6 = Drawable.resolveOpacity(0, 0) + 11
            val encoded6 = charArrayOf()
            val decoded6 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength6, encoded6, decoded6)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded6[0] as String).intern(), parcel.readString())

            // First Integer array. Each element is a marker int followed by the value, and a
            // negative marker stands for a null element with no value after it. For example, the
            // sequence 2, 1, 5, -1 reads as [5, null].
            val count3 = parcel.readInt()
            val integers1: Array<Int?>?
            if (count3 < 0) {
                integers1 = null
            } else {
                integers1 = arrayOfNulls(count3)
                for (index in 0 until count3) {
                    integers1[index] = if (parcel.readInt() < 0) null else parcel.readInt()
                }
            }
            val nameLength7 = 11 - TextUtils.indexOf("", '0')
            val encoded7 = charArrayOf()
            val decoded7 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength7, encoded7, decoded7)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded7[0] as String).intern(), integers1)

            // Second Integer array, read into the outer variable integers, which stays null when
            // the count is negative.
            val count4 = parcel.readInt()
            if (count4 < 0) {
                val step = predicateState + 87
                predicateSeed = step % 128
                val stepParity = step % 2
            } else {
                val values = arrayOfNulls<Int>(count4)
                for (index in 0 until count4) {
                    values[index] = if (parcel.readInt() < 0) null else parcel.readInt()
                }
                integers = values
            }
            val nameLength8 = 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val encoded8 = charArrayOf()
            val decoded8 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength8, encoded8, decoded8)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded8[0] as String).intern(), integers)

            // Last field in the stream; any reordering here must be matched in write.
            val verticalAlignment: VerticalAlignment? = `VerticalAlignment$$Parcelable`.read(parcel, identityCollection)
            val nameLength9 = 17 - KeyEvent.normalizeMetaState(0)
            val encoded9 = charArrayOf()
            val decoded9 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength9, encoded9, decoded9)
            InjectionUtil.setField(ContainerStyle::class.java, containerStyle, (decoded9[0] as String).intern(), verticalAlignment)

            // Maps the stream id to the finished instance so later back-references in this parcel
            // return it through the cached branch above.
            identityCollection.put(readInt, containerStyle)
            return containerStyle
        }

        /**
         * Writes obj as an identity id followed by its nine fields, or as the id alone when obj
         * was already written with this identityCollection. The flag i is passed on to the nested
         * helpers unchanged.
         */
        @JvmStatic
        fun write(
            obj: ContainerStyle?,
            parcel: Parcel,
            i: Int,
            identityCollection: IdentityCollection
        ) {
            val ignored = 2 % 2
            // getKey gives -1 for an object not yet in the collection, so any other value marks a
            // repeat.
            val identity = identityCollection.getKey(obj)
            if (identity != -1) {
                // For a repeat, only the id is written, which read resolves to the cached
                // instance. An odd step writes the id and then throws NullPointerException instead
                // of returning.
                val step = predicateState + 77
                predicateSeed = step % 128
                if (step % 2 != 0) {
                    parcel.writeInt(identity)
                    throw NullPointerException()
                }
                parcel.writeInt(identity)
                return
            }
            // put assigns the new object's id, and that id becomes the readInt that read later
            // registers the rebuilt instance under.
            parcel.writeInt(identityCollection.put(obj))

            val nameLength1 = TextUtils.indexOf("", "") + 7
            val encoded1 = charArrayOf()
            val decoded1 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength1, encoded1, decoded1)
            // Each array field is fetched reflectively three times: once for the null check, once
            // for its size, and once to iterate. The three decoded names must all refer to the
            // same field for the count to match the items.
            val firstSpacing: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded1[0] as String).intern())
            if (firstSpacing == null) {
                // -1 as the count tells read to set the array to null.
                parcel.writeInt(-1)
            } else {
                val sizeNameLength = android.os.Process.getGidForName("") + 8
                val sizeEncoded = charArrayOf()
                val sizeDecoded = arrayOfNulls<Any>(1)
                decodeBlockString(sizeNameLength, sizeEncoded, sizeDecoded)
                val sized: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (sizeDecoded[0] as String).intern())
                // The item count goes first, so read knows how many SpacingStyle entries follow.
                parcel.writeInt((sized as Array<SpacingStyle?>).size)
                val itemsNameLength = 7 - TextUtils.getOffsetBefore("", 0)
                val itemsEncoded = charArrayOf()
                val itemsDecoded = arrayOfNulls<Any>(1)
                decodeBlockString(itemsNameLength, itemsEncoded, itemsDecoded)
                val items: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (itemsDecoded[0] as String).intern())
                // Each element goes through SpacingStyle's own writer with the shared
                // identityCollection, so repeated spacing objects are written once and referenced
                // after that.
                for (spacingStyle in items as Array<SpacingStyle?>) {
                    `SpacingStyle$$Parcelable`.write(spacingStyle, parcel, i, identityCollection)
                }
            }

            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val nameLength2 = 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val encoded2 = charArrayOf()
            val decoded2 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength2, encoded2, decoded2)
            val flagValue: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded2[0] as String).intern())
            // Nullable Boolean: -1 for null; otherwise 1 followed by 1 for true or 0 for false,
            // matching the two-int read.
            if (flagValue == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val flagNameLength = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                val flagEncoded = charArrayOf()
                val flagDecoded = arrayOfNulls<Any>(1)
                decodeXorString(flagNameLength, flagEncoded, flagDecoded)
                val flag: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (flagDecoded[0] as String).intern())
                parcel.writeInt(if (flag as Boolean) 1 else 0)
            }

            val nameLength3 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
            val encoded3 = charArrayOf()
            val decoded3 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength3, encoded3, decoded3)
            // Second SpacingStyle array, written with the same null, count and items layout as the
            // first.
            val secondSpacing: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded3[0] as String).intern())
            if (secondSpacing == null) {
                parcel.writeInt(-1)
            } else {
                val sizeNameLength = (android.os.Process.myTid() shr 22) + 6
                val sizeEncoded = charArrayOf()
                val sizeDecoded = arrayOfNulls<Any>(1)
                decodeBlockString(sizeNameLength, sizeEncoded, sizeDecoded)
                val sized: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (sizeDecoded[0] as String).intern())
                parcel.writeInt((sized as Array<SpacingStyle?>).size)
                val itemsNameLength = 6 - TextUtils.indexOf("", "")
                val itemsEncoded = charArrayOf()
                val itemsDecoded = arrayOfNulls<Any>(1)
                decodeBlockString(itemsNameLength, itemsEncoded, itemsDecoded)
                val items: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (itemsDecoded[0] as String).intern())
                for (spacingStyle in items as Array<SpacingStyle?>) {
                    `SpacingStyle$$Parcelable`.write(spacingStyle, parcel, i, identityCollection)
                }
            }

            val nameLength4 = -TextUtils.indexOf("", '0')
            val encoded4 = charArrayOf()
            val decoded4 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength4, encoded4, decoded4)
            val firstText: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded4[0] as String).intern())
            // writeString accepts null, and readString on the other side gives it back as null.
            parcel.writeString(firstText as String?)

            val nameLength5 = 1 - View.MeasureSpec.getSize(0)
            val encoded5 = charArrayOf()
            val decoded5 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength5, encoded5, decoded5)
            val horizontalAlignment: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded5[0] as String).intern())
            // The alignment field is cast and handed to its own Parcelable helper, which owns its
            // null handling.
            `HorizontalAlignment$$Parcelable`.write(horizontalAlignment as HorizontalAlignment?, parcel, i, identityCollection)

            val nameLength6 = 11 - (ViewConfiguration.getTapTimeout() shr 16)
            val encoded6 = charArrayOf()
            val decoded6 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength6, encoded6, decoded6)
            val secondText: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded6[0] as String).intern())
            parcel.writeString(secondText as String?)

            val nameLength7 = 11 - ImageFormat.getBitsPerPixel(0)
            val encoded7 = charArrayOf()
            val decoded7 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength7, encoded7, decoded7)
            val firstIntegers: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded7[0] as String).intern())
            // A null Integer array is written as count -1. This branch also advances the counters
            // from predicateSeed.
            if (firstIntegers == null) {
                val step = predicateSeed + 61
                predicateState = step % 128
                val stepParity = step % 2
                parcel.writeInt(-1)
            } else {
                val sizeNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 12
                val sizeEncoded = charArrayOf()
                val sizeDecoded = arrayOfNulls<Any>(1)
                decodeBlockString(sizeNameLength, sizeEncoded, sizeDecoded)
                val sized: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (sizeDecoded[0] as String).intern())
                parcel.writeInt((sized as Array<Int?>).size)
                val itemsNameLength = KeyEvent.keyCodeFromString("") + 12
                val itemsEncoded = charArrayOf()
                val itemsDecoded = arrayOfNulls<Any>(1)
                decodeBlockString(itemsNameLength, itemsEncoded, itemsDecoded)
                val items = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (itemsDecoded[0] as String).intern()) as Array<Int?>
                val length = items.size
                // Per element: -1 for null, or 1 followed by the int value. For example, [5, null]
                // becomes 1, 5, -1 after the count of 2.
                for (index in 0 until length) {
                    val number: Number? = items[index]
                    if (number == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(number.toInt())
                    }
                }
            }

            val nameLength8 = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val encoded8 = charArrayOf()
            val decoded8 = arrayOfNulls<Any>(1)
            decodeXorString(nameLength8, encoded8, decoded8)
            val secondIntegers: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded8[0] as String).intern())
            if (secondIntegers == null) {
                parcel.writeInt(-1)
            } else {
                val sizeNameLength = KeyEvent.keyCodeFromString("") + 1
                val sizeEncoded = charArrayOf()
                val sizeDecoded = arrayOfNulls<Any>(1)
                decodeXorString(sizeNameLength, sizeEncoded, sizeDecoded)
                val sized: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (sizeDecoded[0] as String).intern())
                parcel.writeInt((sized as Array<Int?>).size)
                val itemsNameLength = -ImageFormat.getBitsPerPixel(0)
                val itemsEncoded = charArrayOf()
                val itemsDecoded = arrayOfNulls<Any>(1)
                decodeXorString(itemsNameLength, itemsEncoded, itemsDecoded)
                // Second Integer array, with the same per-element marker layout, walked with a
                // while loop that advances the counters on each element.
                val items = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (itemsDecoded[0] as String).intern()) as Array<Int?>
                val length = items.size
                var index = 0
                while (index < length) {
                    val number: Number? = items[index]
                    if (number == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(number.toInt())
                    }
                    index++
                    val step = predicateSeed + 63
                    predicateState = step % 128
                    val stepParity = step % 2
                }
            }

            val minVolume = AudioTrack.getMinVolume()
            val nameLength9 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17
            val encoded9 = charArrayOf()
            val decoded9 = arrayOfNulls<Any>(1)
            decodeBlockString(nameLength9, encoded9, decoded9)
            val verticalAlignment: Any? = InjectionUtil.getField(Any::class.java, ContainerStyle::class.java, obj, (decoded9[0] as String).intern())
            // Written last, which matches read taking VerticalAlignment as its final field.
            `VerticalAlignment$$Parcelable`.write(verticalAlignment as VerticalAlignment?, parcel, i, identityCollection)
        }

        // Decodes a field name by XOR-ing the chars against the key through reflectively resolved helpers
        private fun decodeXorString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val ignored = 2 % 2
            val cursor = XorCursor()
            // XorCursor.prepare turns the encoded chars and the requested length into the working
            // array, keyed by keyLong mixed with a constant.
            val chars = XorCursor.prepare(keyLong xor -0x02815a0cf8937602L, encoded, length)
            cursor.position = 4
            val start = decodeSeed + 75
            decodeState = start % 128
            val startParity = start % 2
            // Nothing in this loop body except the second reflective call changes cursor.position,
            // so the loop relies on that call to move the position forward.
            while (cursor.position < chars.size) {
                val step = decodeState + 123
                decodeSeed = step % 128
                val stepParity = step % 2
                cursor.offset = cursor.position - 4
                val target = cursor.position
                // Each char is XORed with one of the first four chars, chosen by position % 4. For
                // example, position 6 pairs with index 2.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = keyLong
                val decodedChar: Char = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The helper Method is looked up by an int key and resolved only when the
                    // cache has nothing for it; the three Long parameter types must match the
                    // boxed args array.
                    var method: Any? = MethodCache.lookup(-2017583314)
                    if (method == null) {
                        val nameLength = 25 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val nameOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1833
                        val marker = (38002 - KeyEvent.normalizeMetaState(0)).toChar()
                        val zero = 0.toByte()
                        method = MethodCache.resolve(
                            nameLength, nameOffset, marker, 1668763518, false,
                            decodeEncodedString(zero, (zero.toInt() or 0x16).toByte().toInt(), zero),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own error, and anything else
                    // is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[target] = decodedChar
                try {
                    // Passes the cursor twice to a second helper; this is the call the loop
                    // depends on to advance cursor.position.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodCache.lookup(1673083216)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val nameLength = 32 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameOffset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 436
                        val marker = (View.getDefaultSize(0, 0) + 31774).toChar()
                        val zero = 0.toByte()
                        method = MethodCache.resolve(
                            nameLength, nameOffset, marker, -2022676224, false,
                            decodeEncodedString(zero, (zero.toInt() or 0x14).toByte().toInt(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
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
            // Skips the four mask characters, so the result is chars.size - 4 long.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes a field name two chars at a time in 16 keyed rounds through reflectively resolved helpers
        private fun decodeBlockString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val ignored = 2 % 2
            val cursor = PairCursor()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val pair = CharArray(2)
            // As in decodeXorString, cursor.index is moved only by the reflective call at the end
            // of each pass.
            while (cursor.index < encoded.size) {
                val step = decodeSeed + 91
                decodeState = step % 128
                var round: Int
                // Parity of the counter decides how the pair is loaded and where the round count
                // starts. The odd case takes two adjacent chars and runs all 16 rounds.
                if (step % 2 == 0) {
                    pair[0] = encoded[cursor.index]
                    val index = cursor.index
                    pair[1] = encoded[0]
                    round = 1
                } else {
                    pair[0] = encoded[cursor.index]
                    pair[1] = encoded[cursor.index + 1]
                    round = 0
                }
                // Round constant: it starts at 58224 and drops by 40503 each round in Int
                // arithmetic. For example, after the first round it is 17721, and after the second
                // it is -22782.
                var sum = 58224
                while (round < 16) {
                    val inner = decodeSeed + 59
                    decodeState = inner % 128
                    val innerParity = inner % 2
                    val right = pair[1]
                    val left = pair[0]
                    // The left half plus sum is XORed with the left half shifted left by 4 plus a
                    // key char. The result and the left half shifted right by 5 go, together with
                    // keyCharTail, to the helper that produces the new right half.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyCharMid.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val tail = keyCharTail
                    val newRight: Char = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, tail.code)
                        var method: Any? = MethodCache.lookup(-20413153)
                        if (method == null) {
                            val nameLength = View.MeasureSpec.getMode(0) + 35
                            val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 696
                            val marker = (10528 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val zero = 0.toByte()
                            val zeroCopy = zero
                            method = MethodCache.resolve(
                                nameLength, nameOffset, marker, 436327759, false,
                                decodeEncodedString(zero, zeroCopy.toInt(), zeroCopy),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[1] = newRight
                    val leftAgain = pair[0]
                    // The mirror step mixes the new right half with keyCharHigh in the same way,
                    // and its helper call with keyCharLow yields the new left half.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyCharHigh.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val low = keyCharLow
                    val newLeft: Char = try {
                        val args = arrayOf<Any?>(leftAgain.code, mixedRight, shiftedRight, low.code)
                        // Both half-steps resolve the same cache key, so whichever runs first
                        // fills the entry and the other reuses it.
                        var method: Any? = MethodCache.lookup(-20413153)
                        if (method == null) {
                            val nameLength = 34 - ImageFormat.getBitsPerPixel(0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 695
                            val marker = (View.resolveSize(0, 0) + 10528).toChar()
                            val zero = 0.toByte()
                            val zeroCopy = zero
                            method = MethodCache.resolve(
                                nameLength, nameOffset, marker, 436327759, false,
                                decodeEncodedString(zero, zeroCopy.toInt(), zeroCopy),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written back at cursor.index and cursor.index + 1, so the encoded
                // input is expected to have an even length.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodCache.lookup(180711233)
                    if (method == null) {
                        val complexFloat = TypedValue.complexToFloat(0)
                        val nameLength = 25 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                        val nameOffset = 1809 - TextUtils.getOffsetBefore("", 0)
                        val marker = TextUtils.getCapsMode("", 0, 0).toChar()
                        val zero = 0.toByte()
                        val one = (zero + 1).toByte()
                        method = MethodCache.resolve(
                            nameLength, nameOffset, marker, -301187311, false,
                            decodeEncodedString(zero, one.toInt(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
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
            // Only the first length chars are kept, which allows a padded buffer to yield a
            // shorter name.
            out[0] = String(decoded, 0, length)
        }

        // Builds a helper method name from the seed and the encoded byte deltas
        private fun decodeEncodedString(b: Byte, i: Int, b2: Byte): String {
            var current = i + 98
            var index = b * 3 + 4
            val last = b2 * 2
            val source = encodedData
            val result = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                var next = index
                next++
                position = -1
                current = -index + current
                index = next
            }
            // The position check comes before the read from source, so exactly last + 1 bytes are
            // produced and the source read ends one step before the output is full.
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source[index]
                index++
                current = -delta + current
            }
        }
    }

    /**
     * Returns the wrapped ContainerStyle, which is null when the wrapper was built around null. An
     * odd next leads to a division by zero instead of the return.
     */
    override fun getParcel(): ContainerStyle? {
        val ignored = 2 % 2
        val start = predicateState + 91
        predicateSeed = start % 128
        val startParity = start % 2
        val style = currentStyle()
        val next = predicateState + 115
        predicateSeed = next % 128
        if (next % 2 != 0) {
            val failure = 89 / 0
        }
        return style
    }

    /**
     * Reads containerStyle and advances predicateSeed; both parity values computed here are left
     * unused.
     */
    private fun currentStyle(): ContainerStyle? {
        val ignored = 2 % 2
        val state = predicateState
        val start = state + 55
        predicateSeed = start % 128
        val startParity = start % 2
        val style = containerStyle
        val next = state + 1
        predicateSeed = next % 128
        val nextParity = next % 2
        return style
    }

    /**
     * Starts a fresh IdentityCollection for each call, so ids are numbered per parcel write. An
     * even counter sum throws ArithmeticException after the data is written.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val ignored = 2 % 2
        write(containerStyle, parcel, i, IdentityCollection())
        val next = predicateSeed + 125
        predicateState = next % 128
        if (next % 2 == 0) {
            val failure = 29 / 0
        }
    }

    /**
     * Always reports 0, meaning no special content such as file descriptors; the counter updates
     * do not affect the returned value.
     */
    override fun describeContents(): Int {
        val ignored = 2 % 2
        val start = predicateSeed + 107
        predicateState = start % 128
        val state = predicateState
        val startParity = start % 2
        val next = state + 65
        predicateSeed = next % 128
        val nextParity = next % 2
        return 0
    }
}
