/*
 * Moves a GetToKnowYouComponent into and out of an Android Parcel in the Parceler wrapper form.
 * The wrapper holds one component: writeToParcel hands it to write, and CREATOR rebuilds it
 * through read. write and read walk the same fixed sequence of fields. Each field is reached
 * reflectively through InjectionUtil under a name produced at run time by decodeXor or
 * decodeBlock, while nested Option, Button, Accessibility and LinkDetails values and the item list
 * go through their own parcelable helpers or converter. An IdentityCollection passed down both
 * paths gives each object an integer key, so an object met twice is written once and read back as
 * one instance, and the companion's keys must be set by initKeys before any name is decoded.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import decoder.BlockCursor
import decoder.MethodCache
import decoder.XorCursor

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.converter.CollectionParcelConverter

/**
 * Wraps one possibly null component; the constructor argument is what getParcel returns and what
 * writeToParcel serializes.
 */
class `GetToKnowYouComponent$$Parcelable`(private var component: GetToKnowYouComponent?) : Parcelable, ParcelWrapper<GetToKnowYouComponent> {
    /**
     * Hands back the component held by this wrapper, either as given to the constructor or as
     * rebuilt by CREATOR.createFromParcel.
     */
    override fun getParcel(): GetToKnowYouComponent? {
        val zero = 2 % 2
        val entry = flowStateAlt + 83
        flowState = entry % 128
        val entryParity = entry % 2
        val step = flowStateAlt + 71
        var state = step % 128
        flowState = state
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val result = component
        state += 91
        flowStateAlt = state % 128
        val stateParity = state % 2
        val exit = flowState + 47
        flowStateAlt = exit % 128
        val exitParity = exit % 2
        return result
    }

    /**
     * Starts a fresh IdentityCollection for each top-level write, so identity keys are numbered
     * per parcel write, just as createWrapper starts a fresh collection on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val zero = 2 % 2
        write(component, parcel, flags, IdentityCollection())
        val step = flowState + 95
        flowStateAlt = step % 128
        if (step % 2 == 0) {
            val crash = 63 / 0
        }
    }

    /**
     * Returns 0, meaning the parcelled content carries no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        val zero = 2 % 2
        val base = flowState
        val step = base + 11
        flowStateAlt = step % 128
        val parity = step % 2
        val nextStep = base + 53
        flowStateAlt = nextStep % 128
        val nextParity = nextStep % 2
        return 0
    }

    companion object {
        /**
         * Key characters used by decodeBlock's rounds; initKeys assigns them, so they hold their
         * working values only after the companion's first init block has run.
         */
        private var charKey3 = '\u0000'
        /**
         * Long key that decodeXor mixes into its XorCursor.expand call and passes to its
         * per-character method.
         */
        private var longKey = 0L
        private var charKey2 = '\u0000'
        private var charKey1 = '\u0000'
        private var charKey0 = '\u0000'
        /**
         * Byte table read by buildName, where each byte after the starting one is subtracted from
         * the running value.
         */
        private val encodedNames = byteArrayOf()
        private val nameTableSeed: Int
        /**
         * Counters that decodeXor and decodeBlock step modulo 128; they never enter the decoded
         * text.
         */
        private var decoderCounterA = 0
        private var decoderCounterB = 0
        /**
         * Shared step counters for the wrapper methods and for read and write; every update takes
         * a positive sum modulo 128, so they stay in 0..127, and branches test their parity.
         */
        private var flowState = 0
        private var flowStateAlt = 0

