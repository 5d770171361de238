/*
 * Carries a Button across an Android Parcel by writing and reading its two string fields through
 * InjectionUtil reflection, with Parceler's IdentityCollection giving each written Button an
 * integer key. writeToParcel hands off to write, and CREATOR.createFromParcel hands off to read,
 * which must consume the key and both strings in the same order that write produced them. The
 * field names, and the text of one exception, are not literals: rethrow builds each String at run
 * time and places it in the first slot of a one-element array, which the caller then casts and
 * interns. Most methods also advance the shared companion counters cursor and stateCounter.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import util.DecoderState
import util.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds the wrapped Button, which may be null; getParcel hands back this same reference and write
 * receives it as is.
 */
class `Button$$Parcelable`(private var button: Button?) : Parcelable, ParcelWrapper<Button?> {

    override fun getParcel(): Button? {
        val i = 2 % 2
        val current = cursor
        val i1 = current + 53
        stateCounter = i1 % 128
        val i2 = i1 % 2
        val parcelButton = button
        val i3 = current + 9
        stateCounter = i3 % 128
        val i4 = i3 % 2
        return parcelButton
    }

    /**
     * A new IdentityCollection is made for each call, so back-references by key only cover Buttons
     * met within this one write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val i = 2 % 2
        write(button, dest, flags, IdentityCollection())
        val i2 = cursor + 43
        stateCounter = i2 % 128
        val i3 = i2 % 2
    }

    /**
     * Returning 0 declares that the parcel carries no special content such as file descriptors, as
     * the Parcelable contract expects.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val i1 = stateCounter + 75
        cursor = i1 % 128
        val i3 = i1 % 2
        val i4 = cursor + 97
        stateCounter = i4 % 128
        val i5 = i4 % 2
        return 0
    }

    companion object {
        /**
         * initKeys sets these three keys from the companion init, and rethrow mixes all three into
         * every char it builds, so they must hold their set values before any write or read runs.
         */
        private var xorKeyInt = 0
        private var xorKeyChar = '\u0000'
        private var xorKeyLong = 0L
        private val decodeTable = byteArrayOf()
        private val decodeBase = 44
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * Step counters shared by every method of the class; each update stores a non-negative sum
         * modulo 128, so they stay within 0..127.
         */
        private var cursor = 0
        private var stateCounter = 1

