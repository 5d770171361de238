/*
 * Decides what happens when an offer banner is tapped, and also shows a disclaimer screen or a
 * bottom sheet for an offer. A tap first records an analytics screen. It then does one of three
 * things: passes a token-fetch request to the caller's onAction callback, opens the CTA link
 * through ComponentViewManager, or builds an intent and hands it to the view listener. The strings
 * it compares against, uses as intent actions and extras, and logs are built at run time by
 * private decoders. Those decoders walk fixed tables and call helper methods that invokeHidden
 * fetches by integer key.
 */
package com.velberen.credittracker.offer.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.api.model.offers.OfferCtaLinkDetails
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.SpanishOfferDisclaimerActivity
import com.velberen.credittracker.shared.ui.WebViewActivity
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ComponentViewManager
import com.velberen.credittracker.shared.util.LocaleHelper
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import o.DecodeState
import o.IntBox
import o.MediaBrowserCompat

object OfferBannerViewHandler {
    @JvmStatic
    fun shouldHideOffer(context: Context, offer: Offer): Boolean {
        // Returns true only when the offer is English-only and the device language does not match;
        // every other combination keeps the offer visible.
        return offer.isEnglishOnly && !LocaleHelper.hasMatchingLanguage()
    }

    fun handleOfferClick(
        context: Context,
        offer: Offer,
        viewListener: ComponentViewListener?,
        onAction: (OfferViewAction) -> Unit
    ) {
        // A null tag becomes empty, so the check below treats a missing tag and a blank tag the
        // same way.
        val analyticsTag = offer.viewDetailsButtonAnalyticsTag ?: ""
        val analyticsRepository = viewListener?.analyticsRepository
        // The screen-specific repository is used only when a listener supplies one and the tag is
        // non-empty; otherwise the global wrapper receives the raw tag, which may be null.
        if (analyticsRepository != null && analyticsTag.isNotEmpty()) {
            analyticsRepository.trackScreen(analyticsTag)
        } else {
            AnalyticsWrapper.trackScreenName(offer.viewDetailsButtonAnalyticsTag)
        }
        // With CTA details the tap either fetches a token or opens a link; without them, an intent
        // is built from the offer's experience type.
        if (offer.ctaLinkDetails != null) {
            val experienceName = offer.ctaLinkDetails?.experienceName
            // A token fetch happens only when both the experience name and one of two program
            // types match; a missing endpoint ends the call with no fallback to the link.
            if (experienceName == decodeTable(25235.toChar(), 16, 0)) {
                val programType = offer.programType
                if (programType == decodeTable(0.toChar(), 14, 30) ||
                    programType == decodeTable(0.toChar(), 14, 16)
                ) {
                    val endpoint = offer.ctaLinkDetails?.endpoint ?: return
                    onAction(OfferViewAction.FetchStsToken(endpoint))
                    return
                }
            }
            // When the link is null, the tap only records analytics.
            val link = offer.ctaLinkDetails?.link
            if (link != null) {
                openCtaLink(offer.ctaLinkDetails, viewListener, link)
            }
        } else if (viewListener != null) {
            viewListener.onAction(ComponentAction.HandleIntent(buildOfferIntent(context, offer))
            )
        }
    }

    @JvmStatic
    fun showSpanishDisclaimer(
        context: Context,
        offer: Offer,
        viewListener: ComponentViewListener?
    ) {
        // Analytics is recorded even when the listener is null and no disclaimer can be shown.
        AnalyticsWrapper.trackScreenName(offer.spanishDisclaimerAnalyticsTag)
        if (viewListener != null) {
            val intent = SpanishOfferDisclaimerActivity.buildIntent(
                context = context,
                spanishDisclaimer = offer.spanishDisclaimerText
            )
            viewListener.onAction(ComponentAction.HandleIntent(intent)
            )
        }
    }

    @JvmStatic
    fun showBottomSheetAction(
        content: @Composable () -> Unit,
        viewListener: ComponentViewListener?,
        heading: String?,
        heightPercentage: Float?,
        analyticsTag: String
    ) {
        // Unlike showBottomSheet, this does no screen-name tracking and forwards the caller's tag
        // and height as given.
        viewListener?.onAction(ComponentAction.ShowBottomSheet(
                content = content,
                title = heading,
                heightPercentage = heightPercentage,
                analyticsTag = analyticsTag
            )
        )
    }

