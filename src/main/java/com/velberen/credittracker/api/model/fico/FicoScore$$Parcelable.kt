/*
 * Marshals a FicoScore to and from an Android Parcel through Parceler. CREATOR rebuilds the
 * wrapper by calling read, and writeToParcel calls write, each with a fresh IdentityCollection.
 * write emits an identity int and then, in a fixed order, a Boolean field, an Int field, a nested
 * ScoreChange and a list of ScoreHistory, and read must consume them in that same order. The
 * IdentityCollection shared with the nested ScoreChange and ScoreHistory wrappers lets an object
 * seen twice be written once and afterwards referenced by its identity. Field names are produced
 * at run time by decode and handed to InjectionUtil, which gets or sets private fields
 * reflectively, while static companion counters are advanced by most methods.
 */
package com.velberen.credittracker.api.model.fico

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.model.creditsummary.ScoreHistory
import com.velberen.credittracker.api.model.creditsummary.`ScoreHistory$$Parcelable`
import com.velberen.credittracker.api.model.scorechange.ScoreChange
import com.velberen.credittracker.api.model.scorechange.`ScoreChange$$Parcelable`

import java.lang.reflect.Method
import java.util.ArrayList

import guard.DecodeState
import guard.MethodResolver

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds one FicoScore. As a ParcelWrapper it hands that instance back through getParcel, and as a
 * Parcelable it lets the platform write the score and recreate the wrapper.
 */
class `FicoScore$$Parcelable`(private var ficoScore: FicoScore) : Parcelable, ParcelWrapper<FicoScore> {

    /**
     * Returns the wrapped score by delegating to unwrap; the arithmetic around the call moves
     * opaqueTick within 0 to 127 and does not change the value returned.
     */
    override fun getParcel(): FicoScore {
        val ignored = 2 % 2
        val step = opaqueSeed + 11
        opaqueTick = step % 128
        val parity = step % 2
        val parcel = unwrap()
        val stepAfter = opaqueSeed + 77
        opaqueTick = stepAfter % 128
        val parityAfter = stepAfter % 2
        return parcel
    }

    /**
     * Reads the wrapped field and advances opaqueTick and opaqueSeed, both of which the remainder
     * by 128 keeps below 128.
     */
    private fun unwrap(): FicoScore {
        val ignored = 2 % 2
        val step = opaqueSeed + 77
        var next = step % 128
        opaqueTick = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val score = ficoScore
        next += 99
        opaqueSeed = next % 128
        val parity = next % 2
        return score
    }

    /**
     * Starts a new IdentityCollection for each top-level write, so identities in this parcel are
     * numbered independently of any earlier write; createWrapper reads with a new collection too,
     * which keeps the two sides aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val ignored = 2 % 2
        write(ficoScore, parcel, flags, IdentityCollection())
        val step = opaqueSeed + 37
        opaqueTick = step % 128
        val parity = step % 2
    }

    /**
     * Reports 0, the Parcelable value meaning that no special contents such as file descriptors
     * are flagged.
     */
    override fun describeContents(): Int {
        val ignored = 2 % 2
        val step = opaqueSeed + 5
        opaqueTick = step % 128
        val parity = step % 2
        return 0
    }

