/*
 * Decides whether an SMS phone-number picker is offered, builds either a working or a no-op picker
 * requester, and connects the picker to the UI. A view-model event flow opens the picker UI, and a
 * result flow is logged, reported to analytics and, for a picked number, formatted into the UI.
 * Both flows are collected in the caller's scope, so they stop when that scope is cancelled.
 * decrypt and decodeName supply the logger tag and two of the error analytic's arguments.
 */
@file:JvmName("SmsPickerAutofill")

package com.velberen.android.identity.challenge.internal.logic

import android.app.Activity
import androidx.fragment.app.Fragment
import cipher.CipherState
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.challenge.analytics.AnalyticConstants.SmsPrefill.Action
import com.velberen.android.identity.challenge.analytics.AnalyticConstants.SmsPrefill.Page
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.log
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.MediaBrowserCompat

/**
 * Source chars for decrypt, read at offset plus the current position.
 */
private val encryptedChars = charArrayOf()
/**
 * Byte steps that decodeName adds up one at a time to build a method name.
 */
private val nameBytes = byteArrayOf()
/**
 * Passed unchanged to the mix step for every char that decrypt produces.
 */
private const val CIPHER_KEY = 8015956211017970663L

/**
 * Builds the checker once and returns only its check function, which keeps the scope, registry and
 * manual-enable lambda for later calls.
 */
internal fun checkFunction(
    scope: CoroutineScope,
    featureRegistry: IdentityFeatureRegistry,
    isManuallyEnabled: () -> Boolean
): (suspend () -> Boolean) {
    val impl = CheckIsSmsPickerEnabledImpl(scope, featureRegistry, isManuallyEnabled)
    return impl.check
}

/**
 * isEnabled is called only once, when the requester is created, so a later change in the flag does
 * not affect a requester that already exists.
 */
internal suspend fun SmsPickerRequester(
    fragment: Fragment,
    activity: Activity,
    loadFeatureRegistry: () -> Boolean,
    isEnabled: suspend () -> Boolean,
    logger: IdentityLogger,
): SmsPickerRequester {
    return if (isEnabled()) SmsPickerRequesterImpl(
        activity,
        fragment,
        loadFeatureRegistry,
        logger = logger,
    )
    else NoOpSmsPickerRequester()
}

internal fun observeSmsPicker(
    smsPickerUi: SmsPickerUi,
    scope: CoroutineScope,
    viewModel: SmsPickerViewModel,
    identityLogger: IdentityLogger,
    identityAnalytics: IdentityAnalyticsHandler,
    smsPickerRequester: Flow<SmsPickerRequester.Result>
) {
    // intern makes repeated calls share one String instance for the tag.
    val logger = identityLogger.log(decrypt('\u0000', 16, 47).intern())
    viewModel.eventFlow.onEach {
        smsPickerUi.show()
    }.launchIn(scope)

    // Each result is logged and tracked before the UI acts, so analytics also records outcomes
    // that leave the UI unchanged; only a phone number is formatted and filled in.
    smsPickerRequester.onEach {
        logger.v(it)
        trackResult(identityAnalytics, it)
        when (it) {
            is SmsPickerRequester.Result.PhoneNumber -> smsPickerUi.fill(
                    PhoneNumberFormatter.format(it.phoneNumber)
                )

            SmsPickerRequester.Result.Cancelled,
            SmsPickerRequester.Result.NoneOfTheAbove,
            SmsPickerRequester.Result.NoHintsAvailable,
            SmsPickerRequester.Result.GooglePlayServicesNotAvailable,
            is SmsPickerRequester.Result.UnknownError -> Unit
        }
    }.launchIn(scope)
}

/**
 * Cancelled and NoneOfTheAbove send the shared page and then their own action, as does
 * PhoneNumber; NoHintsAvailable and GooglePlayServicesNotAvailable send only their own page;
 * UnknownError sends one analytic that carries the throwable.
 */
private fun trackResult(analytics: IdentityAnalyticsHandler, result: SmsPickerRequester.Result) {
    when (result) {
        is SmsPickerRequester.Result.PhoneNumber -> {
            analytics.track(Page.page)
            analytics.track(Action.phoneNumber)
        }

        SmsPickerRequester.Result.Cancelled -> {
            analytics.track(Page.page)
            analytics.track(Action.cancelled)
        }

        SmsPickerRequester.Result.NoneOfTheAbove -> {
            analytics.track(Page.page)
            analytics.track(Action.noneOfTheAbove)
        }

        SmsPickerRequester.Result.NoHintsAvailable -> {
            analytics.track(Page.noHints)
        }

        SmsPickerRequester.Result.GooglePlayServicesNotAvailable -> {
            analytics.track(Page.gpsUnavailable)
        }

        is SmsPickerRequester.Result.UnknownError -> {
            val analytic = buildAnalytic(
                Page.page,
                decrypt('\u4178', 7, 63).intern(),
                decrypt('\u0000', 42, 70).intern(),
                throwable = result.throwable
            )
            analytics.track(analytic)
        }
    }
}

// Decodes `length` chars of [encryptedChars] starting at `offset` through reflectively resolved cipher steps.
private fun decrypt(seed: Char, length: Int, offset: Int): String {
    // Reflective invoke wraps errors in InvocationTargetException, so the catch below rethrows the
    // cause instead.
    try {
        val state = CipherState()
        val values = LongArray(length)
        state.index = 0
        // The loop never increments the index itself; it ends only because the advance method
        // changes state.index.
        while (state.index < length) {
            val index = state.index
            val encrypted = encryptedChars[offset + index]
            // Each step is looked up by an int first, with a longer lookup by descriptor and
            // parameter types as the fallback, and this happens on every pass.
            val expand = (MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    30, 771, Char(38418), -1012313643, false, decodeName(-1, 0, 1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )) as Method
            val expanded = expand.invoke(null, encrypted.code) as Long
            val mix = (MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    32, 192, Char(65160), 1658801404, false, "",
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    )
                )) as Method
            // The result for each position depends on the expanded char, its index, the key and
            // the seed.
            values[index] = mix.invoke(null, expanded, index.toLong(), CIPHER_KEY, seed.code) as Long
            val advance = (MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    17, 2183, Char(32849), 1853807807, false, decodeName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
            advance.invoke(null, state, state)
        }
        val chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // toInt().toChar() keeps only the low 16 bits, so 0x10041 becomes 0x0041.
            chars[state.index] = values[state.index].toInt().toChar()
            val advance = (MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    17, 2183, Char(32849), 1853807807, false, decodeName(-1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
            advance.invoke(null, state, state)
        }
        return String(chars)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Builds the name of a cipher method from [nameBytes].
private fun decodeName(first: Int, second: Int, third: Int): String {
    // position moves forward before each read, end is the last index written, and value starts at
    // third * 52 + 65. With second = -1, end is 2, and the bytes written are value, value +
    // nameBytes[first+5], then that plus nameBytes[first+6].
    var position = first + 4
    val end = -second * 2
    var value = third * 52 + 65
    val out = ByteArray(end + 1)
    var index = 0
    while (true) {
        position++
        out[index] = value.toByte()
        // The check runs before the next read, so nameBytes is never read past the last byte
        // needed.
        if (index == end) {
            // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to exactly one char.
            return String(out, Charsets.ISO_8859_1)
        }
        val next = nameBytes[position]
        index++
        value += next
    }
}
