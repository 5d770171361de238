/*
 * Copies a GravityButtonComponent into an Android Parcel and rebuilds it from one, in a fixed
 * field order. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection,
 * so a component reached twice in one pass is written once and later read back as the same
 * instance. Most field names are built at runtime by decryptLookupName or decryptLiteral into a
 * one-slot array and then read or set through InjectionUtil reflection. Every method also advances
 * the modulo-128 counters in the companion object, which all instances and threads share, and
 * several of them throw NullPointerException depending on a counter's parity.
 */
package com.velberen.credittracker.api.model.page.gravity.button

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.model.page.Accessibility
import com.velberen.credittracker.api.model.page.`Accessibility$$Parcelable`
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.Content
import com.velberen.credittracker.api.model.page.`Content$$Parcelable`
import com.velberen.credittracker.api.model.page.ItemListParcelConverter
import com.velberen.credittracker.api.model.page.LinkDetails
import com.velberen.credittracker.api.model.page.`LinkDetails$$Parcelable`
import com.velberen.credittracker.api.model.page.Placement

import java.lang.reflect.Method
import java.util.ArrayList

import cipher.CharCipher
import cipher.CipherState
import cipher.MethodCache

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter

/**
 * Wraps one nullable component. Android reaches it through writeToParcel and CREATOR, and Parceler
 * reaches it through getParcel.
 */
