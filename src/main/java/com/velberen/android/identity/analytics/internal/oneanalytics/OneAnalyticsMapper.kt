/*
 * Converts an IdentityAnalytic into an Analytic, taking its type from the analytic's type, its
 * specific name from its analytic string, and its customers from an attribute map. The attribute
 * map parses each page's JSON into a JSONObject under that page's key, then adds the analytic
 * string to one nested object. The keys for that last step come from decrypt. For each character,
 * decrypt looks up or resolves two helper methods through MethodCache and calls them reflectively,
 * using decodeName to build the method names it passes to the resolver.
 */
package com.velberen.android.identity.analytics.internal.oneanalytics

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.analytics.analytic.Analytic
import com.velberen.android.identity.analytics.common.internal.toAnalyticString
import com.velberen.android.identity.analytics.internal.IdentityAnalytic

import java.lang.reflect.Method

import decoding.CipherCursor
import decoding.MethodCache

import org.json.JSONObject

private const val CIPHER_KEY = -5914088304079060946L
private const val NAME_SEED = 93
private val NAME_BYTES = byteArrayOf()

fun IdentityAnalytic.toAnalytic(): Analytic {
    return Analytic(
        type = collectionName(this),
        specificAnalytic = analyticName(this),
        customers = attributesMap(this)
    )
}

private fun analyticName(analytic: IdentityAnalytic): String = analytic.toAnalyticString()

private fun collectionName(analytic: IdentityAnalytic): String = analytic.type

/**
 * LinkedHashMap keeps page order, and a later page with the same key replaces an earlier one.
 */
private fun attributesMap(analytic: IdentityAnalytic): Map<String, Any> {
    val outer = LinkedHashMap<String, Any>()
    analytic.getPages().values.forEach { metadata ->
        outer[metadata.jsonKey.key] = JSONObject(metadata.json)
    }

    // If the first decrypted key is missing or holds something other than a JSONObject, a new
    // object is used, so the put below runs on every call.
    val mutable = (outer[decrypt(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern()] as? JSONObject)
        ?: JSONObject()
    mutable.put(
        decrypt(ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf()).intern(),
        analytic.toAnalyticString()
    )
    // The updated object is stored under a third decrypted key, replacing whatever that key held
    // before.
    outer[decrypt(ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern()] = mutable

    return outer
}

// Decodes an encoded string literal, resolving the per-character decoder methods reflectively.
private fun decrypt(seed: Int, encoded: CharArray): String {
    val cursor = CipherCursor()
    // The first four prepared chars form a prefix that is mixed into each later char through
    // position % 4. For example, position 6 is mixed with chars[2] and gets offset 2.
    val chars = CipherCursor.prepare(CIPHER_KEY xor 0x2d7ad3d184ac39ceL, encoded, seed)
    cursor.index = 4
    while (cursor.index < chars.size) {
        cursor.offset = cursor.index - 4
        val position = cursor.index
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        val offset = cursor.offset.toLong()
        val key = CIPHER_KEY
        val decoded: Char
        try {
            // On a cache miss the helper is resolved from platform-derived arguments, then invoked
            // statically with (mixed, offset, key) to produce the decoded char.
            var method = MethodCache.cached(533475008)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val nanos = SystemClock.elapsedRealtimeNanos()
                val first = (NAME_SEED and 3).toByte()
                val second = (-first).toByte()
                method = MethodCache.resolve(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 22,
                    ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                    1952 - Color.alpha(0),
                    -1974906827,
                    false,
                    decodeName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            decoded = (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
            // Reflective calls wrap failures, so the helper's own exception is rethrown when one
            // is present.
            throw e.cause ?: e
        }
        chars[position] = decoded
        // The loop body never changes cursor.index itself, so the loop moves forward only through
        // this call, which receives the cursor.
        try {
            var method = MethodCache.cached(1815059025)
            if (method == null) {
                val nanos = SystemClock.elapsedRealtimeNanos()
                val first = 0.toByte()
                val second = (first - 1).toByte()
                method = MethodCache.resolve(
                    29 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    TextUtils.getTrimmedLength("").toChar(),
                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1528,
                    -106240860,
                    false,
                    decodeName(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four-char prefix.
    return String(chars, 4, chars.size - 4)
}

// Builds a short reflective method name from the seed values and NAME_BYTES.
private fun decodeName(first: Int, second: Int, third: Int): String {
    // Both calls above pass third = 0, which gives length 1. The method then returns after writing
    // one byte and never reads NAME_BYTES.
    val length = 1 - third * 4
    var value = first * 2 + 104
    val source = NAME_BYTES
    var sourceIndex = second + 4
    val out = ByteArray(length)
    var outIndex = 0
    while (true) {
        sourceIndex++
        val next = outIndex + 1
        out[outIndex] = value.toByte()
        if (next == length) {
            // This constructor uses each byte as the low eight bits of a char whose high byte is
            // 0.
            return java.lang.String(out, 0).toString()
        }
        value += source[sourceIndex]
        outIndex = next
    }
}