    @JvmStatic
    fun showBottomSheet(
        content: @Composable () -> Unit,
        viewListener: ComponentViewListener?,
        analyticsScreenName: String?,
        heading: String?,
        closeButtonLabel: String?,
    ) {
        // Tracking goes through the global wrapper, so the sheet itself gets an empty tag and a
        // null height, which leaves height to the receiver.
        AnalyticsWrapper.trackScreenName(analyticsScreenName)
        viewListener?.onAction(ComponentAction.ShowBottomSheet(
                content = content,
                title = heading,
                heightPercentage = null,
                analyticsTag = ""
            )
        )
    }

    private fun openCtaLink(
        ctaLinkDetails: OfferCtaLinkDetails?,
        viewListener: ComponentViewListener?,
        link: String
    ) {
        // The lambda is the default link action handed to performLinkAction, which decides whether
        // it runs; it sends a view-style intent carrying the parsed link.
        ComponentViewManager.performLinkAction(ctaLinkDetails, viewListener) {
            val intent = Intent(decodeTable(0.toChar(), 26, 44))
            intent.data = Uri.parse(link)
            viewListener?.onAction(ComponentAction.HandleIntent(intent))
        }
    }

    private fun buildOfferIntent(context: Context, offer: Offer): Intent {
        // A null experience type skips the when entirely and goes to the URL fallback, as does any
        // type that matches no branch.
        offer.experienceType?.let { experienceType ->
        when (experienceType) {
            decodeShifted(charArrayOf(), 20, true, 3, 103) -> return WebViewActivity.createIntent(context, offer.applicationUrl, offer.subtitle)
            decodeShifted(charArrayOf(), 12, false, 11, 97),
            decodeShifted(charArrayOf(), 9, false, 3, 100) -> {
                // Both matched types open the details screen; the title extra is added only when
                // details exist.
                val intent = OfferDetailsActivity.createIntent(context, offer)
                val details = offer.details
                if (details != null) {
                    intent.putExtra(decodeTable(23055.toChar(), 11, 90), details.detailsTitle)
                }
                return intent
            }
            decodeTable(0.toChar(), 20, 70) -> {
                val intent = Intent(decodeTable(0.toChar(), 26, 44))
                intent.data = Uri.parse(offer.applicationUrl)
                return intent
            }
        }
        }
        // Fallback: an unknown type with a non-empty URL is logged as an error and opened in the
        // web view.
        if (!offer.applicationUrl.isNullOrEmpty()) {
            LogInstrumentation.e(
                decodeShifted(charArrayOf(), 15, true, 13, 125),
                decodeShifted(charArrayOf(), 33, false, 17, 120) + offer.experienceType +
                    decodeShifted(charArrayOf(), 56, true, 45, 112)
            )
            return WebViewActivity.createIntent(context, offer.applicationUrl, offer.subtitle)
        }
        // With neither a known type nor a URL, the offer is logged and the call throws, so this
        // function never returns without an intent.
        LogInstrumentation.e(
            decodeShifted(charArrayOf(), 15, true, 13, 125),
            decodeTable(0.toChar(), 32, 101) + offer + decodeTable(0.toChar(), 49, 133)
        )
        unsupportedExperienceType(offer)
    }

    /**
     * The Nothing return type lets buildOfferIntent end on this call with no return value.
     */
    private fun unsupportedExperienceType(offer: Offer): Nothing {
        throw RuntimeException(decodeTable(0.toChar(), 32, 101) + offer + decodeTable(0.toChar(), 49, 133))
    }