class `GravityButtonComponent$$Parcelable`(
    private var component: GravityButtonComponent?) : Parcelable, ParcelWrapper<GravityButtonComponent> {
    override fun getParcel(): GravityButtonComponent? {
        val step = startCurrent + 73
        startIndex = step % 128
        val unwrapped = unwrapComponent()
        val nextStep = startIndex + 49
        startCurrent = nextStep % 128
        return unwrapped
    }

    /**
     * Returns the stored component unchanged. The counter steps around it do not affect the value
     * returned.
     */
    fun unwrapComponent(): GravityButtonComponent? {
        val step = startIndex + 91
        val next = step % 128
        startCurrent = next
        val unwrapped = component
        val nextStep = next + 55
        startIndex = nextStep % 128
        return unwrapped
    }

    /**
     * The result is 1 when startIndex + 15 is even and 0 when it is odd. The call throws if the
     * second step is odd. Example: with startIndex 0, the step is 15, which is odd, so contents is
     * 0. next becomes 28, which is even, so the call returns 0 and leaves startIndex at 28.
     */
    override fun describeContents(): Int {
        val step = startIndex + 15
        var next = step % 128
        startCurrent = next
        val contents = (if (step % 2 == 0) 0 else 1) xor 1
        next += 13
        startIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return contents
    }

    /**
     * The whole object graph is written before the parity check runs. A throw here therefore comes
     * after the Parcel already holds the data. The fresh IdentityCollection makes ids start over
     * for each top-level write, which matches the fresh collection that createWrapper reads with.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(component, dest, flags, IdentityCollection())
        val step = startIndex + 99
        startCurrent = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * This is the byte table that decodeMethodName reads. It is empty, so only the first
         * output byte is ever produced.
         */
        private val emptyBytes: ByteArray = ByteArray(0)
        private val wordSize: Int = 162
        /**
         * cipherCounter and cipherToggle are the step counters that the decrypt routines advance.
         * They are kept modulo 128 and feed the parity choices in decryptLookupName.
         */
        private var cipherCounter: Int = 0
        private var cipherToggle: Int = 1
        /**
         * startIndex and startCurrent are the counters that the wrapper, write and read paths
         * advance. Every step stores its value modulo 128.
         */
        private var startIndex: Int = 0
        private var startCurrent: Int = 1
        private var keyParameter: Int = 0
        /**
         * keyBytes and keyShorts are the key tables that decryptLookupName indexes through
         * state.position. Whether keyBytes is null decides which table and formula are used.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        private var seed: Int = 0
        private var keyShorts: ShortArray? = null
        /**
         * This key is XORed into the literal decoder's setup and passed to its per-character
         * reflective call.
         */
        private var xorKey: Long = 0

        /**
         * Companion init blocks and property initializers run in textual order. This block must
         * stay after the key declarations, or their initializers would overwrite the values that
         * initKeys sets.
         */
        init {
            initKeys()
        }

        /**
         * This is the static creator that Android looks up by name to rebuild the wrapper. Its two
         * private counters are separate from the companion's counters.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`GravityButtonComponent$$Parcelable`> = object : Parcelable.Creator<`GravityButtonComponent$$Parcelable`> {
            private var creatorToggle = 1
            private var creatorCounter = 0

            // The bit expression equals creatorCounter + 73, because (a and b) + (a or b) = a + b.
            // With creatorCounter 0 the step is 73, which is odd, so the normal path runs and
            // creatorToggle becomes 73.
            override fun createFromParcel(parcel: Parcel): `GravityButtonComponent$$Parcelable` {
                val counter = creatorCounter
                val low = counter and 0x49
                val high = (counter xor 0x49) or low
                val step = (low and high) + (high or low)
                creatorToggle = step % 128
                // On an even step the parcel data is still read, which advances the Parcel, before
                // the throw.
                if (step % 2 == 0) {
                    createWrapper(parcel)
                    throw NullPointerException()
                }
                val wrapper = createWrapper(parcel)
                val nextCounter = creatorCounter
                val mixed = nextCounter or 0xd
                // The expression reduces to creatorCounter + 13. For example, a counter of 0 gives
                // a creatorToggle of 13.
                val nextStep = (mixed shl 1) - (-((nextCounter and 0xd).inv() and mixed)).inv() - 1
                creatorToggle = nextStep % 128
                return wrapper
            }

            // The first step reduces to creatorToggle + 19, and the second to creatorToggle + 93.
            // With creatorToggle 1, the counter becomes 20, then 8 and 60 inside
            // newComponentArray, and finally 94. That value is even, so the array is returned.
            override fun newArray(size: Int): Array<`GravityButtonComponent$$Parcelable`?> {
                val toggle = creatorToggle
                val step = (toggle and 0x14) + (toggle or 0x14) - 1
                creatorCounter = step % 128
                val array = newComponentArray(size)
                val nextToggle = creatorToggle
                val doubled = ((nextToggle xor 0x5d) or (nextToggle and 0x5d)) shl 1
                val negated = -((nextToggle.inv() and 0x5d) or (nextToggle and 0x5d.inv()))
                // 2(a or b) − (a xor b) equals a + b, so this is doubled + negated, which is
                // creatorToggle + 93.
                val nextStep = ((doubled or negated) shl 1) - (negated xor doubled)
                creatorCounter = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
                return array
            }

            // Reads the component graph with a new IdentityCollection and wraps it. The step
            // reduces to creatorCounter + 31, because (c xor 31) + 2(c and 31) = c + 31. The call
            // throws after reading when that sum is even.
            fun createWrapper(parcel: Parcel): `GravityButtonComponent$$Parcelable` {
                val wrapper = `GravityButtonComponent$$Parcelable`(read(parcel, IdentityCollection()))
                val counter = creatorCounter
                val flipped = (counter and 0x1f.inv()) or (counter.inv() and 0x1f)
                val carry = -(-((counter and 0x1f) shl 1))
                val step = ((flipped or carry) shl 1) - (carry xor flipped)
                creatorToggle = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return wrapper
            }

            // Returns an array of the requested size filled with nulls. A negative size makes
            // arrayOfNulls throw NegativeArraySizeException.
            fun newComponentArray(size: Int): Array<`GravityButtonComponent$$Parcelable`?> {
                val toggle = creatorToggle
                val step = toggle + 7
                creatorCounter = step % 128
                val array = arrayOfNulls<`GravityButtonComponent$$Parcelable`>(size)
                val masked = toggle and 0x3b
                // This reduces to creatorToggle + 59. For example, a creatorToggle of 1 makes the
                // counter 60.
                val nextStep = (((toggle xor 0x3b) or masked) shl 1) - (-((toggle or 0x3b) and masked.inv())).inv() - 1
                creatorCounter = nextStep % 128
                return array
            }
        }

        /**
         * This runs after initKeys and the CREATOR initializer. It sets startCurrent to
         * (startIndex + 35) % 128, which is 35 while startIndex is still 0.
         */
        init {
            val step = startIndex + 35
            startCurrent = step % 128
        }

        // Field names are decoded at runtime and accessed through reflection.
        @JvmStatic
        fun write(component: GravityButtonComponent?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey returns -1 for an object that has not been written in this pass yet.
            var id = collection.getKey(component)
            // A component already in the collection is written as its id alone, and read maps that
            // id back to the same instance. Without this, repeated references would be duplicated
            // and cycles would not end.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // The object is registered before its fields are written, so a nested reference
                // back to it writes only this id.
                id = collection.put(component)
                parcel.writeInt(id)
                val decoded = arrayOfNulls<Any>(1)
                // Each decrypt call stores one decoded String in decoded[0], and the next line
                // reads it. The slot is reused, so every call must directly precede the reflective
                // access that uses its result. The arguments combine integer constants with
                // platform calls such as Color.blue(0), which returns 0 for a zero color.
                decryptLookupName(Color.blue(0) + 1395954565, (-97 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                    -749873240 - Color.green(0), (82 - View.MeasureSpec.getSize(0)).toByte(),
                    -57 - TextUtils.getTrimmedLength(""), decoded)
                // This is the first string field. InjectionUtil.getField reads it by name from
                // GravityButtonComponent, and the string may be null.
                parcel.writeString(InjectionUtil.getField(Any::class.java, GravityButtonComponent::class.java, component,
                    (decoded[0] as String).intern()) as String?)
                decryptLookupName(
                    ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1395954577,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 41).toShort(),
                    -749873238 - TextUtils.getOffsetBefore("", 0),
                    (ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 82).toByte(),
                    -57 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), decoded)
                // The boolean field is stored as the int 1 or 0. The unchecked cast requires the
                // field to hold a non-null Boolean.
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, GravityButtonComponent::class.java, component,
                        (decoded[0] as String).intern()) as Boolean) 1 else 0)
                decryptLookupName((ViewConfiguration.getJumpTapTimeout() shr 16) + 1395954589,
                    (-26 - ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toShort(),
                    -749873240 - View.combineMeasuredStates(0, 0), (1 - View.MeasureSpec.getMode(0)).toByte(),
                    TextUtils.getOffsetBefore("", 0) - 57, decoded)
                parcel.writeString(InjectionUtil.getField(Any::class.java, GravityButtonComponent::class.java, component,
                    (decoded[0] as String).intern()) as String?)
                // The literal decoder is given an empty encoded array here. What it yields depends
                // on CharCipher.prepare and on the key index.
                decryptLiteral(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), decoded)
                // Nested objects share this collection and these flags, so identity tracking spans
                // the whole graph. The order of these writes defines the stream layout that read
                // must follow.
                `GravityButtonAccessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, GravityButtonComponent::class.java,
                    component, (decoded[0] as String).intern()) as GravityButtonAccessibility?, parcel, flags, collection)
                decryptLookupName(1395954611 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (80 - (android.os.Process.myTid() shr 22)).toShort(),
                    -749873240 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (2 - ExpandableListView.getPackedPositionType(0L)).toByte(), -57 - Drawable.resolveOpacity(0, 0), decoded)
                `GravityButtonConfig$$Parcelable`.write(InjectionUtil.getField(Any::class.java, GravityButtonComponent::class.java,
                    component, (decoded[0] as String).intern()) as GravityButtonConfig?, parcel, flags, collection)
                decryptLiteral(TextUtils.getOffsetAfter("", 0) + 1, charArrayOf(), decoded)
                `Content$$Parcelable`.write(InjectionUtil.getField(Any::class.java, GravityButtonComponent::class.java, component,
                    (decoded[0] as String).intern()) as Content?, parcel, flags, collection)
                // componentType is read as a plain property. The non-null assertion on component
                // throws if component is null.
                parcel.writeString(component!!.componentType)
                decryptLookupName(1395954616 - TextUtils.lastIndexOf("", '0'),
                    (24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
                    TextUtils.indexOf("", "", 0, 0) - 749873240, (-16777336 - Color.rgb(0, 0, 0)).toByte(),
                    SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 58, decoded)
                // These fields are looked up against Component::class.java, not
                // GravityButtonComponent::class.java, because each field is accessed through the
                // class that the reflective lookup is given.
                parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (decoded[0] as String).intern()) as String?)
                decryptLiteral(1 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    charArrayOf(), decoded)
                `Accessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (decoded[0] as String).intern()) as Accessibility?, parcel, flags, collection)
                decryptLiteral(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf(), decoded)
                `LinkDetails$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, component,
                    (decoded[0] as String).intern()) as LinkDetails?, parcel, flags, collection)
                // Without this line, every field written after it would be read back from the
                // wrong position.
                parcel.writeString(component.experienceType)
                decryptLookupName(1395954628 - Gravity.getAbsoluteGravity(0, 0),
                    (-37 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                    Gravity.getAbsoluteGravity(0, 0) - 749873227, ((ViewConfiguration.getEdgeSlop() shr 16) - 33).toByte(),
                    -56 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }, decoded)
                // The placement is written as its enum constant name, or as a null string when it
                // is absent.
                run {
                    val placement = InjectionUtil.getField(Any::class.java, Component::class.java, component,
                        (decoded[0] as String).intern()) as Placement?
                    val placementName: String?
                    if (placement == null) {
                        // The null branch also steps the counter and throws on an even step before
                        // writing anything.
                        val step = startIndex + 107
                        startCurrent = step % 128
                        if (step % 2 == 0) {
                            throw NullPointerException()
                        }
                        placementName = null
                    } else {
                        placementName = placement.name
                    }
                    parcel.writeString(placementName)
                }
                // The item list is written last through ItemListParcelConverter. The read side
                // uses a fresh converter at the same position in the stream.
                val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
                InjectionUtil.GenericType<ArrayList<Component>>()
                decryptLiteral(1 - TextUtils.getOffsetAfter("", 0), charArrayOf(), decoded)
                (converter as CollectionParcelConverter<Component, Collection<Component>>).toParcel(
                    InjectionUtil.getField(Any::class.java, Component::class.java, component,
                        (decoded[0] as String).intern()) as Collection<Component>?, parcel)
                // This is the last counter step for a newly written component. On an odd sum it
                // throws after every field is already in the Parcel.
                val endStep = startCurrent + 77
                startIndex = endStep % 128
                if (endStep % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): GravityButtonComponent? {
            // Reads the id first. A known id means a back-reference, and an unknown one means the
            // component's fields follow.
            val id: Int = parcel.readInt()
            val decoded = arrayOfNulls<Any>(1)
            if (collection.containsKey(id)) {
                // A reserved id belongs to a component whose read has started but not finished.
                // Reaching it again fails with a ParcelerRuntimeException whose message comes from
                // the literal decoder.
                if (collection.isReserved(id)) {
                    decryptLiteral(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf(), decoded)
                    throw ParcelerRuntimeException((decoded[0] as String).intern())
                }
                // When startCurrent + 101 is odd, the instance is looked up and then the call
                // throws instead of returning it.
                val step = startCurrent + 101
                startIndex = step % 128
                if (step % 2 != 0) {
                    collection.get(id) as GravityButtonComponent?
                    throw NullPointerException()
                }
                // A back-reference returns the exact instance that was stored earlier, so shared
                // references stay shared after reading.
                return collection.get(id) as GravityButtonComponent?
            } else {
                // The new, still empty instance is stored under a reserved identity before its
                // fields are read. Nested reads can therefore resolve references to it.
                val identity = collection.reserve()
                val component = GravityButtonComponent()
                collection.put(identity, component)
                decryptLookupName((ViewConfiguration.getWindowTouchSlop() shr 8) + 1395954565,
                    (TextUtils.getCapsMode("", 0, 0) - 97).toShort(), (ViewConfiguration.getWindowTouchSlop() shr 8) - 749873240,
                    (TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 82).toByte(),
                    Color.green(0) - 57, decoded)
                InjectionUtil.setField(GravityButtonComponent::class.java, component, (decoded[0] as String).intern(), parcel.readString())
                // Only the value 1 reads as true. Any other int, including 0, gives false.
                val flagValue = parcel.readInt() == 1
                decryptLookupName(TextUtils.getTrimmedLength("") + 1395954578, (KeyEvent.keyCodeFromString("") - 41).toShort(),
                    ExpandableListView.getPackedPositionChild(0L) - 749873237,
                    (84 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toByte(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) - 57, decoded)
                InjectionUtil.setField(GravityButtonComponent::class.java, component, (decoded[0] as String).intern(), flagValue)
                decryptLookupName(1395954589 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    (TextUtils.indexOf("", '0', 0, 0) - 25).toShort(), -749873240 - Color.alpha(0),
                    (-TextUtils.indexOf("", '0', 0, 0)).toByte(), -57 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), decoded)
                InjectionUtil.setField(GravityButtonComponent::class.java, component, (decoded[0] as String).intern(), parcel.readString())
                // Each nested object is read before its field name is decoded. The reads must keep
                // exactly the order the write path used.
                val accessibility = `GravityButtonAccessibility$$Parcelable`.read(parcel, collection)
                decryptLiteral(SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }, charArrayOf(), decoded)
                InjectionUtil.setField(GravityButtonComponent::class.java, component, (decoded[0] as String).intern(), accessibility)
                val config = `GravityButtonConfig$$Parcelable`.read(parcel, collection)
                decryptLookupName(TextUtils.getTrimmedLength("") + 1395954611, (80 - TextUtils.indexOf("", "", 0, 0)).toShort(),
                    (android.os.Process.myPid() shr 22) - 749873240,
                    (3 - android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toByte(),
                    -57 - TextUtils.getOffsetAfter("", 0), decoded)
                InjectionUtil.setField(GravityButtonComponent::class.java, component, (decoded[0] as String).intern(), config)
                val content = `Content$$Parcelable`.read(parcel, collection)
                decryptLiteral((ViewConfiguration.getDoubleTapTimeout() shr 16) + 1, charArrayOf(), decoded)
                InjectionUtil.setField(GravityButtonComponent::class.java, component, (decoded[0] as String).intern(), content)
                // componentType and experienceType are set through their properties, and the other
                // fields through reflection.
                component.componentType = parcel.readString()
                decryptLookupName(1395954617 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (25 - SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toShort(),
                    -749873240 - TextUtils.indexOf("", ""), (-120 - View.MeasureSpec.getMode(0)).toByte(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) - 57, decoded)
                InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), parcel.readString())
                val componentAccessibility = `Accessibility$$Parcelable`.read(parcel, collection)
                decryptLiteral(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), decoded)
                InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), componentAccessibility)
                val linkDetails = `LinkDetails$$Parcelable`.read(parcel, collection)
                decryptLiteral(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), decoded)
                InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), linkDetails)
                component.experienceType = parcel.readString()
                // A null string stands for an absent placement, which matches the write side.
                val str5 = parcel.readString()
                val placement: Placement?
                if (str5 == null) {
                    val step = startCurrent + 59
                    startIndex = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    placement = null
                } else {
                    // For a name with no matching constant, valueOf throws
                    // IllegalArgumentException.
                    placement = Placement.valueOf(str5)
                }
                decryptLookupName(1395954628 - Color.red(0), (ExpandableListView.getPackedPositionChild(0L) - 35).toShort(),
                    -749873227 - TextUtils.indexOf("", "", 0),
                    (ExpandableListView.getPackedPositionForChild(0, 0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 32).toByte(),
                    -57 - View.getDefaultSize(0, 0), decoded)
                InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), placement)
                decryptLiteral((ViewConfiguration.getTouchSlop() shr 8) + 1, charArrayOf(), decoded)
                InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(),
                    ItemListParcelConverter().fromParcel(parcel))
                // The component is stored under the id read from the stream, so later
                // back-references with that id return this instance.
                collection.put(id, component)
                return component
            }
        }

        // Decodes an encrypted char literal into result[0].
        private fun decryptLiteral(
            keyIndex: Int,
            encoded: CharArray,
            result: Array<Any?>
        ) {
            // Builds the char array from the key, the encoded chars and keyIndex. The first four
            // chars act as a rolling key, and the output starts at index 4.
            val state = CharCipher()
            val chars = CharCipher.prepare(0xfd7ea5f3076c89feUL.toLong() xor xorKey, encoded, keyIndex)
            state.position = 4
            // Nothing in this loop body advances state.position itself. Progress depends on the
            // second reflective call, which receives the state.
            while (state.position < chars.size) {
                val step = cipherToggle + 77
                cipherCounter = step % 128
                state.offset = state.position - 4
                val target = state.position
                // Each char is XORed with one of the first four chars, chosen as position % 4. The
                // result, the offset from index 4 and xorKey go to the reflective decoder.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The Method is cached under an integer key. It is loaded only when the lookup
                    // yields null, and decodeMethodName supplies part of the loading arguments.
                    var method = MethodCache.find(-2017583314)
                    if (method == null) {
                        method = MethodCache.load(
                            26 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1834,
                            (View.MeasureSpec.getSize(0) + 38002).toChar(), 1668763518, false,
                            decodeMethodName(12, 0, 0),
                            arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the invoked method's exceptions, so the cause is
                    // rethrown to surface the original exception.
                    throw e.cause ?: e
                }
                chars[target] = decodedChar
                try {
                    // This call gets the state object twice and may update its fields, including
                    // position.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.find(1673083216)
                    if (method == null) {
                        method = MethodCache.load(31 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 436, (31774 - View.getDefaultSize(0, 0)).toChar(),
                            -2022676224, false, decodeMethodName(10, 0, 0), arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = cipherCounter + 3
                cipherToggle = nextStep % 128
            }
            // Skips the four key chars. An array of four or fewer chars would give an empty or
            // invalid range.
            result[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes an encrypted string from the key tables into result[0].
        private fun decryptLookupName(
            versionCode: Int,
            targetSdkVersion: Short,
            classDef: Int,
            typeIndex: Byte,
            methodIndex: Int,
            result: Array<Any?>
        ) {
            // Builds a string one char at a time. The first char comes from a reflective call and
            // each later char from the previous char plus a key-table value. count is the output
            // length.
            val state = CipherState()
            val builder = StringBuilder()
            val currentSeed = seed
            // Asks the reflective method for a count from methodIndex and seed. The value -1
            // selects the path that derives the count from the key tables.
            var count: Int = try {
                val args = arrayOf<Any?>(methodIndex, currentSeed)
                var method = MethodCache.find(-1843677316)
                if (method == null) {
                    method = MethodCache.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                        1217 - ImageFormat.getBitsPerPixel(0),
                        AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                        1993533228, false, decodeMethodName(0, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The flag is 1 only on the -1 path. It also adds 1 to the starting position in the
            // position formula.
            val missing = if (count == -1) 1 else 0
            if (missing != 0) {
                var bytes = keyBytes
                if (bytes != null) {
                    var counter = cipherCounter
                    val step = counter + 49
                    cipherToggle = step % 128
                    val size: Int
                    val copy: ByteArray
                    var index: Int
                    // Counter parity decides whether decoding of the byte copy starts at index 0
                    // or 1. With a start of 1, byte 0 of the copy stays 0.
                    if (step % 2 == 0) {
                        size = bytes.size
                        copy = ByteArray(size)
                        index = 1
                    } else {
                        size = bytes.size
                        copy = ByteArray(size)
                        index = 0
                    }
                    counter += 29
                    cipherToggle = counter % 128
                    // Each key byte is passed through a reflective decoder into the copy. The copy
                    // replaces only the local variable, while keyBytes itself is not changed.
                    while (index < size) {
                        val loopStep = cipherCounter + 23
                        cipherToggle = loopStep % 128
                        val keyByte = bytes[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(keyByte.toInt())
                            var method = MethodCache.find(821933093)
                            if (method == null) {
                                method = MethodCache.load(
                                    ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 33,
                                    1982 - TextUtils.indexOf("", '0'), (8567 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    -734731147, false, decodeMethodName(1, 0, 0), arrayOf(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = decodedByte
                        index++
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val original = keyBytes
                    val offset = keyOffset
                    // The position comes from the same reflective method as the count, this time
                    // given versionCode and keyOffset.
                    val position: Int = try {
                        val args = arrayOf<Any?>(versionCode, offset)
                        var method = MethodCache.find(-1843677316)
                        if (method == null) {
                            method = MethodCache.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 41,
                                1219 - ViewConfiguration.getZoomControlsTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 1993533228, false, decodeMethodName(0, 0, 0),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Indexes the original keyBytes, not the decoded copy, and adds the adjusted
                    // seed. The final toByte limits the count to the range −128 to 127.
                    count = ((original!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (seed.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // This branch uses keyShorts when keyBytes is null. Truncating to Short limits
                    // the count to the 16-bit signed range.
                    count = ((keyShorts!![versionCode + (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (seed.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips the loop and appends nothing.
            if (count > 0) {
                // The start position is versionCode + count − 2, plus the adjusted keyOffset, plus
                // 1 on the -1 path. Later reads walk backward from there.
                state.position = versionCode + count - 2 + (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt() +
                        (if (missing != 1) 0 else 1)
                val parameter = keyParameter
                // The reflective call gets the state, classDef, keyParameter and the builder. It
                // returns the builder, and the first char is taken from state.current.
                val appended = try {
                    val args = arrayOf<Any?>(state, classDef, parameter, builder)
                    var method = MethodCache.find(1530849184)
                    if (method == null) {
                        method = MethodCache.load(20 - ImageFormat.getBitsPerPixel(0),
                            2043 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 12290).toChar(), -1074284560, false,
                            decodeMethodName(3, 0, 0),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // The XORed copy of keyBytes is used here only to decide, through its null check,
                // between the byte and short formulas.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val counter = cipherToggle
                        val step = counter + 69
                        cipherCounter = step % 128
                        copy[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        index++
                        val nextStep = counter + 49
                        cipherCounter = nextStep % 128
                    }
                    bytes = copy
                }
                // This is 1 whenever keyBytes is non-null, and 0 otherwise.
                val useBytes: Int
                if (bytes != null) {
                    val counter = cipherCounter
                    val step = counter + 53
                    cipherToggle = step % 128
                    val nextStep = counter + 25
                    cipherToggle = nextStep % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.index = 1
                // Output chars 1 to count − 1 are produced here, each one derived from the char
                // before it.
                while (state.index < count) {
                    if (useBytes != 0) {
                        val step = cipherCounter + 115
                        cipherToggle = step % 128
                        val next: Char
                        // On an even step, this branch shifts the previous char right by an amount
                        // taken from the key byte and does not move position. On an odd step, the
                        // other branch adds a value and steps position back by one.
                        if (step % 2 == 0) {
                            val keyByte = (keyBytes!![state.position].toLong() and 0x386a4e3d0bf406c7L).toInt().toByte()
                            next = (state.previous.code shr
                                    ((keyByte.toInt() shl targetSdkVersion.toInt()).toByte().toInt() xor typeIndex.toInt())).toChar()
                        } else {
                            // The key byte, plus targetSdkVersion truncated to a byte and XORed
                            // with typeIndex, is added to the previous char's code.
                            val keyByte = (keyBytes!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            next = (state.previous.code +
                                    ((keyByte + targetSdkVersion).toByte().toInt() xor typeIndex.toInt())).toChar()
                        }
                        state.current = next
                    } else {
                        val keyShort = (keyShorts!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.current = (state.previous.code +
                                ((keyShort + targetSdkVersion).toShort().toInt() xor typeIndex.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            // The slot is always written, even when no chars were appended.
            result[0] = builder.toString()
        }

        /**
         * Sets the fixed key values that the decrypt routines read. It must run before any name is
         * decoded, which the first companion init ensures.
         */
        internal fun initKeys() {
            xorKey = 4176567645754157325L
            keyOffset = -1489016132
            seed = 200541951
            keyParameter = 658910844
            keyBytes = byteArrayOf()
        }

        // Builds the name of a reflectively loaded decoder method.
        private fun decodeMethodName(base: Int, lengthFactor: Byte, offsetFactor: Short): String {
            // With lengthFactor 0 and the empty table, out holds one byte equal to base + 108. The
            // loop returns on its first pass, before it would read the table.
            val span = lengthFactor * 3
            var value = base + 108
            var index = offsetFactor * 3 + 4
            val table = emptyBytes
            // The output length is 1 − 3 × lengthFactor, so a positive lengthFactor gives a
            // negative size and throws.
            val out = ByteArray(1 - span)
            val last = 0 - span
            var position = -1
            if (table == null) {
                value += -last
                index++
            }
            // Each pass writes one byte and then subtracts the next table entry. It stops once
            // position reaches last.
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns each
                    // byte into the char whose value is that byte's unsigned value.
                    return java.lang.String(out, 0).toString()
                }
                value += -table[index]
                index++
            }
        }
    }

}
