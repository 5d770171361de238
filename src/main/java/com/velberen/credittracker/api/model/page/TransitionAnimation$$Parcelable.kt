/*
 * Wraps a TransitionAnimation so it can be passed through an Android Parcel, using Parceler's
 * identity scheme to carry a nullable Double. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to write and read. Those two must handle the same sequence in
 * the same order: the identity key, then a presence flag, then the double when present. Field
 * names and the error message are built at run time by decodeString, which relies on decodeKey
 * having been set by the companion's init block.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import decoder.DecodeState
import decoder.MethodCache
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * getParcel hands back exactly the instance given here, so unwrapping after createFromParcel
 * yields the object produced by read.
 */
class `TransitionAnimation$$Parcelable`(
        private val transitionAnimation: TransitionAnimation?)
    : Parcelable, ParcelWrapper<TransitionAnimation?> {

    /**
     * Retrieve Transition Animation object that is being wrapped in this instance.
     *
     * @return [TransitionAnimation] object.
     */
    override fun getParcel(): TransitionAnimation? {
        return this.transitionAnimation
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call means repeated references are shared only within this
        // one write, and read must get a fresh collection too so the keys line up.
        write(this.transitionAnimation, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        // Zero, because the written data holds only ints and a double and no file descriptors.
        return 0
    }

    companion object {
        /**
         * initDecodeKey in the init block below replaces this 0. Companion initializers and init
         * blocks run in declaration order, so moving init above this line would leave the key at
         * 0.
         */
        private var decodeKey = 0
        private val encodedBytes: ByteArray = byteArrayOf()
        @JvmField
        val CREATOR: Parcelable.Creator<`TransitionAnimation$$Parcelable`> = object : Parcelable.Creator<`TransitionAnimation$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `TransitionAnimation$$Parcelable` {
                // Reads with a new identity table, matching the fresh one used by writeToParcel.
                val creator = `TransitionAnimation$$Parcelable`(read(parcel, IdentityCollection()))
                return creator
            }

            override fun newArray(size: Int): Array<`TransitionAnimation$$Parcelable`?> {
                // Entries stay null until the platform fills them.
                val parcelables = arrayOfNulls<`TransitionAnimation$$Parcelable`>(size)
                return parcelables
            }

        }
        private const val seedValue = 93

        init {
            initDecodeKey()
        }

        @JvmStatic
        fun write(animation: TransitionAnimation?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // Any key other than -1 means this instance was already written in this parcel, so
            // only the key is emitted and read resolves it from its table.
            var key = identityCollection.getKey(animation)
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // On first sighting the instance is registered, its new key is written, and its data
            // follows in the order read expects.
            key = identityCollection.put(animation)
            parcel.writeInt(key)
            val fieldName = arrayOfNulls<Any>(1)
            // Fills fieldName[0] with the name of the field that is checked for null.
            decodeString((ViewConfiguration.getTouchSlop() shr 8) + 5, charArrayOf(), TextUtils.getTrimmedLength("") + 8, true, 245 - (ViewConfiguration.getTapTimeout() shr 16), fieldName)
            val fieldValue = InjectionUtil.getField(Any::class.java, TransitionAnimation::class.java, animation, (fieldName[0] as String).intern()) as Any?
            if (fieldValue == null) {
                // A flag of -1 tells read to store null and skip the double.
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(1)
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            val length = TextUtils.lastIndexOf("", '0', 0) + 9
            decodeString(5 - KeyEvent.keyCodeFromString(""), encoded, length, true, 245 - (ViewConfiguration.getScrollBarSize() shr 8), decoded)
            // The value is cast to Double, so a non-Double field would throw ClassCastException
            // after the flag is already written.
            parcel.writeDouble(InjectionUtil.getField(Any::class.java, TransitionAnimation::class.java, animation, (decoded[0] as String).intern()) as Double)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): TransitionAnimation? {
            // This first int is the identity key that write emitted.
            val string = parcel.readInt()
            if (!identityCollection.containsKey(string)) {
                // The slot is reserved before the object is filled. A nested reference to the same
                // key then lands in the reserved branch at the end instead of building a second
                // object.
                val objReserved = identityCollection.reserve()
                val strB = TransitionAnimation()
                identityCollection.put(objReserved, strB)
                val wrapper: Double?
                if (parcel.readInt() < 0) {
                    wrapper = null
                } else {
                    wrapper = parcel.readDouble()
                }
                val fieldName = arrayOfNulls<Any>(1)
                decodeString(5 - TextUtils.getOffsetAfter("", 0), charArrayOf(), 7 - ExpandableListView.getPackedPositionChild(0L), true, 245 - Color.red(0), fieldName)
                // The value is injected reflectively because TransitionAnimation's setter is
                // private.
                InjectionUtil.setField(TransitionAnimation::class.java, strB, (fieldName[0] as String).intern(), wrapper)
                // The finished object is stored under the stream's key so later back-references in
                // this parcel get the same instance.
                identityCollection.put(string, strB)
                return strB
            } else if (!identityCollection.isReserved(string)) {
                return identityCollection.get(string) as TransitionAnimation?
            } else {
                // The key is reserved but not yet filled, meaning a reference back to an object
                // still being read, and this is raised as ParcelerRuntimeException.
                val message = arrayOfNulls<Any>(1)
                decodeString(TextUtils.indexOf("", '0', 0, 0) + 112, charArrayOf(), Color.blue(0) + 169, true, View.combineMeasuredStates(0, 0) + 231, message)
                throw ParcelerRuntimeException((message[0] as String).intern())
            }
        }

        /**
         * Decodes [encodedArr] and stores the resulting string in the first slot of [decodedArr].
         */
        private fun decodeString(seed: Int, encodedArr: CharArray, length: Int, useMask: Boolean, specialSeed: Int, decodedArr: Array<Any?>) {
            // No line in this loop sets reader.mark directly, so the loop only progresses through
            // the second reflective call, which receives reader.
            val reader = DecodeState()
            var decrypted = CharArray(length)
            reader.mark = 0
            while (reader.mark < length) {
                reader.current = encodedArr[reader.mark]
                // Each raw char is offset by specialSeed before the key-based transform.
                decrypted[reader.mark] = (specialSeed + reader.current.code).toChar()
                val mark = reader.mark
                val current = decrypted[mark]
                val key = decodeKey
                val charValue: Char = try {
                    // The transform is looked up in MethodCache by id and loaded only on a miss.
                    // It is then invoked statically with the char code and decodeKey.
                    var method: Any? = MethodCache.find(492690937)
                    if (method == null) {
                        method = MethodCache.load(68 - View.resolveSizeAndState(0, 0, 0), MotionEvent.axisFromString("") + 1151,
                                (ExpandableListView.getPackedPositionType(0L) + 41096).toChar(), -107704919, false,
                                decodeBytes(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Reflective failures are reported with their underlying cause
                    throw e.cause ?: e
                }
                decrypted[mark] = charValue
                try {
                    var method: Any? = MethodCache.find(491453738)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodCache.load(33 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                2064 - (ViewConfiguration.getEdgeSlop() shr 16), (Color.green(0) + 20751).toChar(), -108810886, false,
                                decodeBytes(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, reader, reader)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // This rotates left by seed. For example, "ABCDEFGH" with seed 5 becomes "FGHABCDE".
            // If seed exceeds length, the arraycopy lengths go negative and it throws.
            if (seed > 0) {
                reader.shiftValue = seed
                val copy = CharArray(length)
                System.arraycopy(decrypted, 0, copy, 0, length)
                System.arraycopy(copy, 0, decrypted, length - reader.shiftValue, reader.shiftValue)
                System.arraycopy(copy, reader.shiftValue, decrypted, 0, length - reader.shiftValue)
            }

            // This reverses the array, so "ABCD" becomes "DCBA".
            if (useMask) {
                val reversed = CharArray(length)
                reader.mark = 0
                while (reader.mark < length) {
                    reversed[reader.mark] = decrypted[length - reader.mark - 1]
                    try {
                        var method: Any? = MethodCache.find(491453738)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.load((ViewConfiguration.getLongPressTimeout() shr 16) + 33,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2063,
                                    (View.resolveSize(0, 0) + 20751).toChar(), -108810886, false,
                                    decodeBytes(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, reader, reader)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                decrypted = reversed
            }

            // The result is returned through decodedArr[0] because the function itself returns
            // Unit.
            decodedArr[0] = String(decrypted)
        }

        // Sets the key handed to the character decoder.
        private fun initDecodeKey() {
            // Runs during companion initialisation, so decodeKey is set before write or read reach
            // decodeString.
            decodeKey = 1474948550
        }

        /**
         * Builds a short lookup name from [encodedBytes].
         */
        private fun decodeBytes(count: Int, offset: Byte, base: Byte): String {
            var startIndex = 3 - offset * 2
            // The output length is count*3+1. Every call in this file passes 0, so exactly one
            // byte is produced and source is never indexed.
            val newCount = count * 3 + 1
            val source = encodedBytes
            // The first byte is base*2+112, so base 1 gives 114.
            val initial = base * 2 + 112
            val result = ByteArray(newCount)
            var index = 0
            var value = if (source == null) initial - startIndex else initial
            while (true) {
                startIndex++
                val next = index + 1
                result[index] = value.toByte()
                if (next == newCount) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte subtracts the next source byte, starting from index 4 -
                // 2*offset.
                value -= source[startIndex]
                index = next
            }
        }
    }
}
