/*
 * Wraps a possibly null GravityTextConfig so that it can travel through an Android Parcel, using
 * Parceler's IdentityCollection to write each config instance once and to replace repeats with an
 * integer id. The write method stores, in a fixed order, the id, the typography through
 * GravityTypography$$Parcelable, and two lists of GravitySpacing values. The read method consumes
 * the same order to rebuild the config. Field names are produced at run time by decode and are
 * used with InjectionUtil reflection. CREATOR rebuilds wrappers on the receiving side, and it is
 * only built after the key schedule that decode needs has been set up.
 */
package com.velberen.credittracker.api.model.page.gravity.statictext

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.velberen.credittracker.api.model.page.gravity.foundation.GravityTypography
import com.velberen.credittracker.api.model.page.gravity.foundation.`GravityTypography$$Parcelable`
import com.velberen.credittracker.api.model.page.gravity.spacing.GravitySpacing

import java.lang.reflect.Method

import cipher.BlockState
import cipher.MethodResolver

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the config as given, which can be null, and hands the same reference back through
 * getParcel and unwrapConfig.
 */
class `GravityTextConfig$$Parcelable`(private val config: GravityTextConfig?) : Parcelable, ParcelWrapper<GravityTextConfig?> {

    /**
     * Part of the ParcelWrapper contract, so Parceler can take out the wrapped config; the value
     * comes from unwrapConfig.
     */
    override fun getParcel(): GravityTextConfig? {
        val unused = 2 % 2
        val step = branchState + 23
        branchStep = step % 128
        val parity = step % 2
        val unwrapConfig: GravityTextConfig? = unwrapConfig()
        val nextStep = branchStep + 7
        branchState = nextStep % 128
        val nextParity = nextStep % 2
        return unwrapConfig
    }

    /**
     * Starts a new IdentityCollection for each top-level write, so ids only have meaning inside
     * this one parcel write. This matches readParcelable, which also starts with an empty
     * collection on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val unused = 2 % 2
        write(config, parcel, flags, IdentityCollection())
        val step = branchStep + 47
        branchState = step % 128
        if (step % 2 != 0) {
            val crash = 2 / 0
        }
    }

    /**
     * Returns the stored reference itself and does not copy it, so callers share one instance with
     * the wrapper.
     */
    fun unwrapConfig(): GravityTextConfig? {
        val unused = 2 % 2
        val step = branchState + 71
        val stored = step % 128
        branchStep = stored
        val parity = step % 2
        val unwrapConfig: GravityTextConfig? = config
        val nextStep = stored + 99
        branchState = nextStep % 128
        val nextParity = nextStep % 2
        return unwrapConfig
    }

    override fun describeContents(): Int {
        val unused = 2 % 2
        val step = branchState + 61
        var stored = step % 128
        branchStep = stored
        val contents = (if (step % 2 == 0) 0 else 1) xor 1
        stored += 39
        branchState = stored % 128
        if (stored % 2 != 0) {
            val crash = 42 / 0
        }
        return contents
    }

