/*
 * Converts an ExperienceState to and from an Android Parcel for Parceler. write emits an identity
 * id, then the list field, then the map field, and read consumes that same sequence in the same
 * order, so the two must change together. A shared IdentityCollection lets an object already
 * handled in the parcel be replaced by its id alone. Fields are reached by reflection through
 * InjectionUtil, with each field name built at run time by decodeString.
 */
package com.velberen.credittracker.api.model.accountfeatures

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Method
import o.MediaBrowserCompat
import o.read
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.MapsUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one possibly null ExperienceState so it can be passed where a Parcelable is needed.
 */
class `ExperienceState$$Parcelable`(private val experienceState: ExperienceState?) :
    Parcelable,
    ParcelWrapper<ExperienceState> {

    override fun getParcel(): ExperienceState? = experienceState

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so ids are only shared within
        // this one call.
        write(experienceState, dest, flags, IdentityCollection())
    }

    companion object {
        private const val CHAR_KEY = 1474948489
        private const val NAME_SEED = 255
        private val NAME_BYTES = byteArrayOf()

        /**
         * Android looks up this static field by name to rebuild the wrapper, and JvmField makes it
         * a plain static field.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ExperienceState$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ExperienceState$$Parcelable` =
                `ExperienceState$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`ExperienceState$$Parcelable`?> =
                arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ExperienceState {
            return parcel.let {
                // The first int is the identity id that write put out.
                val id: Int = it.readInt()
                if (identityCollection.containsKey(id)) {
                    // A reserved id whose object is not yet stored points back to an object still
                    // being built, so reading stops with an exception.
                    if (identityCollection.isReserved(id)) {
                        throw ParcelerRuntimeException(
                            decodeString(153, charArrayOf(), 169, false, 292).intern()
                        )
                    } else {
                        // An id already stored returns that same instance, so shared references
                        // stay shared.
                        identityCollection.get(id) as ExperienceState
                    }
                } else {
                    // The object is created empty and registered before its fields are read, so
                    // nested reads can find it.
                    val entity = identityCollection.reserve()
                    val entityObject = ExperienceState()
                    identityCollection.put(entity, entityObject)
                    // The first field is a length followed by that many strings, and a negative
                    // length restores null, so ["a","b"] arrives as 2, "a", "b".
                    InjectionUtil.setField(
                        ExperienceState::class.java,
                        entityObject,
                        decodeString(4, charArrayOf(), 14, true, 303).intern(),
                        it.readInt().let { l ->
                            if (l < 0) {
                                null
                            } else {
                                val elements = ArrayList<String?>(l)
                                repeat(l) { _ ->
                                    elements.run { add(it.readString()) }
                                }
                                elements
                            }
                        }
                    )

                    // The second field is a length, then for each entry a key string and a flag; a
                    // negative flag gives a null value, otherwise the next int is the value, so
                    // {"x": 3} arrives as 1, "x", 1, 3.
                    InjectionUtil.setField(
                        ExperienceState::class.java, entityObject,
                        decodeString(9, charArrayOf(), 17, true, 305).intern(),
                        it.readInt().let { l ->
                            if (l < 0) {
                                null
                            } else {
                                val map = HashMap<String?, Int?>(MapsUtil.initialHashMapCapacity(l))
                                repeat(l) { _ ->
                                    map.put(
                                        it.readString(), it.readInt().let { flag ->
                                            if (flag < 0) {
                                                null
                                            } else {
                                                it.readInt()
                                            }
                                        }
                                    )
                                }
                                map
                            }
                        }
                    )

                    identityCollection.put(id, entityObject)
                    entityObject
                }
            }
        }

        @JvmStatic
        fun write(
            experienceState: ExperienceState?,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey gives -1 for an object not yet written in this parcel; any other value is
            // written alone as a back-reference.
            val hash = identityCollection.getKey(experienceState)
            if (hash != -1) {
                parcel.writeInt(hash)
                return
            }
            // put assigns a new id, which is written first so read can register the object before
            // its fields.
            parcel.writeInt(identityCollection.put(experienceState))

            if (InjectionUtil.getField(Any::class.java,
                    ExperienceState::class.java,
                    experienceState, decodeString(4, charArrayOf(), 14, true, 303).intern()
                ) == null
            ) {
                // -1 marks a null list, and read turns any negative length back into null.
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    (
                        InjectionUtil.getField(Any::class.java,
                            ExperienceState::class.java,
                            experienceState, decodeString(4, charArrayOf(), 14, true, 303).intern()
                        )
                            as List<*>
                        ).size
                )
                for (elem1 in InjectionUtil.getField(Any::class.java,
                    ExperienceState::class.java, experienceState,
                    decodeString(4, charArrayOf(), 14, true, 303).intern()
                ) as List<String?>) {
                    parcel.writeString(elem1)
                }
            }

            if (InjectionUtil.getField(Any::class.java,
                    ExperienceState::class.java,
                    experienceState, decodeString(9, charArrayOf(), 17, true, 305).intern()
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    (
                        InjectionUtil.getField(Any::class.java,
                            ExperienceState::class.java,
                            experienceState, decodeString(9, charArrayOf(), 17, true, 305).intern()
                        ) as
                            Map<*, *>
                        ).size
                )
                // Entries go out in the map's own iteration order, and read rebuilds a HashMap, so
                // that order is not kept.
                for (key0 in
                    (
                        InjectionUtil.getField(Any::class.java,
                            ExperienceState::class.java,
                            experienceState, decodeString(9, charArrayOf(), 17, true, 305).intern()
                        ) as
                            Map<String?, Int?>
                        ).entries) {
                    parcel.writeString(key0.key)
                    // A null value becomes -1 alone, and any other value becomes 1 followed by the
                    // int, which matches the flag check in read.
                    if (key0.value == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(key0.value!!)
                    }
                }
            }
        }

        // Decodes a stored string: shifts and transforms each char, then optionally rotates and reverses the result
        private fun decodeString(
            shift: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int
        ): String {
            // cursor holds the loop index in a and the current source char in its other field, and
            // advance works on the same object.
            val cursor = read()
            var out = CharArray(length)
            cursor.a = 0
            // Nothing here changes cursor.a, so the loop ends only if advance raises it.
            while (cursor.a < length) {
                cursor.CoroutineDebuggingKt = chars[cursor.a]
                // Each output char is offset plus the source char's code, then passed through
                // decryptChar.
                out[cursor.a] = (offset + cursor.CoroutineDebuggingKt.code).toChar()
                val index = cursor.a
                out[index] = decryptChar(out[index])
                advance(cursor)
            }
            // A positive shift rotates the chars left by shift: for length 5 and shift 2, abcde
            // becomes cdeab.
            if (shift > 0) {
                cursor.ICustomTabsCallbackStub = shift
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(
                    copy, 0, out, length - cursor.ICustomTabsCallbackStub,
                    cursor.ICustomTabsCallbackStub
                )
                System.arraycopy(
                    copy, cursor.ICustomTabsCallbackStub, out, 0,
                    length - cursor.ICustomTabsCallbackStub
                )
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.a = 0
                while (cursor.a < length) {
                    reversed[cursor.a] = out[length - cursor.a - 1]
                    advance(cursor)
                }
                out = reversed
            }
            return String(out)
        }

        // Runs a method resolved at run time and rethrows the failure behind it
        private fun invokeResolved(resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                // With a null receiver, only a static method works here. Reflection wraps that
                // method's own failure, which is why the cause is unwrapped.
                return (resolve() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Passes the char code and CHAR_KEY to the resolved method and casts its result back to
         * Char.
         */
        private fun decryptChar(value: Char): Char =
            invokeResolved({
                // A lookup by one number is tried first, and only if it returns null is the method
                // located from the longer argument list.
                MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    ?: run {
                        val first = (NAME_SEED and 1).toByte()
                        val second = (first - 1).toByte()
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            68, 1150, 41096.toChar(), -107704919, false,
                            buildName(first, second, (second - 1).toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
            }, value.code, CHAR_KEY) as Char

        // Moves the cursor on to the next char
        private fun advance(cursor: read) {
            invokeResolved({
                MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        33, 2064, 20751.toChar(), -108810886, false,
                        buildName(0, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
            }, cursor, cursor)
        }

        private fun buildName(first: Byte, second: Byte, start: Short): String {
            var index = start + 4
            // The length is second * 4 + 1, so both callers, which pass second 0, get one byte.
            val length = second * 4 + 1
            var value = 114 - first * 2
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                index++
                out[pos++] = value.toByte()
                // Returning as soon as pos reaches length means NAME_BYTES is read only for names
                // longer than one byte.
                if (pos == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous one plus the next NAME_BYTES entry, starting at
                // index start + 5.
                value += NAME_BYTES[index]
            }
        }
    }
}