    // Decodes a string from the shared character table, mixing each entry with the long key.
    private fun decodeTable(key: Char, length: Int, offset: Int): String {
        // Each output char comes from entry offset+i of ENCODED_CHARS, mixed by one helper into a
        // Long, then combined with its index, LONG_KEY and key. For example, length 16 and offset
        // 0 read entries 0 through 15. offset+length must stay within the table, or indexing
        // throws.
        val counter = IntBox()
        val decoded = LongArray(length)
        counter.value = 0
        // The loop ends only when advanceCounter raises counter.value; the index is read before
        // that call, so each slot is filled once.
        while (counter.value < length) {
            val index = counter.value
            val encoded = ENCODED_CHARS[offset + index]
            val mixed = invokeHidden(660603269, arrayOf<Any?>(encoded.code)) {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    30, 771, 38418.toChar(), -1012313643, false,
                    decodeName(52, 0, 0), arrayOf<Class<*>>(Int::class.java)
                )
            } as Long
            decoded[index] = invokeHidden(
                -2045371220,
                arrayOf<Any?>(mixed, index.toLong(), LONG_KEY, key.code)
            ) {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    32, 192, 65160.toChar(), 1658801404, false, "",
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            } as Long
            advanceCounter(counter)
        }
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            // Narrowing Long to Int to Char keeps only the low 16 bits of each decoded value.
            chars[counter.value] = decoded[counter.value].toInt().toChar()
            advanceCounter(counter)
        }
        return String(chars)
    }

    // Decodes a string by shifting each char, then optionally rotating and reversing the result.
    private fun decodeShifted(
        encoded: CharArray,
        length: Int,
        reverse: Boolean,
        rotation: Int,
        base: Int
    ): String {
        // Each char is offset by base, then passed with INT_KEY to a helper that returns the final
        // Char; encoded must hold at least length chars.
        val state = DecodeState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = encoded[state.index]
            result[state.index] = (base + state.current.code).toChar()
            val position = state.index
            result[position] = invokeHidden(492690937, arrayOf<Any?>(result[position].code, INT_KEY)) {
                MediaBrowserCompat.CoroutineDebuggingKt(
                    68, 1150, 41096.toChar(), -107704919, false,
                    decodeName(47, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            } as Char
            advanceState(state)
        }
        // Rotation moves the first rotation chars to the end. For length 5 and rotation 2,
        // copy[0..1] land at result[3..4] and copy[2..4] at result[0..2]. Rotation must not exceed
        // length.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so swapping the two steps would give a different string
        // whenever both are set.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                advanceState(state)
            }
            result = reversed
        }
        return String(result)
    }

    private fun advanceCounter(counter: IntBox) {
        // The helper is fetched by its key, or by the lookup on first use, and is given the same
        // counter as both arguments; the decode loops depend on it to move forward.
        invokeHidden(-1967682321, arrayOf<Any?>(counter, counter)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                17, 2183, 32849.toChar(), 1853807807, false,
                decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
    }

    private fun advanceState(state: DecodeState) {
        invokeHidden(491453738, arrayOf<Any?>(state, state)) {
            MediaBrowserCompat.CoroutineDebuggingKt(
                33, 2064, 20751.toChar(), -108810886, false,
                decodeName(49, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
    }

    // Invokes a cached static helper, looking it up on first use; rethrows the underlying cause.
    private fun invokeHidden(cacheKey: Int, args: Array<Any?>, lookup: () -> Any?): Any? {
        try {
            // The keyed call returns a cached Method or null; on null the lookup supplies one, and
            // invoke with a null receiver calls it as a static method.
            val method = MediaBrowserCompat.CoroutineDebuggingKt(cacheKey) ?: lookup()
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps a helper's exception in an InvocationTargetException; rethrowing
            // the cause surfaces the original error, and a Throwable without a cause is rethrown
            // as is.
            throw e.cause ?: e
        }
    }

    private fun decodeName(first: Byte, length: Short, offset: Byte): String {
        val source = NAME_BYTES
        // The output has length*3+1 chars, and reading starts at byte 4-offset*4. With length 0
        // the loop never runs, so the result is a single char, (first+65) and 0xFF, and no table
        // byte is read.
        var index = 4 - offset * 4
        val size = length * 3 + 1
        var value = first + 65
        val result = CharArray(size)
        var position = 0
        result[position++] = (value and 0xFF).toChar()
        while (position != size) {
            // Each later char subtracts the next table byte from a running value and keeps its low
            // byte, so every char depends on all the bytes before it.
            value -= source[index++]
            result[position++] = (value and 0xFF).toChar()
        }
        return String(result)
    }

    /**
     * Fixed keys passed to the helpers: INT_KEY in decodeShifted, LONG_KEY in decodeTable.
     */
    private const val INT_KEY = 1474948438
    private const val LONG_KEY = -3715990931802649961L
    /**
     * Read by decodeTable at offset plus index; NAME_BYTES is read only by decodeName once it
     * passes its first char.
     */
    private val ENCODED_CHARS = charArrayOf()
    private val NAME_BYTES = byteArrayOf()
}
