/*
 * Acknowledges offer banners on the credit screen. When pages are loaded, it picks the offers
 * whose component id matches a decoded identifier and asks the pages manager to refresh. It then
 * serializes those offers' program and product types to JSON with Jackson and posts the body
 * through the experience manager on the view model's coroutine scope. A failure is logged under a
 * decoded tag, and any other result goes to the New Relic repository. The log tag, the media type,
 * the match id and fetchExperience's first argument are built at runtime by decodeString, which
 * fills a char array using methods looked up by reflection.
 */
package com.velberen.credittracker.coreapp.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cipher.CipherCursor
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.api.model.offers.OfferAcknowledgementRequestBody
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi
import com.velberen.credittracker.shared.data.manager.PagesManagerApi
import com.velberen.credittracker.shared.data.repository.NewRelicRepository
import com.velberen.credittracker.shared.util.NewRelicAppEvent
import com.velberen.credittracker.shared.util.Resource
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.launch
import o.MediaBrowserCompat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Receives its three collaborators through injection; it keeps no state of its own beyond them and
 * the companion's constants.
 */
class CreditViewModel @Inject constructor(
    private val experienceManagerApi: ExperienceManagerApi,
    private val pagesManagerApi: PagesManagerApi,
    private val newRelicRepository: NewRelicRepository
) : ViewModel() {

    /**
     * Dispatches each UI action; the when is exhaustive only while CreditViewAction has the single
     * branch handled here.
     */
    fun handleAction(action: CreditViewAction) {
        when (action) {
            is CreditViewAction.HandleOfferAcknowledgement -> handleOfferAcknowledgement()
        }
    }

    private fun handleOfferAcknowledgement() {
        // Nothing is filtered or sent until the pages manager reports itself loaded.
        if (!pagesManagerApi.isLoaded()) return

        // A null pages value or null components list falls back to an empty list, so no refresh or
        // request happens in that case.
        val offers =
            pagesManagerApi.pages.value?.components?.filterIsInstance<Offer>()?.filter {
                it.isOfferBanner() && it.componentId == decodeString(View.MeasureSpec.getMode(0), charArrayOf())
            } ?: emptyList()

        if (offers.isNotEmpty()) {
            // The refresh is requested before the body is built and the request launched; it does
            // not wait for the acknowledgement.
            pagesManagerApi.refreshPages()
            // Only the first matching offer's prescreenId is used, or an empty string if it is
            // null, but every matching offer contributes its types.
            val requestBody = buildRequestBodyWrapper(
                offers.firstOrNull()?.prescreenId ?: "", offers
            )

            // viewModelScope cancels the pending request if the view model is cleared.
            viewModelScope.launch {
                sendAcknowledgementAndLogResult(requestBody)
            }
        }
    }

    private suspend fun sendAcknowledgementAndLogResult(
        requestBody: RequestBody
    ) {
        // A Resource.Failure logs the decoded prefix followed by the error message; every other
        // result takes the recordError branch.
        experienceManagerApi.fetchExperience(
            decodeString(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()),
            requestBody
        ).also { result ->
            when (result) {
                is Resource.Failure -> LogInstrumentation.e(
                    TAG,
                    decodeString(1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()) +
                        result.error.message
                )
                else -> newRelicRepository.recordError(NewRelicAppEvent.CW_SUNDANCE_POST_ACKNOWLEDGEMENT)
            }
        }
    }

    /**
     * Passes its arguments positionally through an Array<Any> and casts the untyped result back to
     * RequestBody.
     */
    private fun buildRequestBodyWrapper(
        experience: String,
        offers: List<Offer>
    ) : okhttp3.RequestBody {
        return buildRequestBody(
            arrayOf(experience, offers)
        ) as RequestBody
    }

    companion object {
        /**
         * decodeString mixes this key into its first decode call and passes it unchanged to every
         * per-character step.
         */
        private val cipherKey: Long = 2749779623573810176L
        private val cipherTable = byteArrayOf()

        @JvmStatic
        private fun buildRequestBody(array: Array<Any>) : Any {
            // Index 0 must be a String and index 1 a List<Offer>; any other layout throws
            // ClassCastException here.
            val experience: String = array[0] as String
            val offers: List<Offer> = array[1] as List<Offer>

            // A null programType or productType is sent as an empty string rather than omitted.
            val offerType = offers.map { offer ->
                OfferAcknowledgementRequestBody.OfferType(
                    programType = offer.programType ?: "",
                    productType = offer.productType ?: ""
                )
            }

            val offerAck = OfferAcknowledgementRequestBody.OfferAcknowledgement(experience, offerType)
            val requestBody = OfferAcknowledgementRequestBody(offerAck)
            val objectMapper = jacksonObjectMapper()
            val jsonStr = objectMapper.writeValueAsString(requestBody)
            return jsonStr.toRequestBody(decodeString(Color.alpha(0), charArrayOf()).toMediaType())
        }

        // Decodes an obfuscated string constant; the per-character steps are resolved reflectively.
        @JvmStatic
        private fun decodeString(seed: Int, data: CharArray): String {
            val cursor = CipherCursor()
            // The decoded array carries a four-character prefix ahead of the text; the loop starts
            // at position 4 and never rewrites that prefix.
            val chars = CipherCursor.decode(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), data, seed)
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                // Each character is XORed with one prefix character chosen by position % 4. For
                // example, position 6 pairs with chars[2].
                val value = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = cipherKey
                try {
                    // A lookup that returns null is rebuilt from its parameters and a name from
                    // reflectionName.
                    var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (charMethod == null) {
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.getDefaultSize(0, 0) + 25,
                            1833 - MotionEvent.axisFromString(""),
                            (38002 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            1668763518,
                            false,
                            reflectionName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // Overwrites the current character with the reflected step's result, computed
                    // from the XOR value, the offset and the key.
                    chars[index] = (charMethod as Method).invoke(null, value, offset, key) as Char

                    // Nothing else in this loop changes cursor.position, so the loop can end only
                    // once this invoked step moves it forward.
                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advanceMethod == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val scaleSign = if (scale > 0.0F) 1 else if (scale == 0.0F) 0 else -1
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - scaleSign,
                            scaleSign + 436,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 31774).toChar(),
                            -2022676224,
                            false,
                            reflectionName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Rethrows the cause, so an exception raised inside an invoked method surfaces
                    // instead of its reflection wrapper.
                    throw e.cause ?: e
                }
            }
            // Drops the four-character prefix and interns the result.
            return String(chars, 4, chars.size - 4).intern()
        }

        // Builds the name used to look up a decoding step.
        @JvmStatic
        private fun reflectionName(start: Int, shift: Int, seed: Int): String {
            // Both calls pass 0 for start and shift. That gives a one-byte array and a return on
            // the first pass, so the name is the single character coded seed * 2 + 118 and the
            // table is never read.
            var value = seed * 2 + 118
            val table = cipherTable
            val half = start * 2
            var tableIndex = 3 - shift * 4
            val bytes = ByteArray(1 - half)
            val last = 0 - half
            var index = -1
            while (true) {
                index++
                tableIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -table[tableIndex]
            }
        }

        /**
         * Declared after cipherKey and cipherTable, so both are already set when this initializer
         * runs decodeString.
         */
        private val TAG = decodeString(ViewConfiguration.getLongPressTimeout() shr 16, charArrayOf())
    }
}
