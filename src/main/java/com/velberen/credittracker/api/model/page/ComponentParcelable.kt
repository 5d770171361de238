/*
 * Serializes a Component and its nested objects into an Android Parcel and rebuilds them,
 * following the Parceler library's generated-wrapper pattern. The write and read methods in the
 * companion share an IdentityCollection, so an object reached twice in one parcel is written once
 * and afterwards referred to by its integer key. Several fields are reached by name through
 * InjectionUtil, and each name is rebuilt at runtime by takeString from a key, length and offset.
 * takeString reads the character table and seed that initCipherKeys sets, so that initializer has
 * to run before any read or write. Companion counter fields are stepped by a constant modulo 128
 * on most calls and are shared by every instance.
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
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.util.ArrayList

import o.MediaBrowserCompat
import o.IntBox

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter

/**
 * Wraps one nullable Component so it can go through Android's Parcelable machinery and be handed
 * back through ParcelWrapper.
 */
class `Component$$Parcelable`(private var component: Component?) : Parcelable, ParcelWrapper<Component> {

    /**
     * Returns 0, which tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        // callState and callCounter live in the companion and are shared by every instance; each
        // update adds a constant and reduces modulo 128, for example 1 + 41 = 42.
        val base = callCounter
        val first = base + 41
        callState = first % 128
        val second = base + 81
        callState = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return 0
    }

    /**
     * Starts a fresh IdentityCollection, so identity keys only have meaning inside this one
     * parcel; every nested writer receives the same collection.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(component, parcel, i, IdentityCollection())
        val step = callCounter + 29
        callState = step % 128
    }

    /**
     * ParcelWrapper accessor; the stored component comes from getParcelInner.
     */
    override fun getParcel(): Component? {
        val step = callState + 111
        callCounter = step % 128
        if (step % 2 == 0) {
            getParcelInner()
            throw NullPointerException()
        }
        return getParcelInner()
    }

    /**
     * Returns the reference held by the wrapper itself, not a rebuilt instance.
     */
    fun getParcelInner(): Component? {
        val step = callCounter + 29
        callState = step % 128
        val result = component
        val next = callState + 37
        callCounter = next % 128
        if (next % 2 == 0) {
            val trap = 17 / 0
        }
        return result
    }


