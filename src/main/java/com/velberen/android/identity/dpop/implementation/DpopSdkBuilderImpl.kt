/*
 * Collects the event handling, application key and analytics handler through chained setters, then
 * build packs them with fixed key settings (signing purpose, P256, SHA256, Android keystore) into
 * DpopGlobalGraphParams and turns the resulting graph into a DpopSdk. Each setter returns the same
 * builder, so calls can come in any order, but all three values must be set before build, which
 * otherwise throws IllegalStateException through alert. Text the class needs, such as the default
 * key tag, the suffix added to the application key and the error messages, is produced at run time
 * by decode, which runs its per-character steps through methods found by MethodCache and
 * reflection.
 */
package com.velberen.android.identity.dpop.implementation

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import cipher.MethodCache
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.crypto.implementation.keystore.AlgorithmSpec
import com.velberen.android.identity.crypto.implementation.keystore.Digest
import com.velberen.android.identity.crypto.implementation.keystore.KeyPurposes
import com.velberen.android.identity.crypto.implementation.keystore.KeyStoreAlias
import com.velberen.android.identity.dpop.implementation.internal.DpopGlobalGraphParams
import com.velberen.android.identity.dpop.implementation.internal.DpopGlobalGraphWithSdk
import com.velberen.android.identity.dpop.implementation.internal.serverDate.createServerDate
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.dpop.sdk.DpopSdkBuilder
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.lang.reflect.Method

/**
 * State lives in plain mutable fields that are read only in build, so a later setter call
 * overwrites an earlier one.
 */
class DpopSdkBuilderImpl: DpopSdkBuilder {

    private var eventHandling: KeyPairTimedEventHandling? = null

    private var applicationKey: String? = null

    private var analyticsHandler: IdentityAnalyticsHandler? = null

    @JvmField
    var keyTag: String = decode(-ExpandableListView.getPackedPositionChild(0L), charArrayOf())

    override fun withApplicationKey(applicationKey: String): DpopSdkBuilder {
        // The stored key is the argument followed by a decoded suffix, so build passes on a longer
        // string than the caller gave.
        this.applicationKey = applicationKey + decode(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf())
        return this
    }

    override fun withEventHandling(eventHandling: KeyPairTimedEventHandling): DpopSdkBuilder {
        this.eventHandling = eventHandling
        return this
    }

    fun withAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): DpopSdkBuilder {
        this.analyticsHandler = analyticsHandler
        return this
    }

    override fun build(): DpopSdk {
        // Each value is copied to a local so the null check smart-casts it; checks run in the
        // order analytics handler, event handling, application key, and the first one missing
        // decides the message alert throws.
        val analyticsHandler = analyticsHandler
            ?: alert(decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf()))
        val eventHandling = eventHandling
            ?: alert(decode(1 - TextUtils.indexOf("", "", 0, 0), charArrayOf()))
        val applicationKey = applicationKey
            ?: alert(decode(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()))
        return DpopGlobalGraphWithSdk(
            DpopGlobalGraphParams(
                analyticsHandler = analyticsHandler,
                eventHandling = eventHandling,
                serverDate = createServerDate(eventHandling),
                keyTag = keyTag,
                keyPurposes = KeyPurposes.SIGN,
                spec = AlgorithmSpec.P256,
                digest = Digest.SHA256,
                storeAlias = KeyStoreAlias.ANDROID_KEYSTORE,
                applicationKey = applicationKey
            )
        ).toSdk()
    }

    private companion object {
        private val NAME_TABLE = byteArrayOf()
        private const val NAME_SEED = 173
        private const val CIPHER_KEY = -1190314565812426939L

        /**
         * Returning Nothing lets alert stand on the right of ?: and leaves the local non-null
         * afterwards; the message is the given name plus a decoded suffix.
         */
        private fun alert(name: String): Nothing {
            throw IllegalStateException(name + decode(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()))
        }

        /** Decodes an encrypted string; the first four characters only seed the rest and are not returned. */
        private fun decode(length: Int, chars: CharArray): String {
            val state = CipherState()
            // The array from prepare keeps four leading entries that serve as a repeating mask and
            // are never decoded or returned.
            val result = CipherState.prepare(CIPHER_KEY xor -0x2815A0CF8937602L, chars, length)
            state.index = 4
            while (state.index < result.size) {
                // offset counts from the first returned character, so index 4 gives offset 0 and
                // index 7 gives offset 3.
                state.offset = state.index - 4
                val position = state.index
                // Each entry is XORed with the mask entry chosen by index % 4; for index 9 that is
                // entry 1.
                val mixed = (result[state.index].code xor result[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val decoded = try {
                    // The step method is resolved through MethodCache.resolve only when the cache
                    // returns null for this id.
                    var method = MethodCache.get(-2017583314)
                    if (method == null) {
                        val nameSeed = (NAME_SEED and 3).toByte()
                        val nameNext = (nameSeed - 1).toByte()
                        method = MethodCache.resolve(
                            TextUtils.getOffsetBefore("", 0) + 25,
                            TextUtils.indexOf("", '0', 0) + 1835,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 38002).toChar(),
                            1668763518,
                            false,
                            methodName(nameSeed.toInt(), nameNext.toInt(), nameNext.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method, so the underlying cause
                    // is rethrown when there is one.
                    throw e.cause ?: e
                }
                // position was read before the state-advancing call below, which may change
                // state.index.
                result[position] = decoded
                try {
                    var method = MethodCache.get(1673083216)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodCache.resolve(
                            java.lang.Long.signum(zoomControlsTimeout) + 30,
                            436 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (31774 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -2022676224,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the cipher state to the next character.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask entries; a prepared array of exactly four entries yields an
            // empty string.
            return String(result, 4, result.size - 4)
        }

        /** Builds the name of a reflectively resolved method from the name table. */
        private fun methodName(seed: Int, start: Int, count: Int): String {
            val table = NAME_TABLE
            // The first character comes from the seed alone and each later one subtracts the next
            // table byte, read from position 4 - start * 2 onward, so count 0 gives a
            // one-character name without touching the table.
            var position = 4 - start * 2
            var value = seed * 2 + 118
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                if (++written == size) {
                    // Each byte is read unsigned, so values from 128 to 255 become those char
                    // codes instead of negative numbers.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= table[position]
                position++
            }
        }
    }

}
