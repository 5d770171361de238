/*
 * Renders a card-style tile that, when tapped, records an analytics event, builds an intent for
 * CovidFaqActivity carrying the FAQ title as an extra, hands it to a ComponentViewListener and
 * then hides the tile frame. The companion object turns encoded constants into strings at run
 * time. Its static initializer first loads the cipher keys and then decodes two feature ids.
 * registerFeatures uses those ids to ask FeatureManager which features are on and pushes a
 * matching AccountFeatureState to AccountFeaturesRepository. The two decoders, decryptString and
 * decryptBlocks, get their helper methods by numeric id from
 * MediaBrowserCompat.CoroutineDebuggingKt and call them through reflection.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.cardview.widget.CardView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState
import com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker
import com.velberen.credittracker.databinding.Covid19TileViewBinding
import com.velberen.credittracker.faq.ui.CovidFaqActivity
import com.velberen.credittracker.shared.data.manager.FeatureManager
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.util.AbstractMap
import java.util.Arrays

class CovidFaqTileRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this card as the parent, so the tile's views live inside the
     * card and binding.root is the view that receives clicks.
     */
    private val binding =
        Covid19TileViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    /**
     * Each call replaces any earlier click listener on the root, so only the most recently passed
     * listener receives the HandleIntent action.
     */
    fun setComponentViewListener(componentViewListener: ComponentViewListener) {
        binding.root.setOnClickListener {
            val eventRes = R.string.analytics_covid_faq_tile_click
            // The analytics event goes out before any navigation. It is passed the resource id and
            // an empty array of extra key/value entries, so the event carries no parameters.
            AnalyticsWrapper.dispatch(
                arrayOf<Any?>(eventRes, arrayOfNulls<AbstractMap.SimpleEntry<*, *>>(0)),
                -1391956110,
                1391956110,
                eventRes
            )
            val intent = Intent(context, CovidFaqActivity::class.java)
            // The extra key is decoded again on every click rather than cached. decryptString
            // writes its result into slot 0 of this one-element array.
            val extraKeyOut = arrayOfNulls<Any>(1)
            // Color.blue(0) and Color.red(0) each return 0, and so does Color.argb(0, 0, 0, 0).
            // The platform-derived terms therefore leave the literal arguments unchanged, and the
            // shr 16 terms contribute 0 as long as the configuration value is below 65536.
            decryptString(
                (ViewConfiguration.getPressedStateDuration() shr 16).toByte(),
                Color.blue(0) + 1954781205,
                (96 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
                2080202784 - Color.red(0),
                12 - Color.argb(0, 0, 0, 0),
                extraKeyOut
            )
            // The cast cannot fail, because decryptString always stores builder.toString() in
            // out[0]. intern() returns the canonical instance of the decoded key.
            intent.putExtra((extraKeyOut[0] as String).intern(), context.getString(R.string.faq_title))
            // The view never starts the activity itself. The listener decides how to handle the
            // intent.
            componentViewListener.onAction(ComponentAction.HandleIntent(intent))
            // The frame stays GONE after the first tap, since nothing in this class makes it
            // visible again.
            updateVisibility()
        }
    }

    private fun updateVisibility() {
        binding.frame.visibility = View.GONE
    }

    companion object {
        /**
         * After XOR with this Long, the code applies toInt() or toByte(). That keeps only the low
         * 32 or low 8 bits of each result, so most of the key's upper bits have no effect on the
         * values.
         */
        private const val CIPHER_KEY = 0x386a4e3d0bf406c7L

        /**
         * methodName adds entries from this array to a running value. The trace at methodName
         * shows that its current callers never read it.
         */
        private val NAME_BYTES = byteArrayOf()
        private val BLOCK_NAME_BYTES = byteArrayOf()

        /**
         * indexKey, lengthKey and appendKey start at 0 and hold real values only after
         * initCipherKeys has run.
         */
        private var indexKey = 0
        private var lengthKey = 0
        private var appendKey = 0
        /**
         * The shown code never assigns cipherShorts. decryptString falls back to it only when
         * cipherBytes is null.
         */
        private var cipherShorts: ShortArray? = null
        private var cipherBytes: ByteArray? = null
        private var cipherInts: IntArray? = intArrayOf()

        @JvmField
        var FAQ_FEATURE_ID: String

        private var secondaryFeatureId: String

        /**
         * Companion initializers run in textual order, so the fields above are set first and
         * initCipherKeys then overwrites the keys. It must run before either decryptString call,
         * because that function reads indexKey, lengthKey, appendKey and cipherBytes.
         */
        init {
            initCipherKeys()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val featureIdOut = arrayOfNulls<Any>(1)
            // elapsedRealtime is positive on a running device. compareTo therefore gives 1, which
            // makes the xorKey argument 0.
            decryptString(
                (1 - elapsedRealtime.compareTo(0L)).toByte(),
                1954781167 - TextUtils.indexOf("", '0', 0, 0),
                (92 - KeyEvent.getDeadChar(0, 0)).toShort(),
                2080202749 - ((Process.getThreadPriority(0) + 20) shr 6),
                Color.argb(0, 0, 0, 0) + 12,
                featureIdOut
            )
            FAQ_FEATURE_ID = (featureIdOut[0] as String).intern()
            val uptimeMillis = SystemClock.uptimeMillis()
            val secondaryOut = arrayOfNulls<Any>(1)
            decryptString(
                KeyEvent.getDeadChar(0, 0).toByte(),
                View.getDefaultSize(0, 0) + 1954781183,
                (TextUtils.lastIndexOf("", '0') - 84).toShort(),
                2080202749 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                uptimeMillis.compareTo(0L) + 18,
                secondaryOut
            )
            // The second id is decoded the same way and is exposed only through
            // getSecondaryFeatureId.
            secondaryFeatureId = (secondaryOut[0] as String).intern()
        }

        @JvmStatic
        fun getSecondaryFeatureId(): String = secondaryFeatureId

        /**
         * Does nothing unless the FAQ feature is enabled. When it is enabled, the marker lists
         * FAQ_FEATURE_ID alone, or both ids if the secondary feature is also on, and then it is
         * stored in a fresh state under a decoded key.
         */
        @JvmStatic
        fun registerFeatures() {
            if (FeatureManager.isFeatureEnabled(FAQ_FEATURE_ID)) {
                val state = AccountFeatureState()
                val marker = FeatureStateMarker()
                val featureOut = arrayOfNulls<Any>(1)
                // The first argument sets how many characters are kept from the decoded block
                // buffer.
                decryptBlocks(27 - TextUtils.indexOf("", ""), intArrayOf(), featureOut)
                marker.setFeature((featureOut[0] as String).intern())
                // Example: FAQ on and secondary off gives [FAQ_FEATURE_ID]; both on gives
                // [FAQ_FEATURE_ID, secondaryFeatureId].
                val ids = if (!FeatureManager.isFeatureEnabled(getSecondaryFeatureId())) {
                    Arrays.asList(FAQ_FEATURE_ID)
                } else {
                    Arrays.asList(FAQ_FEATURE_ID, getSecondaryFeatureId())
                }
                marker.setIds(ids)
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val markerKeyOut = arrayOfNulls<Any>(1)
                // compareTo returns 1 for a positive CPU time and 0 for zero, so the requested
                // length depends on whether the process has used CPU yet.
                decryptBlocks(28 - elapsedCpuTime.compareTo(0L), intArrayOf(), markerKeyOut)
                state.setFeatureStateMarker((markerKeyOut[0] as String).intern(), marker)
                // The state is pushed to the repository singleton, with null passed as the second
                // argument.
                AccountFeaturesRepository.getInstance().updateFeatureState(state, null)
            }
        }

        /**
         * Leaving cipherBytes as a non-null array sends decryptString down its byte-table branches
         * rather than the short-table ones.
         */
        private fun initCipherKeys() {
            indexKey = -2138542377
            lengthKey = 200541891
            appendKey = -1879660927
            cipherBytes = byteArrayOf()
        }

        // Decodes a stream-encoded string constant; helper methods are resolved reflectively by id.
        private fun decryptString(xorKey: Byte, start: Int, offset: Short, seed: Int, encodedLength: Int, out: Array<Any?>) {
            // The parcel holds the decoder's running state: the read index in
            // ArtificialStackFrames, the current character in ICustomTabsCallbackStub and the loop
            // counter in ICustomTabsCallback.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The output length comes from a reflected helper applied to encodedLength and
            // lengthKey. When the one-argument lookup returns null, the seven-argument call
            // supplies the Method.
            var length = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameStart: Byte = -1
                    val nameIndex = (nameStart + 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 41,
                        1218 - Gravity.getAbsoluteGravity(0, 0),
                        ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1).toChar(),
                        1993533228,
                        false,
                        methodName(nameStart, nameIndex.toInt(), nameIndex.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, encodedLength, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // lets callers see the helper's own exception instead of the wrapper.
                throw e.cause ?: e
            }
            // A result of -1 means the length must be read from the cipher table itself. useBytes
            // also adds 1 to the start index further down.
            val useBytes = length == -1
            if (useBytes) {
                var bytes = cipherBytes
                if (bytes != null) {
                    // Each byte is mapped through a reflected helper into a new array, so
                    // cipherBytes itself is left unchanged.
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val minVolume = AudioTrack.getMinVolume()
                                val nameStart: Byte = -1
                                val nameIndex = (-nameStart).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    33 - packedPosition.compareTo(0L),
                                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 1982,
                                    (8567 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).toChar(),
                                    -734731147,
                                    false,
                                    methodName(nameStart, nameIndex.toInt(), (nameIndex - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = cipherBytes
                    // The table position comes from a helper applied to start and indexKey. The
                    // length is then read from the original cipherBytes, not from the mapped copy.
                    val position = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameStart: Byte = -1
                            val nameIndex = (nameStart + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                1218 - TextUtils.getOffsetAfter("", 0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                1993533228,
                                false,
                                methodName(nameStart, nameIndex.toInt(), nameIndex.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is narrowed to a byte, so the length falls in -128..127. In the
                    // short branch below it falls in -32768..32767.
                    length = ((source!![position].toLong() xor CIPHER_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![start + (indexKey.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, and out[0] receives an empty
            // string.
            if (length > 0) {
                // Reading starts at the end of the segment, and the index is decremented on each
                // read. Characters are therefore produced in reverse table order.
                parcel.ArtificialStackFrames = start + length - 2 + (indexKey.toLong() xor CIPHER_KEY).toInt() +
                        (if (useBytes) 1 else 0)
                // The helper receives the parcel, seed, appendKey and builder. Its result is cast
                // to StringBuilder and gets the first character taken from the parcel.
                val target = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameStart: Byte = -1
                        val nameIndex = (nameStart + 4).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            20 - packedPosition.compareTo(0L),
                            View.MeasureSpec.getMode(0) + 2043,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 12290).toChar(),
                            -1074284560,
                            false,
                            methodName(nameStart, nameIndex.toInt(), (nameIndex - 3).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel, seed, appendKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // The previous character is kept on the parcel, because each next character is
                // computed relative to it.
                parcel.a = parcel.ICustomTabsCallbackStub
                // A fresh XOR-decoded copy is built on each call. Only its null check matters
                // below, since the loop reads cipherBytes directly.
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor CIPHER_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromBytes = bytes != null
                // The counter starts at 1 because one character is already in the builder. With
                // length 3, the loop adds two more, for three characters in total.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (fromBytes) {
                        // Each character equals the previous character's code plus ((table value +
                        // offset), narrowed, XOR xorKey). This makes a running sum: a change to
                        // one value shifts every character after it.
                        val value = (cipherBytes!![parcel.ArtificialStackFrames--].toLong() xor CIPHER_KEY).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + offset).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same step as the byte branch, but over the short table with 16-bit
                        // narrowing.
                        val value = (cipherShorts!![parcel.ArtificialStackFrames--].toLong() xor CIPHER_KEY).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + offset).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // out[0] is assigned on every path that returns normally, which is why callers can
            // cast it without a check.
            out[0] = builder.toString()
        }

        /**
         * Builds an ISO-8859-1 name of 1 - size*3 bytes. The name starts at index + 108, and each
         * later byte adds the next NAME_BYTES entry, read from position start + 5 onward. Every
         * caller passes size 0, so the result is a single byte and NAME_BYTES is never read.
         */
        private fun methodName(start: Byte, index: Int, size: Short): String {
            var position = start + 4
            val source = NAME_BYTES
            var value = index + 108
            // size must be 0 or less. Any positive value gives a length below 1, which the array
            // creation or the first write cannot accept.
            val length = 1 - size * 3
            val result = ByteArray(length)
            var i = 0
            while (true) {
                position++
                val next = i + 1
                result[i] = value.toByte()
                // The check comes after the write, so the final byte is stored before the function
                // returns.
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[position]
                i = next
            }
        }

        // Decodes a block-encoded string constant; helper methods are resolved reflectively by id.
        private fun decryptBlocks(outputLength: Int, data: IntArray, out: Array<Any?>) {
            // The stub carries the block halves and the loop counter between this method and the
            // reflected helpers.
            val stub = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the output buffer holds twice as many
            // chars as data has ints.
            val result = CharArray(data.size * 2)
            // The key table goes through a reflected per-int helper into a new array, and
            // cipherInts keeps its original values.
            var keys = cipherInts
            if (keys != null) {
                val decoded = IntArray(keys.size)
                for (i in keys.indices) {
                    decoded[i] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val nameStart = (BLOCK_NAME_BYTES[0] - 1).toByte()
                            val nameIndex = nameStart
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 15,
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 597,
                                (Gravity.getAbsoluteGravity(0, 0) + 54782).toChar(),
                                1512481468,
                                false,
                                blockMethodName(nameStart.toInt(), nameIndex.toInt(), (nameIndex.toInt() or 6).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = decoded
            }
            // roundKeys needs at least 18 entries, because the rounds use indices 0..15 and the
            // final whitening uses 16 and 17.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            var sourceKeys = cipherInts
            if (sourceKeys != null) {
                val decoded = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    decoded[i] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val nameStart = (BLOCK_NAME_BYTES[0] - 1).toByte()
                            val nameIndex = nameStart
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                View.MeasureSpec.getSize(0) + 15,
                                596 - TextUtils.indexOf("", '0', 0),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 54782).toChar(),
                                1512481468,
                                false,
                                blockMethodName(nameStart.toInt(), nameIndex.toInt(), (nameIndex.toInt() or 6).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, sourceKeys[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = decoded
            }
            // The round keys are copied from a second mapped copy of cipherInts, built the same
            // way as keys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, length)
            stub.ICustomTabsCallback = 0
            // No statement in the loop body increments the counter. The stub is handed to the
            // reflected helper at the end of each iteration, and the loop ends only once the
            // counter reaches data.size.
            while (stub.ICustomTabsCallback < data.size) {
                // Two ints make one 64-bit block. Each int is split into a high and a low 16-bit
                // char.
                block[0] = (data[stub.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[stub.ICustomTabsCallback].toChar()
                block[2] = (data[stub.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[stub.ICustomTabsCallback + 1].toChar()
                // Example: chars 0x0001 and 0x0002 combine to the half 0x00010002.
                stub.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                stub.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Sixteen Feistel rounds follow. Each round XORs the left half with its round key,
                // passes it through the mixing function and a reflected helper, then swaps the
                // halves.
                for (round in 0 until 16) {
                    stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(stub.ArtificialStackFrames)
                    val value = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val nameBase = BLOCK_NAME_BYTES[0]
                            val nameStart = (nameBase - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29 - TextUtils.indexOf("", ""),
                                TextUtils.getOffsetBefore("", 0) + 1754,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                240249545,
                                false,
                                blockMethodName(nameStart.toInt(), nameStart.toInt(), nameBase.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, stub, mixed, stub, stub) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stub.ArtificialStackFrames = stub.a
                    stub.a = value
                }
                // This swap undoes the last round's exchange before the halves are XORed with
                // roundKeys[16] and roundKeys[17].
                val swap = stub.ArtificialStackFrames
                stub.ArtificialStackFrames = stub.a
                stub.a = swap
                stub.a = stub.a xor roundKeys[16]
                stub.ArtificialStackFrames = stub.ArtificialStackFrames xor roundKeys[17]
                // ushr splits the halves without sign extension, so the high chars stay in
                // 0..65535.
                block[0] = (stub.ArtificialStackFrames ushr 16).toChar()
                block[1] = stub.ArtificialStackFrames.toChar()
                block[2] = (stub.a ushr 16).toChar()
                block[3] = stub.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // The block fills result at counter*2 through counter*2+3. The counter must
                // therefore grow by 2 per block for blocks not to overlap. Example: four ints give
                // eight chars, written at counters 0 and 2.
                result[stub.ICustomTabsCallback * 2] = block[0]
                result[stub.ICustomTabsCallback * 2 + 1] = block[1]
                result[stub.ICustomTabsCallback * 2 + 2] = block[2]
                result[stub.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val nameStart = (BLOCK_NAME_BYTES[0] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getTrimmedLength("") + 24,
                            View.MeasureSpec.getMode(0) + 914,
                            (51742 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1629930826,
                            false,
                            blockMethodName(nameStart.toInt(), nameStart.toInt(), nameStart.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, stub, stub)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first outputLength chars are kept, which drops padding in the last block.
            // outputLength must not exceed data.size*2.
            out[0] = String(result, 0, outputLength)
        }

        /**
         * Builds an ISO-8859-1 name of 1 - 2*count bytes. It starts from 116 - base and subtracts
         * successive BLOCK_NAME_BYTES entries, beginning at index offset*2 + 4.
         */
        private fun blockMethodName(count: Int, offset: Int, base: Int): String {
            var position = offset * 2 + 4
            var value = 116 - base
            val half = count * 2
            val source = BLOCK_NAME_BYTES
            val result = ByteArray(1 - half)
            val last = 0 - half
            var i = 0
            while (true) {
                result[i] = value.toByte()
                // last equals the final index, 1 - 2*count - 1. The byte there is written before
                // the function returns.
                if (i == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                val next = source[position]
                position++
                value += -next
            }
        }
    }
}
