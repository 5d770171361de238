/*
 * Wraps a GravityTypography so it can travel in an Android Parcel, writing and reading its size,
 * design and weight enums as name strings. The write and read methods must handle these three
 * fields in the same order, and both share an IdentityCollection so an object already seen is sent
 * as a number rather than written again. Field names and the error message are not literals: each
 * comes from decryptName, which rebuilds text from cipherKey through methods that MethodResolver
 * resolves and caches. CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package com.velberen.credittracker.api.model.page.gravity.foundation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import decoder.CharCipherState
import decoder.MethodResolver
import java.lang.reflect.Method
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds one GravityTypography; getParcel hands back that same instance, and writeToParcel
 * delegates to the static write.
 */
class `GravityTypography$$Parcelable`(private val typography: GravityTypography) : Parcelable,
    ParcelWrapper<GravityTypography> {

    override fun getParcel(): GravityTypography = typography

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh IdentityCollection per top-level write means identity numbers only refer to
        // objects within this one parcel.
        write(typography, parcel, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * cipherKey starts at zero and is replaced by the init block below, so it is set before
         * any write or read can call decryptName.
         */
        private var cipherKey = 0L

        init {
            initCipherKey()
        }

        @JvmStatic
        fun write(
            typography: GravityTypography?,
            parcel: Parcel,
            flags: Int,
            collection: IdentityCollection
        ) {
            // When getKey finds the object already registered, only its identity is written and
            // the fields are skipped, so a shared or repeated reference is written once.
            val identity = collection.getKey(typography)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }

            // A new object is registered first, and the identity that put returns is written ahead
            // of its fields; read expects that leading int.
            parcel.writeInt(collection.put(typography))

            val sizeName = arrayOfNulls<Any>(1)
            decryptName(-TextUtils.lastIndexOf("", '0'), charArrayOf(), sizeName)
            // Each field is read reflectively, using the name that decryptName left in slot zero,
            // and is written as its enum name, or as null when the field is unset.
            val size = InjectionUtil.getField(Any::class.java,
                GravityTypography::class.java,
                typography,
                (sizeName[0] as String).intern()
            ) as GravitySize?
            parcel.writeString(size?.name)

            val designName = arrayOfNulls<Any>(1)
            decryptName(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, charArrayOf(), designName)
            val design = InjectionUtil.getField(Any::class.java,
                GravityTypography::class.java,
                typography,
                (designName[0] as String).intern()
            ) as GravityDesign?
            parcel.writeString(design?.name)

            val weightName = arrayOfNulls<Any>(1)
            decryptName(TextUtils.getTrimmedLength("") + 1, charArrayOf(), weightName)
            val weight = InjectionUtil.getField(Any::class.java,
                GravityTypography::class.java,
                typography,
                (weightName[0] as String).intern()
            ) as GravityWeight?
            parcel.writeString(weight?.name)
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): GravityTypography {
            val identity = parcel.readInt()
            // An identity already in the collection is a back-reference to an object read earlier
            // in this parcel.
            if (collection.containsKey(identity)) {
                // A reserved identity belongs to an object whose fields are still being read, so a
                // reference to it cannot be resolved here and this throws instead.
                if (collection.isReserved(identity)) {
                    val message = arrayOfNulls<Any>(1)
                    decryptName(-16777215 - Color.rgb(0, 0, 0), charArrayOf(), message)
                    throw ParcelerRuntimeException((message[0] as String).intern())
                }
                return collection.get(identity) as GravityTypography
            }

            // The new instance is stored under a reserved slot before its fields are read, so the
            // collection already knows about it while reading continues.
            val reservation = collection.reserve()
            val typography = GravityTypography()
            collection.put(reservation, typography)

            val sizeValue = parcel.readString()
            // A null string restores a null field; any other string goes through the enum's
            // valueOf, which throws IllegalArgumentException if no constant has that name.
            val size = sizeValue?.let { GravitySize.valueOf(it) }
            val sizeName = arrayOfNulls<Any>(1)
            decryptName(-TextUtils.indexOf("", '0', 0), charArrayOf(), sizeName)
            InjectionUtil.setField(
                GravityTypography::class.java,
                typography,
                (sizeName[0] as String).intern(),
                size
            )

            val designValue = parcel.readString()
            val design = designValue?.let { GravityDesign.valueOf(it) }
            val designName = arrayOfNulls<Any>(1)
            decryptName(-(KeyEvent.getModifierMetaStateMask().toByte()), charArrayOf(), designName)
            InjectionUtil.setField(
                GravityTypography::class.java,
                typography,
                (designName[0] as String).intern(),
                design
            )

            val weightValue = parcel.readString()
            val weight =
                if (weightValue == null) null else GravityWeight.valueOf(weightValue)
            val weightName = arrayOfNulls<Any>(1)
            decryptName((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf(), weightName)
            InjectionUtil.setField(
                GravityTypography::class.java,
                typography,
                (weightName[0] as String).intern(),
                weight
            )

            // Storing the object under the identity read from the stream lets later
            // back-references to that number return this same instance.
            collection.put(identity, typography)
            return typography
        }

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<`GravityTypography$$Parcelable`> {

                // Every call starts with an empty IdentityCollection, matching the fresh
                // collection that writeToParcel uses.
                override fun createFromParcel(parcel: Parcel): `GravityTypography$$Parcelable` =
                    `GravityTypography$$Parcelable`(
                        read(parcel, IdentityCollection())
                    )

                override fun newArray(size: Int): Array<`GravityTypography$$Parcelable`?> =
                    arrayOfNulls(size)
            }

        // Decodes an obfuscated string; every character past the first four is
        // transformed by reflectively resolved methods. The result is stored in out[0].
        private fun decryptName(length: Int, chars: CharArray, out: Array<Any?>) {
            // The first four decoded characters act as a repeating key; the text kept is the part
            // from index 4 onward.
            val state = CharCipherState()
            val decoded = CharCipherState.decode(cipherKey xor 0x2d7ad3d184ac39ceL, chars, length)
            state.index = 4
            while (state.index < decoded.size) {
                // Worked example: at index 6, offset is 2, and the character is XORed with
                // decoded[2] before being handed to the resolved method.
                state.offset = state.index - 4
                val position = state.index
                try {
                    val charArgs = arrayOf<Any?>(
                        (decoded[state.index].code xor decoded[state.index % 4].code).toLong(),
                        state.offset.toLong(),
                        cipherKey
                    )
                    // The method is looked up in the cache first and resolved only on a miss, so
                    // the cost of resolving is paid once.
                    var charMethod: Any? = MethodResolver.cached(533475008)
                    if (charMethod == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        charMethod = MethodResolver.resolve(
                            TextUtils.indexOf("", '0') + 23,
                            KeyEvent.keyCodeFromString("").toChar(),
                            1952 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            -1974906827,
                            false,
                            decodeName(zero.toInt(), one.toShort(), (one - 1).toByte()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The Char this method returns replaces the character at the index captured
                    // before the call.
                    decoded[position] = (charMethod as Method).invoke(null, *charArgs) as Char

                    // This method receives the state object twice. This method never changes
                    // state.index itself, so the loop only advances through this call.
                    val stateArgs = arrayOf<Any?>(state, state)
                    var stateMethod: Any? = MethodResolver.cached(1815059025)
                    if (stateMethod == null) {
                        val zero: Byte = 0
                        val same = zero
                        stateMethod = MethodResolver.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 29,
                            Color.alpha(0).toChar(),
                            Drawable.resolveOpacity(0, 0) + 1529,
                            -106240860,
                            false,
                            decodeName(zero.toInt(), same.toShort(), same),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stateMethod as Method).invoke(null, *stateArgs)
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause passes the underlying error to the caller.
                    throw e.cause ?: e
                }
            }
            // Worked example: with 10 decoded characters the output is 6 characters long, taken
            // from indices 4 to 9.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun initCipherKey() {
            cipherKey = -4138288800491033277L
        }

        private val names = byteArrayOf()

        private const val namesSize = 48

        // Builds a short name from the byte table; each byte is read as a Latin-1 character.
        private fun decodeName(index: Int, seed: Short, count: Byte): String {
            // The result holds 1 - 3·count bytes, so count must be zero or negative; for example,
            // count -1 gives 4 bytes.
            val last = count * 3
            var position = 4 - index * 3
            // The first output byte comes from seed alone; each later byte is the previous value
            // minus the next table entry.
            var value = seed * 2 + 104
            val source = names
            // With count 0 the array holds one byte, and the loop returns right after writing it
            // without ever reading the table.
            val result = ByteArray(1 - last)
            val end = 0 - last
            var i = -1
            while (true) {
                i++
                result[i] = value.toByte()
                if (i == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Starting from 4 - 3·index, position moves forward one entry for each byte after
                // the first.
                value = -source[position] + value
                position++
            }
        }
    }
}
