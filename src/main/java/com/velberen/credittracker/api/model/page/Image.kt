/*
 * Image holds one page component read by Jackson: an image URL, an accessibility label, a style
 * and a gravity config, with unknown JSON properties ignored. getAccessibilityLabel prefers the
 * label of the inherited accessibility object and falls back to this class's own field. toString
 * builds its separators through decodeField, which runs reflectively looked-up methods over a
 * RemoteActionCompatParcelizer state for each designator character and then hands the collected
 * longs to decodeLongsToChars. equals and hashCode use only the four constructor fields.
 */
package com.velberen.credittracker.api.model.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.layout.ContentScale
import com.velberen.credittracker.api.model.page.gravity.image.GravityImageConfig
import com.velberen.credittracker.shared.util.computeOrGet
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * NON_EMPTY leaves null and empty values out when the object is written back to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Image(
    @JvmField
    @JsonProperty("imageUrl")
    val imageUrl: String? = null,

    @JvmField
    @JsonProperty("accessibilityLabel")
    val accessibilityLabel: String? = null,

    @JvmField
    @JsonProperty("style")
    val style: Style? = null,

    @JsonProperty("gravityImageConfig")
    val gravityImageConfig: GravityImageConfig? = null
) : Component() {

    /**
     * This is declared outside the constructor, so it defaults to Fit and plays no part in equals,
     * hashCode or toString.
     */
    var contentScale: ContentScale = ContentScale.Fit

    // La etiqueta de accesibilidad del componente tiene prioridad salvo que esté oculta
    fun getAccessibilityLabel(): String? =
        accessibility?.takeIf { !it.isHidden }?.accessibilityLabel
            .computeOrGet<String?> { this@Image.accessibilityLabel }

    // ─── Stringify + equals implementados manualmente

    override fun toString(): String {
        // Field values alternate with separators from decodeField. Only the last call passes a
        // non-empty designator array. With an empty array, the decode loop never runs, and that
        // call returns an empty string.
        return StringBuilder()
            .append(decodeField(View.combineMeasuredStates(0, 0) + 57241, charArrayOf()))
            .append(imageUrl)
            .append(decodeField(58937 - Color.red(0), charArrayOf()))
            .append(accessibilityLabel)
            .append(decodeField(26921 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()))
            .append(style)
            .append(decodeField(54712 - ExpandableListView.getPackedPositionForChild(0, 0).sign, charArrayOf()))
            .append(gravityImageConfig)
            .append(decodeField(13001 - TextUtils.getTrimmedLength(""), charArrayOf('\u379c')))
            .toString()
    }

    /**
     * This is a base-31 polynomial in which a null field counts as 0. For example, if only style
     * is set and its hash is 2, the result is 62.
     */
    override fun hashCode(): Int {
        return (imageUrl?.hashCode() ?: 0) * 31 * 31 * 31 +
                (accessibilityLabel?.hashCode() ?: 0) * 31 * 31 +
                (style?.hashCode() ?: 0) * 31 +
                (gravityImageConfig?.hashCode() ?: 0)
    }

    /**
     * After the identity and type checks, the four fields are compared with ==, which is
     * null-safe.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false
        return imageUrl == other.imageUrl &&
                accessibilityLabel == other.accessibilityLabel &&
                style == other.style &&
                gravityImageConfig == other.gravityImageConfig
    }

    companion object {
        private const val keyMask: Int = -12 and 0xFF

        private val keyBytes: ByteArray = byteArrayOf()

        private const val xorKey: Long = 4484140126164810933L
    }

    /**
     * The loop never increments state.a itself. It ends only because the invoked method moves
     * state.a forward, so the same state object has to be passed to both arguments.
     */
    private fun decodeLongsToChars(state: RemoteActionCompatParcelizer, encoded: LongArray): CharArray {
        val chars = CharArray(encoded.size)
        state.a = 0
        while (state.a < encoded.size) {
            // Converting with toInt().toChar() keeps the low 16 bits. For example, 0x10041L
            // becomes 65601, which becomes 'A'.
            chars[state.a] = encoded[state.a].toInt().toChar()
            try {
                ((MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(21 - Color.argb(0, 0, 0, 0), 660 - TextUtils.indexOf("", "", 0, 0), ((ViewConfiguration.getEdgeSlop() shr 16) + 23601).toChar(), -930504990, false, decodeBytesToString(0, -1, 0), arrayOf(Any::class.java, Any::class.java))) as Method)
                    .invoke(null, state, state)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in an InvocationTargetException. Unwrapping it lets
                // callers see the underlying exception.
                throw e.cause ?: e
            }
        }
        return chars
    }

    // ─── Desofuscación de cadenas

    private fun decodeBytesToString(base: Short, offset: Int, lengthFactor: Byte): String {
        // The output length is 1 - 3 * lengthFactor. For example, lengthFactor -1 gives mask -3,
        // byteCount 3 and a 4-byte result.
        val mask = lengthFactor.toInt() * 3
        val start = offset + 4
        val byteCount = 0 - mask
        // The first byte is base * 4 + 100. Each later byte adds the next keyBytes entry, starting
        // after index start.
        var key = base * 4 + 100
        val result = ByteArray(1 - mask)
        var idx = 0
        var ki = start
        while (true) {
            result[idx] = key.toByte()
            // The check comes before the increment, so a byteCount of 0 writes exactly one byte
            // and reads no keyBytes.
            if (idx == byteCount) break
            idx++
            key += keyBytes[++ki]
        }
        // Cada byte se toma tal cual como carácter (byte alto 0)
        return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
    }

    /**
     * Each call builds a fresh state seeded with id, so separate calls share no progress.
     */
    private fun decodeField(id: Int, designatorSet: CharArray): String {
        val state = RemoteActionCompatParcelizer().apply { ArtificialStackFrames = id }
        val encoded = LongArray(designatorSet.size)
        state.a = 0
        while (state.a < designatorSet.size) {
            val index = state.a
            val raw = try {
                ((MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.getOffsetAfter("", 0) + 37, Drawable.resolveOpacity(0, 0) + 283, View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 871061962, false, "", arrayOf(Int::class.java, Any::class.java, Any::class.java))) as Method)
                    .invoke(null, designatorSet[index].code, state, state) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The two constants are XOR-combined before being applied to each raw value.
            encoded[index] = raw xor (xorKey xor 0x63ac783c8156cb00L)
            try {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // This maps the fraction to -1, 0 or 1 by hand, using the same scheme as
                // Float.sign.
                val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                ((MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(21 - (android.os.Process.myPid() shr 22), fractionSign + 660, (23601 - TextUtils.getOffsetBefore("", 0)).toChar(), -930504990, false, decodeBytesToString(0, -1, 0), arrayOf(Any::class.java, Any::class.java))) as Method)
                    .invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Interning makes equal decoded strings share one instance.
        return decodeLongsToChars(state, encoded).concatToString().intern()
    }
}
