/*
 * Keeps the component lists from the latest pages response and publishes filtered offer lists to
 * the account-features repository. cachePages fills two shared fields, clearComponents empties
 * them, and the publishing methods read them, so a publish before cachePages (or after
 * clearComponents) sends null. Each publishing method reads the seen offer ids from the
 * repository, keeps only Offer components, drops seen ones, logs the result with a decoded label
 * and publishes it. The labels and the feature-state key are produced at runtime by decodeChars or
 * decryptInto. Both call methods found by reflection and step the shared opSlotA/opSlotB counters,
 * using seeds written once by initSeeds.
 */
package com.velberen.credittracker.shared.data.manager

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.Page
import com.velberen.credittracker.api.model.page.PagesResponse
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import o.CipherCursor
import o.DecodeCursor
import o.MediaBrowserCompat

/**
 * As an object this is a single process-wide instance, so every caller sees the lists most
 * recently stored by cachePages.
 */
object ComponentManager {

    /**
     * Components of the summary page from the last cachePages call; null before any call, after
     * clearComponents, or when that response had no summary page.
     */
    @JvmField
    var summaryComponents: List<Component>? = null

    /**
     * Components of the for-you page, with the same null cases as summaryComponents.
     */
    @JvmField
    var forYouComponents: List<Component>? = null

    // Publishes the summary offers that carry both a personalization rank id and a component type.
    private fun publishUnseenForYou(p1: Array<Any?>): Any? {
        // Only Offer elements with both fields set survive; for example [Offer(rank set, type
        // set), Offer(rank null), a non-Offer component] leaves one element. A null
        // summaryComponents gives null, which is logged and published as is.
        val unseen: List<Component>? = summaryComponents?.filterIsInstance<Offer>()?.filter {
            it.personalizationRankId != null && it.componentType != null
        }?.toList()
        val decoded = arrayOfNulls<Any>(1)
        // decryptInto always fills decoded[0] when it returns, which the String cast below relies
        // on.
        decryptInto(1 - AudioTrack.getMinVolume().compareTo(0.0f), charArrayOf(), decoded)
        LogInstrumentation.d(logTag, (decoded[0] as String).intern() + unseen)
        // Publishes even when the list is null or empty.
        AccountFeaturesRepository.getInstance().publish(unseen)
        return null
    }

    /**
     * Second argument to the reflective char mapping in decodeChars; its value comes from
     * initSeeds.
     */
    private var markerSeed: Int = 0
    /**
     * Key for decryptInto: XORed with a constant for CipherCursor.permute and passed whole to each
     * reflective char call.
     */
    private var permuteKey: Long = 0L

    /**
     * Byte table that buildTableString reads from; its size is also passed as one of that method's
     * arguments.
     */
    private val cipherTable = "".toByteArray()

    /**
     * Replaces both lists on every call; a missing page stores null, so no list from an earlier
     * response survives.
     */
    @JvmStatic
    fun cachePages(p0: PagesResponse) {
        val summary: Page? = p0.summary
        summaryComponents = summary?.components
        val forYou: Page? = p0.forYou
        forYouComponents = forYou?.components
    }

    /**
     * Used as the log tag for every log line in this object.
     */
    private val logTag = ComponentManager::class.java.simpleName

