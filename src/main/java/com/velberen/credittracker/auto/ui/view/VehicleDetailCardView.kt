/*
 * A card view that shows one vehicle detail as a title, a model and a masked VIN footer, and
 * reports taps on the card to a listener along with the item last bound. bind fills the inflated
 * binding and stores the item and listener, and the click handler later reads both. For the
 * footer's accessibility text, withoutDecodedText strips a one-character string out of the masked
 * VIN. That string comes from decode, which maps an encoded char table and a key through helper
 * methods obtained from MethodCache by reflection, and steps a shared DecodeCursor through the
 * result.
 */
package com.velberen.credittracker.auto.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.cardview.widget.CardView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.auto.VehicleDetail
import com.velberen.credittracker.databinding.VehicleDetailCardViewBinding
import guard.DecodeCursor
import guard.MethodCache
import java.lang.reflect.Method

class VehicleDetailCardView : CardView {

    /**
     * Delegates with null attributes so both constructors run setupView exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    /**
     * Implemented by the host to receive the item bound to the tapped card.
     */
    interface VehicleDetailCardListener {
        fun onDetailClick(model: VehicleDetail)
    }

    var listener: VehicleDetailCardListener? = null
    /**
     * Set only by bind. A click reads it only when listener is non-null, so assigning listener
     * directly before any bind makes a tap throw UninitializedPropertyAccessException.
     */
    lateinit var dataModel: VehicleDetail

    private lateinit var binding: VehicleDetailCardViewBinding

    private fun setupView(context: Context) {
        // Passing this as the parent places the layout's views inside the card, and binding must
        // be assigned here before bind can touch it.
        binding = VehicleDetailCardViewBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            handleClick()
        }
    }

    /**
     * Every call overwrites the three texts, the model and the listener, so a card can be rebound
     * to another item; a null listener stops clicks from being reported.
     */
    fun bind(item: VehicleDetail, listener: VehicleDetailCardListener?) {
        binding.labelView.text = item.displayTitle

        binding.valueView.text = item.model

        binding.footerView.apply {
            // A null maskedVin is handed to the format as null rather than skipped.
            text = this@VehicleDetailCardView.context.getString( R.string.vehicle_detail_vin, item.maskedVin, )
            // The spoken text uses the VIN with the decoded character removed; when maskedVin is
            // null the let is skipped and the format receives null.
            contentDescription = this@VehicleDetailCardView.context.getString(R.string.vehicle_detail_vin_description, item.maskedVin?.let { withoutDecodedText(it) })
        }

        dataModel = item
        this.listener = listener
    }

    private fun withoutDecodedText(maskedVin: String): String {
        // The sign of the CPU time picks an offset of 125, 126 or 127; a positive time gives 1 +
        // 126 = 127, which decode adds to each byte to index its character table.
        val cpuTime = Process.getElapsedCpuTime()
        val decoded = arrayOfNulls<Any>(1)
        decode((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 126, null, byteArrayOf(-127), null, decoded)
        // replace removes every occurrence of the decoded string, and the cast relies on decode
        // having filled out[0].
        return maskedVin.replace((decoded[0] as String).intern(), "")
    }

    private fun handleClick() {
        listener?.onDetailClick(dataModel)
    }

    companion object {
        /**
         * Read only by decodeName, and only after it has stored its first character, so it is
         * never indexed when lengthSeed is 0.
         */
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf('\ua00d')
        /**
         * Passed through a resolved helper to produce the amount subtracted from every mapped
         * character.
         */
        private val tableKey = 1089839191
        private val decodeBytes = true
        private val decodeChars = true

        // Rebuilds an encoded string from the character table, using helpers resolved at runtime.
        private fun decode(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // Shared with the cursor-advancing helper, which receives it as both arguments; the
            // byte and char loops end only once that helper has raised index to length.
            val cursor = DecodeCursor()
            // Each encoded char is passed through a helper and the result is stored at the same
            // position, so source has one entry per table char.
            val source = CharArray(encodedChars.size)
            for (position in encodedChars.indices) {
                source[position] = try {
                    var method = MethodCache.find(-266190856)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodCache.create(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 25,
                            (KeyEvent.getMaxKeyCode() shr 16) + 2200,
                            (View.resolveSize(0, 0) + 55234).toChar(),
                            350973864, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encodedChars[position].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the underlying cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
            }
            val keyValue = try {
                var method = MethodCache.find(1596886212)
                if (method == null) {
                    method = MethodCache.create(
                        40 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 118,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 31112).toChar(),
                        -1142432620, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeBytes) {
                // bytes must be non-null here, and its length sets how many characters are
                // produced.
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Bytes are read from last to first. For the single byte -127 and offset 127,
                    // the source index is 0, and the key is then subtracted from that char's code.
                    result[cursor.index] = (source[bytes[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                    // The resolved helper moves the cursor forward.
                    try {
                        var method = MethodCache.find(-48914213)
                        if (method == null) {
                            val length = TextUtils.getOffsetBefore("", 0) + 34
                            val seed = 1983 - ExpandableListView.getPackedPositionGroup(0L)
                            val tag = (8567 - Color.alpha(0)).toChar()
                            // decodeName(0, 0, 0) supplies the name argument for the created
                            // helper.
                            method = MethodCache.create(length, seed, tag, 433909899, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Storing the result and returning here skips the char and int branches.
                out[0] = String(result)
                return
            }
            if (decodeChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Uses the same reversed read as the byte branch, but subtracts the offset
                    // from the char code instead of adding it.
                    result[cursor.index] = (source[chars[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = MethodCache.find(-48914213)
                        if (method == null) {
                            val length = 34 - View.MeasureSpec.getMode(0)
                            val seed = 16779199 + Color.rgb(0, 0, 0)
                            val tag = (8567 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            method = MethodCache.create(length, seed, tag, 433909899, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Unlike the other branches, this loop advances the cursor itself rather than through
            // the helper.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (source[ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        private fun decodeName(offsetSeed: Int, startSeed: Int, lengthSeed: Int): String {
            // With all seeds 0, position starts at 3, value at 104 and last at 0, so the loop
            // stores 104 once and returns a one-character string before reading nameBytes.
            var position = 3 - offsetSeed * 3
            var value = startSeed * 4 + 104
            val last = lengthSeed * 2
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // For longer names, each later byte is value minus the next nameBytes entry,
                // starting at nameBytes[4 - 3 * offsetSeed].
                value += -nameBytes[position]
                index = next
            }
        }
    }

}