    companion object {
        /**
         * Subkeys for decode. initKeySchedule sets them in init before CREATOR exists. decode
         * builds transformed copies in new arrays and never writes back into this array.
         */
        private var keySchedule: IntArray? = null
        /**
         * Byte table read by methodName as running deltas while it builds a method name.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int
        private var decodeState = 0
        private var decodeStep = 1
        private var branchState = 0
        private var branchStep = 1

        /**
         * The Parcelable contract requires this static field. Android looks it up by name when it
         * unparcels a GravityTextConfig$$Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`GravityTextConfig$$Parcelable`>

        init {
            nameSeed = 252
            decodeState = 0
            decodeStep = 1
            branchState = 0
            branchStep = 1
            // Must run before any decode call, because decode dereferences the key schedule with a
            // non-null assertion.
            initKeySchedule()
            CREATOR = object : Parcelable.Creator<`GravityTextConfig$$Parcelable`> {
                private var creatorState = 0
                private var creatorStep = 1

                // Reads a whole config graph from the parcel and wraps it; the work is done in
                // readParcelable.
                override fun createFromParcel(parcel: Parcel): `GravityTextConfig$$Parcelable` {
                    val unused = 2 % 2
                    val sum = creatorState + 34
                    val step = sum.inv() + (sum shl 1)
                    creatorStep = step % 128
                    if (step % 2 == 0) {
                        readParcelable(parcel)
                        throw NullPointerException()
                    }
                    return readParcelable(parcel)
                }

                // Returns an array whose slots are all null, for Android to fill with unparcelled
                // wrappers.
                override fun newArray(size: Int): Array<`GravityTextConfig$$Parcelable`?> {
                    val unused = 2 % 2
                    val current = creatorState
                    val step = ((current and 9.inv()) or (current.inv() and 9)) + ((current and 9) shl 1)
                    creatorStep = step % 128
                    if (step % 2 == 0) {
                        createArray(size)
                        throw NullPointerException()
                    }
                    val parcelables = createArray(size)
                    val next = creatorStep
                    val mixed = next xor 0x53
                    val doubled = ((next and 0x53) or mixed) shl 1
                    val negated = -mixed
                    val nextStep = ((doubled or negated) shl 1) - (doubled xor negated)
                    creatorState = nextStep % 128
                    if (nextStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return parcelables
                }

                // Uses a fresh IdentityCollection, which mirrors writeToParcel, so the ids read
                // here match those written in the same parcel.
                fun readParcelable(parcel: Parcel): `GravityTextConfig$$Parcelable` {
                    val unused = 2 % 2
                    val parcelable = `GravityTextConfig$$Parcelable`(read(parcel, IdentityCollection()))
                    val current = creatorStep
                    val masked = current and 7
                    val step = ((((current xor 7) or masked) shl 1) - (-((current or 7) and masked.inv())).inv()) - 1
                    creatorState = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return parcelable
                }

                // The array comes from arrayOfNulls, so a negative size throws
                // NegativeArraySizeException.
                fun createArray(size: Int): Array<`GravityTextConfig$$Parcelable`?> {
                    val unused = 2 % 2
                    val current = creatorState
                    val combined = current or 0x49
                    val doubled = combined shl 1
                    val negated = -(combined and (current and 0x49).inv())
                    val step = (doubled xor negated) + ((negated and doubled) shl 1)
                    creatorStep = step % 128
                    val parity = step % 2
                    val parcelables = arrayOfNulls<`GravityTextConfig$$Parcelable`>(size)
                    val nextStep = current + 69
                    creatorStep = nextStep % 128
                    val nextParity = nextStep % 2
                    return parcelables
                }
            }
            val step = branchStep + 77
            branchState = step % 128
            val parity = step % 2
        }

        /**
         * Serializes one config in the order read expects: the id, the typography, then the first
         * and second spacing lists. Each list is written as its size followed by one string per
         * element, or as -1 if the list is null.
         */
        @JvmStatic
        fun write(config: GravityTextConfig?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            val unused = 2 % 2
            val entryStep = branchStep + 85
            branchState = entryStep % 128
            if (entryStep % 2 != 0) {
                collection.getKey(config)
                throw NullPointerException()
            }
            // getKey returns -1 for a config not yet written in this collection. Any other value
            // means the instance was already written, so only its id goes out and the fields are
            // skipped. This keeps repeated or cyclic references from being written twice.
            val identity = collection.getKey(config)
            if (identity != -1) {
                parcel.writeInt(identity)
                val knownStep = branchStep + 57
                branchState = knownStep % 128
                if (knownStep % 2 != 0) {
                    throw NullPointerException()
                }
                return
            }
            // put assigns a new id and records the instance. The id is written before the fields
            // so that read can reserve a slot under it before it reads the children.
            parcel.writeInt(collection.put(config))
            // The typography field name is decoded at run time; its length is the constant 10 plus
            // the sign of the platform call's result.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val typographyLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10
            val typographyName = arrayOfNulls<Any>(1)
            decode(typographyLength, intArrayOf(), typographyName)
            // Delegates to the typography's own writer and passes on the same collection, so ids
            // stay unique across the nested objects.
            `GravityTypography$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                            (typographyName[0] as String).intern()) as GravityTypography?, parcel, flags, collection)
            InjectionUtil.GenericType<List<GravitySpacing?>>()
            val minVolume = AudioTrack.getMinVolume()
            val firstCheckLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 7
            val firstCheckName = arrayOfNulls<Any>(1)
            decode(firstCheckLength, intArrayOf(), firstCheckName)
            // A null list is written as the single int -1, which read treats as null because any
            // negative size counts.
            if ((InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                            (firstCheckName[0] as String).intern()) as List<*>?) == null) {
                val nullStep = branchStep + 81
                branchState = nullStep % 128
                if (nullStep % 2 != 0) {
                    parcel.writeInt(-1)
                    throw NullPointerException()
                }
                parcel.writeInt(-1)
            } else {
                InjectionUtil.GenericType<List<GravitySpacing?>>()
                val firstSizeLength = TextUtils.indexOf("", "", 0) + 7
                val firstSizeName = arrayOfNulls<Any>(1)
                decode(firstSizeLength, intArrayOf(), firstSizeName)
                // The size goes first so that read can allocate the list and know how many strings
                // follow.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                        (firstSizeName[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<List<GravitySpacing?>>()
                val firstItemsLength = TextUtils.indexOf("", "", 0) + 7
                val firstItemsName = arrayOfNulls<Any>(1)
                decode(firstItemsLength, intArrayOf(), firstItemsName)
                val iterator = (InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                        (firstItemsName[0] as String).intern()) as List<*>).iterator()
                while (iterator.hasNext()) {
                    val itemStep = branchState + 91
                    branchStep = itemStep % 128
                    val itemParity = itemStep % 2
                    // Each spacing is written by its name, and a null element as a null string.
                    // The element order is kept, so for a list of three, one int is followed by
                    // three strings.
                    val spacing = iterator.next() as GravitySpacing?
                    val name: String?
                    if (spacing == null) {
                        val emptyStep = branchStep + 85
                        branchState = emptyStep % 128
                        val emptyParity = emptyStep % 2
                        name = null
                    } else {
                        name = spacing.name
                    }
                    parcel.writeString(name)
                }
            }
            // The second spacing list uses the same size-then-names layout as the first and comes
            // right after it in the parcel.
            InjectionUtil.GenericType<List<GravitySpacing?>>()
            val secondCheckLength = Color.blue(0) + 6
            val secondCheckName = arrayOfNulls<Any>(1)
            decode(secondCheckLength, intArrayOf(), secondCheckName)
            if ((InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                            (secondCheckName[0] as String).intern()) as List<*>?) == null) {
                // Writing -1 for a null list is the last step of write, so nothing follows it from
                // this method.
                parcel.writeInt(-1)
                return
            }
            InjectionUtil.GenericType<List<GravitySpacing?>>()
            val secondSizeLength = TextUtils.lastIndexOf("", '0', 0) + 7
            val secondSizeName = arrayOfNulls<Any>(1)
            decode(secondSizeLength, intArrayOf(), secondSizeName)
            parcel.writeInt((InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                    (secondSizeName[0] as String).intern()) as List<*>).size)
            InjectionUtil.GenericType<List<GravitySpacing?>>()
            val pointLength = PointF.length(0.0f, 0.0f)
            val secondItemsLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
            val secondItemsName = arrayOfNulls<Any>(1)
            decode(secondItemsLength, intArrayOf(), secondItemsName)
            // Each name written here is read back through GravitySpacing.valueOf, so the reader
            // needs the same set of names.
            for (spacing in InjectionUtil.getField(Any::class.java, GravityTextConfig::class.java, config,
                    (secondItemsName[0] as String).intern()) as List<GravitySpacing?>) {
                parcel.writeString(spacing?.name)
            }
        }

        /**
         * Rebuilds a config from the position where write began. It either returns an instance
         * already built under the same id or builds a new one and stores it under that id.
         */
        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): GravityTextConfig? {
            val unused = 2 % 2
            val identity = parcel.readInt()
            // A known id that is not reserved maps to a finished config, which is returned as is.
            // A reserved id means that config is still being read further up this call chain, so a
            // cyclic reference is reported with a ParcelerRuntimeException.
            if (collection.containsKey(identity)) {
                if (!collection.isReserved(identity)) {
                    val cachedStep = branchStep + 39
                    branchState = cachedStep % 128
                    val cachedParity = cachedStep % 2
                    return collection.get(identity) as GravityTextConfig?
                }
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val messageLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 168
                val message = arrayOfNulls<Any>(1)
                decode(messageLength, intArrayOf(), message)
                val text = (message[0] as String).intern()
                throw ParcelerRuntimeException(text)
            }
            // Reserves a slot and puts the empty config in it before reading the nested objects.
            // Any nested reference to this id then finds the reservation and does not start a
            // second read.
            val reservation = collection.reserve()
            val config = GravityTextConfig()
            collection.put(reservation, config)
            // The typography must be read in this position because write stores it right after the
            // id.
            val typography = `GravityTypography$$Parcelable`.read(parcel, collection)
            val typographyLength = Gravity.getAbsoluteGravity(0, 0) + 10
            val typographyName = arrayOfNulls<Any>(1)
            decode(typographyLength, intArrayOf(), typographyName)
            InjectionUtil.setField(GravityTextConfig::class.java, config, (typographyName[0] as String).intern(), typography)
            // A negative size stands for a null list. For example, -1 leaves firstSpacings null,
            // and 3 reads three strings.
            val firstSize = parcel.readInt()
            var secondSpacings: ArrayList<GravitySpacing?>? = null
            val firstSpacings: ArrayList<GravitySpacing?>?
            if (firstSize < 0) {
                val missingStep = branchState + 109
                branchStep = missingStep % 128
                if (missingStep % 2 == 0) {
                    throw NullPointerException()
                }
                firstSpacings = null
            } else {
                // The capacity is preset from the size written by write, and the loop reads
                // exactly that many strings.
                firstSpacings = ArrayList(firstSize)
                for (index in 0 until firstSize) {
                    val name = parcel.readString()
                    val spacing: GravitySpacing?
                    if (name == null) {
                        val emptyStep = branchState + 115
                        branchStep = emptyStep % 128
                        if (emptyStep % 2 == 0) {
                            throw NullPointerException()
                        }
                        spacing = null
                    } else {
                        // A null string becomes a null element; any other string must be a name
                        // that GravitySpacing.valueOf accepts.
                        spacing = GravitySpacing.valueOf(name)
                    }
                    firstSpacings.add(spacing)
                }
            }
            val firstLength = TextUtils.lastIndexOf("", '0', 0) + 8
            val firstName = arrayOfNulls<Any>(1)
            decode(firstLength, intArrayOf(), firstName)
            // The field is set even when the list is null, so a missing list comes back as null
            // and not as an empty list.
            InjectionUtil.setField(GravityTextConfig::class.java, config, (firstName[0] as String).intern(), firstSpacings)
            val secondSize = parcel.readInt()
            // The second list follows the same rule: a size below zero leaves secondSpacings null.
            if (secondSize >= 0) {
                secondSpacings = ArrayList(secondSize)
                for (index in 0 until secondSize) {
                    val name = parcel.readString()
                    val spacing: GravitySpacing?
                    if (name == null) {
                        val emptyStep = branchState + 33
                        branchStep = emptyStep % 128
                        val emptyParity = emptyStep % 2
                        spacing = null
                    } else {
                        spacing = GravitySpacing.valueOf(name)
                    }
                    secondSpacings.add(spacing)
                }
            }
            val secondLength = (KeyEvent.getMaxKeyCode() shr 16) + 6
            val secondName = arrayOfNulls<Any>(1)
            decode(secondLength, intArrayOf(), secondName)
            InjectionUtil.setField(GravityTextConfig::class.java, config, (secondName[0] as String).intern(), secondSpacings)
            // Stores the finished config under the id read at the start, which replaces the
            // reservation. Later back references with this id then return the instance and no
            // longer raise the cycle error.
            collection.put(identity, config)
            return config
        }

        // Decodes an encrypted string of the given length into result[0].
        private fun decode(length: Int, encoded: IntArray, result: Array<Any?>) {
            val unused = 2 % 2
            // The block state carries the two 32-bit halves and the current position in encoded.
            // It is also passed into the reflectively invoked helpers.
            val state = BlockState()
            val block = CharArray(4)
            // Each int in encoded holds two 16-bit chars, so the output buffer is twice the input
            // length.
            val decoded = CharArray(encoded.size * 2)
            // The first pass maps each subkey through a method that MethodResolver resolves. Its
            // result is used here only for the count that sizes keys.
            var firstKeys = keySchedule
            if (firstKeys != null) {
                val firstCount = firstKeys.size
                val transformed = IntArray(firstCount)
                for (index in 0 until firstCount) {
                    val key = firstKeys[index]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        // The resolved method is looked up in the cache by id first, and the
                        // resolver runs only on a cache miss.
                        var method = MethodResolver.findCached(-1091570964)
                        if (method == null) {
                            val classIndex = 14 - ImageFormat.getBitsPerPixel(0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 596
                            val seed = (Drawable.resolveOpacity(0, 0) + 54782).toChar()
                            val nameOffset: Byte = -1
                            method = MethodResolver.resolve(classIndex, offset, seed, 1512481468, false,
                                    methodName(6.toByte(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures, so the underlying cause is rethrown
                        // when there is one. Callers then see the original exception type.
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                firstKeys = transformed
            }
            val count = firstKeys!!.size
            val keys = IntArray(count)
            // The second pass transforms the subkeys the same way. These transformed values are
            // the ones copied into keys.
            var secondKeys = keySchedule
            if (secondKeys != null) {
                val secondCount = secondKeys.size
                val transformed = IntArray(secondCount)
                val keyStep = decodeState + 5
                decodeStep = keyStep % 128
                val keyParity = keyStep % 2
                for (index in 0 until secondCount) {
                    val key = secondKeys[index]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodResolver.findCached(-1091570964)
                        if (method == null) {
                            val classIndex = 15 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val offset = 598 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val seed = (54783 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val nameOffset: Byte = -1
                            method = MethodResolver.resolve(classIndex, offset, seed, 1512481468, false,
                                    methodName(6.toByte(), nameOffset.toShort(), (nameOffset + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                secondKeys = transformed
            }
            // Copies count subkeys, so the second transformed array must have at least as many
            // entries as the first.
            System.arraycopy(secondKeys, 0, keys, 0, count)
            state.index = 0
            val loopStep = decodeState + 61
            decodeStep = loopStep % 128
            val loopParity = loopStep % 2
            // Each pass consumes two ints, which make four chars. Two ints rebuild the left and
            // right 32-bit halves from their high and low 16 bits.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reverses the subkey order for this block. The second reverseKeys after the
                // rounds restores the order, so every block starts from the same order.
                BlockState.reverseKeys(keys)
                // Sixteen rounds: left is XORed with a subkey and mixed by roundFunction. The
                // helper then computes the new right half from the block state, and the old right
                // half becomes the new left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val value: Int = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodResolver.findCached(-359089511)
                        if (method == null) {
                            val classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 30
                            val offset = Color.blue(0) + 1754
                            val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            val nameOffset: Byte = 1
                            val negated = (-nameOffset).toByte()
                            method = MethodResolver.resolve(classIndex, offset, seed, 240249545, false,
                                    methodName(nameOffset, negated.toShort(), (negated + 1).toByte().toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the swap from the final round, then XORs in the last two subkeys,
                // keys[16] and keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                val left = state.left
                val right = state.right
                // Splits each 32-bit half back into two 16-bit chars, high bits first, with ushr
                // so the sign bit is not carried into the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(keys)
                // The chars go to twice the block's index. For example, state.index 2 fills
                // decoded positions 4 to 7.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // After each block, a helper resolved the same way is invoked with the block state
                // before the loop condition is checked again.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodResolver.findCached(-2047896294)
                    if (method == null) {
                        val classIndex = 24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val offset = 914 - TextUtils.getOffsetBefore("", 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val seed = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                + 51742).toChar()
                        val nameOffset: Byte = 0
                        val negated = (nameOffset - 1).toByte()
                        method = MethodResolver.resolve(classIndex, offset, seed, 1629930826, false,
                                methodName(nameOffset, negated.toShort(), (negated + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result, which drops any chars left over in
            // the final block.
            result[0] = String(decoded, 0, length)
        }

        /**
         * Sets the subkey array that both key passes in decode read.
         */
        internal fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        /**
         * Builds a string one byte at a time. It starts from 116 minus seed, and each further byte
         * adds the next entry of nameBytes, starting just after offset plus 4. The output length
         * is 1 minus 4 times count. For example, count 0 gives a one-byte result without reading
         * the table.
         */
        private fun methodName(seed: Byte, offset: Short, count: Int): String {
            val bytes = nameBytes
            val shift = count * 4
            var position = offset + 4
            var value = 116 - seed
            val output = ByteArray(1 - shift)
            val last = 0 - shift
            var index: Int
            if (bytes == null) {
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                output[index] = value.toByte()
                // Stops once the index reaches last. ISO_8859_1 maps each byte to exactly one
                // char, so the string has the same length as output.
                if (index == last) {
                    return String(output, Charsets.ISO_8859_1)
                }
                index++
                value = bytes!![position] + value
            }
        }
    }
}