        /**
         * Runs first when the companion is initialized, before CREATOR and the second init block,
         * because Kotlin runs companion initializers in textual order; it resets the counters and
         * calls initKeys so the decoders have their keys before read or write can run.
         */
        init {
            nameTableSeed = 237
            decoderCounterA = 0
            decoderCounterB = 1
            flowState = 0
            flowStateAlt = 1
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`GetToKnowYouComponent$$Parcelable`> = object : Parcelable.Creator<`GetToKnowYouComponent$$Parcelable`> {
            // Counters owned by this creator, separate from the companion's; newArray and
            // createArray assign creatorState, and createFromParcel and createWrapper read it.
            private var creatorState = 1
            private var creatorStateAlt = 0

            // Reads one wrapper from the parcel by way of createWrapper.
            override fun createFromParcel(parcel: Parcel): `GetToKnowYouComponent$$Parcelable` {
                val zero = 2 % 2
                val state = creatorState
                // The xor and shifted-and pair adds without a plus sign: low + carry equals state
                // + 0x5d, and the next line sums them the same way, so step is state + 93. With
                // the initial creatorState of 1, step is 94, which is even.
                val low = state xor 0x5d
                val carry = (state and 0x5d) shl 1
                val step = (low xor carry) + ((carry and low) shl 1)
                creatorStateAlt = step % 128
                if (step % 2 != 0) {
                    createWrapper(parcel)
                    throw NullPointerException()
                }
                return createWrapper(parcel)
            }

            // Allocates the array Android requests through createArray; every entry starts as
            // null.
            override fun newArray(size: Int): Array<`GetToKnowYouComponent$$Parcelable`?> {
                val zero = 2 % 2
                val state = creatorState
                // (state and 0x31) + (state or 0x31) equals state + 0x31, so from creatorState 1
                // step is 50.
                val step = (state and 0x31) + (state or 0x31)
                creatorStateAlt = step % 128
                val parity = step % 2
                val parcelables = createArray(size)
                val alt = creatorStateAlt
                // ((a or b) shl 1) - (a xor b) equals a + b, and mixed.inv() + (mixed shl 1)
                // equals mixed - 1, so next is alt + 105. For alt 50 that is 155, stored in
                // creatorState as 27.
                val mixed = ((alt or 0x6a) shl 1) - (alt xor 0x6a)
                val next = mixed.inv() + (mixed shl 1)
                creatorState = next % 128
                val nextParity = next % 2
                return parcelables
            }

            // Reads the component with a fresh IdentityCollection, matching the fresh one
            // writeToParcel passes to write, and wraps the result.
            private fun createWrapper(parcel: Parcel): `GetToKnowYouComponent$$Parcelable` {
                val zero = 2 % 2
                val parcelable = `GetToKnowYouComponent$$Parcelable`(read(parcel, IdentityCollection()))
                val state = creatorState
                // either reduces to state or 0x3d, and both is contained in either, so step is
                // (state and 0x3d) + (state or 0x3d), which is state + 61; from creatorState 1
                // that is 62.
                val both = state and 0x3d
                val either = (state xor 0x3d) or both
                val step = (both and either) + (either or both)
                creatorStateAlt = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return parcelable
            }

            // Returns an array of size nulls; step is creatorStateAlt + 53, and its remainder
            // modulo 128 becomes creatorState.
            private fun createArray(size: Int): Array<`GetToKnowYouComponent$$Parcelable`?> {
                val zero = 2 % 2
                val step = creatorStateAlt + 53
                creatorState = step % 128
                val parity = step % 2
                val parcelables = arrayOfNulls<`GetToKnowYouComponent$$Parcelable`>(size)
                if (parity == 0) {
                    val crash = 2 / 0
                }
                return parcelables
            }
        }

        /**
         * Runs after CREATOR has been created; with flowStateAlt at 1 from the first block, step
         * is 76, and flowState becomes 76.
         */
        init {
            val step = flowStateAlt + 75
            flowState = step % 128
            if (step % 2 != 0) {
                val crash = 94 / 0
            }
        }

        /**
         * Reads one component in exactly the order write produced it; nested helpers receive the
         * same identityMap so that shared references resolve across the whole parcel.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): GetToKnowYouComponent? {
            val zero = 2 % 2
            // The leading int is the identity key write assigned; a key already in the map refers
            // back to an object read earlier from this parcel.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A completed entry is returned as it is, so two references written to the same
                // object come back as one instance.
                if (!identityMap.isReserved(identity)) {
                    return identityMap.get(identity) as GetToKnowYouComponent?
                }
                // A key still marked reserved has no finished instance behind it, so reading stops
                // with a ParcelerRuntimeException whose message is decoded here. Color.alpha(0) is
                // 0, so decodeXor gets length 0.
                val keyLength = Color.alpha(0)
                val encoded = charArrayOf()
                val decoded = arrayOfNulls<Any>(1)
                decodeXor(keyLength, encoded, decoded)
                val message = (decoded[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // The new, still empty instance is bound to the reserved key before any field is read,
            // so a nested object that refers back to it during the reads below finds the instance.
            val reservation = identityMap.reserve()
            val component = GetToKnowYouComponent()
            identityMap.put(reservation, component)
            // Each field name is decoded just before use and interned, and setField needs a field
            // of that name declared on the given class. The decoded names and the order of reads
            // must therefore stay in step with write. Here TextUtils.lastIndexOf on an empty
            // string gives -1, so keyLength is 12, and decodeBlock keeps 12 characters.
            var keyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 13
            var encoded = charArrayOf()
            var decoded = arrayOfNulls<Any>(1)
            decodeBlock(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), parcel.readString())
            val flag: Boolean
            // The boolean travels as an int, and only 1 reads as true; any other value, not only
            // 0, reads as false.
            if (parcel.readInt() != 1) {
                val step = flowState + 33
                flowStateAlt = step % 128
                val parity = step % 2
                flag = false
            } else {
                flag = true
            }
            keyLength = 10 - TextUtils.indexOf("", '0')
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), flag)
            // A negative count, which write emits as -1 for a null list, restores null. A count of
            // 0 gives an empty list; otherwise each Option is read in turn with the shared
            // identityMap.
            val optionCount = parcel.readInt()
            val options: ArrayList<Option?>?
            if (optionCount < 0) {
                val step = flowState + 115
                flowStateAlt = step % 128
                val parity = step % 2
                options = null
            } else {
                options = ArrayList(optionCount)
                for (index in 0 until optionCount) {
                    options.add(`Option$$Parcelable`.read(parcel, identityMap))
                }
            }
            keyLength = TextUtils.indexOf("", "", 0, 0) + 7
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), options)
            // getTrimmedLength of an empty string is 0, and in decodeXor the length only feeds
            // XorCursor.expand.
            keyLength = TextUtils.getTrimmedLength("")
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), parcel.readString())
            val pointLength = PointF.length(0.0f, 0.0f)
            keyLength = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), parcel.readString())
            // A nullable Int is stored as a presence marker followed by the value. write puts -1
            // for null and 1 before a value, and a negative marker reads as null without consuming
            // a value int.
            val firstInt: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
            keyLength = AndroidCharacter.getMirror('0').code - 35
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), firstInt)
            // The two Buttons are read in the order write emits them, and each value goes to the
            // field named by the decode that follows it.
            val primaryButton = `Button$$Parcelable`.read(parcel, identityMap)
            // elapsedRealtimeNanos counts up from boot, so it is positive and keyLength becomes 1
            // - 1 = 0.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            keyLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), primaryButton)
            val secondaryButton = `Button$$Parcelable`.read(parcel, identityMap)
            // Color.blue(0) is 0, as is Color.green(0) below, so both decodeXor calls get length
            // 0.
            keyLength = Color.blue(0)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), secondaryButton)
            val secondInt: Int?
            if (parcel.readInt() < 0) {
                val step = flowStateAlt + 89
                flowState = step % 128
                if (step % 2 != 0) {
                    val crash = 57 / 0
                }
                secondInt = null
            } else {
                secondInt = parcel.readInt()
            }
            keyLength = Color.green(0)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            InjectionUtil.setField(GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern(), secondInt)
            // componentType and experienceType are plain properties, so they are assigned directly
            // instead of through InjectionUtil.
            component.componentType = parcel.readString()
            val minVolume = AudioTrack.getMinVolume()
            keyLength = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            // From here the fields are looked up on Component rather than on
            // GetToKnowYouComponent; write uses the same class for these fields.
            InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), parcel.readString())
            val accessibility = `Accessibility$$Parcelable`.read(parcel, identityMap)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            keyLength = 14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), accessibility)
            val details = `LinkDetails$$Parcelable`.read(parcel, identityMap)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            keyLength = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), details)
            component.experienceType = parcel.readString()
            val placementName = parcel.readString()
            // The placement is carried as its enum constant name. A null name stays null, while a
            // name that matches no Placement constant makes enumValueOf throw
            // IllegalArgumentException.
            val placement: Placement? = if (placementName != null) enumValueOf<Placement>(placementName) else null
            val secondPointLength = PointF.length(0.0f, 0.0f)
            keyLength = 9 - (if (secondPointLength > 0.0f) 1 else if (secondPointLength == 0.0f) 0 else -1)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), placement)
            // getPackedPositionGroup(0L) is 0, so decodeXor gets length 0 here as well.
            keyLength = ExpandableListView.getPackedPositionGroup(0L)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            // The item list comes last, read by ItemListParcelConverter in the format its toParcel
            // wrote at the end of write.
            InjectionUtil.setField(Component::class.java, component, (decoded[0] as String).intern(), ItemListParcelConverter().fromParcel(parcel))
            // Binds the finished instance under the key read at the start, so later references to
            // that key in this parcel return it.
            identityMap.put(identity, component)
            return component
        }

        /**
         * Writes the component's fields in the fixed order read consumes; a component already in
         * identityMap is written as just its key.
         */
        @JvmStatic
        fun write(component: GetToKnowYouComponent?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val zero = 2 % 2
            // getKey gives -1 for an object not yet written in this parcel. Any other key means
            // the object went out earlier, so only the key is written and read returns the earlier
            // instance.
            val identity = identityMap.getKey(component)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // put registers the object and returns its new key, which is written ahead of the
            // fields because read expects the key as its leading int.
            parcel.writeInt(identityMap.put(component))
            // For any touch slop below 256 pixels, the shift by 8 yields 0, leaving keyLength at
            // 12, the same length read uses for this first field.
            var keyLength = (ViewConfiguration.getTouchSlop() shr 8) + 12
            var encoded = charArrayOf()
            var decoded = arrayOfNulls<Any>(1)
            decodeBlock(keyLength, encoded, decoded)
            parcel.writeString(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as String?)
            keyLength = 11 - (ViewConfiguration.getScrollBarSize() shr 8)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            // The boolean goes out as 1 or 0, matching read's test for exactly 1.
            parcel.writeInt(if (InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as Boolean) 1 else 0)
            InjectionUtil.GenericType<List<Option>>()
            // A packed position of 0L has the type bit clear, so it is a group position,
            // getPackedPositionChild returns -1, and keyLength is 7.
            keyLength = ExpandableListView.getPackedPositionChild(0L) + 8
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            // A null option list is marked with -1; otherwise the size comes first, followed by
            // each Option through Option$$Parcelable.write with the shared identityMap.
            if (InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                InjectionUtil.GenericType<List<Option>>()
                keyLength = KeyEvent.getModifierMetaStateMask().toByte() + 8
                encoded = charArrayOf()
                decoded = arrayOfNulls(1)
                decodeBlock(keyLength, encoded, decoded)
                // The same field is fetched again for the size and again for the iterator, and
                // each lookup decodes its own copy of the name.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<List<Option>>()
                keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7
                encoded = charArrayOf()
                decoded = arrayOfNulls(1)
                decodeBlock(keyLength, encoded, decoded)
                val iterator = (InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as List<*>).iterator()
                while (iterator.hasNext()) {
                    val step = flowState + 25
                    flowStateAlt = step % 128
                    val parity = step % 2
                    `Option$$Parcelable`.write(iterator.next() as Option?, parcel, flags, identityMap)
                }
            }
            keyLength = KeyEvent.getMaxKeyCode() shr 16
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            parcel.writeString(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as String?)
            keyLength = View.getDefaultSize(0, 0)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            parcel.writeString(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as String?)
            // getThreadPriority(0) reads the calling thread's priority, which lies between -20 and
            // 19. priority + 20 is therefore 0..39, the shift by 6 yields 0, and keyLength is 13.
            keyLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 13
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            // The nullable Int goes out as -1 for null, or as 1 followed by the value; read undoes
            // this by testing the marker for a negative value.
            if (InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) == null) {
                parcel.writeInt(-1)
                val step = flowStateAlt + 21
                flowState = step % 128
                val parity = step % 2
            } else {
                parcel.writeInt(1)
                keyLength = 13 - Gravity.getAbsoluteGravity(0, 0)
                encoded = charArrayOf()
                decoded = arrayOfNulls(1)
                decodeBlock(keyLength, encoded, decoded)
                parcel.writeInt(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as Int)
            }
            // Color.alpha(0) is 0, so decodeXor gets length 0 for the first Button's field name.
            keyLength = Color.alpha(0)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            `Button$$Parcelable`.write(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as Button?, parcel, flags, identityMap)
            // myTid() shr 22 is 0 for any thread id below 4194304.
            keyLength = android.os.Process.myTid() shr 22
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            `Button$$Parcelable`.write(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as Button?, parcel, flags, identityMap)
            keyLength = ViewConfiguration.getMaximumFlingVelocity() shr 16
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            if (InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                val complexToFloat = TypedValue.complexToFloat(0)
                keyLength = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                encoded = charArrayOf()
                decoded = arrayOfNulls(1)
                decodeXor(keyLength, encoded, decoded)
                parcel.writeInt(InjectionUtil.getField(Any::class.java, GetToKnowYouComponent::class.java, component, (decoded[0] as String).intern()) as Int)
            }
            // componentType goes out directly, as it is a plain property, matching the direct
            // assignment in read.
            parcel.writeString(component!!.componentType)
            keyLength = -1 - TextUtils.lastIndexOf("", '0')
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            // These fields are fetched through Component, the class read also uses to set them.
            parcel.writeString(InjectionUtil.getField(Any::class.java, Component::class.java, component, (decoded[0] as String).intern()) as String?)
            val maxVolume = AudioTrack.getMaxVolume()
            keyLength = 14 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            `Accessibility$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, component, (decoded[0] as String).intern()) as Accessibility?, parcel, flags, identityMap)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an Int is -16777216, so
            // keyLength is 0.
            keyLength = -16777216 - Color.rgb(0, 0, 0)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            `LinkDetails$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Component::class.java, component, (decoded[0] as String).intern()) as LinkDetails?, parcel, flags, identityMap)
            parcel.writeString(component.experienceType)
            keyLength = 9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeBlock(keyLength, encoded, decoded)
            // The enum goes out as its name, or as a null string when unset, so read can map it
            // back with enumValueOf.
            val placement = InjectionUtil.getField(Any::class.java, Component::class.java, component, (decoded[0] as String).intern()) as Placement?
            val placementName: String?
            if (placement == null) {
                placementName = null
            } else {
                placementName = placement.name
                val step = flowStateAlt + 27
                flowState = step % 128
                val parity = step % 2
            }
            parcel.writeString(placementName)
            // The item list goes last through ItemListParcelConverter, the same converter read
            // uses.
            val converter: CollectionParcelConverter<Component, ArrayList<Component>> = ItemListParcelConverter()
            InjectionUtil.GenericType<ArrayList<Component>>()
            keyLength = ExpandableListView.getPackedPositionGroup(0L)
            encoded = charArrayOf()
            decoded = arrayOfNulls(1)
            decodeXor(keyLength, encoded, decoded)
            converter.toParcel(InjectionUtil.getField(Any::class.java, Component::class.java, component, (decoded[0] as String).intern()) as ArrayList<Component>?, parcel)
        }

        // Decodes an obfuscated string into result[0]; each character step runs through a reflectively resolved method.
        private fun decodeXor(length: Int, encoded: CharArray, result: Array<Any?>) {
            val zero = 2 % 2
            // The buffer from XorCursor.expand holds four leading key characters ahead of the
            // text. That is why the loop starts at position 4 and the result skips them.
            val cursor = XorCursor()
            val chars = XorCursor.expand(longKey xor 0x2d7ad3d184ac39ceL, encoded, length)
            cursor.position = 4
            while (cursor.position < chars.size) {
                val step = decoderCounterB + 79
                decoderCounterA = step % 128
                val parity = step % 2
                // offset is the character's index within the result. At position 6 it is 2, and
                // chars[6] is xored with chars[2] because 6 % 4 is 2.
                cursor.offset = cursor.position - 4
                val index = cursor.position
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = longKey
                val decodedChar: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // The per-character step is a static method taking three longs, looked up by
                    // id in MethodCache and resolved through MethodCache.resolve when the lookup
                    // returns null. invoke(null, ...) calls it as static, and its Char result
                    // replaces the buffer entry.
                    var method = MethodCache.find(533475008)
                    if (method == null) {
                        val nameLength = 21 - ExpandableListView.getPackedPositionChild(0L)
                        val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val nameOffset = ExpandableListView.getPackedPositionChild(0L) + 1953
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        method = MethodCache.resolve(nameLength, nameKey, nameOffset, -1974906827, false,
                                buildName(seed.toInt(), next.toShort(), (next + 2).toByte().toShort()),
                                arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
                    }
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[index] = decodedChar
                try {
                    // The second resolved method takes the cursor twice. Nothing else in the loop
                    // changes cursor.position, so the loop relies on this call to move it forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.find(1815059025)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val nameLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 29
                        val nameKey = KeyEvent.keyCodeFromString("").toChar()
                        val nameOffset = 1529 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val seed: Byte = -1
                        val next = (seed + 1).toByte()
                        method = MethodCache.resolve(nameLength, nameKey, nameOffset, -106240860, false,
                                buildName(seed.toInt(), next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val nextStep = decoderCounterB + 61
                decoderCounterA = nextStep % 128
                val nextParity = nextStep % 2
            }
            // The result is every character after the four leading key characters.
            result[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes an obfuscated string into result[0], two characters at a time over 16 rounds.
        private fun decodeBlock(length: Int, encoded: CharArray, result: Array<Any?>) {
            val zero = 2 % 2
            val cursor = BlockCursor()
            // The output is the same size as the input. encoded is read in pairs, so an odd size
            // would make encoded[position + 1] throw ArrayIndexOutOfBoundsException.
            val chars = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            val step = decoderCounterA + 121
            decoderCounterB = step % 128
            if (step % 2 == 0) {
                val unused = 4 % 5
            }
            while (cursor.position < encoded.size) {
                val loopStep = decoderCounterB + 3
                decoderCounterA = loopStep % 128
                val loopParity = loopStep % 2
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving 17721
                // after the first and -22782 after the second; it is an Int and is not wrapped to
                // 16 bits.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each round first updates the right char from the left one, then the left
                    // char from the new right. Each half mixes the char shifted left by 4 with a
                    // key char and with the char plus sum, then hands the char shifted right by 5
                    // and a second key char to the resolved four-int method, which returns the new
                    // char.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (charKey0.code.toLong() xor -0x15de7e6668b6f6cfL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyLeft = charKey1
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLeft.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // Both halves look up the same method id with the same four-int signature.
                        var method = MethodCache.find(-1948964367)
                        if (method == null) {
                            val nameLength = KeyEvent.getDeadChar(0, 0) + 29
                            val nameKey = (26731 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val nameOffset = -16776907 - Color.rgb(0, 0, 0)
                            val seed: Byte = -1
                            val next = (seed + 1).toByte()
                            method = MethodCache.resolve(nameLength, nameKey, nameOffset, 508581636, false,
                                    buildName(seed.toInt(), next.toShort(), (next.toInt() or 0x11).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (charKey2.code.toLong() xor -0x15de7e6668b6f6cfL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyRight = charKey3
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyRight.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        var method = MethodCache.find(-1948964367)
                        if (method == null) {
                            val nameLength = 29 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val nameKey = (26731 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                            val nameOffset = 309 - (ViewConfiguration.getTapTimeout() shr 16)
                            val seed: Byte = -1
                            val next = (seed + 1).toByte()
                            method = MethodCache.resolve(nameLength, nameKey, nameOffset, 508581636, false,
                                    buildName(seed.toInt(), next.toShort(), (next.toInt() or 0x11).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After the 16 rounds, the pair is stored at the same two positions in the output.
                chars[cursor.position] = block[0]
                chars[cursor.position + 1] = block[1]
                try {
                    // As in decodeXor, only this call can change cursor.position, so it must move
                    // the cursor forward for the loop to end.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.find(874229177)
                    if (method == null) {
                        val nameLength = 41 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodCache.resolve(nameLength,
                                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar(),
                                155 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                -1583426740, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
            // Only the first length characters are kept, so length must not exceed encoded.size.
            result[0] = String(chars, 0, length)
        }

        @JvmStatic
        internal fun initKeys() {
            // Assigns the keys read by decodeXor and decodeBlock; the companion's first init block
            // calls this before any decode can run.
            longKey = 5836275779681473530L
            charKey2 = '\u5f34'
            charKey3 = '\u0a3d'
            charKey0 = '\ub9bd'
            charKey1 = '\u825d'
        }

        // Builds a reflective member name from the encoded name table.
        private fun buildName(start: Int, count: Short, base: Short): String {
            // The value starts at base + 104, and 1 - 3 * count bytes are written, subtracting
            // source[index] for each byte after the first. Every call site passes count 0, so
            // exactly one byte is written and the name is one character long.
            val source = encodedNames
            var index = start + 4
            var value = base + 104
            val size = count * 3
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position = -1
            if (source == null) {
                value = index + -value
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // java.lang.String(bytes, 0) is the hibyte constructor, so each byte becomes
                    // one char with a zero high byte and no charset is involved.
                    return java.lang.String(bytes, 0).toString()
                }
                value += -source[index]
            }
        }
    }
}
