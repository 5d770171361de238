/*
 * Converts a CustomerName to and from an Android Parcel so it can be passed between components.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to write or read,
 * which send the object's identity id ahead of its three nullable strings. The field names used
 * for reflective access are produced at runtime by decode, whose per-character steps are methods
 * fetched through MethodCache and named by buildName. The companion init must set cipherKey before
 * decode runs, and read must consume the strings in the same order write emits them.
 */
package com.velberen.credittracker.api.model.enrollment

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import protection.CharCipher
import protection.MethodCache

/**
 * Holds one CustomerName; Parceler gets it back through getParcel, and Android serializes it
 * through writeToParcel.
 */
class `CustomerName$$Parcelable`(private val customerName: com.velberen.credittracker.api.model.enrollment.CustomerName) : Parcelable, org.parceler.ParcelWrapper<com.velberen.credittracker.api.model.enrollment.CustomerName> {

    companion object {
        /**
         * Replaced by initKey during companion initialization; decode passes it both to prepare
         * and to every per-character call.
         */
        private var cipherKey: Long = 0L
        private val nameBytes = byteArrayOf()
        private val nameSeed = 33

        /**
         * Android requires this static field to rebuild the wrapper; both methods only delegate to
         * the private helpers below.
         */
        @JvmField val CREATOR: Parcelable.Creator<`CustomerName$$Parcelable`> = object : Parcelable.Creator<`CustomerName$$Parcelable`> {
            override fun createFromParcel(`in`: android.os.Parcel): `CustomerName$$Parcelable` =
                    `CustomerName$$Parcelable`.createFromParcelInternal(`in`)

            override fun newArray(size: Int): Array<`CustomerName$$Parcelable`?> =
                    `CustomerName$$Parcelable`.newArrayInternal(size)
        }

        @JvmStatic
        fun write(model: com.velberen.credittracker.api.model.enrollment.CustomerName, parcel: Parcel, parcelFlags: Int, identity: org.parceler.IdentityCollection) {
            // getKey returns -1 for an instance not yet recorded; a known instance is written as
            // its id alone, so a shared reference is not serialized twice.
            val map = identity.getKey(model)
            if (map != -1) {
                parcel.writeInt(map)
            } else {
                // The id returned by put precedes the fields, and read uses it to tell a new
                // object from a back-reference.
                parcel.writeInt(identity.put(model))
                // compareTo folds the clock reading into -1, 0 or 1, and that result only seeds
                // decode.
                val firstSeed = SystemClock.elapsedRealtime().compareTo(0L)
                val firstField = arrayOfNulls<Any>(1)
                decode(firstSeed, charArrayOf(), firstField)
                // The decoded name is interned and handed to InjectionUtil.getField; a null field
                // goes out through writeString as a null string, which readString later returns as
                // null.
                parcel.writeString(org.parceler.InjectionUtil.getField(Any::class.java, com.velberen.credittracker.api.model.enrollment.CustomerName::class.java, model, (firstField[0] as String).intern()) as String?)
                val secondSeed = AndroidCharacter.getMirror('0').code - 47
                val secondField = arrayOfNulls<Any>(1)
                decode(secondSeed, charArrayOf(), secondField)
                parcel.writeString(org.parceler.InjectionUtil.getField(Any::class.java, com.velberen.credittracker.api.model.enrollment.CustomerName::class.java, model, (secondField[0] as String).intern()) as String?)
                val thirdSeed = -android.os.Process.getGidForName("")
                val thirdField = arrayOfNulls<Any>(1)
                decode(thirdSeed, charArrayOf(), thirdField)
                parcel.writeString(org.parceler.InjectionUtil.getField(Any::class.java, com.velberen.credittracker.api.model.enrollment.CustomerName::class.java, model, (thirdField[0] as String).intern()) as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: org.parceler.IdentityCollection): com.velberen.credittracker.api.model.enrollment.CustomerName {
            val intent = parcel.readInt()
            // A reserved id belongs to an object still being filled higher up in this same read,
            // so it cannot be returned yet and the read fails instead.
            if (identity.containsKey(intent)) {
                if (identity.isReserved(intent)) {
                    val messageSeed = SystemClock.elapsedRealtimeNanos().compareTo(0L)
                    val message = arrayOfNulls<Any>(1)
                    decode(messageSeed, charArrayOf(), message)
                    throw org.parceler.ParcelerRuntimeException((message[0] as String).intern())
                } else {
                    return identity.get(intent) as com.velberen.credittracker.api.model.enrollment.CustomerName
                }
            } else {
                // The empty instance is registered under a reserved slot before any field is read,
                // so nested reads see it as in progress.
                val temp = identity.reserve()
                val parcelResult = com.velberen.credittracker.api.model.enrollment.CustomerName()
                identity.put(temp, parcelResult)
                val firstSeed = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                val firstField = arrayOfNulls<Any>(1)
                decode(firstSeed, charArrayOf(), firstField)
                // Each readString must line up with the matching writeString in write, so the
                // three setField calls consume the strings in the order they were written.
                org.parceler.InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.CustomerName::class.java, parcelResult, (firstField[0] as String).intern(), parcel.readString())
                val secondSeed = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val secondField = arrayOfNulls<Any>(1)
                decode(secondSeed, charArrayOf(), secondField)
                org.parceler.InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.CustomerName::class.java, parcelResult, (secondField[0] as String).intern(), parcel.readString())
                val thirdSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
                val thirdField = arrayOfNulls<Any>(1)
                decode(thirdSeed, charArrayOf(), thirdField)
                org.parceler.InjectionUtil.setField(com.velberen.credittracker.api.model.enrollment.CustomerName::class.java, parcelResult, (thirdField[0] as String).intern(), parcel.readString())
                // Only after every field is set is the instance stored under the parcel's id, so
                // later back-references to that id return this object.
                identity.put(intent, parcelResult)
                return parcelResult
            }
        }

        private fun createFromParcelInternal(parcel: Parcel): `CustomerName$$Parcelable` {
            // A new IdentityCollection per top-level read means ids only resolve within this one
            // payload.
            return `CustomerName$$Parcelable`(`CustomerName$$Parcelable`.read(parcel, org.parceler.IdentityCollection()))
        }

        private fun newArrayInternal(size: Int): Array<`CustomerName$$Parcelable`?> {
            return arrayOfNulls(size)
        }

        // Decodes an encoded string and stores it in out[0]; the per-character steps are looked up reflectively.
        private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharCipher()
            // prepare returns a char array whose first four entries serve as a repeating mask; the
            // decoded text starts after them.
            val chars = CharCipher.prepare(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, seed)
            state.position = 4
            // The loop never increments state.position itself; it relies on the step method
            // invoked below to advance it and ends once position reaches the array length.
            while (state.position < chars.size) {
                state.dataPosition = state.position - 4
                val index = state.position
                // Each character is XORed with the mask entry at position % 4; for example,
                // position 6 uses chars[2].
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val dataPosition = state.dataPosition.toLong()
                val key = cipherKey
                val charValue = try {
                    // A null lookup means the method has not been resolved yet, so resolve builds
                    // it from the arguments below.
                    var charMethod = MethodCache.lookup(-2017583314)
                    if (charMethod == null) {
                        val sizeArg = 25 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val offsetArg = KeyEvent.getModifierMetaStateMask().toByte() + 1835
                        val markerArg = (38002 - Drawable.resolveOpacity(0, 0)).toChar()
                        val low: Byte = 0
                        val high: Byte = low
                        charMethod = MethodCache.resolve(sizeArg, offsetArg, markerArg, 1668763518, false,
                                buildName(low.toInt(), high.toShort(), (high - 1).toByte()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    (charMethod as Method).invoke(null, mixed, dataPosition, key) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps thrown exceptions in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                // Writes happen only at index 4 or above, so the four mask entries stay unchanged
                // for every later character.
                chars[index] = charValue
                try {
                    var stepMethod = MethodCache.lookup(1673083216)
                    if (stepMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        // PointF.length of the zero vector is 0, so the sign term is 0 and sizeArg
                        // is 31.
                        val sizeArg = 31 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val offsetArg = TextUtils.indexOf("", "", 0, 0) + 436
                        val markerArg = (TextUtils.getTrimmedLength("") + 31774).toChar()
                        // nameSeed 33 and 7 gives 1, so low is 1 and high is 0.
                        val low = (nameSeed and 7).toByte()
                        val high = (low - 1).toByte()
                        stepMethod = MethodCache.resolve(sizeArg, offsetArg, markerArg, -2022676224, false,
                                buildName(low.toInt(), high.toShort(), (high - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    // Advances the cipher state to the next character
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The mask prefix is dropped, so a prepared array of length n yields a string of n - 4
            // characters.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a method name from nameBytes for the reflective lookups in decode.
        private fun buildName(shift: Int, count: Short, start: Byte): String {
            val bytes = nameBytes
            var source = start + 4
            // value starts at 120 minus twice shift, and each later byte subtracts the next
            // nameBytes entry from it.
            var value = 120 - shift * 2
            // Both callers pass count 0, giving size 1, so the loop returns after its first write
            // and never indexes nameBytes.
            val size = count * 3 + 1
            val result = ByteArray(size)
            var index: Int
            if (bytes == null) {
                value += -size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                source++
                result[index] = value.toByte()
                if (next == size) {
                    // The hibyte constructor widens each byte to a char with a zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                value += -bytes[source]
                index = next
            }
        }

        private fun initKey() {
            cipherKey = 8571537947140136527L
        }

        init {
            // Companion initialization runs before any static member is used, so decode always
            // sees the key assigned here.
            initKey()
        }
    }

    /**
     * Parceler calls this to unwrap the model.
     */
    override fun getParcel(): com.velberen.credittracker.api.model.enrollment.CustomerName {
        return this.getCustomerName()
    }

    private fun getCustomerName(): com.velberen.credittracker.api.model.enrollment.CustomerName {
        return this.customerName
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the flags are 0.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per call means a repeated reference to the same model is
        // collapsed only within this one write.
        `CustomerName$$Parcelable`.write(this.customerName, dest, flags, org.parceler.IdentityCollection())
    }

}