    companion object {
        /**
         * Byte table that decode reads its running differences from; index 3 also supplies the
         * arguments that takeString passes to decode.
         */
        private val cipherBytes: ByteArray = byteArrayOf()
        private const val BYTE_TABLE_MARK = 175
        /**
         * These two counters are touched only inside takeString's loops.
         */
        private var decodeLoopState: Int = 0
        private var decodeLoopCounter: Int = 1
        private var callState: Int = 0
        private var callCounter: Int = 1
        /**
         * Seed set by initCipherKeys and passed, together with the key, to the per-character
         * mixing call in takeString.
         */
        private var seedLong: Long = 0L
        /**
         * Character table that takeString reads encoded characters from at offset + index;
         * initCipherKeys replaces it.
         */
        private var emptyChars: CharArray = CharArray(0)

        /**
         * Companion initializers run in textual order, so this runs before CREATOR is built and
         * before any read or write calls takeString.
         */
        init {
            initCipherKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Component$$Parcelable`> = object : Parcelable.Creator<`Component$$Parcelable`> {
            // Counters private to this creator object and separate from the companion's pair.
            private var creatorState: Int = 1
            private var creatorCounter: Int = 0

            override fun createFromParcel(parcel: Parcel): `Component$$Parcelable` {
                val state = creatorState
                // (s and b) + (s or b) always equals s + b, so this is state + 47; from the
                // initial 1 it gives 48, and 48 % 128 = 48.
                val step = (state and 0x2f) + (state or 0x2f)
                creatorCounter = step % 128
                if (step % 2 != 0) {
                    createParcelable(parcel)
                    throw NullPointerException()
                }
                val parcelable = createParcelable(parcel)
                val current = creatorState
                // Evaluates to current + 33, by the same and/or identity.
                val next = (current and 0x22) + (current or 0x22) - 1
                creatorCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return parcelable
            }

            // Part of the Creator contract: returns an array of the requested size with every slot
            // null.
            override fun newArray(size: Int): Array<`Component$$Parcelable`?> {
                val state = creatorState
                // 2 * (s or b) - (s xor b) equals s + b, so this is state + 119; with state 48 it
                // gives 167, and 167 % 128 = 39.
                val step = (((state xor 0x77) or (state and 0x77)) shl 1) - ((state.inv() and 0x77) or (state and 0x77.inv()))
                creatorCounter = step % 128
                val parcelables = createArray(size)
                val current = creatorState
                // Evaluates to current + 29 by the same identity.
                val next = (((current xor 0x1d) or (current and 0x1d)) shl 1) - ((current.inv() and 0x1d) or (current and 0x1d.inv()))
                creatorCounter = next % 128
                return parcelables
            }

            // Reads with a new IdentityCollection, so keys from an earlier parcel never resolve
            // here, and wraps the result.
            fun createParcelable(parcel: Parcel): `Component$$Parcelable` {
                val parcelable = `Component$$Parcelable`(read(parcel, IdentityCollection()))
                val counter = creatorCounter
                // Evaluates to counter + 47.
                val step = (counter and 0x2f) + (counter or 0x2f)
                creatorState = step % 128
                return parcelable
            }

            fun createArray(size: Int): Array<`Component$$Parcelable`?> {
                val counter = creatorCounter
                // (c xor b) + 2 * (c and b) is c + b, and subtracting inv(x) adds x + 1, which
                // cancels the trailing -1, so this is counter + 69.
                val step = ((counter and 0x45.inv()) or (counter.inv() and 0x45)) - ((counter and 0x45) shl 1).inv() - 1
                val state = step % 128
                creatorState = state
                val parcelables = arrayOfNulls<`Component$$Parcelable`>(size)
                // Evaluates to state + 11.
                val next = ((state or 0xc) shl 1) - (state xor 0xc) - 1
                creatorCounter = next % 128
                return parcelables
            }
        }

        init {
            val step = callCounter + 49
            callState = step % 128
            if (step % 2 != 0) {
                val trap = 74 / 0
            }
        }

        /**
         * The order of values written here must match read exactly: identity key, componentType, a
         * reflectively named string field, Accessibility, LinkDetails, experienceType, placement
         * name, then the item list.
         */
        @JvmStatic
        fun write(component: Component?, parcel: Parcel, i: Int, collection: IdentityCollection) {
            val step = callState + 81
            callCounter = step % 128
            if (step % 2 == 0) {
                collection.getKey(component)
                throw NullPointerException()
            }
            // getKey gives -1 for an object not yet written to this parcel; otherwise only the key
            // is written, so a shared or cyclic reference is stored once.
            val identity = collection.getKey(component)
            if (identity != -1) {
                parcel.writeInt(identity)
                val next = callCounter + 111
                callState = next % 128
                if (next % 2 != 0) {
                    val trap = 55 / 0
                }
                return
            }
            // put assigns a new key to the object and returns it; that key goes out first, ahead
            // of the object's fields.
            parcel.writeInt(collection.put(component))
            parcel.writeString(component!!.componentType)

            // The field name is rebuilt by takeString from this key, length and offset, interned,
            // and used by InjectionUtil.getField to read the value by reflection.
            val typeKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val typeLength = TextUtils.indexOf("", "", 0, 0) + 11
            val typeOffset = TextUtils.indexOf("", '0', 0) + 170
            val typeName = arrayOfNulls<Any>(1)
            takeString(typeKey, typeLength, typeOffset, typeName)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (typeName[0] as String).intern()) as String?)

            val accessibilityKey = (Drawable.resolveOpacity(0, 0) + 5435).toChar()
            val accessibilityLength = 13 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val accessibilityOffset = 180 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val accessibilityName = arrayOfNulls<Any>(1)
            takeString(accessibilityKey, accessibilityLength, accessibilityOffset, accessibilityName)
            // The nested writer shares this parcel, flags and identity collection, so an
            // Accessibility already written elsewhere comes out as its key.
            `Accessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (accessibilityName[0] as String).intern()) as Accessibility?, parcel, i, collection)

