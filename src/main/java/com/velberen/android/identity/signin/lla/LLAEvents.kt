/*
 * Builds Event values for the key-pair, encrypted-LLC, status and AES results. Most event names
 * are rebuilt at run time by a decoder inside the nested object that owns them. Those decoders
 * call static helper methods that they find by numeric id and invoke through reflection. Each
 * decoded name goes to the companion's create, which builds the event and attaches two more
 * decoded string attributes. An LLAEvents instance then copies the event through wrapEvent to add
 * one more attribute. Counters in the companion and in each nested object are stepped modulo 128
 * on nearly every call.
 */
package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.dispatch as mutableEventDispatch
import com.velberen.android.identity.events.extensions.setStringAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.internal.hiddenString
import java.lang.reflect.Method
import android.media.AudioTrack
import android.util.TypedValue
import android.graphics.ImageFormat
import reflection.DecodeState
import android.view.MotionEvent
import runtime.BlockCipherState
import runtime.CharDecodeState
import android.os.Process
import o.CharCursor
import o.StringDecoder
import android.telephony.cdma.CdmaCellLocation
import support.KeyStreamState
import runtime.IndexState
import runtime.MethodResolver

/*
 * Builds the LLA key pair, encrypted LLC, status and AES events,
 * each tagged with the key string given to the constructor.
 */
class LLAEvents(private val keyString: String) {
    /**
     * These properties are set in declaration order while the constructor runs, so each nested
     * decoder runs once per new instance, and keyString is already set when wrapEvent reads it.
     * The delete and AES events are private. Callers reach them only through deleteSuccess,
     * deleteFailure, aesGenerateSuccess and aesGenerateFailure, which return the same stored
     * object on every call.
     */
    private val deleteSuccessEvent: Event = wrapEvent(LLAKeyPair.Delete.Success.createSuccessEvent())
    private val deleteFailureEvent: Event = wrapEvent(LLAKeyPair.Delete.Failure.createFailureEvent())
    @JvmField
    var expiriesSuccessEvent: Event = wrapEvent(LLAKeyPair.Expiries.Success.event())
    @JvmField
    var expiriesFailureEvent: Event = wrapEvent(LLAKeyPair.Expiries.Failure.event())
    @JvmField
    var encryptedReadSuccessEvent: Event = wrapEvent(EncryptedLlc.Read.Success.createEvent())
    @JvmField
    var encryptedReadFailureEvent: Event = wrapEvent(EncryptedLlc.Read.Failure.createEvent())
    private val aesSuccessEvent: Event = wrapEvent(Aes.Generate.Success.createEvent())
    private val aesFailureEvent: Event = wrapEvent(Aes.Generate.Failure.event)

    /*
        Copies the event and tags it with this instance's key string
     */
    private fun wrapEvent(event: Event): Event {
        // counterA and counterB live in the companion, so every instance and every call moves the
        // same pair. Each step keeps the result in 0..127; for example, counterA 120 gives
        // counterB = (120 + 9) % 128 = 1.
        val i1 = counterA + 9
        counterB = i1 % 128
        // The source event travels in a one-element array with the key pair -127034793 and
        // 127034793 and the current time cut to an Int. Whatever comes back is cast to
        // MutableEvent, so any other type ends the call with ClassCastException. buildEvent in the
        // companion calls the same dispatcher with this same key pair.
        val mutableEvent = mutableEventDispatch(
            arrayOf<Any?>(event),
            -127034793, 127034793, System.currentTimeMillis().toInt()
        ) as MutableEvent
        // All three decode arguments come from fixed platform calls. Color.rgb(0, 0, 0) packs
        // alpha 255 into 0xFF000000, which is -16777216 as an Int, so offset is -16777216 +
        // 16777362 = 146. normalizeMetaState(0) returns 0, so rotation is 7.
        // getPackedPositionType(0L) reports the group type 0, so length is 7.
        val offset = Color.rgb(0, 0, 0) + 16777362
        val rotation = KeyEvent.normalizeMetaState(0) + 7
        val length = 7 - ExpandableListView.getPackedPositionType(0L)
        val input = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        // decode writes its single string into result[0]. Interning it lets every instance share
        // one copy of the attribute name, while the attribute value is always this instance's
        // keyString.
        decode(offset, rotation, length, input, false, result)
        mutableEvent.setStringAttribute((result[0] as String).intern(), keyString)
        // Only the immutable event leaves this method; the MutableEvent used to build it is not
        // stored anywhere.
        val wrapped = mutableEvent.toImmutableEvent()
        val i6 = counterA + 71
        counterB = i6 % 128
        if (i6 % 2 == 0) {
            throw NullPointerException()
        }
        return wrapped
    }

    /**
     * Returns the AES success event built at construction, so every call on one instance gives the
     * same object. The counter step only changes companion state that is shared with every other
     * instance.
     */
    fun aesGenerateSuccess(): Event {
        val i1 = counterB + 73
        counterA = i1 % 128
        val event = aesSuccessEvent
        if (i1 % 2 != 0) {
            val trap = 39 / 0
        }
        return event
    }

    /**
     * Returns the stored delete-failure event; counterB becomes (counterA + 125) % 128, for
     * example 3 when counterA is 6.
     */
    fun deleteFailure(): Event {
        val i1 = counterA + 125
        counterB = i1 % 128
        val event = deleteFailureEvent
        if (i1 % 2 == 0) {
            val trap = 93 / 0
        }
        return event
    }

    /**
     * Unlike the stored events, this one is rebuilt on every call.
     * LLAStatus.Read.Failure.createEvent decodes its name again, and wrapEvent copies and tags the
     * result, so the decoder runs each time.
     */
    fun statusReadFailure(): Event {
        val i1 = counterA + 35
        counterB = i1 % 128
        val event: Event
        if (i1 % 2 == 0) {
            event = wrapEvent(LLAStatus.Read.Failure.createEvent())
            val trap = 34 / 0
        } else {
            event = wrapEvent(LLAStatus.Read.Failure.createEvent())
        }
        // The exit step chains the counters. By this point wrapEvent has rewritten counterB, so
        // counterA takes (counterB + 83) % 128 from the value wrapEvent left.
        val i2 = counterB + 83
        counterA = i2 % 128
        return event
    }

    /**
     * Both counter writes use one snapshot of counterA, so the second assignment replaces the
     * first. counterB ends at (counterA + 33) % 128; for example, counterA 0 leaves counterB at 33
     * rather than 91.
     */
    fun aesGenerateFailure(): Event {
        val current = counterA
        val i2 = current + 91
        counterB = i2 % 128
        val event = aesFailureEvent
        val i4 = current + 33
        counterB = i4 % 128
        return event
    }

    /**
     * Built on every call from LLAStatus.Write.Failure.createEvent, whose result wrapEvent copies
     * and tags. The exit step then sets counterA from the counterB that wrapEvent left.
     */
    fun statusWriteFailure(): Event {
        val i1 = counterA + 69
        counterB = i1 % 128
        val event = wrapEvent(LLAStatus.Write.Failure.createEvent())
        val i3 = counterB + 69
        counterA = i3 % 128
        return event
    }