        /**
         * Companion initializers run in text order, so the keys are set before CREATOR is created
         * and before the later init block runs.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Button$$Parcelable`> = object : Parcelable.Creator<`Button$$Parcelable`> {
            private var creatorState = 1
            private var creatorCursor = 0

            override fun createFromParcel(source: Parcel): `Button$$Parcelable` {
                val i = 2 % 2
                // read gets a fresh IdentityCollection, mirroring the one writeToParcel builds, so
                // keys are resolved only within this parcel's data.
                val buttonParcelable = `Button$$Parcelable`(read(source, IdentityCollection()))
                val i1 = creatorState
                // The bit expression equals creatorState + 0x59, since (a or b) shl 1 minus (a xor
                // b) is a + b; for example, a creatorState of 1 gives 90, and 90 % 128 stores 90.
                val i2 = ((((i1 xor 0x59) or (i1 and 0x59)) shl 1)
                        - ((i1.inv() and 0x59) or (i1 and 0x59.inv())))
                creatorCursor = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                return buttonParcelable
            }

            override fun newArray(size: Int): Array<`Button$$Parcelable`?> {
                val i = 2 % 2
                val i2 = creatorState
                // i3 is creatorState + 0x44, and the next line's i3.inv() + (i3 shl 1) is i3 - 1,
                // so i4 is creatorState + 67; from 1 that gives 68.
                val i3 = ((i2 or 0x44) shl 1) - (i2 xor 0x44)
                val i4 = i3.inv() + (i3 shl 1)
                creatorCursor = i4 % 128
                val i5 = i4 % 2
                // Every slot starts as null; the caller fills the array.
                val buttonParcelableArray: Array<`Button$$Parcelable`?> = arrayOfNulls(size)
                if (i5 != 0) {
                    throw NullPointerException()
                }
                return buttonParcelableArray
            }
        }

        init {
            val i = cursor + 7
            stateCounter = i % 128
            if (i % 2 == 0) {
                val i1 = 70 / 0
            }
        }

        /**
         * Emits either a single back-reference key or a new key followed by the two string fields;
         * read relies on exactly this layout.
         */
        @JvmStatic
        fun write(`object`: Button?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val i1 = 2 % 2
            // A key other than -1 means this Button was already written into this collection, so
            // only its key is written and its fields are not repeated.
            val identity: Int = identityCollection.getKey(`object`)
            if (identity != -1) {
                val i3 = cursor + 123
                stateCounter = i3 % 128
                val i4 = i3 % 2
                parcel.writeInt(identity)
                val i5 = stateCounter + 101
                cursor = i5 % 128
                val i6 = i5 % 2
                return
            }
            // The new key goes out before the fields, so read can register the instance under it
            // before filling the fields in.
            parcel.writeInt(identityCollection.put(`object`))
            // These framework calls supply the offset and seed for rethrow, and the String it
            // leaves in firstName[0] names the field to read.
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val firstChar = TextUtils.indexOf("", "", 0, 0).toChar()
            val firstName = arrayOfNulls<Any>(1)
            rethrow(packedPositionType, charArrayOf(), firstChar, charArrayOf(), charArrayOf(), firstName)
            // getField reads the named field by reflection, and the String? cast passes a null
            // field on to writeString.
            parcel.writeString(InjectionUtil.getField(Any::class.java, Button::class.java, `object`,
                (firstName[0] as String).intern()) as String?)
            // The second field follows the same steps and must stay second, because read assigns
            // the strings in the order they arrive.
            val secondOffset = TextUtils.lastIndexOf("", '0') + 1
            val secondChar = (android.os.Process.myTid() shr 22).toChar()
            val secondName = arrayOfNulls<Any>(1)
            rethrow(secondOffset, charArrayOf(), secondChar, charArrayOf(), charArrayOf(), secondName)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Button::class.java, `object`,
                (secondName[0] as String).intern()) as String?)
        }

        /**
         * Returns a Button already registered under the key read from the parcel, or builds a new
         * one from the two strings that follow that key.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): Button? {
            val i = 2 % 2
            val i1 = cursor + 67
            stateCounter = i1 % 128
            if (i1 % 2 == 0) {
                identityCollection.containsKey(parcel.readInt())
                throw NullPointerException()
            }
            // The key comes first in the layout that write produces, before any field data.
            val identity: Int = parcel.readInt()
            // A known key is either a finished instance or one that is still reserved while it is
            // being built.
            if (identityCollection.containsKey(identity)) {
                val i2 = stateCounter + 3
                cursor = i2 % 128
                if (i2 % 2 != 0) {
                    val reserved = identityCollection.isReserved(identity)
                    val i3 = 92 / 0
                    if (!reserved) {
                        val cached: Any? = identityCollection.get(identity)
                        return cached as Button?
                    }
                } else if (!identityCollection.isReserved(identity)) {
                    // An entry that is not reserved is a finished Button, so the same reference is
                    // returned and shared references stay shared after reading.
                    val cached: Any? = identityCollection.get(identity)
                    return cached as Button?
                }
                // The instance is still being built: a reference loop was found
                val loopOffset = MotionEvent.axisFromString("") - 882620874
                val loopChar = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4680).toChar()
                val message = arrayOfNulls<Any>(1)
                rethrow(loopOffset, charArrayOf(), loopChar, charArrayOf(), charArrayOf(), message)
                // The message text comes from rethrow, in the same way as the field names.
                throw ParcelerRuntimeException((message[0] as String).intern())
            }
            // The new Button is stored under a reserved key before its fields are read, so a
            // lookup of that key during the reads finds it still reserved and takes the loop
            // branch above.
            val reservation = identityCollection.reserve()
            val button = Button()
            identityCollection.put(reservation, button)
            val firstOffset = View.getDefaultSize(0, 0)
            val firstChar = View.MeasureSpec.getSize(0).toChar()
            val firstName = arrayOfNulls<Any>(1)
            rethrow(firstOffset, charArrayOf(), firstChar, charArrayOf(), charArrayOf(), firstName)
            // setField assigns the string read from the parcel, which may be null, to the field
            // that rethrow named; this is the first string that write emitted.
            InjectionUtil.setField(Button::class.java, button, (firstName[0] as String).intern(), parcel.readString())
            val secondOffset = TextUtils.indexOf("", "", 0)
            val secondChar = (SystemClock.elapsedRealtime().sign - 1).toChar()
            val secondName = arrayOfNulls<Any>(1)
            rethrow(secondOffset, charArrayOf(), secondChar, charArrayOf(), charArrayOf(), secondName)
            InjectionUtil.setField(Button::class.java, button, (secondName[0] as String).intern(), parcel.readString())
            // The Button is also stored under the key read from the parcel, so a later
            // back-reference with that key returns this same instance.
            identityCollection.put(identity, button)
            val i3 = stateCounter + 19
            cursor = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 87 / 0
            }
            return button
        }

        /**
         * Builds a String as long as input, one char per pass of the loop, and stores it in out[0]
         * instead of returning it; every caller casts and interns that slot.
         */
        private fun rethrow(offset: Int, input: CharArray, seed: Char, keyBlock: CharArray, seedBlock: CharArray, out: Array<Any?>) {
            val i1 = 2 % 2
            val state = DecoderState()
            val length = seedBlock.size
            val seeds = CharArray(length)
            val length1 = keyBlock.size
            val keys = CharArray(length1)
            // The blocks are copied so that the changes made at index 0, index 2 and seedIndex
            // never reach the caller's arrays.
            System.arraycopy(seedBlock, 0, seeds, 0, length)
            System.arraycopy(keyBlock, 0, keys, 0, length1)
            seeds[0] = (seeds[0].code xor seed.code).toChar()
            keys[2] = (keys[2].code + offset).toChar()
            val length2 = input.size
            val decoded = CharArray(length2)
            state.index = 0
            // state.index is the loop position, and the same state object is passed to the
            // reflected calls, which use it to return keyIndex and seedIndex.
            while (state.index < length2) {
                val i2 = decodeCounterB + 11
                decodeCounterA = i2 % 128
                val i3 = i2 % 2
                val keyIndex: Int
                val seedIndex: Int
                try {
                    // The Method is looked up by a fixed id in MethodCache, and
                    // MethodCache.resolve is called only when that lookup returns null; a null
                    // receiver means a static method is invoked.
                    var method = MethodCache.lookup(-753666793)
                    if (method == null) {
                        method = MethodCache.resolve(TextUtils.indexOf("", "", 0, 0) + 16,
                            (ViewConfiguration.getTouchSlop() shr 8) + 2247, (Color.alpha(0) + 59293).toChar(),
                            937076039, false, "", arrayOf<Class<*>?>(Any::class.java))
                    }
                    keyIndex = (method as Method).invoke(null, state) as Int
                    var method2 = MethodCache.lookup(-1634654498)
                    if (method2 == null) {
                        val i4 = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val i5 = TextUtils.getTrimmedLength("") + 597
                        val c1 = (SystemClock.uptimeMillis().sign + 54781).toChar()
                        val b: Byte = 2
                        val b1 = (b - 3).toByte()
                        method2 = MethodCache.resolve(i4, i5, c1, 2052617870, false,
                            setContentInsetRight(b, b1, (b1 + 1).toByte()), arrayOf<Class<*>?>(Any::class.java))
                    }
                    seedIndex = (method2 as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors from the called method in an
                    // InvocationTargetException, so the cause is rethrown to expose the original
                    // error, or e itself when there is no cause.
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four seed slots; for example, index 6
                // picks slot 2.
                val i4 = seeds[state.index % 4].code * 32718
                val c1 = keys[keyIndex]
                try {
                    var method = MethodCache.lookup(2027879510)
                    if (method == null) {
                        val i5 = 19 - (ViewConfiguration.getTouchSlop() shr 8)
                        val i6 = ViewConfiguration.getZoomControlsTimeout().sign + 800
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val c2 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        method = MethodCache.resolve(i5, i6, c2, -1676170234, false,
                            setContentInsetRight(b, b1, (b1 + 1).toByte()),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, state, i4, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i5 = seeds[seedIndex].code * 32718
                val c2 = keys[keyIndex]
                val charValue: Char
                try {
                    var method = MethodCache.lookup(-1971348590)
                    if (method == null) {
                        val i6 = View.resolveSize(0, 0) + 43
                        val length3 = PointF.length(0.0f, 0.0f)
                        val i7 = 1259 - (if (length3 > 0.0f) 1 else if (length3 == 0.0f) 0 else -1)
                        val c3 = (View.resolveSize(0, 0) + 16855).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(i6, i7, c3, 1857473474, false,
                            setContentInsetRight(b, b1, (b1 + 1).toByte()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    // The reflected result is cast to Char and becomes the new key at seedIndex.
                    charValue = (method as Method).invoke(null, i5, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keys[seedIndex] = charValue
                // seedIndex is written twice per pass, once in keys and once in seeds, so later
                // passes that land on the same slot see the updated values.
                seeds[seedIndex] = state.currentChar
                val position = state.index
                val c3 = input[state.index]
                // The output char is the seed char XOR the input char, further XORed with each key
                // after it is XORed with one 64-bit constant; the closing toInt().toChar() keeps
                // only the low 16 bits.
                decoded[position] = ((seeds[seedIndex].code xor c3.code).toLong()
                        xor (xorKeyLong xor 0xe14dfb12e767baa0uL.toLong())
                        xor (xorKeyInt.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0xe14dfb12e767baa0uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // decoded has the same length as input, so the result has one char per input char.
            val result = String(decoded)
            val i2 = decodeCounterA + 113
            // Like the class counters, decodeCounterA and decodeCounterB stay within 0..127
            // because each update is taken modulo 128.
            decodeCounterB = i2 % 128
            val i3 = i2 % 2
            out[0] = result
        }

        /**
         * Sets fixed values, so calling it again only restores the same keys that rethrow reads.
         */
        @JvmStatic
        internal fun initKeys() {
            xorKeyLong = -1324655963968714021L
            xorKeyInt = -412632416
            xorKeyChar = '\ubaa0'
        }

        /**
         * Builds a Latin-1 String of 1 - 3*b3 bytes: the first byte is 69 - b, and each later byte
         * adds the decodeTable entry at the next position to a running value, stopping once index
         * reaches -3*b3.
         */
        private fun setContentInsetRight(b: Byte, b2: Byte, b3: Byte): String {
            val count = b3 * 3
            var value = 69 - b
            var position = b2 + 4
            val payload: ByteArray? = decodeTable
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            if (payload == null) {
                index = 0
                value += last
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the String has the same
                    // length as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += payload!![position]
            }
        }
    }
}