    /**
     * Example: with seen ids {"x"} and summary offers whose seenOfferId values are "x" and "y",
     * only the "y" offer is published. With null or empty seen ids every summary offer is
     * published.
     */
    @JvmStatic
    fun publishUnseenOffers() {
        var unseenOffers: List<Component>? = null
        run {
            // Read once, so the filter below tests against one snapshot of the repository's ids.
            val seenIds = AccountFeaturesRepository.getInstance().seenOfferIds
            if (seenIds != null && seenIds.isNotEmpty()) {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    60 - AndroidCharacter.getMirror('0').code,
                    true,
                    3 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    View.resolveSizeAndState(0, 0, 0) + 171,
                    decoded
                )
                LogInstrumentation.d(logTag, (decoded[0] as String).intern() + seenIds)
                unseenOffers =
                    summaryComponents?.filterIsInstance<Offer>()?.filter { offer ->
                        offer.seenOfferId !in seenIds
                    }?.toList()
            } else {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    32 - KeyEvent.getDeadChar(0, 0),
                    true,
                    14 - MotionEvent.axisFromString(""),
                    170 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    decoded
                )
                LogInstrumentation.d(logTag, (decoded[0] as String).intern())
                unseenOffers = summaryComponents?.filterIsInstance<Offer>()?.toList()
            }
        }
        // The final log line shows exactly the list that is then published.
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            42 - (ViewConfiguration.getLongPressTimeout() shr 16),
            false,
            (ViewConfiguration.getEdgeSlop() shr 16) + 37,
            (ViewConfiguration.getTapTimeout() shr 16) + 167,
            decoded
        )
        LogInstrumentation.d(logTag, (decoded[0] as String).intern() + unseenOffers)
        AccountFeaturesRepository.getInstance().publish(unseenOffers)
    }

    /**
     * After this call, every publishing method publishes null until cachePages runs again.
     */
    @JvmStatic
    fun clearComponents() {
        summaryComponents = null
        forYouComponents = null
    }

    /**
     * Same flow as publishUnseenOffers, but applied to forYouComponents.
     */
    @JvmStatic
    fun publishUnseenForYouList() {
        var unseenForYou: List<Component>? = null
        run {
            val seenIds = AccountFeaturesRepository.getInstance().seenOfferIds
            if (seenIds != null && seenIds.isNotEmpty()) {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    Color.alpha(0) + 12,
                    true,
                    2 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    171 - KeyEvent.keyCodeFromString(""),
                    decoded
                )
                LogInstrumentation.d(logTag, (decoded[0] as String).intern() + seenIds)
                unseenForYou =
                    forYouComponents?.filterIsInstance<Offer>()?.filter { offer ->
                        offer.seenOfferId !in seenIds
                    }?.toList()
            } else {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 32,
                    false,
                    22 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    View.resolveSizeAndState(0, 0, 0) + 168,
                    decoded
                )
                LogInstrumentation.d(logTag, (decoded[0] as String).intern())
                unseenForYou = forYouComponents?.filterIsInstance<Offer>()?.toList()
            }
        }
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            42 - (ViewConfiguration.getEdgeSlop() shr 16),
            false,
            33 - View.resolveSize(0, 0),
            166 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            decoded
        )
        LogInstrumentation.d(
            logTag, (decoded[0] as String).intern() + unseenForYou
        )
        AccountFeaturesRepository.getInstance().publish(unseenForYou)
    }

    /**
     * The seed fields are declared above this block, so their zero initializers run first and the
     * values written by initSeeds are kept.
     */
    init {
        initSeeds()
    }

    // Decodes an encoded string into p5[0]: each char is shifted by p4 and remapped reflectively,
    // then rotated by p3 positions and, when p2 is set, reversed.
    private fun decodeChars(p0: CharArray, p1: Int, p2: Boolean, p3: Int, p4: Int, p5: Array<Any?>) {
        var h: Int
        h = opSlotA
        // Steps the shared counters; the modulo keeps opSlotA and opSlotB within 0..127, e.g.
        // opSlotA 0 gives opSlotB 29.
        opSlotB = (h + 29) % 128
        h = h % 2
        // Nothing in the loop below increments state.mark itself; the second reflective call,
        // which receives state, must move it forward for the loop to end.
        val state = DecodeCursor()
        val result: CharArray
        result = kotlin.CharArray(p1)
        state.mark = 0
        while (state.mark < p1) {
            h = opSlotB
            opSlotA = (h + 15) % 128
            h = h % 2
            state.current = p0[state.mark]
            // Char plus Int stays a Char, so 'a' (97) with p4 = 3 becomes 'd' (100).
            result[state.mark] = (state.current + p4)
            val decodeIdx = state.mark
            // The method is fetched by key and, on a miss, looked up with a name from
            // buildTableString and an (int, int) signature. It is then invoked statically with the
            // shifted code and markerSeed, and its Char replaces the slot.
            result[decodeIdx] = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        68 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1149,
                        (TypedValue.complexToFloat(0).compareTo(0.0f) + 41096).toChar(),
                        -107704919,
                        false,
                        buildTableString(0, 0, cipherTable.size.toByte()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, result[decodeIdx].code, markerSeed) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception, so rethrowing the cause surfaces
                // the original error.
                throw e.cause ?: e
            }
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.normalizeMetaState(0) + 33,
                        MotionEvent.axisFromString("") + 2065,
                        (20750 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        -108810886,
                        false,
                        buildTableString(0, 0, 3),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Left rotation by p3: for "abcde" and p3 = 2, the copies give "cdeab". p3 must not exceed
        // p1, or the array copies go out of bounds.
        if (p3 > 0) {
            state.shift = p3
            val result0: CharArray
            result0 = kotlin.CharArray(p1)
            System.arraycopy(result, 0, result0, 0, p1)
            System.arraycopy(result0, 0, result, p1 - state.shift, state.shift)
            System.arraycopy(result0, state.shift, result, 0, p1 - state.shift)
        }
        // Reversal: result1[i] takes result[p1 - i - 1], so "cdeab" becomes "baedc".
        if (p2) {
            h = opSlotA
            opSlotB = (h + 123) % 128
            h = h % 2
            val result1: CharArray
            result1 = kotlin.CharArray(p1)
            state.mark = 0
            while (state.mark < p1) {
                h = opSlotB
                opSlotA = (h + 41) % 128
                h = h % 2
                result1[state.mark] = result[p1 - state.mark - 1]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            2064 - View.MeasureSpec.getSize(0),
                            (20751 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -108810886,
                            false,
                            buildTableString(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            h = opSlotB
            opSlotA = (h + 51) % 128
            h = h % 2
            // Both branches set p5[0], so callers can always cast it to String.
            p5[0] = String(result1)
        } else {
            p5[0] = String(result)
        }
    }

    /**
     * Ignores p1 to p3 and forwards p0; this is the only path shown to publishUnseenForYou.
     */
    fun dispatch(p0: Array<Any?>, p1: Int, p2: Int, p3: Int): Any? {
        return publishUnseenForYou(p0)
    }

    @JvmStatic
    fun reset() {
        // Publishes the summary offers that have a rank id and component type; the cached lists
        // are left unchanged.
        dispatch(arrayOfNulls<Any?>(0), 32689359, -32689359, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun loadFeatureState() {
        // The returned instance is not used; the state is set through the static setter below.
        AccountFeaturesRepository.getInstance()
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 7,
            true,
            7 - TextUtils.indexOf("", "", 0),
            TextUtils.getTrimmedLength("") + 176,
            decoded
        )
        // intern makes repeated calls store the same String instance.
        AccountFeaturesRepository.setFeatureState((decoded[0] as String).intern())
    }

    /**
     * Returns true when no marker exists for the decoded key or its ids lack offerId; with marker
     * ids ["a"], isUnseen("a") is false and isUnseen("b") is true.
     */
    fun isUnseen(offerId: String): Boolean {
        val repository = AccountFeaturesRepository.getInstance()
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15,
            false,
            android.os.Process.getElapsedCpuTime().compareTo(0L) + 3,
            151 - TextUtils.indexOf("", "", 0, 0),
            decoded
        )
        val marker: FeatureStateMarker? = repository.lookupMarker((decoded[0] as String).intern())
        return marker == null || marker.ids?.contains(offerId) != true
    }

    /**
     * Counters stepped by decodeChars and decryptInto on each pass, always kept within 0..127.
     */
    private var opSlotA: Int = 0
    private var opSlotB: Int = 1

    /**
     * Must run before any decode or decrypt call, which the init block ensures.
     */
    private fun initSeeds() {
        permuteKey = -8215858015546501365L
        markerSeed = 1474948354
    }

    // Builds a short method name from the byte table for the reflective lookups.
    private fun buildTableString(
        p0: Byte, p1: Byte, p2: Byte
    ): String {
        val table = cipherTable
        // With p0 = 0 and p1 = 0, as in every call here, tableIdx is 4, length is 1 and value is
        // 120 - 2 * p2; for example, p2 = 1 gives 118.
        var tableIdx = 4 - p0 * 4
        val length = 1 - p1 * 3
        var value = 120 - p2 * 2
        val output = ByteArray(length)

        if (table == null) {
            value = tableIdx + length
            tableIdx++
        }

        var i = 0
        while (true) {
            val next = i + 1
            output[i] = value.toByte()
            // With length 1 the loop writes one byte and returns at once, so the table is not
            // read; longer outputs add table bytes to a running value that toByte wraps.
            if (next == length) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
            }
            value += table[tableIdx]
            tableIdx++
            i = next
        }
    }

    // Decrypts a keyed char sequence into p2[0], skipping its four leading key chars.
    private fun decryptInto(p0: Int, p1: CharArray, p2: Array<Any?>) {
        var h: Int
        val state = CipherCursor()
        // chars is whatever CipherCursor.permute returns for the derived key, the input and p0;
        // the loop then rewrites it in place.
        val chars: CharArray = CipherCursor.permute(permuteKey xor 0xFD7EA5F3076C89FEuL.toLong(), p1, p0)
        // The first four chars act as key material, so decoding starts at index 4 and offset
        // counts from zero there.
        state.index = 4
        h = opSlotB
        opSlotA = (h + 51) % 128
        h = h % 2
        while (state.index < chars.size) {
            h = opSlotA
            opSlotB = (h + 81) % 128
            h = h % 2
            state.offset = state.index - 4
            val decryptIdx = state.index
            chars[decryptIdx] = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 25,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1833,
                        (38003 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        1668763518,
                        false,
                        buildTableString(0, 0, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                (method as Method).invoke(
                    null,
                    (chars[decryptIdx].code xor chars[decryptIdx % 4].code).toLong(),
                    state.offset.toLong(),
                    permuteKey
                ) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                // As in decodeChars, this call receives state and must advance state.index,
                // because the loop never changes it directly.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        31 - (ViewConfiguration.getTapTimeout() shr 16),
                        436 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ((android.os.Process.myPid() shr 22) + 31774).toChar(),
                        -2022676224,
                        false,
                        buildTableString(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key chars, so a 10-char array yields 6 chars; arrays shorter than four
        // chars make this constructor throw.
        p2[0] = String(chars, 4, chars.size - 4)
    }

}
