/*
 * Wraps an OtpAnswerSubmit so it can be sent through an Android Parcel, in the form the Parceler
 * library expects. writeToParcel and CREATOR.createFromParcel hand the work to the static write
 * and read methods, each with a new IdentityCollection. write and read must keep the same wire
 * order: an identity int, then a -1/1 null marker and a long, then a string, then a second marker
 * and long. Fields are reached by name through InjectionUtil, not through the model's accessors,
 * and each name comes from decodeName, which runs a sixteen-round Feistel network over codes with
 * round keys built from codeWords. Companion counters are stepped by small additions modulo 128 on
 * most calls.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.BlockState
import runtime.MethodCache
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the model passed in by the caller or built by read(); getParcel hands back this same
 * reference.
 */
open class `OtpAnswerSubmit$$Parcelable`(private var submit: OtpAnswerSubmit?) : Parcelable, ParcelWrapper<Any?> {
    /**
     * Returns 0, meaning the parcel carries no file descriptors; counterD ends as counterC + 97
     * modulo 128, because the earlier +103 value is overwritten.
     */
    override fun describeContents(): Int {
        val i = 2 % 2
        val i1 = counterC
        val i2 = i1 + 103
        counterD = i2 % 128
        val i3 = i2 % 2
        val i4 = i1 + 97
        counterD = i4 % 128
        if (i4 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return 0
    }

    /**
     * Each call gets its own IdentityCollection, so keys start fresh and repeated references are
     * shared only within this one write.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val i1 = 2 % 2
        write(submit, parcel, i, IdentityCollection())
        val i2 = counterD + 19
        counterC = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 11 / 0
        }
    }

    /**
     * Meets the ParcelWrapper contract by returning the wrapped model, typed as Any?, through
     * getParcel_2.
     */
    override fun getParcel(): Any? {
        val i = 2 % 2
        val i1 = counterD + 107
        counterC = i1 % 128
        val i2 = i1 % 2
        val parcel2 = getParcel_2()
        if (i2 != 0) {
            val i3 = 23 / 0
        }
        return parcel2
    }

    /**
     * Returns the instance held in submit, not a copy. The counters chain: counterC 0 gives
     * counterD 75, then counterC (75 + 107) % 128 = 54.
     */
    fun getParcel_2(): OtpAnswerSubmit? {
        val i = 2 % 2
        var i1 = counterC + 75
        val i2 = i1 % 128
        counterD = i2
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        val submit = this.submit
        i1 = i2 + 107
        counterC = i1 % 128
        val i3 = i1 % 2
        return submit
    }

    companion object {
        /**
         * Source words for the round keys in decodeName; initCodeWords sets it in the first init
         * block.
         */
        private var codeWords: IntArray? = null
        /**
         * decodeMethodName reads this only when its loop goes past the first byte.
         */
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 108
        private var counterA = 0
        private var counterB = 1
        private var counterC = 0
        private var counterD = 1

        /**
         * Companion initializers run in text order, so codeWords is set before CREATOR is built
         * and before the second init block runs.
         */
        init {
            initCodeWords()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`OtpAnswerSubmit$$Parcelable`> = object : Parcelable.Creator<`OtpAnswerSubmit$$Parcelable`> {
            private var counterE = 0
            private var counterF = 1

            override fun createFromParcel(parcel: Parcel): `OtpAnswerSubmit$$Parcelable` {
                val i = 2 % 2
                val i1 = counterE
                val i2 = i1 and 15
                // i2 − inv(x) − 1 adds x, and x here is counterE or 15, so i3 is counterE + 15.
                val i3 = i2 - ((i1 xor 15) or i2).inv() - 1
                counterF = i3 % 128
                if (i3 % 2 == 0) {
                    createFromParcel_2(parcel)
                    throw NullPointerException()
                }
                val parcelable = createFromParcel_2(parcel)
                val i4 = counterF + 85
                counterE = i4 % 128
                val i5 = i4 % 2
                return parcelable
            }

            override fun newArray(size: Int): Array<`OtpAnswerSubmit$$Parcelable`?> {
                val i1 = 2 % 2
                val i2 = counterE
                // (a xor b) + 2·(a and b) equals a + b, so i3 is counterE + 55.
                val i3 = (i2 xor 55) + ((i2 and 55) shl 1)
                counterF = i3 % 128
                val i4 = i3 % 2
                val parcelables = newArray_2(size)
                if (i4 == 0) {
                    val i5 = 28 / 0
                }
                return parcelables
            }

            // Reads the model with a fresh IdentityCollection and wraps it; the closing step sets
            // counterF to counterE + 13 by the same xor-and-shift identity.
            fun createFromParcel_2(parcel: Parcel): `OtpAnswerSubmit$$Parcelable` {
                val i = 2 % 2
                val read = read(parcel, IdentityCollection())
                val parcelable = `OtpAnswerSubmit$$Parcelable`(read)
                val i1 = counterE
                val i2 = i1 xor 13
                val i3 = -(-((i1 and 13) shl 1))
                val i4 = (i2 and i3) + (i3 or i2)
                counterF = i4 % 128
                val i5 = i4 % 2
                return parcelable
            }

            // Returns an array of nulls of length i; arrayOfNulls throws
            // NegativeArraySizeException when i is negative.
            fun newArray_2(i: Int): Array<`OtpAnswerSubmit$$Parcelable`?> {
                val i1 = 2 % 2
                val i2 = counterE
                val i3 = i2 and 17
                // i3 + ((i2 xor 17) or i3) adds (i2 or 17) to (i2 and 17), giving counterE + 17.
                val i4 = i3 + ((i2 xor 17) or i3)
                counterF = i4 % 128
                val i5 = i4 % 2
                val objArr = arrayOfNulls<`OtpAnswerSubmit$$Parcelable`>(i)
                val i6 = i.inv()
                val i7 = 0xdb5ad6e0.toInt() and i6
                val i8 = i7.inv() and (0xdb5ad6e0.toInt() or i6)
                val i9 = (i7 and i8) or (i8 xor i7)
                val i10 = (i9 or i9.inv()) and i9.inv()
                val i11 = i.inv()
                val i12 = (0x365edc64 and i11) or (0xc9a1239b.toInt() and i)
                val i13 = 0x365edc64 and i
                val i14 = ((i12 and i13) or (i12 xor i13)).inv()
                val i15 = ((i10 and i14) or (i10 xor i14)) * 333
                val i16 = (0x69923791 and i15) + (i15 or 0x69923791)
                val i17 = 0xdb5ad6e0.toInt() and i
                val i18 = (0xdb5ad6e0.toInt() or i) and i17.inv()
                val i19 = ((i18 and i17) or (i18 xor i17)).inv()
                val i20 = (i or i11) and i.inv()
                val i21 = i20 xor 0x365edc64
                val i22 = i20 and 0x365edc64
                val i23 = ((i22 and i21) or (i21 xor i22)).inv()
                val i24 = i19 and i23
                val i25 = (i23 or i19) and i24.inv()
                val i26 = -(-(((i25 and i24) or (i25 xor i24)) * 333))
                val i27 = i11 and 0x2f1d4587
                val i28 = (i11 or 0x2f1d4587) and i27.inv()
                val i29 = ((i27 and i28) or (i28 xor i27)).inv()
                val i30 = 0x4114583 and i29
                val i31 = (i29 or 0x4114583) and i30.inv()
                val i32 = -(-(((i31 and i30) or (i31 xor i30)) * -970))
                val i33 = (0x83a6a271.toInt() xor i32) + ((i32 and 0x83a6a271.toInt()) shl 1) - 1520666432
                val i34 = ((0x2f1d4587 and i6) or (i6 xor 0x2f1d4587)).inv()
                val i35 = ((i34 and 0x2b0c0004) or (0x2b0c0004 xor i34)) * 970
                if ((i16 and i26) + (i26 or i16) <= ((i33 or i35) shl 1) - ((i35 and i33.inv()) or (i35.inv() and i33))) {
                    throw NullPointerException()
                }
                return objArr
            }
        }

        init {
            // Runs after CREATOR is built, while counterC still holds its initial 0, so counterD
            // becomes 79.
            val i = counterC + 79
            counterD = i % 128
            val i1 = i % 2
        }

        private fun initCodeWords() {
            codeWords = intArrayOf()
        }

        @JvmStatic
        fun write(submit: OtpAnswerSubmit?, parcel: Parcel, i: Int, collection: IdentityCollection) {
            val i1 = 2 % 2
            val i2 = counterD + 75
            counterC = i2 % 128
            if (i2 % 2 != 0) {
                collection.getKey(submit)
                throw NullPointerException()
            }
            // getKey returns -1 for an object not yet in the collection. Any other value means the
            // object was already written in this pass, so only its key goes out, and read() maps
            // that key back to the earlier instance.
            val identityKey = collection.getKey(submit)
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
                return
            }
            // put assigns a new key, which is written ahead of the fields so read() can register
            // the instance before it reads them.
            parcel.writeInt(collection.put(submit))
            val i4 = 58 - AndroidCharacter.getMirror('0').code
            val codes = intArrayOf()
            val outs = arrayOfNulls<Any>(1)
            // The length passed to decodeName comes from a constant and a platform call; the
            // decoded text is used as the field name for InjectionUtil.
            decodeName(i4, codes, outs)
            // A null field is written as the marker -1 with no long after it; read() treats any
            // negative marker as null.
            if (InjectionUtil.getField(Any::class.java, OtpAnswerSubmit::class.java, submit, (outs[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                // Marker 1 is followed by the long. The cast to Long happens only after the null
                // check has passed, so it never sees null.
                parcel.writeInt(1)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val i5 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10
                val codes1 = intArrayOf()
                val outs1 = arrayOfNulls<Any>(1)
                decodeName(i5, codes1, outs1)
                parcel.writeLong(InjectionUtil.getField(Any::class.java, OtpAnswerSubmit::class.java, submit, (outs1[0] as String).intern()) as Long)
                val i6 = counterC + 121
                counterD = i6 % 128
                val i7 = i6 % 2
            }
            val i5 = (ViewConfiguration.getScrollBarSize() shr 8) + 15
            val codes1 = intArrayOf()
            val outs1 = arrayOfNulls<Any>(1)
            decodeName(i5, codes1, outs1)
            // The string is written as it is, null included; Parcel.writeString records null so
            // that readString returns null.
            parcel.writeString(InjectionUtil.getField(Any::class.java, OtpAnswerSubmit::class.java, submit, (outs1[0] as String).intern()) as String?)
            val i6 = 14 - (KeyEvent.getMaxKeyCode() shr 16)
            val codes2 = intArrayOf()
            val outs2 = arrayOfNulls<Any>(1)
            decodeName(i6, codes2, outs2)
            // The second nullable long uses the same -1/1 marker scheme and is the last value in
            // the record, so the early return here ends it.
            if (InjectionUtil.getField(Any::class.java, OtpAnswerSubmit::class.java, submit, (outs2[0] as String).intern()) == null) {
                val i7 = counterC + 11
                counterD = i7 % 128
                val i8 = i7 % 2
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(1)
            val i7 = MotionEvent.axisFromString("") + 15
            val codes3 = intArrayOf()
            val outs3 = arrayOfNulls<Any>(1)
            decodeName(i7, codes3, outs3)
            parcel.writeLong(InjectionUtil.getField(Any::class.java, OtpAnswerSubmit::class.java, submit, (outs3[0] as String).intern()) as Long)
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): OtpAnswerSubmit? {
            val i = 2 % 2
            // The first int is the identity key that write() emitted.
            val readInt = parcel.readInt()
            // A known, non-reserved key means the object was fully read earlier in this pass, so
            // the same instance is returned and shared references survive.
            if (collection.containsKey(readInt)) {
                if (!collection.isReserved(readInt)) {
                    val submit = collection.get(readInt) as OtpAnswerSubmit?
                    val i8 = counterD + 93
                    counterC = i8 % 128
                    val i9 = i8 % 2
                    return submit
                }
                // A key that is reserved but not yet filled raises ParcelerRuntimeException, with
                // message text produced by decodeName.
                val minVolume = AudioTrack.getMinVolume()
                val i1 = 169 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val codes = intArrayOf()
                val outs = arrayOfNulls<Any>(1)
                decodeName(i1, codes, outs)
                val s = (outs[0] as String).intern()
                throw ParcelerRuntimeException(s)
            }
            // A slot is reserved and the empty instance registered before any field is read,
            // matching the key that write() put ahead of the fields.
            val i10 = collection.reserve()
            val submit2 = OtpAnswerSubmit()
            collection.put(i10, submit2)
            val valueOf: Long?
            if (parcel.readInt() < 0) {
                val i2 = counterC + 57
                counterD = i2 % 128
                val i3 = i2 % 2
                valueOf = null
            } else {
                valueOf = parcel.readLong()
            }
            val i2 = android.os.Process.getGidForName("") + 11
            val codes = intArrayOf()
            val outs = arrayOfNulls<Any>(1)
            decodeName(i2, codes, outs)
            // setField sets the named field directly on the new instance by field name, not
            // through a Kotlin setter.
            InjectionUtil.setField(OtpAnswerSubmit::class.java, submit2, (outs[0] as String).intern(), valueOf)
            val i3 = TextUtils.getTrimmedLength("") + 15
            val codes1 = intArrayOf()
            val outs1 = arrayOfNulls<Any>(1)
            decodeName(i3, codes1, outs1)
            // readString has to come after the first nullable long to stay in step with write().
            InjectionUtil.setField(OtpAnswerSubmit::class.java, submit2, (outs1[0] as String).intern(), parcel.readString())
            val j: Long?
            if (parcel.readInt() < 0) {
                val i4 = counterD + 119
                counterC = i4 % 128
                if (i4 % 2 != 0) {
                    val i5 = 60 / 0
                }
                j = null
            } else {
                j = parcel.readLong()
            }
            val i4 = 14 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val codes2 = intArrayOf()
            val outs2 = arrayOfNulls<Any>(1)
            decodeName(i4, codes2, outs2)
            InjectionUtil.setField(OtpAnswerSubmit::class.java, submit2, (outs2[0] as String).intern(), j)
            // Stores the finished instance under the key read from the parcel.
            collection.put(readInt, submit2)
            val i11 = counterC + 91
            counterD = i11 % 128
            if (i11 % 2 == 0) {
                throw NullPointerException()
            }
            return submit2
        }

        // Decodes an obfuscated string of length i from codes and stores it in outs[0].
        private fun decodeName(i: Int, codes: IntArray, outs: Array<Any?>) {
            val i1 = 2 % 2
            val state = BlockState()
            val chars = CharArray(4)
            // Each pair of code ints yields four chars, so the output buffer holds codes.size * 2
            // chars, and only the first i of them become the result.
            val chars1 = CharArray(codes.size * 2)
            var keys = codeWords
            // When codeWords is set, each word is replaced by the int returned from a static
            // method that MethodCache loads once and then serves from its cache under the given
            // id.
            if (keys != null) {
                val length = keys.size
                val decodedKeys = IntArray(length)
                for (i2 in 0 until length) {
                    val i3 = counterA + 19
                    counterB = i3 % 128
                    val i4 = i3 % 2
                    val i5 = keys[i2]
                    val intValue: Int = try {
                        val args = arrayOf<Any?>(i5)
                        var method = MethodCache.get(-1091570964)
                        if (method == null) {
                            val i6 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 15
                            val i7 = Drawable.resolveOpacity(0, 0) + 597
                            val c = (54781 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(i6, i7, c, 1512481468, false,
                                decodeMethodName(b.toShort(), b1.toInt(), b1), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions in InvocationTargetException; rethrowing
                        // the cause lets the caller see the original exception.
                        throw e.cause ?: e
                    }
                    decodedKeys[i2] = intValue
                }
                val i2 = counterA + 125
                counterB = i2 % 128
                val i3 = i2 % 2
                keys = decodedKeys
            }
            // roundKeys takes its length from the first decoded array and its contents from a
            // second array decoded the same way.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            var keys2 = codeWords
            if (keys2 != null) {
                val i2 = counterB + 73
                counterA = i2 % 128
                val i3 = i2 % 2
                val length1 = keys2.size
                val decodedKeys = IntArray(length1)
                for (i4 in 0 until length1) {
                    val i5 = keys2[i4]
                    val intValue: Int = try {
                        val args = arrayOf<Any?>(i5)
                        var method = MethodCache.get(-1091570964)
                        if (method == null) {
                            val i6 = View.resolveSizeAndState(0, 0, 0) + 15
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val i7 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 596
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val c = (54783 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(i6, i7, c, 1512481468, false,
                                decodeMethodName(b.toShort(), b1.toInt(), b1), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[i4] = intValue
                }
                keys2 = decodedKeys
            }
            System.arraycopy(keys2, 0, roundKeys, 0, length)
            state.index = 0
            // Each pass reads codes[index] and codes[index + 1], so codes must have an even
            // length.
            while (state.index < codes.size) {
                // Each int is split into its high and low 16 bits as chars and then joined again;
                // for example 0x00410042 gives chars 0x0041 and 0x0042 and left 0x00410042.
                chars[0] = (codes[state.index] shr 16).toChar()
                chars[1] = codes[state.index].toChar()
                chars[2] = (codes[state.index + 1] shr 16).toChar()
                chars[3] = codes[state.index + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                BlockState.prepareKeys(roundKeys)
                // Each of the sixteen rounds xors left with roundKeys[i2] and passes it through
                // BlockState.scramble. A reflectively loaded method then turns the state and that
                // result into the new right half, and the old right half becomes the new left.
                for (i2 in 0..15) {
                    state.left = state.left xor roundKeys[i2]
                    val i3 = BlockState.scramble(state.left)
                    val intValue: Int = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = i3
                        args[0] = state
                        var method = MethodCache.get(-359089511)
                        if (method == null) {
                            val i4 = 29 - Color.red(0)
                            val i5 = 1754 - KeyEvent.normalizeMetaState(0)
                            val c = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodCache.load(i4, i5, c, 240249545, false,
                                decodeMethodName(b.toShort(), b1.toInt(), (b1 + 5).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                }
                // Undoes the swap made at the end of the last round, then xors in roundKeys[16]
                // and roundKeys[17]; roundKeys therefore needs at least 18 entries.
                val i2 = state.left
                state.left = state.right
                state.right = i2
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val i3 = state.left
                val right = state.right
                // ushr keeps the top half unsigned, and toChar keeps only the low 16 bits.
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                BlockState.prepareKeys(roundKeys)
                // The block starting at code index n fills chars n*2 through n*2 + 3 of the
                // output.
                chars1[state.index * 2] = chars[0]
                chars1[state.index * 2 + 1] = chars[1]
                chars1[state.index * 2 + 2] = chars[2]
                chars1[state.index * 2 + 3] = chars[3]
                // A third reflectively loaded method gets the state after each block, and the loop
                // condition reads state.index again once that call returns.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.get(-2047896294)
                    if (method == null) {
                        val i4 = 23 - ExpandableListView.getPackedPositionChild(0L)
                        val i5 = 913 - TextUtils.lastIndexOf("", '0')
                        val c = (51742 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodCache.load(i4, i5, c, 1629930826, false,
                            decodeMethodName(b.toShort(), b1.toInt(), (b1.toInt() or 6).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // i must not be larger than chars1.size, or the String constructor throws
            // IndexOutOfBoundsException.
            val s = String(chars1, 0, i)
            val i2 = counterA + 123
            counterB = i2 % 128
            val i3 = i2 % 2
            outs[0] = s
        }

        // Builds the name of a reflectively loaded method from nameBytes.
        private fun decodeMethodName(s: Short, i: Int, b: Byte): String {
            val i1 = i * 3
            val bs = nameBytes
            // i2 is the read position in nameBytes and i3 is the running byte value, starting from
            // b + 110.
            var i2 = 4 - s * 2
            var i3 = b + 110
            // The output length is 1 − 3i. Every caller passes i = 0, which gives one byte, and
            // the loop returns right after storing i3 without reading nameBytes.
            val bs1 = ByteArray(1 - i1)
            val i4 = 0 - i1
            var i5: Int
            if (bs == null) {
                val i6 = i2
                i5 = 0
                i2++
                i3 = i6 + -i4
            } else {
                i5 = 0
            }
            // Each further byte is the previous value minus the next nameBytes entry, until the
            // index reaches i4.
            while (true) {
                bs1[i5] = i3.toByte()
                if (i5 == i4) {
                    // The String(bytes, hibyte) constructor turns each byte into a char whose high
                    // byte is 0.
                    return java.lang.String(bs1, 0).toString()
                }
                i5++
                val b1 = bs[i2]
                i2++
                i3 += -b1
            }
        }
    }
}
