/*
 * Wraps a SuperScript as an Android Parcelable so it can travel in intents and bundles. write
 * flattens the object and its inherited Component fields into a Parcel, read rebuilds it in the
 * same order, and CREATOR connects read to the platform. Both sides share an IdentityCollection
 * that maps objects to integer ids, so an object referenced twice is written once and comes back
 * as one instance. The field names handed to InjectionUtil are built at runtime by
 * decodeIntoStrings or decodeFieldName, which rely on the keys set by initKeys and on helper
 * methods fetched through ReflectionCache. Any change to the order of fields in write must be made
 * in read as well.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter
import runtime.CharCipher
import runtime.ReflectionCache
import runtime.SeedCursor

/**
 * The wrapped object may be null. getParcel returns it unchanged, and writeToParcel serializes it
 * with a fresh identity map.
 */
open class `SuperScript$$Parcelable`(private val superScript: SuperScript?) : Parcelable, ParcelWrapper<SuperScript> {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SuperScript$$Parcelable`> = object : Parcelable.Creator<`SuperScript$$Parcelable`> {
            // Returns an array of nulls of the requested size, which is what Parcelable.Creator
            // needs for typed arrays.
            override fun newArray(size: Int): Array<`SuperScript$$Parcelable`?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): `SuperScript$$Parcelable` {
                return `SuperScript$$Parcelable`(read(parcel, IdentityCollection()))
            }
        }
        /**
         * Holds the byte steps that decodeAsciiString adds to its running value for each output
         * byte after the first.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Seed used by decodeFieldName. It stays zero until initKeys runs.
         */
        private var tokenSeedLong: Long = 0
        /**
         * Key that decodeIntoStrings xors into every value it produces.
         */
        private var keyLong: Long = 0

        /**
         * Runs the first time the companion is used, so the keys are set before read or write
         * calls a decoder.
         */
        init {
            initKeys()
        }

        // Sets the keys used by the string decoders below.
        @JvmStatic
        internal fun initKeys() {
            keyLong = -3615052757351027436L
            tokenSeedLong = -1556195579072518669L
        }

        // Builds a string from a start value and the running byte offsets in encodedBytes.
        private fun decodeAsciiString(b: Byte, i: Int, b1: Byte): String {
            val bytes = encodedBytes
            // The output length is 1 - 4*i, so i = 0 gives one byte. A positive i gives a negative
            // size, and ByteArray throws NegativeArraySizeException.
            val length = 1 - i * 4
            var index = b + 4
            // The first output byte is b1*2 + 100. Each later byte is the previous value plus the
            // next encodedBytes entry, starting after position b + 4.
            var value = b1 * 2 + 100
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same code, so no byte
                    // sequence is rejected.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[index]
                pos = next
            }
        }

        // Decodes the given characters through reflectively loaded helpers and stores the result in os[0].
        private fun decodeIntoStrings(i: Int, cs: CharArray, os: Array<Any?>) {
            // A single SeedCursor carries both the seed and the loop index. The same object is
            // passed to the helper methods, so they can update either value.
            val state = SeedCursor()
            state.seed = i
            val length = cs.size
            // The first pass stores one long per input char and the second pass turns those longs
            // into chars, so the result has exactly cs.size chars.
            val values = LongArray(length)
            state.index = 0
            // The loop never increments state.index itself. It only advances if the second invoked
            // helper updates the shared cursor.
            while (state.index < cs.size) {
                val index = state.index
                val c = cs[state.index]
                val value = try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // The helper Method is looked up by an int key and loaded only on a cache
                    // miss. The parameter types passed to load (int, Object, Object) must match
                    // the argument array built above.
                    var method = ReflectionCache.cached(-685635174)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = ReflectionCache.load(
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 38,
                            284 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            871061962,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException. Rethrowing the cause surfaces the helper's own
                    // exception, and a Throwable without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both operands are longs, so all 64 bits are mixed here. Only the low 16 bits
                // survive the conversion to char in the second pass.
                values[index] = value xor (keyLong xor 0x63ac783c8156cb00L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This uses the same cache key as the second pass, so one loaded helper serves
                    // both loops.
                    var method = ReflectionCache.cached(742444722)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionCache.load(
                            21 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 660,
                            (23600 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            -930504990,
                            false,
                            decodeAsciiString(b, b1.toInt(), b1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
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
            // The second pass resets the same cursor and walks it again, still relying on the
            // helper to advance the index.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                // toInt and toChar together keep only the low 16 bits of each long. For example,
                // 0x10041 becomes 0x0041.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.cached(742444722)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionCache.load(
                            (ViewConfiguration.getTapTimeout() shr 16) + 21,
                            Color.blue(0) + 660,
                            (23600 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -930504990,
                            false,
                            decodeAsciiString(b, b1.toInt(), b1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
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
            // Both decoders return their result in slot 0 of the caller's array. Callers allocate
            // a fresh one-element array before each call.
            os[0] = String(chars)
        }

        // Decodes the given characters with the cipher key and stores the result in os[0].
        private fun decodeFieldName(i: Int, cs: CharArray, os: Array<Any?>) {
            // Like the SeedCursor loop, this loop advances only through the second helper call,
            // which receives the cipher and must move cipher.index forward.
            val cipher = CharCipher()
            // unpack gets tokenSeedLong xored with a fixed mask, the input chars and the count i.
            // The first four unpacked chars act as a repeating key and are dropped from the
            // result.
            val chars = CharCipher.unpack(tokenSeedLong xor 0xfd7ea5f3076c89feuL.toLong(), cs, i)
            cipher.index = 4
            while (cipher.index < chars.size) {
                cipher.offset = cipher.index - 4
                val target = cipher.index
                // Every char from index 4 onward is xored with one of the first four, cycling by
                // index mod 4. For example, at index 6 it is mixed with chars[2], and offset is 2.
                val mixed = (chars[cipher.index].code xor chars[cipher.index % 4].code).toLong()
                val position = cipher.offset.toLong()
                val key = tokenSeedLong
                val decoded = try {
                    // The helper receives the mixed code, the position within the payload and the
                    // raw tokenSeedLong, all as longs, and returns the decoded char.
                    val args = arrayOf<Any?>(mixed, position, key)
                    var method = ReflectionCache.cached(-2017583314)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionCache.load(
                            24 - ImageFormat.getBitsPerPixel(0),
                            1834 - (Process.myPid() shr 22),
                            (Color.green(0) + 38002).toChar(),
                            1668763518,
                            false,
                            decodeAsciiString(b, b1.toInt(), (b1.toInt() or 0xa).toByte()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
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
                // Decoded chars overwrite the payload in place. Indexes 0 to 3 are never written
                // in this loop, so the key prefix stays intact for the mod 4 lookup.
                chars[target] = decoded
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = ReflectionCache.cached(1673083216)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = ReflectionCache.load(
                            30 - TextUtils.lastIndexOf("", '0', 0),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 435,
                            (TextUtils.getOffsetBefore("", 0) + 31774).toChar(),
                            -2022676224,
                            false,
                            decodeAsciiString(b, b1.toInt(), (b1.toInt() or 9).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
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
            // Returns everything after the four-char prefix, so unpack must yield at least four
            // chars or the String constructor gets a negative length.
            os[0] = String(chars, 4, chars.size - 4)
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): SuperScript? {
            // Each object on the wire starts with the int id that write assigned. An id already in
            // the map is a back-reference.
            val id = parcel.readInt()
            if (collection.containsKey(id)) {
                // A reserved id belongs to an object still being read higher up the call stack,
                // which means a reference cycle. That case throws ParcelerRuntimeException instead
                // of returning a half-built object.
                if (!collection.isReserved(id)) {
                    return collection.get(id) as SuperScript?
                }
                val message = arrayOfNulls<Any>(1)
                decodeIntoStrings(5897 - Color.argb(0, 0, 0, 0), charArrayOf(), message)
                throw ParcelerRuntimeException((message[0] as String).intern())
            }
            // The new instance is stored under a reservation before any field is read. This lets
            // nested reads that loop back to this object detect the cycle.
            val reservation = collection.reserve()
            val superScript = SuperScript()
            collection.put(reservation, superScript)
            var result = arrayOfNulls<Any>(1)
            // Read-side seeds pair with the write-side ones. Here 43397 matches write's 43396 plus
            // the sign of scroll friction, when the shifted timeout is 0 and the friction is
            // positive.
            decodeIntoStrings((ViewConfiguration.getJumpTapTimeout() shr 16) + 43397, charArrayOf(), result)
            // The four SuperScript strings are read in the order write emitted them, and each is
            // stored by field name through InjectionUtil.
            InjectionUtil.setField(SuperScript::class.java, superScript, (result[0] as String).intern(), parcel.readString())
            result = arrayOfNulls(1)
            decodeFieldName(1 - View.MeasureSpec.getSize(0), charArrayOf(), result)
            InjectionUtil.setField(SuperScript::class.java, superScript, (result[0] as String).intern(), parcel.readString())
            result = arrayOfNulls(1)
            decodeFieldName(View.resolveSize(0, 0) + 1, charArrayOf(), result)
            InjectionUtil.setField(SuperScript::class.java, superScript, (result[0] as String).intern(), parcel.readString())
            result = arrayOfNulls(1)
            decodeFieldName(-ExpandableListView.getPackedPositionChild(0L), charArrayOf(), result)
            InjectionUtil.setField(SuperScript::class.java, superScript, (result[0] as String).intern(), parcel.readString())
            val positionName = parcel.readString()
            // The position travels as its enum name. A null name stays null, and an unknown name
            // makes valueOf throw IllegalArgumentException.
            val position = if (positionName == null) null else SuperScriptPosition.valueOf(positionName)
            result = arrayOfNulls(1)
            decodeFieldName((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf(), result)
            InjectionUtil.setField(SuperScript::class.java, superScript, (result[0] as String).intern(), position)
            // componentType and experienceType are set directly through their properties. The
            // other Component fields go through setField on the Component class.
            superScript.componentType = parcel.readString()
            result = arrayOfNulls(1)
            decodeFieldName(View.resolveSize(0, 0) + 1, charArrayOf(), result)
            InjectionUtil.setField(Component::class.java, superScript, (result[0] as String).intern(), parcel.readString())
            // Nested Accessibility and LinkDetails reads share this collection, so an instance
            // referenced elsewhere in the graph is restored as the same object.
            val accessibility = `Accessibility$$Parcelable`.read(parcel, collection)
            result = arrayOfNulls(1)
            // Color.argb(0, 0, 0, 0) is 0, so this seed is 29803, the same value write derives
            // when the fling velocity shifted right by 16 is 0.
            decodeIntoStrings(Color.argb(0, 0, 0, 0) + 29803, charArrayOf(), result)
            InjectionUtil.setField(Component::class.java, superScript, (result[0] as String).intern(), accessibility)
            val linkDetails = `LinkDetails$$Parcelable`.read(parcel, collection)
            result = arrayOfNulls(1)
            decodeIntoStrings(36383 - Color.argb(0, 0, 0, 0), charArrayOf(), result)
            InjectionUtil.setField(Component::class.java, superScript, (result[0] as String).intern(), linkDetails)
            superScript.experienceType = parcel.readString()
            val placementName = parcel.readString()
            // Placement is carried by enum name, just like the position above, and decoded by the
            // same null and valueOf rules.
            val placement = if (placementName == null) null else Placement.valueOf(placementName)
            result = arrayOfNulls(1)
            decodeIntoStrings(521 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(), result)
            InjectionUtil.setField(Component::class.java, superScript, (result[0] as String).intern(), placement)
            result = arrayOfNulls(1)
            decodeIntoStrings(28858 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), result)
            // The item list is read last by ItemListParcelConverter and must consume exactly what
            // toParcel wrote at the end of write.
            InjectionUtil.setField(
                Component::class.java, superScript, (result[0] as String).intern(),
                ItemListParcelConverter().fromParcel(parcel)
            )
            // Registering the object under its wire id lets later back-references to that id
            // resolve to this instance.
            collection.put(id, superScript)
            return superScript
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun write(script: SuperScript?, parcel: Parcel, i: Int, collection: IdentityCollection) {
            // getKey returns -1 for an object not yet written. Otherwise only the existing id is
            // written, and read resolves it from its own map.
            val id = collection.getKey(script)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }
            // The id is assigned before any field is written, so nested writes that reach this
            // object again emit a back-reference instead of recursing.
            parcel.writeInt(collection.put(script))
            val scrollFriction = ViewConfiguration.getScrollFriction()
            var result = arrayOfNulls<Any>(1)
            decodeIntoStrings(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 43396,
                charArrayOf(), result
            )
            parcel.writeString(
                InjectionUtil.getField(Any::class.java, SuperScript::class.java, script, (result[0] as String).intern()) as String?
            )
            result = arrayOfNulls(1)
            // The four SuperScript strings go out in the order read expects them, each fetched by
            // its decoded field name.
            decodeFieldName(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), result)
            parcel.writeString(
                InjectionUtil.getField(Any::class.java, SuperScript::class.java, script, (result[0] as String).intern()) as String?
            )
            result = arrayOfNulls(1)
            decodeFieldName(1 - TextUtils.getTrimmedLength(""), charArrayOf(), result)
            parcel.writeString(
                InjectionUtil.getField(Any::class.java, SuperScript::class.java, script, (result[0] as String).intern()) as String?
            )
            result = arrayOfNulls(1)
            decodeFieldName(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf(), result)
            parcel.writeString(
                InjectionUtil.getField(Any::class.java, SuperScript::class.java, script, (result[0] as String).intern()) as String?
            )
            result = arrayOfNulls(1)
            decodeFieldName(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf(), result)
            // The position is written as its enum name, or as null when unset, to match the
            // valueOf step in read.
            val position = InjectionUtil.getField(Any::class.java,
                SuperScript::class.java, script, (result[0] as String).intern()
            ) as SuperScriptPosition?
            parcel.writeString(position?.name)
            parcel.writeString(script!!.componentType)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            result = arrayOfNulls(1)
            decodeFieldName(
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1,
                charArrayOf(), result
            )
            // Component fields follow the SuperScript ones, in the same order read consumes them.
            parcel.writeString(
                InjectionUtil.getField(Any::class.java, Component::class.java, script, (result[0] as String).intern()) as String?
            )
            result = arrayOfNulls(1)
            decodeIntoStrings(29803 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), result)
            // Nested writes receive the same flags and collection, mirroring the nested reads in
            // read.
            `Accessibility$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java,
                    Component::class.java, script, (result[0] as String).intern()
                ) as Accessibility?, parcel, i, collection
            )
            result = arrayOfNulls(1)
            decodeIntoStrings(TextUtils.indexOf("", '0', 0) + 36384, charArrayOf(), result)
            `LinkDetails$$Parcelable`.write(
                InjectionUtil.getField(Any::class.java,
                    Component::class.java, script, (result[0] as String).intern()
                ) as LinkDetails?, parcel, i, collection
            )
            parcel.writeString(script.experienceType)
            result = arrayOfNulls(1)
            decodeIntoStrings(TextUtils.indexOf("", "", 0, 0) + 521, charArrayOf(), result)
            val placement = InjectionUtil.getField(Any::class.java,
                Component::class.java, script, (result[0] as String).intern()
            ) as Placement?
            parcel.writeString(placement?.name)
            // The converter is declared for ArrayList but cast so it accepts the field value,
            // which is typed only as Collection. The list is written last, as read expects.
            val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
            InjectionUtil.GenericType<Any>()
            result = arrayOfNulls(1)
            decodeIntoStrings(28859 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf(), result)
            (converter as CollectionParcelConverter<Component, Collection<Component>>).toParcel(
                InjectionUtil.getField(Any::class.java,
                    Component::class.java, script, (result[0] as String).intern()
                ) as Collection<Component>?, parcel
            )
        }
    }

    override fun getParcel(): SuperScript? {
        return superScript
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Each top-level write uses a new IdentityCollection, matching the new one that
        // createFromParcel creates for each read.
        write(superScript, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }
}