    fun encryptedSaveFailure(): Event {
        val i1 = counterA + 49
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            wrapEvent(EncryptedLlc.Save.Failure.createFailure())
            throw NullPointerException()
        }
        // The returned event comes from EncryptedLlc.Save.Failure.createFailure, which decrypts
        // its name and calls create on every call, so nothing is cached along this path.
        val event = wrapEvent(EncryptedLlc.Save.Failure.createFailure())
        val i2 = counterA + 125
        counterB = i2 % 128
        if (i2 % 2 == 0) {
            val trap = 73 / 0
        }
        return event
    }

    /**
     * current is read once from counterB and reused. counterA is first written with current + 57
     * and then overwritten with current + 103, both mod 128, so counterB 30 leaves counterA at 5.
     */
    fun deleteSuccess(): Event {
        var current = counterB
        val i2 = current + 57
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        val event = deleteSuccessEvent
        current += 103
        counterA = current % 128
        return event
    }

    /**
     * LLAStatus.Read.Success.createEvent appends status.name to a decoded prefix, so each Status
     * constant gives its own event name, and the event is rebuilt on every call.
     */
    fun statusReadSuccess(status: LLA.Status): Event {
        val i1 = counterA + 109
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            wrapEvent(LLAStatus.Read.Success.createEvent(status))
            throw NullPointerException()
        }
        val event = wrapEvent(LLAStatus.Read.Success.createEvent(status))
        val i2 = counterB + 73
        counterA = i2 % 128
        return event
    }

    /**
     * Routed through the companion dispatch, whose selector reduces bit for bit to i + i1. Here
     * 52587747 + (-52587747) = 0, which is not 1, so buildStatusWriteSuccess runs. The identity
     * hash passed last cancels out of that sum and does not affect the choice.
     */
    fun statusWriteSuccess(status: LLA.Status): Event {
        return dispatch(arrayOf(this, status), 52587747, -52587747, System.identityHashCode(this)) as Event
    }

    /**
     * Same dispatcher, but the keys sum to -394701901 + 394701902 = 1, which selects
     * buildEncryptedSaveSuccess. That builder has loadEvent append value to a decoded prefix
     * before wrapEvent tags the result.
     */
    fun encryptedSaveSuccess(value: String): Event {
        return dispatch(arrayOf(this, value), -394701901, 394701902, System.identityHashCode(this)) as Event
    }

    /**
     * Groups the AES generate events. seed and state are private, and only this initializer writes
     * them.
     */
    object Aes {
        private var seed = 1
        private var state = 0

        init {
            val current = seed
            // The expression adds 0x65 to seed through bitwise pieces. With seed 1, ((0x64 or 1)
            // shl 1) is 202. The right-hand inner group is 0x64 = 100, and negating and inverting
            // it gives 99. So 202 - 99 - 1 = 102, the same as 1 + 101.
            val i = (((current xor 0x65) or (current and 0x65)) shl 1) -
                (-((current.inv() and 0x65) or (current and 0x65.inv()))).inv() - 1
            state = i % 128
        }

        object Generate {
            private var seed = 1
            private var state = 0

            init {
                val current = seed
                // Adds 0x7d to seed the same way. With seed 1, masked is 1, doubled is 250 and
                // negated is -124. (250 or -124) is -2, shifted to -4, and -4 - (-124 xor 250) =
                // -4 - (-130) = 126, which equals 1 + 125.
                val masked = current and 0x7d
                val doubled = ((current xor 0x7d) or masked) shl 1
                val negated = -((current or 0x7d) and masked.inv())
                val sum = ((doubled or negated) shl 1) - (negated xor doubled)
                state = sum % 128
            }
            /**
             * Holds the decoder for the AES generate failure name. A key table is converted entry
             * by entry through a reflective helper, and then an int array is decrypted into chars
             * in blocks of 16 rounds.
             */
            object Failure {
                /**
                 * keyTable stays null until initKeyTable runs from this object's initializer.
                 * decrypt converts it twice, and the rounds need at least 18 converted entries:
                 * subkeys 0 to 15 and the two final xors.
                 */
                private var keyTable: IntArray? = null
                private val encodedData = byteArrayOf()
                private val stateSeed = 178
                private var nextIndex = 0
                private var index = 1
                private var stepCount = 0
                private var cursor = 1

                init {
                    initKeyTable()
                    val i = stepCount + 77
                    cursor = i % 128
                }

                /**
                 * Each read of this property decodes the name and calls LLAEvents.create again,
                 * with nothing cached here. The outer class reads it once per instance and stores
                 * the wrapped result.
                 */
                @JvmStatic
                val event: Event
                    get() {
                        val i1 = cursor + 63
                        stepCount = i1 % 128
                        // complexToFraction with data 0 yields 0.0f, so the three-way sign test
                        // gives 0 and decrypt is asked for 33 - 0 = 33 chars of output.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val i2 = 33 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        val input = intArrayOf()
                        val out = arrayOfNulls<Any>(1)
                        decrypt(i2, input, out)
                        val event = LLAEvents.create((out[0] as String).intern())

                        val i3 = stepCount + 9
                        cursor = i3 % 128
                        return event
                    }

                /**
                 * Works in three stages. First, the key table passes through the helper for id
                 * 428034377, an int-to-int function applied to each entry. Second, the converted
                 * keys drive 16 rounds for each pair of input ints. Third, the chars produced fill
                 * outBuf, and its first length chars become out[0]. outBuf holds two chars per
                 * input int, so a length above input.size * 2 makes the String constructor throw.
                 */
                @JvmStatic
                private fun decrypt(
                    length: Int,
                    input: IntArray,
                    out: Array<Any?>
                ) {
                    // The CipherState carries the block index and the two halves, and the helpers
                    // below receive it as an argument. The block loop never increments index
                    // itself, so moving through input depends on the helper called at the end of
                    // each block.
                    val tea = cipher.CipherState()
                    val resultChars = CharArray(4)
                    val outBuf = CharArray(input.size * 2)
                    // The first converted table only supplies keyLength. The values copied into
                    // keys come from converting keyTable a second time below, so both conversions
                    // must give arrays of the same size.
                    var table = keyTable
                    if (table != null) {
                        val tableLength = table.size
                        val converted = IntArray(tableLength)
                        var i = 0
                        while (i < tableLength) {
                            val step = index + 125
                            nextIndex = step % 128
                            if (step % 2 != 0) {
                                val value = table[i]
                                val result = try {
                                    val args = arrayOf<Any?>(value)
                                    // The helper is looked up under id 428034377. When that
                                    // returns null, it is resolved from the length, char, offset,
                                    // key and parameter-type arguments, then invoked as a static
                                    // method with a null receiver. Reflection wraps the helper's
                                    // own exception in InvocationTargetException, so the catch
                                    // rethrows the cause when there is one and the original
                                    // exception reaches the caller.
                                    var method = cipher.MethodCache.getCached(428034377)
                                    if (method == null) {
                                        method = cipher.MethodCache.resolve(
                                            24 - TextUtils.getOffsetBefore("", 0),
                                            ((android.os.Process.myTid() shr 22) + 6427).toChar(),
                                            Color.blue(0) + 198, -1945749572, false, "",
                                            arrayOf<Class<*>>(Integer.TYPE)
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                converted[i] = result
                                continue
                            }
                            val value = table[i]
                            val result = try {
                                val args = arrayOf<Any?>(value)
                                var method = cipher.MethodCache.getCached(428034377)
                                if (method == null) {
                                    method = cipher.MethodCache.resolve(
                                        View.resolveSizeAndState(0, 0, 0) + 24,
                                        (6427 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                        197 - TextUtils.lastIndexOf("", '0', 0), -1945749572, false, "",
                                        arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            converted[i] = result
                            i++
                        }
                        table = converted
                    }
                    // If keyTable was still null, table is null here and the !! throws
                    // NullPointerException. The initializer calls initKeyTable before any decrypt
                    // can run, so keyLength equals the key table size.
                    val keyLength = table!!.size
                    val keys = IntArray(keyLength)
                    var source = keyTable
                    if (source != null) {
                        val sourceLength = source.size
                        val converted = IntArray(sourceLength)
                        for (i in 0 until sourceLength) {
                            val value = source[i]
                            val result = try {
                                val args = arrayOf<Any?>(value)
                                var method = cipher.MethodCache.getCached(428034377)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = cipher.MethodCache.resolve(
                                        (if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1) + 23,
                                        ((android.os.Process.getThreadPriority(0) + 20 shr 6) + 6427).toChar(),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 198, -1945749572,
                                        false, "", arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            converted[i] = result
                        }
                        source = converted
                    }
                    // keys receives exactly keyLength entries, so source must be at least that
                    // long; both are derived from the same keyTable.
                    System.arraycopy(source, 0, keys, 0, keyLength)
                    tea.index = 0
                    while (tea.index < input.size) {
                        val step = index + 7
                        nextIndex = step % 128
                        // Each block reads input[index] and input[index + 1], so input needs an
                        // even number of entries. Splitting an int into its high and low 16-bit
                        // chars and joining them again gives back the same int: 0x00410042 splits
                        // into 0x0041 and 0x0042 and rejoins to 0x00410042.
                        resultChars[0] = (input[tea.index] shr 16).toChar()
                        resultChars[1] = input[tea.index].toChar()
                        resultChars[2] = (input[tea.index + 1] shr 16).toChar()
                        resultChars[3] = input[tea.index + 1].toChar()
                        tea.left = (resultChars[0].code shl 16) + resultChars[1].code
                        tea.right = (resultChars[2].code shl 16) + resultChars[3].code
                        // reverseKeys receives keys once before the rounds and once after the
                        // final xors of every block. The rounds and the two xors read the array as
                        // it stands between those two calls.
                        cipher.CipherState.reverseKeys(keys)
                        // 16 Feistel rounds, then a final swap and whitening with keys 16 and 17
                        for (j in 0 until 16) {
                            // Each round xors the left half with subkey j and feeds it to
                            // roundFunction. The mixed value and the state go to the helper for id
                            // -1342132339, whose Int result becomes the new right half while the
                            // old right half moves left. After round 0, left therefore holds the
                            // input's right half.
                            tea.left = tea.left xor keys[j]
                            val mixed = cipher.CipherState.roundFunction(tea.left)
                            val result = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = tea
                                args[2] = tea
                                args[1] = mixed
                                args[0] = tea
                                var method = cipher.MethodCache.getCached(-1342132339)
                                if (method == null) {
                                    val argLength = Gravity.getAbsoluteGravity(0, 0) + 26
                                    val argKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                    val argOffset = (ViewConfiguration.getTapTimeout() shr 16) + 470
                                    val shift: Byte = 0
                                    val size: Byte = shift
                                    method = cipher.MethodCache.resolve(
                                        argLength, argKey, argOffset, 629526904, false,
                                        buildName(shift, size, size),
                                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            tea.left = tea.right
                            tea.right = result
                        }
                        // After the 16 rounds, the halves swap once more and are xored with
                        // keys[16] and keys[17]. With fewer than 18 keys this throws
                        // ArrayIndexOutOfBoundsException.
                        val other = tea.left
                        tea.left = tea.right
                        tea.right = other
                        tea.right = tea.right xor keys[16]
                        tea.left = tea.left xor keys[17]
                        // ushr keeps the split unsigned: a left half of -1 gives two chars of
                        // 0xFFFF. The four chars then land in outBuf at index * 2 through index *
                        // 2 + 3.
                        resultChars[0] = (tea.left ushr 16).toChar()
                        resultChars[1] = tea.left.toChar()
                        resultChars[2] = (tea.right ushr 16).toChar()
                        resultChars[3] = tea.right.toChar()
                        cipher.CipherState.reverseKeys(keys)
                        outBuf[tea.index * 2] = resultChars[0]
                        outBuf[tea.index * 2 + 1] = resultChars[1]
                        outBuf[tea.index * 2 + 2] = resultChars[2]
                        outBuf[tea.index * 2 + 3] = resultChars[3]
                        // The helper for id -225483324 receives the state twice and is the only
                        // step that moves tea.index. It has to advance the index by 2 to match the
                        // two ints read per block; otherwise the loop repeats the same block.
                        try {
                            val args = arrayOf<Any?>(tea, tea)
                            var method = cipher.MethodCache.getCached(-225483324)
                            if (method == null) {
                                val argLength = Color.blue(0) + 26
                                val maxVolume = AudioTrack.getMaxVolume()
                                val argKey = (10526 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                val argOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1872
                                val shift: Byte = 1
                                val size = (shift - 1).toByte()
                                method = cipher.MethodCache.resolve(
                                    argLength, argKey, argOffset, 1728715569, false,
                                    buildName(shift, size, size),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Keeps the first length chars, 33 when called from the event getter, so chars
                    // beyond that in the last block are dropped.
                    out[0] = String(outBuf, 0, length)
                }

                @JvmStatic
                internal fun initKeyTable() {
                    keyTable = intArrayOf()
                }

                /**
                 * Builds a helper's name one byte at a time. The first byte is 67 - shift, and
                 * each later byte subtracts the next table byte, read from start * 2 + 4 onward.
                 * The array has 1 - 3 * size bytes and the loop stops when i reaches -3 * size. So
                 * size 0, which both callers pass, gives a single byte before the table is read,
                 * and a positive size makes ByteArray throw NegativeArraySizeException.
                 */
                @JvmStatic
                private fun buildName(shift: Byte, size: Byte, start: Byte): String {
                    val bs = encodedData
                    var value = 67 - shift
                    val count = size * 3
                    var position = start * 2 + 4
                    val result = ByteArray(1 - count)
                    val last = 0 - count
                    var i = -1
                    if (bs == null) {
                        var next = position
                        next++
                        value = last + -position
                        position = next
                        i = -1
                    }
                    while (true) {
                        i++
                        result[i] = value.toByte()
                        if (i == last) {
                            // java.lang.String(bytes, 0) sets each char's high byte to 0, so every
                            // byte maps to the char with its unsigned value; byte -1 becomes char
                            // 0xFF.
                            return java.lang.String(result, 0).toString()
                        }
                        val b = bs[position]
                        position++
                        value += -b
                    }
                }
            }

            /**
             * Holds the decoder for the AES generate success name. A char table is converted
             * through a reflective helper, then cut to a window, masked, rotated, reversed and
             * shifted according to an int parameter array.
             */
            object Success {
                /**
                 * constantBytes stays null until initChars runs from this object's initializer.
                 * decode converts a copy of it on every call, so the stored table itself is never
                 * changed.
                 */
                private var constantBytes: CharArray? = null
                private val seedBytes = byteArrayOf()
                private val magicNumberIndex = 125
                private var magicNumber: Int = 0
                private var unusedMagicNumberIndex: Int = 1
                private var unusedMagicNumber: Int = 0
                private var magicNumberConst: Int = 1

                init {
                    initChars()
                    val step = magicNumberConst + 105
                    unusedMagicNumber = step % 128
                    val parity = step % 2
                }

                /**
                 * magicNumberConst is 1 and never written, so step is always 1 + 87 = 88, which is
                 * even, and the second branch runs with dontInline set to true. Both branches pass
                 * the same 37-entry mask, so only the reversal flag differs.
                 */
                @JvmStatic
                fun createEvent(): Event {
                    val zero = 2 % 2
                    val step = magicNumberConst + 87
                    unusedMagicNumber = step % 128
                    val decoded: Any?
                    if (step % 2 != 0) {
                        val encodedBytes = byteArrayOf(
                            1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 1, 0, 1, 1, 1
                        )
                        val offsets = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decode(false, encodedBytes, offsets, result)
                        decoded = result[0]
                    } else {
                        val encodedBytes = byteArrayOf(
                            1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 1, 0, 1, 1, 1
                        )
                        val offsets = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decode(true, encodedBytes, offsets, result)
                        decoded = result[0]
                    }
                    // The decoded string is interned before create builds the event, and create
                    // also adds the companion's two extra attributes.
                    val event = LLAEvents.create((decoded as String).intern())
                    val nextStep = magicNumberConst + 51
                    unusedMagicNumber = nextStep % 128
                    val nextParity = nextStep % 2
                    return event
                }

                // Rebuilds a string from the stored character table, using the mask and the
                // offset, length, shift and rotation values, and stores it in nowLength[0].
                private fun decode(
                    dontInline: Boolean,
                    byteArray: ByteArray?,
                    nowStartOffset: IntArray,
                    nowLength: Array<Any?>
                ) {
                    // Reads its layout from nowStartOffset: [0] is the start in the table, [1] the
                    // output length, [2] the value subtracted from each char and [3] the rotation,
                    // so the array needs at least four entries. The steps run in a fixed order:
                    // convert the whole table, copy the window, apply the mask, rotate, reverse
                    // when dontInline is set, then subtract.
                    val zero = 2 % 2
                    // The DecodeCursor supplies the index for the mask loop. That loop never
                    // increments the index itself and leaves the advance to the helper for id
                    // -164207039, which receives the cursor twice.
                    val cursor = decoding.DecodeCursor()
                    val startOffset1 = nowStartOffset[0]
                    val length1 = nowStartOffset[1]
                    val length2 = nowStartOffset[2]
                    val rotation = nowStartOffset[3]
                    var tempStates = constantBytes

                    // When the table is present, each char goes through the helper for id
                    // -1091839083, which maps an Int code to a Char. The converted copy then
                    // replaces tempStates for the rest of the call.
                    if (tempStates != null) {
                        val length = tempStates.size
                        val returnVal1 = CharArray(length)
                        val step = unusedMagicNumberIndex + 95
                        magicNumber = step % 128
                        val parity = step % 2
                        var index = 0
                        while (index < length) {
                            val loopStep = unusedMagicNumberIndex + 69
                            magicNumber = loopStep % 128
                            if (loopStep % 2 != 0) {
                                val current = tempStates[index]
                                val charValue: Char = try {
                                    val args = arrayOf<Any?>(current.code)
                                    var cached: Any? = decoding.ReflectionCache.get(-1091839083)
                                    if (cached == null) {
                                        val lengthArg = 14 - ImageFormat.getBitsPerPixel(0)
                                        val charArg = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                        val offsetArg = 553 - (android.os.Process.myPid() shr 22)
                                        val b: Byte = 0
                                        cached = decoding.ReflectionCache.resolve(
                                            lengthArg, charArg, offsetArg, 728671584, false,
                                            decodeString(b.toShort(), b.toInt(), seedBytes.size.toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (cached as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                returnVal1[index] = charValue
                                continue
                            }
                            val current = tempStates[index]
                            val charValue: Char = try {
                                val args = arrayOf<Any?>(current.code)
                                var cached: Any? = decoding.ReflectionCache.get(-1091839083)
                                if (cached == null) {
                                    val lengthArg = View.resolveSize(0, 0) + 15
                                    val charArg = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                    val offsetArg = 553 - TextUtils.indexOf("", "", 0, 0)
                                    val b: Byte = 0
                                    cached = decoding.ReflectionCache.resolve(
                                        lengthArg, charArg, offsetArg, 728671584, false,
                                        decodeString(b.toShort(), b.toInt(), seedBytes.size.toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (cached as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            returnVal1[index] = charValue
                            index++
                        }

                        tempStates = returnVal1
                    }

                    // Copies length1 chars starting at startOffset1, so startOffset1 + length1
                    // must not exceed the table size; start 3 and length 5 take table[3] through
                    // table[7].
                    val copyTempStates = CharArray(length1)
                    var lastChar = '\u0000'

                    System.arraycopy(
                        tempStates,
                        startOffset1,
                        copyTempStates,
                        0,
                        length1
                    )

                    var copyCopyTempStates = copyTempStates

                    // With a mask, each position picks a helper by its mask byte: byte 1 uses id
                    // 1173149903 and any other value uses id -748522295. Both helpers also receive
                    // the previous output char, starting from char 0. The mask needs at least
                    // length1 entries.
                    if (byteArray != null) {
                        val step = magicNumber + 71
                        unusedMagicNumberIndex = step % 128
                        val returnVal2: CharArray
                        if (step % 2 == 0) {
                            returnVal2 = CharArray(length1)
                            cursor.index = 0
                        } else {
                            returnVal2 = CharArray(length1)
                            cursor.index = 0
                            lastChar = '\u0000'
                        }
                        while (cursor.index < length1) {
                            if (byteArray[cursor.index].toInt() == 1) {
                                val position = cursor.index
                                val current = copyCopyTempStates[cursor.index]
                                val charValue: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = lastChar.code
                                    args[0] = current.code
                                    var cached: Any? = decoding.ReflectionCache.get(1173149903)
                                    if (cached == null) {
                                        val lengthArg = TextUtils.lastIndexOf("", '0') + 25
                                        val charArg = (ExpandableListView.getPackedPositionChild(0L) + 49295).toChar()
                                        val offsetArg = TextUtils.indexOf("", "") + 693
                                        val b: Byte = 0
                                        val b1: Byte = b
                                        cached = decoding.ReflectionCache.resolve(
                                            lengthArg, charArg, offsetArg, -798382534, false,
                                            decodeString(b.toShort(), b1.toInt(), b1),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (cached as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                returnVal2[position] = charValue
                            } else {
                                val position = cursor.index
                                val current = copyCopyTempStates[cursor.index]
                                val charValue: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = lastChar.code
                                    args[0] = current.code
                                    var cached: Any? = decoding.ReflectionCache.get(-748522295)
                                    if (cached == null) {
                                        val lengthArg = 19 - Color.alpha(0)
                                        val charArg = (ExpandableListView.getPackedPositionGroup(0L) + 61756).toChar()
                                        val offsetArg = 673 - TextUtils.indexOf("", '0', 0)
                                        val b: Byte = 0
                                        val b1: Byte = b
                                        cached = decoding.ReflectionCache.resolve(
                                            lengthArg, charArg, offsetArg, 1189546556, false,
                                            decodeString(b.toShort(), b1.toInt(), (b1 + 2).toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (cached as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                returnVal2[position] = charValue
                            }
                            // lastChar chains the positions: the char just produced is the second
                            // argument at the next position, so each helper call sees the output
                            // to its left.
                            lastChar = returnVal2[cursor.index]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var cached: Any? = decoding.ReflectionCache.get(-164207039)
                                if (cached == null) {
                                    val lengthArg = Color.blue(0) + 60
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val charArg = (1 - elapsedCpuTime.compareTo(0L)).toChar()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val offsetArg = uptimeMillis.compareTo(0L) + 1407
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    cached = decoding.ReflectionCache.resolve(
                                        lengthArg, charArg, offsetArg, 1672681652, false,
                                        decodeString(b.toShort(), b1.toInt(), (b1 + 3).toByte()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                    )
                                }
                                (cached as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        copyCopyTempStates = returnVal2
                    }

                    if (rotation > 0) {
                        val step = magicNumber + 7
                        unusedMagicNumberIndex = step % 128
                        if (step % 2 == 0) {
                            val chars = CharArray(length1)
                            System.arraycopy(copyCopyTempStates, 1, chars, 1, length1)
                            System.arraycopy(chars, 1, copyCopyTempStates, length1 + rotation, rotation)
                            System.arraycopy(chars, rotation, copyCopyTempStates, 0, length1 * rotation)
                        } else {
                            // This branch rotates left by rotation. With length1 5 and rotation 2,
                            // split is 3, chars 0..1 move to positions 3..4 and chars 2..4 move to
                            // 0..2, so abcde becomes cdeab.
                            val arr1 = CharArray(length1)
                            System.arraycopy(copyCopyTempStates, 0, arr1, 0, length1)
                            val split = length1 - rotation
                            System.arraycopy(arr1, 0, copyCopyTempStates, split, rotation)
                            System.arraycopy(arr1, rotation, copyCopyTempStates, 0, split)
                        }
                    }

                    // Reverses the characters.
                    if (dontInline) {
                        // step takes the parity of unusedMagicNumberIndex + 83, but both branches
                        // allocate the same length1 buffer and start at 0, so the reversal below
                        // is the same either way.
                        val step = unusedMagicNumberIndex + 83
                        magicNumber = step % 128
                        val tmpCopyTempStates: CharArray
                        var next: Int
                        if (step % 2 != 0) {
                            tmpCopyTempStates = CharArray(length1)
                            next = 0
                        } else {
                            next = 0
                            tmpCopyTempStates = CharArray(length1)
                        }
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length1) {
                                break
                            }
                            // Position i takes the char from length1 - i - 1; with length1 4,
                            // position 0 reads index 3. The reversed buffer then replaces the
                            // working array.
                            tmpCopyTempStates[cursor.index] = copyCopyTempStates[length1 - cursor.index - 1]
                            next = cursor.index + 1
                        }
                        copyCopyTempStates = tmpCopyTempStates
                    }

                    if (length2 > 0) {
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= length1) {
                                break
                            }
                            // Subtracts nowStartOffset[2] from every char code, wrapping within 16
                            // bits, so code 97 minus 100 gives 0xFFFD. A delta of zero or below
                            // skips this loop entirely.
                            copyCopyTempStates[cursor.index] = copyCopyTempStates[cursor.index] - nowStartOffset[2]
                            next = cursor.index + 1
                        }
                    }
                    nowLength[0] = String(copyCopyTempStates)
                }

                /**
                 * Sets the table that decode converts; it is called from the initializer, before
                 * createEvent can run.
                 */
                internal fun initChars() {
                    constantBytes = charArrayOf()
                }

                // Builds a string from the seed bytes.
                private fun decodeString(count: Short, offset: Int, length: Byte): String {
                    // The first byte is 105 - length, and each later byte adds the next seed byte,
                    // read from 4 - 2 * offset onward. The output holds 1 - 3 * count bytes and
                    // ends when position reaches -3 * count. So count 0, which every caller
                    // passes, returns one byte without reading seedBytes, and a positive count
                    // makes the array size negative.
                    var index = 4 - offset * 2
                    var value = 105 - length
                    val scaled = count * 3
                    val source = seedBytes
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var position: Int
                    if (source == null) {
                        var next = index
                        next++
                        position = 0
                        value = index + last
                        index = next
                    } else {
                        position = 0
                    }
                    while (true) {
                        result[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(result, 0).toString()
                        }
                        val current = source[index]
                        position++
                        index++
                        value = current + value
                    }
                }
            }
        }
    }

    /**
     * Groups the read and save events for the encrypted LLC. llcSeed and llcState are touched only
     * by this initializer.
     */
    object EncryptedLlc {
        private var llcSeed: Int = 0
        private var llcState: Int = 1

        init {
            val base = llcSeed
            val flipped = (base and 0x75.inv()) or (base.inv() and 0x75)
            val carried = (base and 0x75) shl 1
            // sum works out to llcSeed + 0x75. With llcSeed 0, flipped is 0x75 = 117 and carried
            // is 0, so (117 shl 1) - 117 = 117.
            val sum = ((flipped or carried) shl 1) - (carried xor flipped)
            llcState = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
        }

        object Read {
            private var readSeed: Int = 0
            private var readState: Int = 1

            init {
                val base = readSeed
                // With readSeed 0, the first group is 0x1b = 27 and ((0 and 0x1b) shl 1).inv() is
                // -1, so sum is 27 - (-1) - 1 = 27, which is readSeed + 0x1b.
                val sum = ((base and 0x1b.inv()) or (base.inv() and 0x1b)) - ((base and 0x1b) shl 1).inv() - 1
                readState = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
            /**
             * Decoder for the encrypted-read failure name. It has the same shape as the AES
             * success decoder: table conversion, window copy, mask, rotation, optional reversal
             * and a final per-char adjustment, with its own counters.
             */
            object Failure {
                private var keyTable: CharArray? = null
                private val emptyBytes: ByteArray = byteArrayOf()
                private val keyMask: Int = 43
                private var loopCounterA: Int = 0
                private var loopCounterB: Int = 1
                private var cursorA: Int = 0
                private var cursorB: Int = 1

                init {
                    initKeyTable()
                    val i = cursorB + 11
                    cursorA = i % 128
                    val parity = i % 2
                }

                /**
                 * Both branches make the same call with reverse set to false, so the counter
                 * parity here does not change the decoded name.
                 */
                @JvmStatic
                fun createEvent(): Event {
                    val zero = 2 % 2
                    val next = cursorB + 111
                    cursorA = next % 128
                    val decoded: Any?
                    if (next % 2 != 0) {
                        val out = arrayOfNulls<Any>(1)
                        write(false, byteArrayOf(), intArrayOf(), out)
                        decoded = out[0]
                    } else {
                        val out = arrayOfNulls<Any>(1)
                        write(false, byteArrayOf(), intArrayOf(), out)
                        decoded = out[0]
                    }
                    // Reaches the same create as LLAEvents.create, through the Companion name, so
                    // a new event is built on every call.
                    val event = LLAEvents.Companion.create((decoded as String).intern())
                    val after = cursorA + 37
                    cursorB = after % 128
                    val parity = after % 2
                    return event
                }

                // Decodes a string from the key table and stores it in out[0].
                private fun write(reverse: Boolean, bytes: ByteArray?, ints: IntArray, out: Array<Any?>) {
                    // Unpacks offset, count, mode and shift from ints[0] through ints[3]. The
                    // steps run in order: convert the table, copy the window, mask, rotate,
                    // reverse, then adjust by mode.
                    val zero = 2 % 2
                    val cursor = runtime.DecodeCursor()
                    val offset: Int = ints[0]
                    val count: Int = ints[1]
                    val mode: Int = ints[2]
                    val shift: Int = ints[3]
                    var table = keyTable
                    if (table != null) {
                        val length = table.size
                        val decodedTable = CharArray(length)
                        for (i in 0 until length) {
                            val c = table[i]
                            // Each table char is mapped through the helper for id -1091839083,
                            // here looked up in runtime.MethodCache. The converted array replaces
                            // table for the copy below.
                            val decodedChar: Char = try {
                                val args = arrayOf<Any?>(c.code)
                                var method: Any? = runtime.MethodCache.get(-1091839083)
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val errorPoint = (if (elapsedRealtime < 0L) -1
                                            else if (elapsedRealtime == 0L) 0 else 1) + 14
                                    val missingCode = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                    val hashKey = Color.alpha(0) + 553
                                    val seed = emptyBytes.size.toByte()
                                    val size = (seed - 4).toByte()
                                    method = runtime.MethodCache.resolve(
                                            errorPoint,
                                            missingCode,
                                            hashKey,
                                            728671584,
                                            false,
                                            decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                            decodedTable[i] = decodedChar
                        }
                        table = decodedTable
                    }
                    // Copies count chars from table starting at offset. If keyTable was never set,
                    // table is null here and arraycopy throws NullPointerException.
                    var chars = CharArray(count)
                    System.arraycopy(table, offset, chars, 0, count)

                    if (bytes != null) {
                        val decoded = CharArray(count)
                        cursor.index = 0
                        val step = loopCounterA + 31
                        loopCounterB = step % 128
                        val stepParity = step % 2
                        // previous starts at char 0 and afterwards holds the last char written, so
                        // each helper call sees its left neighbour's result.
                        var previous = '\u0000'
                        while (cursor.index < count) {
                            val branch = loopCounterA + 51
                            loopCounterB = branch % 128
                            // Which byte value selects the helper for id 1173149903 depends on the
                            // parity of loopCounterA + 51. With loopCounterA at its initial 0 the
                            // sum is 51, which is odd, so mask byte 1 picks that helper; an even
                            // sum would pick it on byte 0. loopCounterA does not change inside
                            // this loop, so the choice holds for the whole mask.
                            if (if (branch % 2 == 0) bytes[cursor.index] == 0.toByte()
                                    else bytes[cursor.index] == 1.toByte()) {
                                val index = cursor.index
                                val src = chars[cursor.index]
                                val result: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = src.code
                                    var method: Any? = runtime.MethodCache.get(1173149903)
                                    if (method == null) {
                                        val errorPoint = 24 - View.getDefaultSize(0, 0)
                                        val missingCode = (TextUtils.indexOf("", "", 0) + 49294).toChar()
                                        val hashKey = 693 - (KeyEvent.getMaxKeyCode() shr 16)
                                        val seed: Byte = 0
                                        val size: Byte = seed
                                        method = runtime.MethodCache.resolve(
                                                errorPoint,
                                                missingCode,
                                                hashKey,
                                                -798382534,
                                                false,
                                                decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                                arrayOf<Class<*>>(
                                                        Int::class.javaPrimitiveType!!,
                                                        Int::class.javaPrimitiveType!!
                                                )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = result
                            } else {
                                val index = cursor.index
                                val src = chars[cursor.index]
                                val result: Char = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = previous.code
                                    args[0] = src.code
                                    var method: Any? = runtime.MethodCache.get(-748522295)
                                    if (method == null) {
                                        val errorPoint = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val missingCode = ((if (complexToFloat > 0.0f) 1
                                                else if (complexToFloat == 0.0f) 0 else -1) + 61756).toChar()
                                        val hashKey = MotionEvent.axisFromString("") + 675
                                        val seed = (keyMask and 6).toByte()
                                        val size = (seed - 2).toByte()
                                        method = runtime.MethodCache.resolve(
                                                errorPoint,
                                                missingCode,
                                                hashKey,
                                                1189546556,
                                                false,
                                                decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                                arrayOf<Class<*>>(
                                                        Int::class.javaPrimitiveType!!,
                                                        Int::class.javaPrimitiveType!!
                                                )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (throwable: Throwable) {
                                    throw throwable.cause ?: throwable
                                }
                                decoded[index] = result
                            }
                            previous = decoded[cursor.index]
                            // Advances the cursor
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method: Any? = runtime.MethodCache.get(-164207039)
                                if (method == null) {
                                    val errorPoint = ExpandableListView.getPackedPositionChild(0L) + 61
                                    val missingCode = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val hashKey = 1408 - (if (packedPositionForGroup < 0L) -1
                                            else if (packedPositionForGroup == 0L) 0 else 1)
                                    val seed = (keyMask and 7).toByte()
                                    val size = (seed - 3).toByte()
                                    method = runtime.MethodCache.resolve(
                                            errorPoint,
                                            missingCode,
                                            hashKey,
                                            1672681652,
                                            false,
                                            decodeString(seed, size.toShort(), (size - 1).toByte().toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (throwable: Throwable) {
                                throw throwable.cause ?: throwable
                            }
                        }
                        chars = decoded
                    }
                    var position: Int
                    // A positive shift rotates the window left by shift chars. With count 6 and
                    // shift 2, index is 4, so chars 0..1 go to 4..5 and chars 2..5 go to 0..3.
                    if (shift > 0) {
                        val copy = CharArray(count)
                        position = 0
                        System.arraycopy(chars, 0, copy, 0, count)
                        val index = count - shift

                        System.arraycopy(copy, 0, chars, index, shift)
                        System.arraycopy(copy, shift, chars, 0, index)
                    } else {
                        position = 0
                    }
                    // Reversal comes after rotation, so with both applied, abcdef rotated by 2
                    // gives cdefab, which then reverses to bafedc.
                    if (reverse) {
                        val reversed = CharArray(count)
                        while (true) {
                            cursor.index = position
                            if (cursor.index >= count) {
                                break
                            }
                            reversed[cursor.index] = chars[count - cursor.index - 1]
                            position = cursor.index + 1
                        }
                        chars = reversed
                    }
                    if (mode > 0) {
                        var next = 0
                        while (true) {
                            cursor.index = next
                            if (cursor.index >= count) {
                                break
                            }
                            val step = loopCounterB + 109
                            loopCounterA = step % 128
                            if (step % 2 != 0) {
                                chars[cursor.index] = (chars[cursor.index].code + ints[5]).toChar()
                                next = cursor.index shr 1
                                continue
                            }
                            // This path subtracts ints[2], the same value as mode, from each char
                            // code, wrapping within 16 bits below zero. The parity of loopCounterB
                            // + 109 is fixed for the whole loop, because loopCounterB does not
                            // change inside it.
                            chars[cursor.index] = (chars[cursor.index].code - ints[2]).toChar()
                            next = cursor.index + 1
                        }
                    }
                    out[0] = String(chars)
                }

                /**
                 * The output has 2 * length + 1 bytes. The first byte is 105 - seed, and each
                 * later one adds the source byte at the next index, starting at start + 5 because
                 * index is incremented before it is read. A negative length makes the array size
                 * negative.
                 */
                private fun decodeString(seed: Byte, length: Short, start: Short): String {
                    var value = 105 - seed
                    var index = start + 4
                    val size = length * 2 + 1
                    val source: ByteArray? = emptyBytes
                    val result = ByteArray(size)
                    var outIndex: Int
                    if (source == null) {
                        value = size + index
                        outIndex = 0
                    } else {
                        outIndex = 0
                    }
                    while (true) {
                        val next = outIndex + 1
                        result[outIndex] = value.toByte()
                        index++
                        if (next == size) {
                            return java.lang.String(result, 0).toString()
                        }
                        value += source!![index]
                        outIndex = next
                    }
                }

                @JvmStatic
                internal fun initKeyTable() {
                    keyTable = charArrayOf()
                }
            }

            /** Written here: no version holds it, nor its hidden name, so building it stops there. */
            object Success {
                /**
                 * Delegates entirely to hiddenString with a fixed message. The outer
                 * encryptedReadSuccessEvent field is built by wrapping whatever it returns.
                 */
                fun createEvent(): Event = hiddenString("LLAEvents.EncryptedLlc.Read.Success: the event's name is hidden")
            }
        }

        /**
         * Groups the encrypted LLC save events. With artificialFrames 1 the initializer sets
         * saveCounter to 2, and neither field is read elsewhere.
         */
        object Save {
            private var artificialFrames = 1
            private var saveCounter = 0

            init {
                val step = artificialFrames + 1
                saveCounter = step % 128
                val parity = step % 2
            }

            /**
             * Decodes the save failure name. Each encrypted char becomes a Long through a
             * reflective helper seeded by the caller's index, is xored with a fixed mask, and its
             * low 16 bits become the output char.
             */
            object Failure {
                private var decodeKey = 0L
                private val encodedBytes = byteArrayOf()
                private val decodeLength = 120
                private var failureA = 0
                private var failureB = 1
                private var artificialFrames = 0
                private var artificialB = 1

                /**
                 * initArrayLength runs first because decrypt xors every helper result with
                 * decodeKey.
                 */
                init {
                    initArrayLength()
                    val step = artificialFrames + 117
                    artificialB = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                /**
                 * artificialFrames is 0 and never written, so step is 23 and y is 1, and the
                 * second branch runs on every call. It passes (pid shr 22) + 21397, which is 21397
                 * for any process id below 2^22.
                 */
                @JvmStatic
                fun createFailure(): Event {
                    val x = 2 % 2
                    val step = artificialFrames + 23
                    artificialB = step % 128
                    val y = step % 2
                    var myPid = android.os.Process.myPid()
                    val result = arrayOfNulls<Any>(1)
                    if (y == 0) {
                        myPid += 12
                        decrypt(myPid * 18499, charArrayOf(), result)
                    } else {
                        decrypt((myPid shr 22) + 21397, charArrayOf(), result)
                    }
                    // A new event is created on every call; the decrypted name is interned before
                    // create attaches the companion's attributes.
                    return LLAEvents.create((result[0] as String).intern())
                }

                private fun decrypt(
                    previousIndex: Int,
                    encryptedArray: CharArray,
                    decryptedResult: Array<Any?>,
                ) {
                    val x = 2 % 2

                    // state.seed carries previousIndex into the helper for id 2141442286. That
                    // helper receives the state twice along with the char code, so the name
                    // depends on the value createFailure derives from the pid.
                    val state = CharDecodeState()
                    state.seed = previousIndex
                    val length = encryptedArray.size
                    val decoded = LongArray(length)
                    state.index = 0
                    // Neither loop increments state.index itself. Both rely on the helper for id
                    // -1318404086, given the state twice, to move it, so each loop runs once per
                    // encrypted char only if that helper adds 1.
                    while (state.index < encryptedArray.size) {
                        val step = failureA + 119
                        failureB = step % 128
                        val stepParity = step % 2
                        val position = state.index
                        val encryptedChar = encryptedArray[state.index]
                        // Reflective targets are cached and only resolved on first use
                        val value = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = state
                            args[1] = state
                            args[0] = encryptedChar.code
                            var method = runtime.MethodCache.getCached(2141442286)
                            if (method == null) {
                                val methodOffset = AndroidCharacter.getMirror('0').code - 29
                                val methodKey = (61756 - KeyEvent.normalizeMetaState(0)).toChar()
                                val methodLength = 674 - (ViewConfiguration.getTouchSlop() shr 8)
                                val nameByte = encodedBytes[1]
                                val nameSeed = nameByte
                                method = runtime.MethodCache.resolve(
                                    methodOffset,
                                    methodKey,
                                    methodLength,
                                    -366563813,
                                    false,
                                    decryption4(nameByte.toInt(), nameSeed.toShort(), nameSeed.toInt()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        // decodeKey xor the inline constant is the same for every position, so it
                        // acts as one fixed 64-bit mask on each helper result.
                        decoded[position] = value xor (decodeKey xor -0x4455986011402035L)
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = runtime.MethodCache.getCached(-1318404086)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                method = runtime.MethodCache.resolve(
                                    (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1) + 33,
                                    (-1 - MotionEvent.axisFromString("")).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 92,
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        val next = failureA + 55
                        failureB = next % 128
                        val nextParity = next % 2
                    }
                    val decodedChars = CharArray(length)
                    state.index = 0
                    while (state.index < encryptedArray.size) {
                        // toInt().toChar() keeps only the low 16 bits of each Long, so the upper
                        // 48 bits of the mask and of the helper result never reach the output.
                        decodedChars[state.index] = decoded[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = runtime.MethodCache.getCached(-1318404086)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = runtime.MethodCache.resolve(
                                    34 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                            - 1).toChar(),
                                    Color.rgb(0, 0, 0) + 16777308,
                                    619691775,
                                    false,
                                    "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        val step = failureA + 25
                        failureB = step % 128
                        if (step % 2 == 0) {
                            val quotient = 3 / 2
                        }
                    }
                    // The output has exactly one char per encrypted char, in the same order.
                    decryptedResult[0] = String(decodedChars)
                }

                private fun initArrayLength() {
                    decodeKey = -5002388527042196606L
                }

                /**
                 * The first byte is 117 - 4 * seed, and each later byte subtracts the next byte of
                 * encodedBytes, read from 4 - 3 * offset onward because position is incremented
                 * before each read. The buffer holds 1 - 3 * count bytes, so only a count of 0 or
                 * below works, and count 0 returns one byte without reading the table. ISO_8859_1
                 * maps each byte to the char with the same unsigned value.
                 */
                private fun decryption4(offset: Int, count: Short, seed: Int): String {
                    val scaledCount = count * 3
                    var current = 117 - seed * 4
                    var position = 3 - offset * 3
                    val source = encodedBytes
                    val output = ByteArray(1 - scaledCount)
                    val last = 0 - scaledCount
                    var index: Int
                    if (source == null) {
                        index = 0
                        current = -position + last
                    } else {
                        index = 0
                    }
                    while (true) {
                        output[index] = current.toByte()
                        if (index == last) {
                            return String(output, Charsets.ISO_8859_1)
                        }
                        position++
                        val delta = source[position]
                        index++
                        current = -delta + current
                    }
                }
            }

            /**
             * Decodes a fixed prefix with the same 16-round block scheme as the AES failure
             * decoder and appends the caller's string, so the event name varies with the saved
             * value.
             */
            object Success {

                private var intTable: IntArray? = null
                private val encodedBytes = byteArrayOf()
                private val decodeLength = 161

                private var counterA = 0
                private var counterB = 1
                private var artificialFrames = 0

                private var x = 1

                init {
                    initTable()
                    val step = artificialFrames + 59
                    x = step % 128
                    val parity = step % 2
                }

                /**
                 * Sets the table that decrypt converts; the initializer calls it before loadEvent
                 * can run.
                 */
                fun initTable() {
                    intTable = intArrayOf()
                }

                /**
                 * getPackedPositionType(0L) is the group type 0, so the prefix is the first 21
                 * decrypted chars. The event is rebuilt on every call, since string varies.
                 */
                @JvmStatic
                fun loadEvent(string: String): Event {
                    val n = 2 % 2
                    val length = ExpandableListView.getPackedPositionType(0L) + 21
                    val result = arrayOfNulls<Any>(1)
                    decrypt(length, intArrayOf(), result)
                    val prefix = (result[0] as String).intern()
                    val event = LLAEvents.create(StringBuilder(prefix).append(string).toString())
                    val step = artificialFrames + 121
                    x = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    return event
                }

                private fun decrypt(
                    intArray: Int,
                    encodedIntArray: IntArray,
                    decrypted: Array<Any?>,
                ) {
                    val w = 2 % 2
                    // BlockCipherState holds the block index and halves. As in the other block
                    // decoders, the block loop relies on the helper for id -225483324 to move
                    // cipher.index.
                    val cipher = BlockCipherState()

                    val block = CharArray(4)
                    val charArray = CharArray(encodedIntArray.size * 2)
                    // intTable is converted twice through the helper for id 428034377. The first
                    // result only sets decodedIntArrayLength; the second supplies the subkeys
                    // copied into decodedInts.
                    var table = intTable
                    if (table != null) {
                        val step = counterA + 19
                        counterB = step % 128
                        val size: Int
                        val unscrambled: IntArray
                        if (step % 2 == 0) {
                            size = table.size
                            unscrambled = IntArray(size)
                        } else {
                            size = table.size
                            unscrambled = IntArray(size)
                        }
                        for (position in 0 until size) {
                            val element = table[position]
                            val value = try {
                                val args = arrayOf<Any?>(element)
                                var method = runtime.MethodCache.getCached(428034377)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = runtime.MethodCache.resolve(
                                        (if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1) + 25,
                                        (6427 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                        246 - AndroidCharacter.getMirror('0').code,
                                        -1945749572,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            unscrambled[position] = value
                        }
                        table = unscrambled
                    }
                    // The !! throws NullPointerException if intTable was never set. initTable runs
                    // from the initializer, so intTable is non-null by the time loadEvent calls
                    // decrypt.
                    val decodedIntArrayLength = table!!.size
                    val decodedInts = IntArray(decodedIntArrayLength)
                    var keys = intTable
                    if (keys != null) {
                        val size = keys.size
                        val unscrambled = IntArray(size)
                        for (position in 0 until size) {
                            val element = keys[position]
                            val value = try {
                                val args = arrayOf<Any?>(element)
                                var method = runtime.MethodCache.getCached(428034377)
                                if (method == null) {
                                    val methodOffset = 24 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val methodKey =
                                        (6427 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = runtime.MethodCache.resolve(
                                        methodOffset,
                                        methodKey,
                                        199 - (if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1),
                                        -1945749572,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            unscrambled[position] = value
                        }
                        keys = unscrambled
                    }
                    System.arraycopy(
                        keys,
                        0,
                        decodedInts,
                        0,
                        decodedIntArrayLength,
                    )
                    cipher.index = 0
                    // The encoded array needs an even number of ints, two per block. The four
                    // chars of each block land at cipher.index * 2 through cipher.index * 2 + 3 of
                    // charArray.
                    while (cipher.index < encodedIntArray.size) {
                        block[0] = (encodedIntArray[cipher.index] shr 16).toChar()
                        block[1] = encodedIntArray[cipher.index].toChar()
                        block[2] = (encodedIntArray[cipher.index + 1] shr 16)
                            .toChar()
                        block[3] = encodedIntArray[cipher.index + 1].toChar()
                        cipher.left = ((block[0].code shl 16) + block[1].code)
                        cipher.right = (((block[2].code shl 16) + block[3].code))
                        // prepareKeys receives decodedInts before the rounds and again after the
                        // final xors of every block; the rounds read the array between those two
                        // calls.
                        BlockCipherState.prepareKeys(decodedInts)
                        val intArraySize = counterB + 57
                        counterA = intArraySize % 128
                        val sizeParity = intArraySize % 2
                        // 16 Feistel rounds over the two halves of the block
                        var round = 0
                        while (round < 16) {
                            // In each round, left is xored with subkey round and passed through
                            // feistel. The helper for id -1342132339 then combines that value with
                            // the state into the new right half, while the old right half becomes
                            // left. Sixteen rounds use subkeys 0 to 15.
                            cipher.left = cipher.left xor decodedInts[round]
                            val mixed = BlockCipherState.feistel(cipher.left)
                            val decryptedInt = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = cipher
                                args[2] = cipher
                                args[1] = mixed
                                args[0] = cipher
                                var method = runtime.MethodCache.getCached(-1342132339)
                                if (method == null) {
                                    val methodOffset = 26 - TextUtils.getOffsetAfter("", 0)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val methodKey = (1 - (if (elapsedRealtime < 0L) -1
                                    else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                                    val methodLength = 470 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    // decodeLength is 161, and 161 and 7 is 1, so nameByte is 1
                                    // and nameSeed is 0. With count 0, decodeName returns one byte
                                    // and never reads encodedBytes.
                                    val nameByte = (decodeLength and 7).toByte()
                                    val nameSeed = (nameByte - 1).toByte()
                                    method = runtime.MethodCache.resolve(
                                        methodOffset,
                                        methodKey,
                                        methodLength,
                                        629526904,
                                        false,
                                        decodeName(nameByte.toShort(), nameSeed.toShort(), nameSeed.toShort()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }

                            cipher.left = cipher.right
                            cipher.right = decryptedInt
                            round++
                            val step = counterB + 115
                            counterA = step % 128
                            val stepParity = step % 2
                        }
                        // Undoes the last round's exchange, then xors right with subkey 16 and
                        // left with subkey 17, so decodedInts needs at least 18 entries.
                        val swapped = cipher.left
                        cipher.left = cipher.right
                        cipher.right = swapped

                        cipher.right = cipher.right xor decodedInts[16]
                        cipher.left = cipher.left xor decodedInts[17]
                        val decryptedIntValue1 = cipher.left
                        val decryptedIntValue2 = cipher.right

                        block[0] = (decryptedIntValue1 ushr 16).toChar()
                        block[1] = decryptedIntValue1.toChar()
                        block[2] = (decryptedIntValue2 ushr 16).toChar()
                        block[3] = decryptedIntValue2.toChar()

                        BlockCipherState.prepareKeys(decodedInts)

                        charArray[cipher.index * 2] = block[0]
                        charArray[cipher.index * 2 + 1] = block[1]
                        charArray[cipher.index * 2 + 2] = block[2]
                        charArray[cipher.index * 2 + 3] = block[3]
                        try {
                            val args = arrayOf<Any?>(cipher, cipher)
                            var method = runtime.MethodCache.getCached(-225483324)
                            if (method == null) {
                                val methodOffset = TextUtils.lastIndexOf("", '0') + 27
                                val methodKey = (TextUtils.getTrimmedLength("") + 10525).toChar()
                                val methodLength = 1872 - Color.red(0)
                                val nameByte: Short = 0
                                method = runtime.MethodCache.resolve(
                                    methodOffset,
                                    methodKey,
                                    methodLength,
                                    1728715569,
                                    false,
                                    decodeName(nameByte, nameByte, nameByte),
                                    arrayOf<Class<*>?>(
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    // Keeps the first intArray chars, 21 when called from loadEvent. charArray
                    // holds two chars per encoded int, so it must have at least that many.
                    decrypted[0] = String(charArray, 0, intArray)
                }

                /**
                 * The first byte is start + 66, and each later byte subtracts
                 * encodedBytes[position], read from 4 - 3 * offset upward. The result has 2 *
                 * count + 1 bytes, so count 0 returns a single byte.
                 */
                private fun decodeName(start: Short, count: Short, offset: Short): String {
                    var current = start + 66
                    val source = encodedBytes
                    var position = 4 - offset * 3
                    val size = count * 2 + 1
                    val output = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        current = -current + position
                        position++
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        val next = index + 1
                        output[index] = current.toByte()
                        if (next == size) {
                            return String(output, Charsets.ISO_8859_1)
                        }
                        current = -source[position] + current
                        position++
                        index = next
                    }
                }
            }
        }
    }

    /**
     * Groups the delete and expiries events. pairState 1 makes the initializer set pairFlag to 74,
     * and neither field is read elsewhere.
     */
    object LLAKeyPair {

        private var pairState = 1
        private var pairFlag = 0

        init {
            val step = pairState + 73
            pairFlag = step % 128
            val parity = step % 2
        }

        object Delete {
            private var deleteRetries = 0
            private var deleteState = 1

            init {
                val current = deleteRetries
                // Equivalent to current + 0x29
                val sum = ((current or 0x29) shl 1) - (current xor 0x29)
                deleteState = sum % 128
                val parity = sum % 2
            }
            /**
             * Decodes the delete failure name by running 16 rounds over each pair of chars. It
             * uses four key chars set in initKeys and a round helper found by reflection.
             */
            object Failure {

                // 0xea21819997490931 as a signed long
                private const val KEY_MASK: Long = -0x15de7e6668b6f6cfL

                /**
                 * The four key chars start as char 0 and get their values in initKeys, which the
                 * initializer calls before createFailureEvent can run. keyFourth and keyTwo go
                 * into the shifted term of each half-round, and keyOne and keyThree are passed to
                 * the helper.
                 */
                private var keyOne: Char = '\u0000'

                private var keyTwo: Char = '\u0000'

                private var keyThree: Char = '\u0000'

                private var keyFourth: Char = '\u0000'

                private val emptyBytes: ByteArray = byteArrayOf()

                private val xorSeed = 117

                private var cursorA = 0

                private var cursorB = 1

                private var indexA = 0

                private var indexB = 1

                init {
                    initKeys()
                    indexB = (indexA + 19) % 128
                }

                /**
                 * indexA starts at 0 and each call adds 5 + 29 = 34 mod 128, so it stays even,
                 * step = indexA + 5 stays odd, and the second branch runs on every call. It passes
                 * size 27 - (pid shr 22), which is 27 for any pid below 2^22.
                 */
                @JvmStatic
                fun createFailureEvent(): Event {
                    val step = indexA + 5
                    indexB = step % 128
                    val objArr = arrayOfNulls<Any>(1)
                    if (step % 2 == 0) {
                        decodeString(53 - (Process.myPid() shr 6), charArrayOf(), objArr)
                    } else {
                        decodeString(27 - (Process.myPid() shr 22), charArrayOf(), objArr)
                    }
                    val event = LLAEvents.create((objArr[0] as String).intern())
                    val next = indexB + 29
                    indexA = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return event
                }

                // Decodes the input two chars at a time in 16 rounds; the round function is looked up reflectively.
                private fun decodeString(size: Int, input: CharArray, result: Array<Any?>) {
                    // The output keeps one char per input char, but only the first size chars
                    // become the string, so size may not exceed input.size. Input must hold an
                    // even number of chars, because each pass reads cursor and cursor + 1.
                    val pops = CharCursor()
                    val output = CharArray(input.size)
                    pops.cursor = 0
                    val bufferPair = CharArray(2)
                    while (pops.cursor < input.size) {
                        bufferPair[0] = input[pops.cursor]
                        bufferPair[1] = input[pops.cursor + 1]
                        // key starts at 58224 and loses 40503 per round. 16 × 40503 = 648048,
                        // which is 58224 mod 65536, so after the 16 rounds key stands at -589824,
                        // a multiple of 65536.
                        var key = 58224
                        var check = 0
                        while (check < 16) {
                            cursorA = (cursorB + 119) % 128
                            val temp1 = bufferPair[1]
                            val temp0 = bufferPair[0]
                            // First half-round. From the left char it builds (left + key) xor
                            // ((left shl 4) + k), where k is keyFourth xored with KEY_MASK and cut
                            // to 16 bits, and also left ushr 5. The helper combines these with the
                            // right char and keyOne into the new right char. After toChar only the
                            // low 16 bits of the xor survive, so the upper bits of KEY_MASK have
                            // no effect.
                            val num = (temp0.code + key) xor
                                ((temp0.code shl 4) + (keyFourth.code.toLong() xor KEY_MASK).toInt().toChar().code)
                            val num2 = temp0.code ushr 5
                            val decoded = try {
                                var method = o.ReflectionCache.get(-1948964367)
                                if (method == null) {
                                    val zero: Byte = 0
                                    method = o.ReflectionCache.resolve(
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 29,
                                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 26731).toChar(),
                                        309 - Drawable.resolveOpacity(0, 0),
                                        508581636, false,
                                        decodeKey(zero, zero.toShort(), zero),
                                        arrayOf<Class<*>?>(
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                        )
                                    )
                                }
                                (method as Method).invoke(null, temp1.code, num, num2, keyOne.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bufferPair[1] = decoded
                            val temp0a = bufferPair[0]
                            // Second half-round. It mirrors the first, using the new right char as
                            // input, keyTwo in the shifted term and keyThree for the helper, and
                            // produces the new left char.
                            val numA = (decoded.code + key) xor
                                ((decoded.code shl 4) + (keyTwo.code.toLong() xor KEY_MASK).toInt().toChar().code)
                            val num2A = decoded.code ushr 5
                            val decodedA = try {
                                var method = o.ReflectionCache.get(-1948964367)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val zero: Byte = 0
                                    method = o.ReflectionCache.resolve(
                                        28 - TextUtils.indexOf("", '0'),
                                        (View.getDefaultSize(0, 0) + 26731).toChar(),
                                        310 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        508581636, false,
                                        decodeKey(zero, zero.toShort(), zero),
                                        arrayOf<Class<*>?>(
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                        )
                                    )
                                }
                                (method as Method).invoke(null, temp0a.code, numA, num2A, keyThree.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bufferPair[0] = decodedA
                            key -= 40503
                            check++
                        }
                        // Both chars of the pair are written after all 16 rounds. The helper for
                        // id 874229177 then receives the cursor twice and is the only place the
                        // cursor moves.
                        output[pops.cursor] = bufferPair[0]
                        output[pops.cursor + 1] = bufferPair[1]
                        try {
                            var method = o.ReflectionCache.get(874229177)
                            if (method == null) {
                                method = o.ReflectionCache.resolve(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 42,
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    156 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    -1583426740, false, "",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, pops, pops)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cursorB = (cursorA + 111) % 128
                    }
                    // Keeps the first size chars: 27 on the path createFailureEvent takes, for
                    // pids below 2^22.
                    val result0 = String(output, 0, size)
                    val next = cursorA + 85
                    cursorB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    result[0] = result0
                }

                /**
                 * Sets the four key chars that decodeString reads. Nothing reads them in between,
                 * so the assignment order does not matter.
                 */
                @JvmStatic
                internal fun initKeys() {
                    keyTwo = '\u76b2'
                    keyThree = '\u6cbb'
                    keyFourth = '\u3b4b'
                    keyOne = '\u2302'
                }

                /**
                 * The first byte is 121 - 3 * base, and each later byte subtracts the table byte
                 * read from 4 - 3 * step onward. The result has 4 * count + 1 bytes, so count 0,
                 * which every caller passes, returns one byte.
                 */
                private fun decodeKey(count: Byte, step: Short, base: Byte): String {
                    var index = 3 - step * 3
                    val last = count * 4
                    var value = 121 - base * 3
                    val byteArray = emptyBytes
                    val result = ByteArray(last + 1)
                    var position = 0
                    if (byteArray == null) {
                        value += -last
                    }
                    while (true) {
                        result[position] = value.toByte()
                        val next = position + 1
                        if (position == last) {
                            // each byte becomes one char with a zero high byte
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        value += -byteArray[index]
                        position = next
                    }
                }
            }

            /**
             * Decodes the delete success name in stages. A length is looked up first, a builder
             * helper supplies the first char, and each later char is the previous char plus a
             * masked table delta, with the table read backwards.
             */
            object Success {

                // 0xd630b6129f60ae77 as a signed long
                private const val KEY_MASK: Long = -0x29cf49ed609f5189L

                /**
                 * initValues fills encodedBytes and the three ints that decodeBytes xors with
                 * KEY_MASK; shortTable is the alternative 16-bit source that decodeBytes reads
                 * when the byte table is null.
                 */
                private var encodedBytes: ByteArray? = null

                private var builderKey: Int = 0

                private var keyBase: Int = 0

                private var shortTable: ShortArray? = null

                private var seedValue: Int = 0

                private val emptyBytes: ByteArray = byteArrayOf()

                private val xorSeed = 161

                private var cursorA = 0

                private var cursorB = 1

                private var cursorC = 0

                private var cursorD = 1

                init {
                    initValues()
                    val step = cursorD + 81
                    cursorC = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                /**
                 * The five arguments come from platform calls. For example, keyOffset is -100
                 * whenever getWindowTouchSlop() is below 256, since the shift by 8 then yields 0.
                 */
                @JvmStatic
                fun createSuccessEvent(): Event {
                    val step = cursorC + 117
                    cursorD = step % 128
                    val objArr = arrayOfNulls<Any>(1)
                    decodeBytes(
                        -100 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 46).toByte(),
                        (-128 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                        -781270987 - View.MeasureSpec.getMode(0),
                        1376429121 - (Process.myTid() shr 22),
                        objArr
                    )
                    val mEvent = LLAEvents.create((objArr[0] as String).intern())
                    val next = cursorD + 31
                    cursorC = next % 128
                    return mEvent
                }

                private fun decodeBytes(
                    keyOffset: Int,
                    keyOne: Byte,
                    keyTwo: Short,
                    key1: Int,
                    key2: Int,
                    buzz: Array<Any?>
                ) {
                    // The StringDecoder carries the loop state shared with the helpers. cursorOne
                    // is the read position in the table, cursorTwo the char about to be appended
                    // and cursorThree the previous char.
                    val pops = StringDecoder()
                    val sb = StringBuilder()
                    val base = keyBase
                    // The length comes first from the helper for id -729663040, given keyOffset
                    // and keyBase. A result of -1 marks it as missing and makes the method compute
                    // it from the table.
                    var length = try {
                        var method = o.ReflectionCache.get(-729663040)
                        if (method == null) {
                            val zero: Byte = 0
                            method = o.ReflectionCache.resolve(
                                21 - TextUtils.getOffsetBefore("", 0),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1991 - (KeyEvent.getMaxKeyCode() shr 16),
                                1090996021, false,
                                decodeKey(zero.toShort(), zero, zero.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, keyOffset, base) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // missing is 1 only when that helper returned -1, and (missing xor 1) == 0 is
                    // the same test. missing is also added to cursorOne later, which moves the
                    // first read up by one in that case.
                    val missing = if (length == -1) 1 else 0
                    if ((missing xor 1) == 0) {
                        var step = cursorB
                        cursorA = (step + 95) % 128
                        var bytes = encodedBytes
                        if (bytes != null) {
                            step += 97
                            cursorA = step % 128
                            val size = bytes.size
                            val array = ByteArray(size)
                            var i = 0
                            // Each table byte goes through the helper for id -427550175, and the
                            // converted copy replaces bytes.
                            while (i < size) {
                                val value = bytes[i]
                                array[i] = try {
                                    var method = o.ReflectionCache.get(-427550175)
                                    if (method == null) {
                                        val three: Byte = 3
                                        val zero = (three - 3).toByte()
                                        method = o.ReflectionCache.resolve(
                                            36 - (ViewConfiguration.getTouchSlop() shr 8),
                                            View.MeasureSpec.getMode(0).toChar(),
                                            374 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                            1929471188, false,
                                            decodeKey(three.toShort(), zero, zero.toInt()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                        )
                                    }
                                    (method as Method).invoke(null, value.toInt()) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                i++
                                cursorA = (cursorB + 9) % 128
                            }
                            bytes = array
                        }
                        if (bytes != null) {
                            cursorB = (cursorA + 23) % 128
                            val raw = encodedBytes
                            val seed = seedValue
                            val index = try {
                                var method = o.ReflectionCache.get(-729663040)
                                if (method == null) {
                                    val zero: Byte = 0
                                    method = o.ReflectionCache.resolve(
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 21,
                                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1991,
                                        1090996021, false,
                                        decodeKey(zero.toShort(), zero, zero.toInt()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, key1, seed) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The length is read from raw at the index the helper returns for key1
                            // and seedValue, xored with KEY_MASK, and then keyBase xor KEY_MASK is
                            // added. Truncating to a byte keeps the result in -128..127, and only
                            // a positive value leads to output.
                            length = ((raw!![index].toLong() xor KEY_MASK).toInt().toByte() +
                                (keyBase.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                        } else {
                            // Without the byte table, the length comes from shortTable at key1
                            // plus the masked seedValue, truncated to a Short, so it can range up
                            // to 32767.
                            length = ((shortTable!![key1 + (seedValue.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                                .toInt().toShort() + (keyBase.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                        }
                    }
                    // A length of 0 or below appends nothing, so buzz[0] receives an empty string.
                    if (length > 0) {
                        // cursorOne starts at key1 + length - 2 plus the masked seedValue and
                        // missing, then drops by one per char, so the table is read from high
                        // index to low.
                        pops.cursorOne = key1 + length - 2 + (seedValue.toLong() xor KEY_MASK).toInt() + missing
                        val builderKeyValue = builderKey
                        // The helper for id -122676799 receives the decoder, key2, builderKey and
                        // the builder. Its return value is cast to StringBuilder, and the
                        // decoder's cursorTwo is appended as the first char.
                        val target = try {
                            var method = o.ReflectionCache.get(-122676799)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val two: Byte = 2
                                val zero = (two - 2).toByte()
                                method = o.ReflectionCache.resolve(
                                    36 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                    339 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    1832216372, false,
                                    decodeKey(two.toShort(), zero, zero.toInt()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, pops, key2, builderKeyValue, sb)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (target as StringBuilder).append(pops.cursorTwo)
                        pops.cursorThree = pops.cursorTwo
                        var bytes = encodedBytes
                        if (bytes != null) {
                            val size = bytes.size
                            val array = ByteArray(size)
                            var i = 0
                            while (i < size) {
                                val step = cursorB + 33
                                cursorA = step % 128
                                if (step % 2 != 0) {
                                    array[i] = (bytes[i].toLong() or KEY_MASK).toInt().toByte()
                                    continue
                                }
                                array[i] = (bytes[i].toLong() xor KEY_MASK).toInt().toByte()
                                i++
                            }
                            bytes = array
                        }
                        val useBytes: Int
                        if (bytes != null) {
                            val step = cursorB + 67
                            cursorA = step % 128
                            useBytes = if (step % 2 == 0) 1 else 0
                        } else {
                            useBytes = 0
                        }
                        // Chars 2 through length follow. Each is the previous char plus ((value +
                        // keyTwo) xor keyOne), cut to 16 bits, where value is the next table entry
                        // xored with KEY_MASK; a previous code of 65 and a term of 2 give 67.
                        pops.counter = 1
                        while (pops.counter < length) {
                            var step = cursorB
                            cursorA = (step + 35) % 128
                            // useBytes picks the byte table, whose entries are truncated to a
                            // byte, or the short table, whose entries span 16 bits. The sum with
                            // keyTwo is truncated to the same width before the xor with keyOne.
                            if (useBytes != 0) {
                                step += 115
                                cursorA = step % 128
                                val value = (encodedBytes!![pops.cursorOne--].toLong() xor KEY_MASK).toInt().toByte()
                                pops.cursorTwo = (pops.cursorThree.code +
                                    ((value + keyTwo).toByte().toInt() xor keyOne.toInt())).toChar()
                            } else {
                                val value = (shortTable!![pops.cursorOne--].toLong() xor KEY_MASK).toInt().toShort()
                                pops.cursorTwo = (pops.cursorThree.code +
                                    ((value + keyTwo).toShort().toInt() xor keyOne.toInt())).toChar()
                            }
                            sb.append(pops.cursorTwo)
                            pops.cursorThree = pops.cursorTwo
                            pops.counter++
                        }
                    }
                    // The result is whatever the builder holds: one char from the helper followed
                    // by length - 1 derived chars.
                    buzz[0] = sb.toString()
                }

                /**
                 * Sets the three masked ints and the byte table. decodeBytes reads them through
                 * xor with KEY_MASK and passes them to its helpers, so initValues must run first,
                 * as the initializer ensures.
                 */
                @JvmStatic
                internal fun initValues() {
                    seedValue = -1309568580
                    keyBase = -1621053952
                    builderKey = 848687732
                    encodedBytes = byteArrayOf()
                }

                /**
                 * The first byte is base + 68, and each later byte adds the table byte read from 4
                 * - 4 * step onward. The result has 4 * count + 1 bytes, so count 0 returns one
                 * byte without reading the table.
                 */
                private fun decodeKey(base: Short, step: Byte, count: Int): String {
                    var value = base + 68
                    var index = 3 - step * 4
                    val size = count * 4 + 1
                    val byteArray = emptyBytes
                    val result = ByteArray(size)
                    var position = 0
                    if (byteArray == null) {
                        value += index
                    }
                    while (true) {
                        val next = position + 1
                        result[position] = value.toByte()
                        if (next == size) {
                            // each byte becomes one char with a zero high byte
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        value += byteArray[index]
                        position = next
                    }
                }
            }
        }

        /**
         * Groups the expiries events. The initializer sets expiryIndex to expiryCount + 0x47,
         * which is 71 for the starting 0.
         */
        object Expiries {
            private var expiryCount = 0
            private var expiryIndex = 1

            init {
                val value = expiryCount
                val flipped = value and 0x47.inv() or (value.inv() and 0x47)
                val carry = (value and 0x47) shl 1
                val sum = (flipped xor carry) + ((carry and flipped) shl 1)
                expiryIndex = sum % 128
                val parity = sum % 2
            }

            /**
             * Decoder with the same table-based shape as the encrypted-read failure decoder, plus
             * a try around the whole decode that rethrows any Throwable unchanged.
             */
            object Failure {
                private var charTable: CharArray? = null
                private val encodedBytes: ByteArray = byteArrayOf()
                private val decodeLength: Int
                private var counterA: Int
                private var counterB: Int
                private var flowState: Int
                private var flowToken: Int

                /**
                 * The init block assigns every counter before initCharTable runs. counterA is set
                 * to 0 here and never written afterwards, which fixes the branch choices inside
                 * decodeChars.
                 */
                init {
                    decodeLength = 255
                    counterA = 0
                    counterB = 1
                    flowState = 0
                    flowToken = 1
                    initCharTable()
                    val step = flowToken + 121
                    flowState = step % 128
                    val stepParity = step % 2
                }

                /**
                 * The initializer sets flowState to 122 and nothing writes it again, so step is
                 * 123, which is odd, and the second branch runs on every call, asking decodeChars
                 * to reverse.
                 */
                @JvmStatic
                fun event(): Event {
                    val zero = 2 % 2
                    val step = flowState + 1
                    flowToken = step % 128
                    val decoded: Any?
                    if (step % 2 == 0) {
                        val mask = byteArrayOf()
                        val params = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeChars(false, mask, params, result)
                        decoded = result[0]
                    } else {
                        val mask = byteArrayOf()
                        val params = intArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeChars(true, mask, params, result)
                        decoded = result[0]
                    }
                    return LLAEvents.create((decoded as String).intern())
                }

                // Rebuilds a string from the char table: optional per-char mask transform,
                // rotation, reversal and subtraction of a fixed delta.
                private fun decodeChars(reverse: Boolean, mask: ByteArray?, params: IntArray, result: Array<Any?>) {
                    try {
                        val zero = 2 % 2
                        // params holds start, count, delta and rotation in its first four slots.
                        // The cursor's index drives the mask, reversal and delta loops.
                        val cursor = support.DecodeCursor()
                        val start = params[0]
                        val count = params[1]
                        val delta = params[2]
                        val rotation = params[3]
                        var table = charTable
                        if (table != null) {
                            val length = table.size
                            val converted = CharArray(length)
                            for (index in 0 until length) {
                                val ch = table[index]
                                val charValue: Char
                                try {
                                    val args = arrayOf<Any?>(ch.code)
                                    // Methods are looked up by id and resolved reflectively on first use.
                                    var method = support.MethodCache.lookup(-1091839083)
                                    if (method == null) {
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        val lookupSize = 15 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                                        val lookupKey = View.getDefaultSize(0, 0).toChar()
                                        val lookupOffset = 553 - (android.os.Process.myPid() shr 22)
                                        val b: Byte = 0
                                        val base = b
                                        method = support.MethodCache.resolve(lookupSize, lookupKey, lookupOffset, 728671584, false, decryptString(b.toShort(), base.toShort(), base.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                                    }
                                    charValue = (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    // When a reflective call fails, the wrapped cause is rethrown
                                    // if there is one; otherwise the caught Throwable itself is
                                    // rethrown, for example a ClassCastException from the as Char
                                    // cast.
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                converted[index] = charValue
                            }
                            val step = counterA + 103
                            counterB = step % 128
                            val stepParity = step % 2
                            table = converted
                        }
                        // Copies count chars from start, so start + count must stay within the
                        // table.
                        var chars = CharArray(count)
                        System.arraycopy(table, start, chars, 0, count)
                        if (mask != null) {
                            val masked = CharArray(count)
                            cursor.index = 0
                            var previous = '\u0000'
                            while (cursor.index < count) {
                                val step = counterA + 91
                                counterB = step % 128
                                // counterA stays 0, so step is 91, which is odd. Mask byte 1
                                // therefore sends a position to the helper for id 1173149903, and
                                // any other byte sends it to id -748522295.
                                if (if (step % 2 == 0) mask[cursor.index].toInt() == 0 else mask[cursor.index].toInt() == 1) {
                                    val position = cursor.index
                                    val current = chars[cursor.index]
                                    val charValue: Char
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = previous.code
                                        args[0] = current.code
                                        var method = support.MethodCache.lookup(1173149903)
                                        if (method == null) {
                                            val lookupSize = 24 - Color.green(0)
                                            val lookupKey = (49294 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                            val lookupOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 693
                                            val b: Byte = 0
                                            method = support.MethodCache.resolve(lookupSize, lookupKey, lookupOffset, -798382534, false, decryptString(b.toShort(), b.toShort(), encodedBytes.size.toByte().toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                        }
                                        charValue = (method as Method).invoke(null, *args) as Char
                                    } catch (e: Throwable) {
                                        val cause = e.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e
                                    }
                                    masked[position] = charValue
                                } else {
                                    val position = cursor.index
                                    val current = chars[cursor.index]
                                    val charValue: Char
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = previous.code
                                        args[0] = current.code
                                        var method = support.MethodCache.lookup(-748522295)
                                        if (method == null) {
                                            val lookupSize = (ViewConfiguration.getEdgeSlop() shr 16) + 19
                                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                            val lookupKey = (61757 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                            val lookupOffset = -16776542 - Color.rgb(0, 0, 0)
                                            val b: Byte = 0
                                            val base = b
                                            method = support.MethodCache.resolve(lookupSize, lookupKey, lookupOffset, 1189546556, false, decryptString(b.toShort(), base.toShort(), (base + 2).toByte().toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                        }
                                        charValue = (method as Method).invoke(null, *args) as Char
                                    } catch (e: Throwable) {
                                        val cause = e.cause
                                        if (cause != null) {
                                            throw cause
                                        }
                                        throw e
                                    }
                                    masked[position] = charValue
                                    val nextStep = counterA + 5
                                    counterB = nextStep % 128
                                    val nextParity = nextStep % 2
                                }
                                // The char just written becomes previous for the next position.
                                // The helper for id -164207039 then receives the cursor twice and
                                // is the only thing that moves cursor.index in this loop.
                                previous = masked[cursor.index]
                                try {
                                    val args = arrayOf<Any?>(cursor, cursor)
                                    var method = support.MethodCache.lookup(-164207039)
                                    if (method == null) {
                                        val lookupSize = 60 - Color.blue(0)
                                        val scrollFriction = ViewConfiguration.getScrollFriction()
                                        val lookupKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                                        val lookupOffset = 1408 - Color.argb(0, 0, 0, 0)
                                        val b: Byte = 0
                                        val base = b
                                        method = support.MethodCache.resolve(lookupSize, lookupKey, lookupOffset, 1672681652, false, decryptString(b.toShort(), base.toShort(), (base + 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                            chars = masked
                        }
                        var next: Int
                        // With counterA fixed at 0, step is 99, which is odd, so the second branch
                        // performs the left rotation; count 5 and rotation 1 turn abcde into
                        // bcdea.
                        if (rotation > 0) {
                            val step = counterA + 99
                            counterB = step % 128
                            if (step % 2 == 0) {
                                val copy = CharArray(count)
                                next = 0
                                System.arraycopy(chars, 1, copy, 0, count)
                                System.arraycopy(copy, 0, chars, count shl rotation, rotation)
                                System.arraycopy(copy, rotation, chars, 0, count + rotation)
                            } else {
                                next = 0
                                val copy = CharArray(count)
                                System.arraycopy(chars, 0, copy, 0, count)
                                val split = count - rotation
                                System.arraycopy(copy, 0, chars, split, rotation)
                                System.arraycopy(copy, rotation, chars, 0, split)
                            }
                        } else {
                            next = 0
                        }
                        // next is 0 on every path, so reversal starts at the first position, and
                        // it happens after rotation.
                        if (reverse) {
                            val reversed = CharArray(count)
                            while (true) {
                                cursor.index = next
                                if (cursor.index >= count) {
                                    break
                                }
                                reversed[cursor.index] = chars[count - cursor.index - 1]
                                next = cursor.index + 1
                            }
                            chars = reversed
                        }
                        // Only a positive delta is applied; it is subtracted from every char with
                        // 16-bit wraparound, and zero or below leaves the chars as they are.
                        if (delta > 0) {
                            var position = 0
                            while (true) {
                                cursor.index = position
                                if (cursor.index >= count) {
                                    break
                                }
                                chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                                position = cursor.index + 1
                            }
                        }
                        result[0] = String(chars)
                    } catch (th: Throwable) {
                        // rethrow throws its argument and never returns, so the outer throw is
                        // never reached and the original Throwable propagates.
                        throw rethrow<Throwable>(th)
                    }
                }

                /**
                 * Sets the table that decodeChars converts; it is invoked from the initializer.
                 */
                @JvmStatic
                internal fun initCharTable() {
                    charTable = charArrayOf()
                }

                // Builds a reflective member name from the seed bytes.
                private fun decryptString(indexSeed: Short, lengthSeed: Short, valueSeed: Short): String {
                    // The first byte is valueSeed + 101, and each later byte adds the next table
                    // byte, starting at 4 - 2 * indexSeed. The output holds 3 * lengthSeed + 1
                    // bytes, so lengthSeed 0, which every caller passes, gives one byte.
                    var value = valueSeed + 101
                    var index = 4 - indexSeed * 2
                    val last = lengthSeed * 3
                    val source: ByteArray? = encodedBytes
                    val out = ByteArray(last + 1)
                    var position = -1
                    if (source == null) {
                        var nextIndex = index
                        nextIndex++
                        position = -1
                        value = index + value
                        index = nextIndex
                    }
                    while (true) {
                        position++
                        out[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(out, 0).toString()
                        }
                        val step = source!![index]
                        index++
                        value = step + value
                    }
                }

                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }

            /**
             * Decodes the expiries success name from a key stream. The stream's first four chars
             * are xored into every later char, and a reflective helper then maps each result.
             */
            object Success {
                private var counterValue: Long = 0L
                private val encodedBytes: ByteArray = byteArrayOf()
                private val decodeLength: Int
                private var counterA: Int
                private var counterB: Int
                private var flowState: Int
                private var flowToken: Int

                /**
                 * initCounterValue sets counterValue before event can run. decodeBytes reads it
                 * twice: xored with a constant to seed the stream, and raw as an argument to the
                 * per-char helper.
                 */
                init {
                    decodeLength = 133
                    counterA = 0
                    counterB = 1
                    flowState = 0
                    flowToken = 1
                    initCounterValue()
                    val step = flowState + 37
                    flowToken = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                /**
                 * flowState starts at 0, and each call adds 83 + 71 = 154, which is 26 mod 128, so
                 * it stays even; step = flowState + 83 therefore stays odd and the second branch
                 * runs on every call. There, convertQuartSecToDecDegrees(0) is 0.0, its sign is 0,
                 * and length is 1.
                 */
                @JvmStatic
                fun event(): Event {
                    val zero = 2 % 2
                    val step = flowState + 83
                    flowToken = step % 128
                    val decoded: Any?
                    if (step % 2 == 0) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = 1 shl (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val chars = charArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeBytes(length, chars, result)
                        decoded = result[0]
                    } else {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
                        val chars = charArrayOf()
                        val result = arrayOfNulls<Any>(1)
                        decodeBytes(length, chars, result)
                        decoded = result[0]
                    }
                    val event = LLAEvents.create((decoded as String).intern())
                    val nextStep = flowToken + 71
                    flowState = nextStep % 128
                    if (nextStep % 2 != 0) {
                        (null as Any?)!!.hashCode()
                        throw NullPointerException()
                    }
                    return event
                }

                // Decodes a string from a key stream seeded with counterValue; the first four chars are the key.
                private fun decodeBytes(length: Int, chars: CharArray, result: Array<Any?>) {
                    // Everything runs inside one try whose handler rethrows the same Throwable, so
                    // a failure in prepare or in any helper reaches the caller unchanged.
                    try {
                        val zero = 2 % 2
                        val receiver = KeyStreamState()
                        val stream = KeyStreamState.prepare(counterValue xor 0x2d7ad3d184ac39ceL, chars, length)
                        // Output starts at index 4. Positions 0 to 3 are only read, as
                        // stream[index % 4], and never rewritten, so the stream must hold more
                        // than four chars to produce any output.
                        receiver.index = 4
                        while (receiver.index < stream.size) {
                            val step = counterB + 39
                            counterA = step % 128
                            val stepParity = step % 2
                            receiver.offset = receiver.index - 4
                            val position = receiver.index
                            // index % 4 cycles through the first four chars, so index 6 is xored
                            // with stream[2]. The helper for id 533475008 then receives that
                            // value, the offset index - 4, and counterValue.
                            val mixed = (stream[receiver.index].code xor stream[receiver.index % 4].code).toLong()
                            val offset = receiver.offset.toLong()
                            val key = counterValue
                            val charValue: Char
                            try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = key
                                args[1] = offset
                                args[0] = mixed
                                var method = support.MethodCache.lookup(533475008)
                                if (method == null) {
                                    val lookupSize = (android.os.Process.myTid() shr 22) + 22
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val lookupKey = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val lookupOffset = 1953 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    val b: Byte = 0
                                    val base = b
                                    method = support.MethodCache.resolve(lookupSize, lookupKey, lookupOffset, -1974906827, false, decryptString(b.toShort(), base.toInt(), base.toShort()), arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!))
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            stream[position] = charValue
                            // The helper for id 1815059025 receives the state twice and moves
                            // receiver.index; the loop never increments it itself.
                            try {
                                val args = arrayOf<Any?>(receiver, receiver)
                                var method = support.MethodCache.lookup(1815059025)
                                if (method == null) {
                                    val lookupSize = Color.blue(0) + 29
                                    val lookupKey = Drawable.resolveOpacity(0, 0).toChar()
                                    val lookupOffset = 1529 - View.getDefaultSize(0, 0)
                                    val b: Byte = 0
                                    val base = (b + 1).toByte()
                                    method = support.MethodCache.resolve(lookupSize, lookupKey, lookupOffset, -106240860, false, decryptString(b.toShort(), base.toInt(), (base - 1).toByte().toShort()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
                        // Drops the four leading chars, so an 8-char stream gives a 4-char name.
                        val s = String(stream, 4, stream.size - 4)
                        val step = counterA + 67
                        counterB = step % 128
                        val stepParity = step % 2
                        result[0] = s
                    } catch (th: Throwable) {
                        throw rethrow<Throwable>(th)
                    }
                }

                @JvmStatic
                internal fun initCounterValue() {
                    counterValue = 6230599735021537551L
                }

                // Builds a reflective member name from the seed bytes.
                private fun decryptString(indexSeed: Short, valueSeed: Int, lengthSeed: Short): String {
                    // The first byte is 106 - 2 * valueSeed, and each later byte adds the next
                    // table byte, starting at 4 - 2 * indexSeed because index is incremented
                    // before the read. The result has 2 * lengthSeed + 1 bytes, so lengthSeed 0
                    // returns one byte.
                    var index = 3 - indexSeed * 2
                    val source: ByteArray? = encodedBytes
                    val size = lengthSeed * 2 + 1
                    var value = 106 - valueSeed * 2
                    val out = ByteArray(size)
                    var position: Int
                    if (source == null) {
                        position = 0
                        value = index + value
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        index++
                        out[position] = value.toByte()
                        if (next == size) {
                            return java.lang.String(out, 0).toString()
                        }
                        val step = source!![index]
                        position = next
                        value = step + value
                    }
                }

                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }
        }
    }

    /**
     * Groups the status read and write events. With statusCount 0, the initializer's mixed value
     * is (0x47 shl 1) - 0x47 = 71.
     */
    object LLAStatus {
        private var statusCount = 0
        private var statusIndex = 1

        init {
            val value = statusCount
            val mixed = (((value xor 0x47) or (value and 0x47)) shl 1) - ((value.inv() and 0x47) or (value and 0x47.inv()))
            statusIndex = mixed % 128
            if (mixed % 2 == 0) {
                throw NullPointerException()
            }
        }

        object Read {
            private var flowSeed: Int = 0
            private var flowState: Int = 1

            init {
                // With flowSeed 0, masked is 0 and combined is 113, so sum is (0 and 113) + (113
                // or 0) = 113, which is flowSeed + 0x71.
                val seed = flowSeed
                val masked = seed and 0x71
                val combined = -(-((seed xor 0x71) or masked))
                val sum = (masked and combined) + (combined or masked)
                flowState = sum % 128
                val parity = sum % 2
            }

            /**
             * Decrypts the status read failure name one char at a time from cipherData, using two
             * reflective helpers; the second also takes the position, cipherKey and a key char.
             */
            object Failure {
                /**
                 * cipherData is lateinit, so reading it before initCipher would throw
                 * UninitializedPropertyAccessException; the initializer calls initCipher first.
                 */
                private var cipherKey: Long = 0L
                private lateinit var cipherData: CharArray
                private val nameBytes = byteArrayOf()
                private const val NAME_OFFSET = 34
                private var loopCounterA: Int = 0
                private var loopCounterB: Int = 1
                private var flowState: Int = 0
                private var flowSeed: Int = 1

                init {
                    initCipher()
                    val step = flowSeed + 41
                    flowState = step % 128
                    val parity = step % 2
                }

                // Builds the event from the decrypted event name.
                @JvmStatic
                fun createEvent(): Event {
                    // flowSeed starts at 1, so the first step is 86, which is even, and the second
                    // branch runs. flowSeed then becomes (86 + 101) % 128 = 59, so the next step
                    // is 144. An even step always leads to an even next step, so that branch runs
                    // on every call.
                    val unusedMod = 2 % 2
                    val step = flowSeed + 85
                    flowState = step % 128
                    val decoded: Any?
                    if (step % 2 != 0) {
                        val length = 8 % TextUtils.indexOf("", "")
                        val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 37).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(1)
                        val offset = if (packedPosition < 1L) -1 else if (packedPosition == 1L) 0 else 1
                        val out = arrayOfNulls<Any>(1)
                        decrypt(length, key, offset, out)
                        decoded = out[0]
                    } else {
                        val length = 17 - TextUtils.indexOf("", "")
                        val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        // getPackedPositionForGroup(0) is 0, so offset is 0 and decryption starts
                        // at the first cipherData char.
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val offset = if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1
                        val out = arrayOfNulls<Any>(1)
                        decrypt(length, key, offset, out)
                        decoded = out[0]
                    }
                    // Reaches the companion create through its Companion name, so a new event is
                    // built on every call.
                    val event = LLAEvents.Companion.create((decoded as String).intern())
                    val nextStep = flowState + 101
                    flowSeed = nextStep % 128
                    val nextParity = nextStep % 2
                    return event
                }

                // Decrypts `length` chars of the cipher data starting at `offset` into out[0].
                private fun decrypt(length: Int, key: Char, offset: Int, out: Array<Any?>) {
                    val unusedMod = 2 % 2
                    // IndexState's index drives both loops, but neither loop increments it. The
                    // helper for id -884541510, given the state twice, is what moves it.
                    val state = IndexState()
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val step = loopCounterB + 103
                        loopCounterA = step % 128
                        val stepParity = step % 2
                        val position = state.index
                        // Reads cipherData[offset + position], so offset + length must not exceed
                        // cipherData.size.
                        val encoded = cipherData[offset + position]
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MethodResolver.getCached(1596767048)
                            if (method == null) {
                                val nameLength = 40 - View.getDefaultSize(0, 0)
                                val seedChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 59335).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodResolver.resolve(nameLength, seedChar,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 52, -894843459,
                                        false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val positionLong = position.toLong()
                        val keyLong = cipherKey
                        // The helper for id 1256267313 receives the first helper's Long, the
                        // position, cipherKey and the key char code, so the position is an input
                        // to every result.
                        val result: Long = try {
                            val args = arrayOf<Any?>(mixed, positionLong, keyLong, key.code)
                            var method = MethodResolver.getCached(-547069756)
                            if (method == null) {
                                val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 34
                                val seedChar = (10886 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val nameSeed = 1665 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val first: Byte = 0
                                val second: Byte = first
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, 1256267313, false,
                                        decodeMethodName(first.toShort(), second, second.toShort()),
                                        arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[position] = result
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodResolver.getCached(-884541510)
                            if (method == null) {
                                method = MethodResolver.resolve(25 - ImageFormat.getBitsPerPixel(0),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                        2175 - (ViewConfiguration.getJumpTapTimeout() shr 16), 1589872975, false,
                                        "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val step = loopCounterA + 25
                        loopCounterB = step % 128
                        val stepParity = step % 2
                        // Keeps the low 16 bits of each Long result as the output char.
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodResolver.getCached(-884541510)
                            if (method == null) {
                                method = MethodResolver.resolve(26
                                        - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                        2175 - TextUtils.indexOf("", ""), 1589872975, false, "",
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(chars)
                }

                /**
                 * Must run before decrypt reads cipherData and cipherKey; the initializer calls it
                 * first.
                 */
                internal fun initCipher() {
                    cipherData = charArrayOf()
                    cipherKey = 1322463584762636252L
                }

                // Decodes a reflective method name from nameBytes.
                private fun decodeMethodName(start: Short, seed: Byte, count: Short): String {
                    // The first byte is 4 * seed + 99, and each later byte subtracts
                    // bytes[source], starting at 4 - 2 * start. The buffer has 1 - 4 * count bytes
                    // and stops when position reaches -4 * count, so count 0 returns one byte.
                    val span = count * 4
                    var source = 3 - start * 2
                    val bytes = nameBytes
                    var value = seed * 4 + 99
                    val decoded = ByteArray(1 - span)
                    val last = 0 - span
                    var position: Int
                    if (bytes == null) {
                        value = -value + last
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        source++
                        decoded[position] = value.toByte()
                        val next = position + 1
                        if (position == last) {
                            return java.lang.String(decoded, 0).toString()
                        }
                        value = -bytes[source] + value
                        position = next
                    }
                }
            }

            /**
             * Decrypts a name prefix using a key array, a substitution table and reflective state
             * helpers, then appends the status name.
             */
            object Success {
                private var cipherChar: Char = '\u0000'
                private var cipherKey: Long = 0L
                private var cipherMask: Int = 0
                private val nameBytes = byteArrayOf()
                private const val NAME_OFFSET = 166
                private var loopCounterA: Int = 0
                private var loopCounterB: Int = 1
                private var flowSeed: Int = 0
                private var flowState: Int = 1

                init {
                    initCipher()
                    val step = flowSeed + 77
                    flowState = step % 128
                    if (step % 2 == 0) {
                        (null as Any?)!!.hashCode()
                        throw NullPointerException()
                    }
                }

                // Builds the event from the decrypted name prefix and the status name.
                @JvmStatic
                fun createEvent(status: LLA.Status): Event {
                    // getMinVolume() is 0.0f, so its sign is 0 and shift is -1210572784. Only the
                    // low 16 bits of shift matter, since decrypt adds shift.toChar() to one table
                    // entry.
                    val unusedMod = 2 % 2
                    val key = charArrayOf()
                    val minVolume = AudioTrack.getMinVolume()
                    val shift = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1210572784
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val seed = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1)
                            .toChar()
                    val input = charArrayOf()
                    val table = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decrypt(key, shift, seed, input, table, out)
                    val prefix = (out[0] as String).intern()
                    // status.name is appended after the decrypted prefix, so each Status constant
                    // gives its own event name.
                    val event = LLAEvents.Companion.create(prefix + status.name)
                    val step = flowSeed + 65
                    flowState = step % 128
                    if (step % 2 == 0) {
                        val trap = 87 / 0
                    }
                    return event
                }

                // Decrypts `input` with the given key and substitution table into out[0].
                private fun decrypt(key: CharArray, shift: Int, seed: Char, input: CharArray, table: CharArray,
                        out: Array<Any?>) {
                    // Copies key and table before changing them, so the caller's arrays stay
                    // untouched. working is indexed by index % 4 and substitution[2] is changed,
                    // so key needs four entries once input has four chars, and table needs at
                    // least three.
                    val unusedMod = 2 % 2
                    val state = runtime.CipherState()
                    val keyLength = key.size
                    val working = CharArray(keyLength)
                    val tableLength = table.size
                    val substitution = CharArray(tableLength)
                    System.arraycopy(key, 0, working, 0, keyLength)
                    System.arraycopy(table, 0, substitution, 0, tableLength)
                    // The seed char is xored into the first key char, and the low 16 bits of shift
                    // are added to substitution[2]; a shift whose low 16 bits are 65 adds 65 to
                    // that entry.
                    working[0] = (working[0].code xor seed.code).toChar()
                    substitution[2] = (substitution[2].code + shift.toChar().code).toChar()
                    val inputLength = input.size
                    val result = CharArray(inputLength)
                    state.index = 0
                    while (state.index < inputLength) {
                        val step = loopCounterB + 125
                        loopCounterA = step % 128
                        val stepParity = step % 2
                        // first and second come from two helpers that each receive only the state.
                        // They index substitution and working, so both must stay within those
                        // arrays.
                        val first: Int = try {
                            val args = arrayOf<Any?>(state)
                            var method = MethodResolver.getCached(-191625897)
                            if (method == null) {
                                val nameLength = 60 - KeyEvent.keyCodeFromString("")
                                val seedChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val nameSeed = 1409 - (if (scrollFriction > 0.0f) 1
                                        else if (scrollFriction == 0.0f) 0 else -1)
                                val nameFirst = (nameBytes[0] + 1).toByte()
                                val nameSecond = (nameFirst - 3).toByte()
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, 1628535714, false,
                                        decodeMethodName(nameFirst, nameSecond.toInt(), nameSecond.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val second: Int = try {
                            val args = arrayOf<Any?>(state)
                            var method = MethodResolver.getCached(694307626)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameLength = (if (packedPositionForChild < 0L) -1
                                        else if (packedPositionForChild == 0L) 0 else 1) + 42
                                val seedChar = (KeyEvent.getModifierMetaStateMask().toByte() + 5446).toChar()
                                val nameSeed = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1488
                                val nameFirst = (nameBytes[0] - 1).toByte()
                                val nameSecond = (nameFirst - 1).toByte()
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, -1125698081, false,
                                        decodeMethodName(nameFirst, nameSecond.toInt(), nameSecond.toShort()),
                                        arrayOf<Class<*>?>(Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // working[index % 4] times 32718 and substitution[first] go to the helper
                        // for id -1554994236 along with the state. state.value is read afterwards
                        // as the new key char at position second.
                        val product = working[state.index % 4].code * 32718
                        val tableChar = substitution[first]
                        try {
                            val args = arrayOf<Any?>(state, product, tableChar.code)
                            var method = MethodResolver.getCached(-1554994236)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val nameLength = 33 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)
                                val seedChar = (18189 - TextUtils.getTrimmedLength("")).toChar()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodResolver.resolve(nameLength, seedChar,
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19,
                                        919983409, false, "",
                                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondProduct = working[second].code * 32718
                        val secondTableChar = substitution[first]
                        val mixedChar: Char = try {
                            val args = arrayOf<Any?>(secondProduct, secondTableChar.code)
                            var method = MethodResolver.getCached(-565855552)
                            if (method == null) {
                                val nameLength = TextUtils.getCapsMode("", 0, 0) + 21
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val seedChar = (if (complexToFloat > 0.0f) 1
                                        else if (complexToFloat == 0.0f) 0 else -1).toChar()
                                val nameSeed = Color.rgb(0, 0, 0) + 16779114
                                val nameFirst: Byte = 0
                                val nameSecond: Byte = nameFirst
                                method = MethodResolver.resolve(nameLength, seedChar, nameSeed, 1270924341, false,
                                        decodeMethodName(nameFirst, nameSecond.toInt(), nameSecond.toShort()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // substitution[second] and working[second] are overwritten at every step,
                        // so the table and key change as input is processed, and each char depends
                        // on the steps before it.
                        substitution[second] = mixedChar
                        working[second] = state.value
                        val position = state.index
                        val mask = input[state.index]
                        // Only the low 16 bits survive the final toChar, so only the low 16 bits
                        // of the three masked constants reach the output. They xor into one fixed
                        // 16-bit value that is applied to every char, together with
                        // working[second] and the input char.
                        result[position] = ((working[second].code xor mask.code).toLong()
                                xor (cipherKey xor 0x7362222b24674055L)
                                xor (cipherMask.toLong() xor 0x7362222b24674055L).toInt().toLong()
                                xor (cipherChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong())
                                .toInt().toChar()
                        state.index++
                    }
                    val decoded = String(result)
                    val step = loopCounterB + 119
                    loopCounterA = step % 128
                    val stepParity = step % 2
                    out[0] = decoded
                }

                /**
                 * Sets the three values that decrypt masks; the initializer calls this first.
                 */
                internal fun initCipher() {
                    cipherKey = 8314245430769041493L
                    cipherMask = 610746453
                    cipherChar = '\u221f'
                }

                // Decodes a reflective method name from nameBytes.
                private fun decodeMethodName(start: Byte, offset: Int, count: Short): String {
                    // The first byte is 111 - start, and each later byte subtracts bytes[source],
                    // starting at 4 - 2 * offset. The buffer has 1 - 3 * count bytes, so count 0
                    // returns one byte, and a positive count fails on the negative size.
                    val span = count * 3
                    var source = 4 - offset * 2
                    var value = 111 - start
                    val bytes = nameBytes
                    val decoded = ByteArray(1 - span)
                    val last = 0 - span
                    var position: Int
                    if (bytes == null) {
                        value = source + -value
                        source++
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        decoded[position] = value.toByte()
                        if (position == last) {
                            return java.lang.String(decoded, 0).toString()
                        }
                        position++
                        value += -bytes[source]
                        source++
                    }
                }
            }
        }

        /** Written here: no version holds it, nor its hidden names, so building an event stops there. */
        object Write {
            object Success {
                /**
                 * Takes the status as a String, which buildStatusWriteSuccess supplies as
                 * status.name; the event comes entirely from hiddenString.
                 */
                fun createEvent(status: String): Event = hiddenString("LLAEvents.LLAStatus.Write.Success: the event's name is hidden")
            }

            object Failure {
                /**
                 * Returns hiddenString's result for a fixed message; statusWriteFailure wraps it
                 * on every call.
                 */
                fun createEvent(): Event = hiddenString("LLAEvents.LLAStatus.Write.Failure: the event's name is hidden")
            }
        }
    }

    /**
     * Holds the state shared by every instance: the counters stepped by instance methods, the keys
     * for decode and decryptString, and the create entry point that every nested decoder calls.
     */
    companion object {
        private var keySeed: Int = 0
        private var tableSeed: Int = 0
        private var tableReady: Boolean = false
        private var keyReady: Boolean = false
        private var charTable: CharArray? = null
        private val nameBytes = byteArrayOf()
        private val nameSeed: Int
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1

        /**
         * Property initializers and init blocks run in textual order. This block assigns nameSeed,
         * while charA to charD stay char 0 until the second init block at the end of the
         * companion.
         */
        init {
            nameSeed = 34
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            // initTables sets keySeed, which decode passes to every per-char helper call.
            initTables()
            android.os.Process.getGidForName("")
            android.os.Process.myPid()
            Drawable.resolveOpacity(0, 0)
            ViewConfiguration.getGlobalActionKeyTimeout()
            ExpandableListView.getPackedPositionForGroup(0)
            ViewConfiguration.getTouchSlop()
            TextUtils.getTrimmedLength("")
            android.os.Process.myPid()
            ViewConfiguration.getPressedStateDuration()
            AndroidCharacter.getMirror('0')
            TextUtils.indexOf("", "", 0)
            Drawable.resolveOpacity(0, 0)
            ViewConfiguration.getMinimumFlingVelocity()
            View.resolveSizeAndState(0, 0, 0)
            Color.alpha(0)
            Color.blue(0)
            ViewConfiguration.getWindowTouchSlop()
            Color.rgb(0, 0, 0)
            Gravity.getAbsoluteGravity(0, 0)
            KeyEvent.getMaxKeyCode()
            TextUtils.indexOf("", '0', 0, 0)
            View.MeasureSpec.getMode(0)
            PointF.length(0.0f, 0.0f)
            ViewConfiguration.getEdgeSlop()
            Color.argb(0, 0, 0, 0)
            TextUtils.getOffsetAfter("", 0)
            ViewConfiguration.getMaximumDrawingCacheSize()
            ExpandableListView.getPackedPositionType(0L)
            ViewConfiguration.getDoubleTapTimeout()
            // counterB is 1 here, so counterA becomes 96 before any instance is built.
            val i = counterB + 95
            counterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Expects args[0] to be the LLAEvents instance and args[1] the saved value; other types
         * fail the casts with ClassCastException. loadEvent appends the value to a decoded prefix
         * before wrapEvent tags the result.
         */
        private fun buildEncryptedSaveSuccess(args: Array<Any?>): Any? {
            val events = args[0] as LLAEvents
            val value = args[1] as String
            val i1 = counterA + 63
            counterB = i1 % 128
            if (i1 % 2 == 0) {
                events.wrapEvent(EncryptedLlc.Save.Success.loadEvent(value))
                throw NullPointerException()
            }
            return events.wrapEvent(EncryptedLlc.Save.Success.loadEvent(value))
        }

        /**
         * args[1] must be an LLA.Status, and only its name reaches LLAStatus.Write.Success;
         * counterA is stepped twice from the same counterB.
         */
        private fun buildStatusWriteSuccess(args: Array<Any?>): Any? {
            val events = args[0] as LLAEvents
            val status = args[1] as LLA.Status
            val i1 = counterB + 93
            counterA = i1 % 128
            val event = events.wrapEvent(LLAStatus.Write.Success.createEvent(status.name))
            val i3 = counterB + 73
            counterA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return event
        }

        /*
            Picks the status write or the encrypted save builder from the three keys
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The selector is a bitwise identity for i + i1. Across all eight bit combinations of
            // i, i1 and i2, each bit position contributes exactly i's bit plus i1's bit, so i2
            // drops out. A sum of 1 selects buildEncryptedSaveSuccess and any other sum selects
            // buildStatusWriteSuccess; for example, 5 and -4 sum to 1.
            val i3 = i.inv()
            val i4 = i2.inv()
            return if (i * 302 + i1 * 603 + ((i3 or i4).inv() or i1) * -602 +
                ((i or i4 or i1).inv() or ((i2 or i3).inv() or (i1.inv() or i3).inv())) * -301 +
                (i4 or i1).inv() * 301 != 1
            ) buildStatusWriteSuccess(args) else buildEncryptedSaveSuccess(args)
        }

        /*
            Decodes an obfuscated string through reflectively loaded helpers
         */
        private fun decode(offset: Int, rotation: Int, length: Int, input: CharArray, reverse: Boolean, out: Array<Any?>) {
            // state.index walks the output positions, but the loop never increments it. It relies
            // on the helper for id -912511529, which receives the state twice, so length
            // iterations happen only if that helper adds 1 each time.
            val state = runtime.CipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val i4 = stateA + 95
                stateB = i4 % 128
                state.current = input[state.index]
                // Each output char starts as offset plus the input char code, for example 146 + 10
                // = 156 with the offset wrapEvent passes. The helper for id 1597861499 then maps
                // it together with keySeed. input must hold at least length chars.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = keySeed
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    var method: Any? = runtime.MethodCache.get(1597861499)
                    if (method == null) {
                        val i8 = (ViewConfiguration.getEdgeSlop() shr 16) + 26
                        val c1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i9 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2049
                        val b: Byte = 0
                        val b1: Byte = b
                        method = runtime.MethodCache.resolve(
                            i8, c1, i9, -893906802, false, decodeName(b, b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = runtime.MethodCache.get(-912511529)
                    if (method == null) {
                        val i8 = KeyEvent.getModifierMetaStateMask().toByte() + 36
                        val c1 = (KeyEvent.getDeadChar(0, 0) + 54575).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i9 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 597
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = runtime.MethodCache.resolve(
                            i8, c1, i9, 1545163554, false, decodeName(b, b1, (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation. With length 7 and rotation 7, the values wrapEvent
            // passes, every char returns to its own place, since length - rotation is 0; rotation
            // 2 would turn abcdefg into cdefgab.
            if (rotation > 0) {
                val i4 = stateB + 85
                stateA = i4 % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal puts chars[length - i - 1] at position i and uses the same state-advancing
            // helper as the first loop. wrapEvent passes false, so its names skip this step.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = runtime.MethodCache.get(-912511529)
                        if (method == null) {
                            val i4 = View.resolveSize(0, 0) + 35
                            val c = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 54575).toChar()
                            val i5 = 598 - Color.alpha(0)
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = runtime.MethodCache.resolve(
                                i4, c, i5, 1545163554, false, decodeName(b, b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i4 = stateB + 81
                stateA = i4 % 128
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * Called from the companion's first init block; it sets keySeed, which decode reads, along
         * with the table fields.
         */
        @JvmStatic
        internal fun initTables() {
            keySeed = 937157156
            charTable = charArrayOf()
            tableSeed = 2080594408
            tableReady = true
            keyReady = true
        }

        /**
         * The name's first byte is 2 * b1 + 120, and each later byte subtracts bs[i2], read from 4
         * - 3 * s onward because i2 is incremented first. The output has 2 * b + 1 bytes, so b 0,
         * which both callers pass, gives a single byte.
         */
        private fun decodeName(b: Byte, b1: Byte, s: Short): String {
            val bs = nameBytes
            var i = b1 * 2 + 120
            val i1 = b * 2 + 1
            var i2 = 3 - s * 3
            val bs1 = ByteArray(i1)
            var i3: Int
            if (bs == null) {
                i3 = 0
                i = i2 + -i1
            } else {
                i3 = 0
            }
            while (true) {
                i2++
                val i4 = i3 + 1
                bs1[i3] = i.toByte()
                if (i4 == i1) {
                    return java.lang.String(bs1, 0).toString()
                }
                val b2 = bs[i2]
                i3 = i4
                i -= b2
            }
        }

        private var readFlag = false
        private val eventBytes = byteArrayOf()
        private val encodedBytes = byteArrayOf()
        private val seedValue : Int
        private var rotationA : Int
        private var rotationB : Int
        private var indexA : Int
        private var indexB : Int
        private var charA : Char
        private var charB : Char
        private var keyC : Char
        private var charD : Char

        // Builds the event for the given name and attaches two decoded key/value pairs to it.
        private fun buildEvent(s: String): Event {
            // Steps indexA and indexB, which create also steps, so both counters move for every
            // event built.
            val entryParity = 2 % 2
            val entryCounter = indexA + 21
            indexB = entryCounter % 128
            val counterParity = entryCounter % 2
            // The name goes through the dispatcher twice. The first call uses keys -223259674 and
            // 223259675 and its result is cast to MutableEvent. That result is wrapped in a new
            // array and dispatched with -127034793 and 127034793, the pair wrapEvent uses, and
            // cast again.
            val event = mutableEventDispatch(arrayOf<Any?>(mutableEventDispatch(arrayOf<Any?>(s),
                    -223259674, 223259675, System.currentTimeMillis().toInt()) as MutableEvent), -127034793, 127034793,
                    System.currentTimeMillis().toInt()) as MutableEvent
            // Four decryptString calls follow, producing two attribute names and two values. Each
            // call gets its own output length, and the first name and value are set before the
            // second pair is decoded.
            val keyLength = TextUtils.indexOf("", "", 0) + 4
            val keyChars = charArrayOf()
            val keyResult = arrayOfNulls<Any>(1)
            decryptString(keyLength, keyChars, keyResult)
            val key = (keyResult[0] as String).intern()
            // When elapsedRealtime is positive, compareTo gives 1, so the first value has length
            // 4.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val valueLength = elapsedRealtime.compareTo(0L) + 3
            val valueChars = charArrayOf()
            val valueResult = arrayOfNulls<Any>(1)
            decryptString(valueLength, valueChars, valueResult)
            event.setStringAttribute(key, (valueResult[0] as String).intern())
            // For a key repeat timeout below 65536 the shift gives 0, so the second attribute name
            // has length 7.
            val secondKeyLength = 7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val secondKeyChars = charArrayOf()
            val secondKeyResult = arrayOfNulls<Any>(1)
            decryptString(secondKeyLength, secondKeyChars, secondKeyResult)
            val secondKey = (secondKeyResult[0] as String).intern()
            // Color.blue(0) is 0, so the second value has length 3.
            val secondValueLength = 3 - Color.blue(0)
            val secondValueChars = charArrayOf()
            val secondValueResult = arrayOfNulls<Any>(1)
            decryptString(secondValueLength, secondValueChars, secondValueResult)
            event.setStringAttribute(secondKey, (secondValueResult[0] as String).intern())
            // Only the immutable result leaves the method; wrapEvent later copies it again to add
            // the instance's key string.
            val finished = event.toImmutableEvent()
            val exitCounter = indexB + 53
            indexA = exitCounter % 128
            val exitParity = exitCounter % 2
            return finished
        }

        /**
         * Every nested decoder sends its decoded name here. The result is a new event carrying the
         * two companion attributes, which wrapEvent copies again for the instance.
         */
        fun create(s: String): Event {
            val entryParity = 2 % 2
            val entryCounter = indexB + 5
            indexA = entryCounter % 128
            val counterParity = entryCounter % 2
            val event = buildEvent(s)
            val exitCounter = indexA + 85
            indexB = exitCounter % 128
            if (exitCounter % 2 == 0) {
                throw NullPointerException()
            }
            return event
        }

        // Decodes the characters two at a time in 16 rounds each and stores the first `length` characters as a string.
        private fun decryptString(length: Int, cyphertext: CharArray, plaintext: Array<Any?>) {
            // Everything runs inside one try whose handler passes the Throwable to rethrow, which
            // throws it unchanged.
            try {
                val entryParity = 2 % 2
                val state = DecodeState()
                val decoded = CharArray(cyphertext.size)
                state.cursor = 0
                val pair = CharArray(2)
                // Each pass handles the chars at cursor and cursor + 1, so cyphertext needs an
                // even size. The helper for id 874229177, which receives the state twice, is what
                // moves cursor.
                while (state.cursor < cyphertext.size) {
                    // rotationB starts at 1, and each pair adds 51 + 37 = 88 mod 128, keeping it
                    // odd. pairCounter = rotationB + 51 therefore stays even, so the branch that
                    // reads both chars and starts at round 0 runs for every pair.
                    val pairCounter = rotationB + 51
                    rotationA = pairCounter % 128
                    var round: Int
                    if (pairCounter % 2 != 0) {
                        pair[1] = cyphertext[state.cursor]
                        pair[0] = cyphertext[state.cursor / 0]
                        round = 1
                    } else {
                        pair[0] = cyphertext[state.cursor]
                        pair[1] = cyphertext[state.cursor + 1]
                        round = 0
                    }
                    // sum starts at 58224 and drops by 40503 per round, so after 16 rounds it
                    // stands at -589824, a multiple of 65536, as in the delete failure decoder.
                    var sum = 58224
                    while (round < 16) {
                        val roundCounter = rotationA + 7
                        rotationB = roundCounter % 128
                        val roundParity = roundCounter % 2
                        val right = pair[1]
                        val left = pair[0]
                        // First half-round. The left char builds (left + sum) xor ((left shl 4) +
                        // k), where k is keyC xored with the 64-bit mask and cut to 16 bits, and
                        // also left ushr 5. The helper combines these with the right char and
                        // charD into the new right char.
                        val mixed = (left.code + sum) xor
                                ((left.code shl 4) + (keyC.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val roundKey = charD
                        val newRight = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKey.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = right.code
                            var method = reflection.MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val offset = elapsedCpuTime.compareTo(0L) + 28
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val keyChar = (26731
                                        - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                                val nameLength = TextUtils.indexOf("", '0') + 310
                                val nameSeed = (encodedBytes[3] - 1).toByte()
                                val nameOffset = nameSeed
                                method = reflection.MethodCache.resolve(offset, keyChar, nameLength, 508581636, false,
                                        decodeString(nameSeed, nameOffset, nameOffset),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[1] = newRight
                        val nextLeft = pair[0]
                        // Second half-round. It mirrors the first with the new right char, charB
                        // in the shifted term and charA for the helper, and produces the new left
                        // char.
                        val nextMixed = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (charB.code.toLong() xor 0xea21819997490931UL.toLong()).toInt().toChar().code)
                        val nextShifted = newRight.code ushr 5
                        val nextKey = charA
                        val newLeft = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = nextKey.code
                            args[2] = nextShifted
                            args[1] = nextMixed
                            args[0] = nextLeft.code
                            var method = reflection.MethodCache.lookup(-1948964367)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val offset = 29 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                val keyChar = (TextUtils.lastIndexOf("", '0', 0, 0) + 26732).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val nameLength = 310 - uptimeMillis.compareTo(0L)
                                val nameSeed = (encodedBytes[3] - 1).toByte()
                                val nameOffset = nameSeed
                                method = reflection.MethodCache.resolve(offset, keyChar, nameLength, 508581636, false,
                                        decodeString(nameSeed, nameOffset, nameOffset),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // Both chars are stored after the sixteenth round, and decoded keeps the
                    // cyphertext's size.
                    decoded[state.cursor] = pair[0]
                    decoded[state.cursor + 1] = pair[1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = reflection.MethodCache.lookup(874229177)
                        if (method == null) {
                            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 42
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = reflection.MethodCache.resolve(offset,
                                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 157, -1583426740, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val advanceCounter = rotationA + 37
                    rotationB = advanceCounter % 128
                    val advanceParity = advanceCounter % 2
                }
                // Keeps the first length chars, so length may not exceed cyphertext.size.
                plaintext[0] = String(decoded, 0, length)
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        // Builds a method name from the encoded byte table.
        private fun decodeString(first: Byte, second: Byte, third: Byte): String {
            // The first byte is 121 - 2 * third, and each later byte adds source[index], starting
            // at 4 - 3 * first. The output has 1 - 4 * second bytes and ends when position reaches
            // -4 * second, so second 0 returns one byte.
            var index = 4 - first * 3
            val scaled = second * 4
            val source = encodedBytes
            var current = 121 - third * 2
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                var next = index
                next++
                position = -1
                current = index + current
                index = next
            }
            while (true) {
                position++
                output[position] = current.toByte()
                if (position == last) {
                    return java.lang.String(output, 0).toString()
                }
                val value = source[index]
                index++
                current = value + current
            }
        }

        /**
         * Declared to return RuntimeException so that callers can write throw rethrow(th). It
         * throws th itself, so the caller's throw is never reached.
         */
        private fun rethrow(
            th: Throwable
        ): RuntimeException {
            throw th
        }

        /**
         * Second init block, which runs after every declaration above it and sets the four key
         * chars that decryptString uses. decryptString sees char 0 for each of them if it runs
         * while the companion is still initializing, before this block.
         */
        init {
            seedValue = 196
            rotationA = 0
            rotationB = 1
            indexA = 0
            indexB = 1
            charB = '\ue8eb'
            charA = '\ue4f0'
            keyC = '\u8d2b'
            charD = '\u60dd'
        }
    }
}