            val linkKey = KeyEvent.normalizeMetaState(0).toChar()
            val linkLength = 11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
            val linkOffset = 193 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
            val linkName = arrayOfNulls<Any>(1)
            takeString(linkKey, linkLength, linkOffset, linkName)
            `LinkDetails$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (linkName[0] as String).intern()) as LinkDetails?, parcel, i, collection)

            // Read back directly into the experienceType property in read.
            parcel.writeString(component.experienceType)

            val placementKey = (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 55411).toChar()
            val placementLength = 9 - Gravity.getAbsoluteGravity(0, 0)
            val placementOffset = 204 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val placementName = arrayOfNulls<Any>(1)
            takeString(placementKey, placementLength, placementOffset, placementName)
            // The enum goes out as its constant name, or null when unset; read turns it back with
            // Enum.valueOf.
            val placement = InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (placementName[0] as String).intern()) as Placement?
            parcel.writeString(placement?.name)

            // The list goes out in ItemListParcelConverter's format, and read has to use the same
            // converter type to consume it.
            val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
            InjectionUtil.GenericType<ArrayList<Component>>()
            val itemsKey = (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()
            val itemsLength = Color.blue(0) + 15
            val itemsOffset = View.MeasureSpec.getSize(0) + 213
            val itemsName = arrayOfNulls<Any>(1)
            takeString(itemsKey, itemsLength, itemsOffset, itemsName)
            converter.toParcel(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (itemsName[0] as String).intern()) as Collection<Component>?, parcel)
        }

        /**
         * Consumes exactly what write produced, in the same order, and resolves repeated keys to a
         * single instance.
         */
        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): Component? {
            val identity = parcel.readInt()
            var placement: Placement? = null
            if (collection.containsKey(identity)) {
                // A key that already holds a finished instance returns that same object, which
                // keeps shared references shared after unparcelling.
                if (!collection.isReserved(identity)) {
                    val step = callState + 109
                    callCounter = step % 128
                    if (step % 2 == 0) {
                        val cached = collection.get(identity) as Component?
                        throw NullPointerException()
                    }
                    return collection.get(identity) as Component?
                }
                // The key is known but only reserved, so the instance it belongs to is still being
                // read; this ends in a ParcelerRuntimeException whose message comes from
                // takeString.
                val messageKey = (42120 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                val messageLength = 168 - KeyEvent.getModifierMetaStateMask().toByte()
                val messageOffset = TextUtils.lastIndexOf("", '0', 0) + 1
                val message = arrayOfNulls<Any>(1)
                takeString(messageKey, messageLength, messageOffset, message)
                val text = (message[0] as String).intern()
                throw ParcelerRuntimeException(text)
            }
            // The empty instance is stored under a freshly reserved key before any nested read; at
            // the end it is also stored under the key read from the parcel.
            val reservation = collection.reserve()
            val component = Component()
            collection.put(reservation, component)
            component.componentType = parcel.readString()

            val typeKey = TextUtils.indexOf("", "").toChar()
            val typeLength = -16777205 - Color.rgb(0, 0, 0)
            val typeOffset = (KeyEvent.getMaxKeyCode() shr 16) + 169
            val typeName = arrayOfNulls<Any>(1)
            takeString(typeKey, typeLength, typeOffset, typeName)
            // The field name is rebuilt the same way the writer builds it, and the next string in
            // the parcel is assigned by reflection.
            InjectionUtil.setField(Component::class.java, component, (typeName[0] as String).intern(), parcel.readString())

            val accessibility = `Accessibility$$Parcelable`.read(parcel, collection)
            val accessibilityKey = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 5436).toChar()
            val accessibilityLength = View.resolveSizeAndState(0, 0, 0) + 13
            val accessibilityOffset = KeyEvent.keyCodeFromString("") + 180
            val accessibilityName = arrayOfNulls<Any>(1)
            takeString(accessibilityKey, accessibilityLength, accessibilityOffset, accessibilityName)
            InjectionUtil.setField(Component::class.java, component, (accessibilityName[0] as String).intern(), accessibility)

            val details = `LinkDetails$$Parcelable`.read(parcel, collection)
            val linkKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val linkLength = View.resolveSize(0, 0) + 11
            val linkOffset = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 192
            val linkName = arrayOfNulls<Any>(1)
            takeString(linkKey, linkLength, linkOffset, linkName)
            InjectionUtil.setField(Component::class.java, component, (linkName[0] as String).intern(), details)

            component.experienceType = parcel.readString()
            // A null name leaves placement null; a name that matches no constant makes
            // Enum.valueOf throw IllegalArgumentException.
            val placementValue = parcel.readString()
            if (placementValue == null) {
                val step = callState + 103
                callCounter = step % 128
                if (step % 2 == 0) {
                    val trap = 42 / 0
                }
            } else {
                placement = java.lang.Enum.valueOf(Placement::class.java, placementValue)
            }
            val placementKey = (55411 - android.os.Process.getGidForName("")).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // The if/else yields the sign of the minimum volume as -1, 0 or 1, and the length is 9
            // minus that sign.
            val placementLength = 9 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val placementOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 204
            val placementName = arrayOfNulls<Any>(1)
            takeString(placementKey, placementLength, placementOffset, placementName)
            InjectionUtil.setField(Component::class.java, component, (placementName[0] as String).intern(), placement)

            val itemsKey = TextUtils.getTrimmedLength("").toChar()
            val itemsLength = TextUtils.indexOf("", "", 0, 0) + 15
            val complexToFloat = TypedValue.complexToFloat(0)
            // The same sign pattern is applied to TypedValue.complexToFloat(0) to set the offset.
            val itemsOffset = 213 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val itemsName = arrayOfNulls<Any>(1)
            takeString(itemsKey, itemsLength, itemsOffset, itemsName)
            InjectionUtil.setField(Component::class.java, component, (itemsName[0] as String).intern(),
                    ItemListParcelConverter().fromParcel(parcel))

            // Storing under the parcel's own key turns later references to this key into cache
            // hits in the containsKey branch above.
            collection.put(identity, component)
            return component
        }

        @JvmStatic
        internal fun initCipherKeys() {
            emptyChars = CharArray(0)
            seedLong = 1064413616816606273L
        }

        // Rebuilds an encoded string from the character table; the per-character
        // transforms and the index step are resolved reflectively at runtime.
        private fun takeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The index sits in an IntBox so a reflectively invoked method can change it; the loop
            // has no other increment and advances only through the third call.
            val box = IntBox()
            // One long per output character, filled by the first pass and narrowed to chars in the
            // second.
            val values = LongArray(length)
            box.value = 0
            while (box.value < length) {
                val step = decodeLoopState + 23
                decodeLoopCounter = step % 128
                val index = box.value
                // The encoded character comes from the table at offset + index, so callers that
                // share an offset read overlapping slices.
                val encoded = emptyChars[offset + index]
                val expanded: Long
                try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The method is looked up by an integer id; when that gives null, the longer
                    // overload is called with the decode result and the parameter types, and the
                    // outcome is cast to Method.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        val first = AndroidCharacter.getMirror('0').code - 18
                        val second = 770 - MotionEvent.axisFromString("")
                        val marker = (android.os.Process.getGidForName("") + 38419).toChar()
                        val tag = cipherBytes[3]
                        val reduced = (tag - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, -1012313643, false,
                                decode(reduced, reduced, (-tag).toByte()), arrayOf<Class<*>>(Int::class.java))
                    }
                    // Invoked with a null receiver, so it has to be a static method taking one Int
                    // and returning a Long.
                    expanded = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the underlying exception and not a
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = seedLong
                val mixed: Long
                try {
                    // The mixed value depends on the expanded value, the position, seedLong and
                    // the key, so equal arguments give the same string as long as the seed stays
                    // unchanged.
                    val args = arrayOf<Any?>(expanded, position, seed, key.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(32 - KeyEvent.normalizeMetaState(0),
                                192 - TextUtils.indexOf("", ""),
                                (65160 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 1658801404,
                                false, "", arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                try {
                    val args = arrayOf<Any?>(box, box)
                    // Passes the box twice to the method that moves the index forward; without
                    // this call the loop would not progress.
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = Color.blue(0) + 17
                        val second = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2183
                        val marker = (AndroidCharacter.getMirror('0').code + 32801).toChar()
                        val tag = cipherBytes[3]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1853807807, false,
                                decode((tag - 1).toByte(), tag, (-tag).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass, which narrows the stored longs into characters.
            val chars = CharArray(length)
            box.value = 0
            val step = decodeLoopState + 69
            decodeLoopCounter = step % 128
            while (box.value < length) {
                val next = decodeLoopCounter + 121
                decodeLoopState = next % 128
                // toInt().toChar() keeps the low 16 bits, for example 0x10041L becomes 65601, and
                // then 'A' (65).
                chars[box.value] = values[box.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(box, box)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val first = 17 - View.combineMeasuredStates(0, 0)
                        val second = 2183 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val marker = (Color.green(0) + 32849).toChar()
                        val tag = cipherBytes[3]
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, marker, 1853807807, false,
                                decode((tag - 1).toByte(), tag, (-tag).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through the single-slot array; callers cast it to String and
            // intern it.
            out[0] = String(chars)
        }

        // Builds a short name from the byte table by running differences.
        private fun decode(lengthByte: Byte, startByte: Byte, offsetByte: Byte): String {
            val bArr: ByteArray = cipherBytes
            // The first difference is read at offsetByte + 5, because the index is incremented
            // before each read.
            var tableIndex = offsetByte + 4
            // The first output byte is 117 - startByte * 52, and each later byte is the previous
            // one minus the next table byte.
            var current = 117 - startByte * 52
            val len = lengthByte * 2
            // The output holds 1 - 2 * lengthByte bytes, for example 7 bytes when lengthByte is
            // -3; the loop stops once position reaches -len.
            val bArr2 = ByteArray(1 - len)
            var position = 0
            while (true) {
                bArr2[position] = current.toByte()
                tableIndex++
                if (position == 0 - len) {
                    break
                }
                val delta = bArr[tableIndex]
                position++
                current += -delta
            }
            // This String constructor uses each byte as the low 8 bits of a char, with the high
            // byte 0.
            return java.lang.String(bArr2, 0).toString()
        }
    }
}