    companion object {
        /**
         * Source of the per-byte deltas that buildName walks when it turns its three arguments
         * into a resolver name.
         */
        private val nameBytes = byteArrayOf()
        private val nameOffset = 107

        // Counters for the opaque branches
        private var decodeTick = 0
        /**
         * Both counter pairs live in the companion, so every wrapper instance and every read or
         * write shares and advances them; each update takes the remainder by 128 of a non-negative
         * sum, so the values stay within 0 to 127.
         */
        private var decodeSeed = 1
        private var opaqueTick = 0
        private var opaqueSeed = 1

        // Tables and flags used by decode
        private var useByteTable = false
        /**
         * When charTable is not null, decode remaps it character by character before any lookup;
         * charKey becomes the amount subtracted from every decoded character, and useByteTable and
         * useCharTable choose which input array decode reads.
         */
        private var charTable: CharArray? = null
        private var charKey = 0
        private var useCharTable = false

        /**
         * Companion init blocks run in declaration order, so initDecoder fills the tables before
         * CREATOR is built and before any read or write can call decode.
         */
        init {
            initDecoder()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`FicoScore$$Parcelable`> = object : Parcelable.Creator<`FicoScore$$Parcelable`> {
            private var creatorSeed: Int = 1
            private var creatorTick: Int = 0

            // Builds the wrapper through createWrapper; creatorTick is advanced from creatorSeed
            // first, and the parity of that step is tested only after the wrapper exists.
            override fun createFromParcel(parcel: Parcel): `FicoScore$$Parcelable` {
                val ignored = 2 % 2
                val step = creatorSeed + 37
                creatorTick = step % 128
                val parity = step % 2
                val parcelable = createWrapper(parcel)
                if (parity != 0) {
                    val fail = 88 / 0
                }
                return parcelable
            }

            override fun newArray(size: Int): Array<`FicoScore$$Parcelable`?> {
                val ignored = 2 % 2
                val tick = creatorTick
                // These three lines add 0x31 to tick without using plus: mixed is tick xor 0x31,
                // carry is twice their common bits, and the last line computes a + b as (a xor b)
                // + 2(a and b). With tick 0, mixed is 49 and carry is 0, so step is 49 and
                // creatorSeed becomes 49.
                val mixed = (tick and 0x31.inv()) or (tick.inv() and 0x31)
                val carry = -(-((tick and 0x31) shl 1))
                val step = (mixed xor carry) + ((carry and mixed) shl 1)
                creatorSeed = step % 128
                if (step % 2 == 0) {
                    newWrapperArray(size)
                    throw NullPointerException()
                }
                return newWrapperArray(size)
            }

            private fun createWrapper(parcel: Parcel): `FicoScore$$Parcelable` {
                val ignored = 2 % 2
                // Reads the score with a fresh IdentityCollection, mirroring writeToParcel, and
                // wraps the result.
                val parcelable = `FicoScore$$Parcelable`(read(parcel, IdentityCollection()))
                val tick = creatorTick
                // Twice (tick or 0x1d) minus (tick xor 0x1d) equals tick + 0x1d. For tick 10 that
                // is 62 - 23 = 39, so creatorSeed becomes 39.
                val step = ((tick or 0x1d) shl 1) - (tick xor 0x1d)
                creatorSeed = step % 128
                if (step % 2 == 0) {
                    val fail = 33 / 0
                }
                return parcelable
            }

            private fun newWrapperArray(size: Int): Array<`FicoScore$$Parcelable`?> {
                val ignored = 2 % 2
                val tick = creatorTick
                val low = tick and 0x47
                val high = tick or 0x47
                // low or high equals tick or 0x47, and low xor high equals tick xor 0x47, so step
                // is tick + 71; tick 0 gives 71.
                val step = ((low or high) shl 1) - (low xor high)
                creatorSeed = step % 128
                if (step % 2 == 0) {
                    val parcelables = arrayOfNulls<`FicoScore$$Parcelable`>(size)
                    throw NullPointerException()
                }
                // Allocates size empty slots, as Parcelable.Creator.newArray requires.
                val parcelables = arrayOfNulls<`FicoScore$$Parcelable`>(size)
                val lowAfter = tick and 0x35
                val highAfter = (tick xor 0x35) or lowAfter
                // highAfter equals tick or 0x35, so stepAfter is (tick and 0x35) + (tick or 0x35),
                // which is tick + 53; tick 2 gives 0 + 55 = 55.
                val stepAfter = (lowAfter xor highAfter) + ((highAfter and lowAfter) shl 1)
                creatorSeed = stepAfter % 128
                if (stepAfter % 2 == 0) {
                    throw NullPointerException()
                }
                return parcelables
            }
        }

        /**
         * Runs after CREATOR is created. opaqueTick still holds 0 at this point, so step is 45 and
         * opaqueSeed starts at 45 before any method uses it.
         */
        init {
            val step = opaqueTick + 45
            opaqueSeed = step % 128
            val parity = step % 2
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): FicoScore {
            val ignored = 2 % 2
            val step = opaqueSeed + 121
            opaqueTick = step % 128
            val parity = step % 2
            // The first int is the identity that write recorded; if it is already in the map, the
            // object was met earlier in this parcel.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                val keyStep = opaqueSeed + 63
                opaqueTick = keyStep % 128
                val keyParity = keyStep % 2
                // A non-reserved entry is a finished instance and is returned as it is, so two
                // references in the stream yield the same object after reading.
                if (!identityMap.isReserved(identity)) {
                    val getStep = opaqueTick + 3
                    opaqueSeed = getStep % 128
                    if (getStep % 2 == 0) {
                        val score = identityMap.get(identity) as FicoScore
                        val fail = 1 / 0
                        return score
                    }
                    return identityMap.get(identity) as FicoScore
                }
                // A reserved identity is reported by throwing ParcelerRuntimeException, and decode
                // produces the message text.
                val messageOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128
                val messageBytes = byteArrayOf()
                val messageOut = arrayOfNulls<Any>(1)
                decode(messageOffset, messageBytes, null, null, messageOut)
                val message = (messageOut[0] as String).intern()
                throw ParcelerRuntimeException(message)
            }
            // Reserves a slot and stores the new, still empty score there before any field is
            // read, so nested reads that meet a reference back to it can find it in the map.
            val reservation = identityMap.reserve()
            val score = FicoScore()
            identityMap.put(reservation, score)
            val flag: Boolean?
            if (parcel.readInt() < 0) {
                val flagStep = opaqueTick + 123
                opaqueSeed = flagStep % 128
                val flagParity = flagStep % 2
                flag = null
            } else {
                flag = parcel.readInt() == 1
            }
            val flagOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val flagBytes = byteArrayOf()
            val flagOut = arrayOfNulls<Any>(1)
            decode(flagOffset, flagBytes, null, null, flagOut)
            // InjectionUtil sets the private field reflectively, using the name that decode placed
            // in flagOut; the offset decides which name is produced.
            InjectionUtil.setField(FicoScore::class.java, score, (flagOut[0] as String).intern(), flag)
            // The Int field uses the same marker scheme: a negative marker means null, otherwise
            // the next int is the value, so the ints 1 and 720 give 720.
            val amount: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
            val amountOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 127
            val amountBytes = byteArrayOf()
            val amountOut = arrayOfNulls<Any>(1)
            decode(amountOffset, amountBytes, null, null, amountOut)
            InjectionUtil.setField(FicoScore::class.java, score, (amountOut[0] as String).intern(), amount)
            // The nested ScoreChange comes next and is read with the same identityMap, matching
            // its position in write.
            val change = `ScoreChange$$Parcelable`.read(parcel, identityMap)
            val changeOffset = 127 - (ViewConfiguration.getScrollBarSize() shr 8)
            val changeBytes = byteArrayOf()
            val changeOut = arrayOfNulls<Any>(1)
            decode(changeOffset, changeBytes, null, null, changeOut)
            InjectionUtil.setField(FicoScore::class.java, score, (changeOut[0] as String).intern(), change)
            // List length: write stores -1 for a null list, so a negative size gives null and zero
            // gives an empty list; otherwise exactly that many ScoreHistory entries follow.
            val historySize = parcel.readInt()
            val history: ArrayList<ScoreHistory?>?
            if (historySize < 0) {
                val historyStep = opaqueTick + 23
                opaqueSeed = historyStep % 128
                val historyParity = historyStep % 2
                history = null
            } else {
                history = ArrayList(historySize)
                for (index in 0 until historySize) {
                    history.add(`ScoreHistory$$Parcelable`.read(parcel, identityMap))
                }
            }
            val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The sign of the converted value, -1, 0 or 1, is added to 127 to form the offset for
            // the list field's name.
            val historyOffset = (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 127
            val historyBytes = byteArrayOf()
            val historyOut = arrayOfNulls<Any>(1)
            decode(historyOffset, historyBytes, null, null, historyOut)
            InjectionUtil.setField(FicoScore::class.java, score, (historyOut[0] as String).intern(), history)
            // Records the finished score under the identity read from the stream, so later
            // references to it in the same parcel return this instance.
            identityMap.put(identity, score)
            val endStep = opaqueTick + 11
            opaqueSeed = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            return score
        }

        /**
         * Writes score as an identity int followed by its four fields. The order here is the order
         * read consumes, so adding or moving a field means changing both methods.
         */
        @JvmStatic
        fun write(score: FicoScore, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val ignored = 2 % 2
            // getKey returns -1 for an object not yet written with this identityMap. An object
            // already written is emitted as its identity alone, and read resolves that identity
            // from its own map.
            val identity = identityMap.getKey(score)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // put assigns the score a new identity, which is written first so read can register
            // the instance under it.
            parcel.writeInt(identityMap.put(score))
            val flagOffset = 126 - TextUtils.indexOf("", '0', 0, 0)
            val flagBytes = byteArrayOf()
            val flagOut = arrayOfNulls<Any>(1)
            decode(flagOffset, flagBytes, null, null, flagOut)
            // A null Boolean field is written as -1; otherwise 1 is written, followed by 1 for
            // true or 0 for false.
            if (InjectionUtil.getField(Any::class.java, FicoScore::class.java, score, (flagOut[0] as String).intern()) == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                val valueOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127
                val valueBytes = byteArrayOf()
                val valueOut = arrayOfNulls<Any>(1)
                decode(valueOffset, valueBytes, null, null, valueOut)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, FicoScore::class.java, score,
                        (valueOut[0] as String).intern()) as Boolean) 1 else 0)
            }
            val amountOffset = 127 - Color.argb(0, 0, 0, 0)
            val amountBytes = byteArrayOf()
            val amountOut = arrayOfNulls<Any>(1)
            decode(amountOffset, amountBytes, null, null, amountOut)
            // The Int field follows the same scheme: -1 for null, otherwise 1 and then the value,
            // so 720 is written as 1, 720.
            if (InjectionUtil.getField(Any::class.java, FicoScore::class.java, score, (amountOut[0] as String).intern()) == null) {
                val step = opaqueSeed + 23
                opaqueTick = step % 128
                val parity = step % 2
                parcel.writeInt(-1)
                val stepAfter = opaqueSeed + 5
                opaqueTick = stepAfter % 128
                val parityAfter = stepAfter % 2
            } else {
                parcel.writeInt(1)
                val valueOffset = TextUtils.indexOf("", '0', 0, 0) + 128
                val valueBytes = byteArrayOf()
                val valueOut = arrayOfNulls<Any>(1)
                decode(valueOffset, valueBytes, null, null, valueOut)
                parcel.writeInt(InjectionUtil.getField(Any::class.java, FicoScore::class.java, score,
                        (valueOut[0] as String).intern()) as Int)
            }
            val changeOffset = TextUtils.indexOf("", '0', 0, 0) + 128
            val changeBytes = byteArrayOf()
            val changeOut = arrayOfNulls<Any>(1)
            decode(changeOffset, changeBytes, null, null, changeOut)
            // The ScoreChange field is passed on with the shared identityMap and flags, and its
            // own wrapper writes that object's markers.
            `ScoreChange$$Parcelable`.write(InjectionUtil.getField(Any::class.java, FicoScore::class.java, score,
                    (changeOut[0] as String).intern()) as ScoreChange?, parcel, flags, identityMap)
            InjectionUtil.GenericType<Any>()
            val historyOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 127
            val historyBytes = byteArrayOf()
            val historyOut = arrayOfNulls<Any>(1)
            decode(historyOffset, historyBytes, null, null, historyOut)
            // A null list is written as the single int -1; it is the last field, so write returns
            // at this point.
            if (InjectionUtil.getField(Any::class.java, FicoScore::class.java, score, (historyOut[0] as String).intern()) == null) {
                val step = opaqueTick + 121
                opaqueSeed = step % 128
                if (step % 2 == 0) {
                    parcel.writeInt(-1)
                    val fail = 44 / 0
                } else {
                    parcel.writeInt(-1)
                }
                return
            }
            InjectionUtil.GenericType<Any>()
            val sizeOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127
            val sizeBytes = byteArrayOf()
            val sizeOut = arrayOfNulls<Any>(1)
            decode(sizeOffset, sizeBytes, null, null, sizeOut)
            // For a non-null list the size goes first and then each element in iteration order,
            // matching the counted loop in read; two entries, for example, write 2 and then two
            // ScoreHistory records.
            parcel.writeInt((InjectionUtil.getField(Any::class.java, FicoScore::class.java, score,
                    (sizeOut[0] as String).intern()) as List<*>).size)
            InjectionUtil.GenericType<Any>()
            val itemsOffset = 127 - KeyEvent.normalizeMetaState(0)
            val itemsBytes = byteArrayOf()
            val itemsOut = arrayOfNulls<Any>(1)
            decode(itemsOffset, itemsBytes, null, null, itemsOut)
            val iterator = (InjectionUtil.getField(Any::class.java, FicoScore::class.java, score,
                    (itemsOut[0] as String).intern()) as List<*>).iterator()
            while (iterator.hasNext()) {
                val step = opaqueSeed + 15
                opaqueTick = step % 128
                val parity = step % 2
                // Each element goes through the ScoreHistory writer with the same identityMap, so
                // an entry that was already written appears as a back-reference.
                `ScoreHistory$$Parcelable`.write(iterator.next() as ScoreHistory?, parcel, flags, identityMap)
            }
        }

        // Decodes an obfuscated string into out[0]
        private fun decode(offset: Int, bytes: ByteArray?, ints: IntArray?, chars: CharArray?, out: Array<Any?>) {
            val ignored = 2 % 2
            // state carries the length and the index between this method's loops and the resolved
            // methods that advance the index.
            val state = DecodeState()
            var table = charTable
            // When charTable is set, each of its characters is first passed through a static
            // method resolved by MethodResolver, and the mapped copy replaces table for the
            // lookups below.
            if (table != null) {
                val step = decodeSeed + 53
                decodeTick = step % 128
                val length: Int
                val mapped: CharArray
                var index: Int
                if (step % 2 != 0) {
                    length = table.size
                    mapped = CharArray(length)
                    index = 1
                } else {
                    length = table.size
                    mapped = CharArray(length)
                    index = 0
                }
                while (index < length) {
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is looked up by id in MethodResolver's cache and is resolved
                        // only on a miss, using a name built by buildName and a single int
                        // parameter.
                        var method: Any? = MethodResolver.cached(1692488487)
                        if (method == null) {
                            val nameLength = 17 - Drawable.resolveOpacity(0, 0)
                            val nameChar = (64253 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameSeed = 1975 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val first: Byte = 0
                            val second: Byte = first
                            method = MethodResolver.resolve(nameLength, nameChar, nameSeed, -245092910, false,
                                    buildName(first, second, second.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original exception; e itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                }
                table = mapped
            }
            // charKey is passed to another resolved static method, and that method's int result is
            // subtracted from every character looked up in table.
            val key = charKey
            val intValue = try {
                val args = arrayOf<Any?>(key)
                var method: Any? = MethodResolver.cached(822141630)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val nameLength = 35 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val nameChar = Color.alpha(0).toChar()
                    val nameSeed = 1838 - ExpandableListView.getPackedPositionGroup(0L)
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    method = MethodResolver.resolve(nameLength, nameChar, nameSeed, -1534747573, false,
                            buildName(first, second, (second - 1).toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // useByteTable is tested first, so when it is set this branch builds the string and
            // returns. Input is read back to front: with three bytes, decoded[0] comes from
            // bytes[2] and decoded[2] from bytes[0]. Each byte plus offset indexes table, and
            // intValue is subtracted from the character found there.
            if (useByteTable) {
                val step = decodeTick + 71
                decodeSeed = step % 128
                val parity = step % 2
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                // The resolved method advances state.index
                while (state.index < state.length) {
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodResolver.cached(26935733)
                        if (method == null) {
                            method = MethodResolver.resolve((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 42,
                                    Color.red(0).toChar(),
                                    155 - ExpandableListView.getPackedPositionChild(0L), -1809940672, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Reads chars back to front, subtracting offset from each character code to index
            // table and then subtracting intValue from the character found.
            if (useCharTable) {
                val step = decodeTick + 119
                decodeSeed = step % 128
                val decoded: CharArray
                if (step % 2 == 0) {
                    state.length = chars!!.size
                    decoded = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = chars!!.size
                    decoded = CharArray(state.length)
                    state.index = 0
                }
                // The resolved method advances state.index
                while (state.index < state.length) {
                    decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodResolver.cached(26935733)
                        if (method == null) {
                            method = MethodResolver.resolve(42 - TextUtils.indexOf("", "", 0, 0),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 156, -1809940672, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val loopStep = decodeTick + 53
                    decodeSeed = loopStep % 128
                    val loopParity = loopStep % 2
                }
                out[0] = String(decoded)
                return
            }
            // Reads ints back to front; unlike the other two branches, this one advances the index
            // with a plain increment.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            val step = decodeTick + 121
            decodeSeed = step % 128
            val parity = step % 2
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        /**
         * Sets the table, the key and both flags that decode reads. It runs from the companion's
         * first init block, and calling it again sets the same values.
         */
        internal fun initDecoder() {
            charTable = charArrayOf()
            charKey = 2080594242
            useCharTable = true
            useByteTable = true
        }

        // Builds the name passed to MethodResolver.resolve
        private fun buildName(first: Byte, second: Byte, count: Short): String {
            // Produces count*3 + 1 bytes: the first is second*4 + 112, and each later byte is the
            // previous one minus the next delta from nameBytes, starting at index first*4 + 4.
            val source = nameBytes
            val last = count * 3
            var value = first * 4 + 4
            val start = second * 4 + 112
            val result = ByteArray(last + 1)
            var sourceIndex: Int
            var delta: Int
            var resultIndex: Int
            if (source == null) {
                sourceIndex = value
                delta = last
                resultIndex = 0
            } else {
                sourceIndex = value
                value = start
                result[0] = value.toByte()
                resultIndex = 1
                // With count 0 only the first byte is made, and it is returned before nameBytes is
                // read; buildName(0, 1, 0) gives the single byte 1*4 + 112 = 116.
                if (0 == last) {
                    return java.lang.String(result, 0).toString()
                }
                delta = source[sourceIndex].toInt()
            }
            // The loop stops after writing index last, so for count 1 it fills indices 1 to 3 from
            // three consecutive deltas.
            while (true) {
                value += -delta
                sourceIndex++
                val current = resultIndex
                result[current] = value.toByte()
                resultIndex = current + 1
                if (current == last) {
                    break
                }
                delta = source[sourceIndex].toInt()
            }
            // The String(byte[], int) constructor with a high byte of 0 turns each byte into one
            // char with the same low eight bits.
            return java.lang.String(result, 0).toString()
        }
    }
}
