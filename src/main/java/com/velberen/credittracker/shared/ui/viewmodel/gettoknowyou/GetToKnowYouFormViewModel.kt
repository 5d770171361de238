/*
 * Drives a form where the user toggles string selections taken from a loaded component and then
 * either submits them to a remote endpoint or skips. Every UI action enters through onAction and
 * goes to one private handler. Each handler changes state only by launching a coroutine on
 * viewModelScope that applies a copy-based update to the model store, which state republishes as
 * an eagerly started StateFlow. Submitting serializes the selections with Jackson, raises the
 * loading flag and passes the api result to handleSuccess or handleFailure, and both of those
 * clear the flag. The analytics name, error prefix, media type and request path are all built at
 * run time by decodeString in the companion.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.api.model.page.GetToKnowYouComponent
import com.velberen.credittracker.api.model.page.GetToKnowYouRequestBody
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormAction
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormState
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.NewRelicError
import com.velberen.credittracker.shared.util.NewRelicUtils
import com.velberen.credittracker.shared.util.Resource
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import com.velberen.credittracker.shared.util.modelstore.StateModelStore
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import java.lang.reflect.Method

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import o.ICustomTabsService
import o.MediaBrowserCompat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The injected api is used only by onSubmit; all other handlers work purely on local state.
 */
class GetToKnowYouFormViewModel @Inject constructor(
    private val api: ExperienceManagerApi
) : ViewModel() {

    /**
     * All writes in this class go through applyUpdate on this store, so each change is a copy of
     * the previous state with some fields replaced.
     */
    private val modelStore: ModelStore<GetToKnowYouFormState> =
        StateModelStore(GetToKnowYouFormState(), viewModelScope)
    /**
     * SharingStarted.Eagerly keeps state.value current even with no collectors, which matters
     * because onSubmit and onSkip read state.value directly instead of collecting.
     */
    internal val state: StateFlow<GetToKnowYouFormState> =
        modelStore.states().stateIn(viewModelScope, SharingStarted.Eagerly, GetToKnowYouFormState())

    /**
     * Single entry point from the UI; each action kind maps to exactly one handler, and only
     * LoadComponent, ToggleSelection and Submit carry or read data.
     */
    fun onAction(action: GetToKnowYouFormAction) {
        when (action) {
            is GetToKnowYouFormAction.LoadComponent -> onLoadComponent(action.component)
            is GetToKnowYouFormAction.ToggleSelection -> onToggleSelection(action.selection)
            is GetToKnowYouFormAction.Submit -> onSubmit()
            is GetToKnowYouFormAction.Skip -> onSkip()
        }
    }

    private fun onLoadComponent(component: GetToKnowYouComponent) {
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so eventLength is 15;
        // Color.red(0) is 0, so the shift below is 119.
        val eventLength = TextUtils.indexOf("", '0') + 16
        val eventShift = (Color.red(0) + 119).toByte()
        val eventOut = arrayOfNulls<Any>(1)
        decodeString(eventLength, eventShift, charArrayOf(), eventOut)
        // A session counter of 1 is recorded under the built name before the component is stored.
        NewRelicUtils.recordSessionInt((eventOut[0] as String).intern(), 1)
        // The component is stored asynchronously, so state shows it only after this coroutine's
        // update has run.
        viewModelScope.launch {
            modelStore.applyUpdate { copy(component = component) }
        }
    }

    private fun onToggleSelection(selection: String?) {
        // A null selection is ignored and leaves state unchanged.
        selection?.let { selected ->
            viewModelScope.launch {
                modelStore.applyUpdate {
                    val current = this
                    // Toggle rule: a present value is removed, otherwise it is added; e.g.
                    // starting from [a], toggling a gives [] and toggling b gives [a, b], so a
                    // value is never added twice.
                    val selections = if (selected in current.selections) {
                        current.selections - selected
                    } else {
                        current.selections + selected
                    }
                    current.copy(selections = selections)
                }
            }
        }
    }

    private fun handleSuccess(model: Experience?) {
        // Safe calls mean a null model, metadata or redirect all yield a null redirectLink rather
        // than an exception.
        val redirectLink = model?.metadata?.redirect?.link
        viewModelScope.launch {
            // Loading is cleared in the same update that sets the link, so observers never see a
            // link while loading is still true.
            modelStore.applyUpdate { copy(isLoading = false, redirectLink = redirectLink) }
        }
    }

    private fun handleFailure(error: Throwable) {
        // message may be null; Kotlin string concatenation then appends the text null after the
        // prefix.
        val message = error.message
        val prefixLength = KeyEvent.getModifierMetaStateMask().toByte() + 47
        val prefixShift = ((ViewConfiguration.getTouchSlop() shr 8) + 63).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixLength, prefixShift, charArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // The failure is reported under EXPERIENCE_FETCH_FAILED with the built prefix joined to
        // the error message.
        NewRelicUtils.buildErrorAttributes(NewRelicError.EXPERIENCE_FETCH_FAILED, prefix + message)
        viewModelScope.launch {
            // Only the loading flag changes on failure; any earlier redirectLink and the
            // selections are kept, so the user can submit again.
            modelStore.applyUpdate { copy(isLoading = false) }
        }
    }

    /**
     * Used by onSubmit to raise the flag; handleSuccess and handleFailure lower it through their
     * own updates.
     */
    private fun setLoadingState(loading: Boolean) {
        viewModelScope.launch {
            modelStore.applyUpdate { copy(isLoading = loading) }
        }
    }

    private fun onSubmit() {
        val selections = state.value.selections
        // With no selections, submit does nothing at all: no analytics, no loading flag and no
        // request.
        if (selections.isNotEmpty()) {
            // Tracking happens only when the decorator, its primary button and that button's text
            // are all present.
            state.value.decorator?.getPrimaryButton()?.text?.let { AnalyticsWrapper.trackScreenName(it) }
            setLoadingState(true)

            // The selections are wrapped in the nested GetToKnowYou type before being written out
            // as JSON.
            val requestBody = GetToKnowYouRequestBody(
                GetToKnowYouRequestBody.GetToKnowYou(selections)
            )
            val json = jacksonObjectMapper()
                .writeValueAsString(requestBody)
            val typeLength = 31 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The shift adds the sign of the global action key timeout (-1, 0 or 1) to 57.
            val typeShift = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 57).toByte()
            val typeOut = arrayOfNulls<Any>(1)
            decodeString(typeLength, typeShift, charArrayOf(), typeOut)
            // The JSON string becomes the request body, with its media type built by decodeString
            // just above.
            val body = json.toRequestBody((typeOut[0] as String).intern().toMediaType())

            // The request runs in the coroutine; its Resource result is routed by case, Success
            // passing its value and Failure its error.
            viewModelScope.launch {
                // MeasureSpec.getMode(0) is 0, so decodedLength is 31.
                val decodedLength = 31 - View.MeasureSpec.getMode(0)
                val decodedShift = (36 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
                val decodedOut = arrayOfNulls<Any>(1)
                decodeString(decodedLength, decodedShift, charArrayOf(), decodedOut)
                when (val resource = api.fetchExperience((decodedOut[0] as String).intern(), body)) {
                    is Resource.Success -> handleSuccess(resource.value)
                    is Resource.Failure -> handleFailure(resource.error)
                }
            }
        }
    }

    private fun onSkip() {
        // Skip tracks the same primary button text as submit, but sends no request and leaves the
        // loading flag alone.
        state.value.decorator?.getPrimaryButton()?.text?.let { AnalyticsWrapper.trackScreenName(it) }
        viewModelScope.launch {
            modelStore.applyUpdate { copy(isSkipped = true) }
        }
    }

    companion object {
        /**
         * In decodeString, SEED and 5 is 1 (171 is binary 10101011), giving b1 = 1 and b2 = 0 for
         * the row lookup.
         */
        private const val SEED = 171
        /**
         * Read by decodeBytes, and its size also feeds b1 for the two single-argument lookups in
         * decodeString.
         */
        private val keyBytes = byteArrayOf()
        /**
         * Each character is passed through a reflective helper before use, and the results go into
         * a new array, so this array itself is never modified.
         */
        private val keyTable: CharArray = charArrayOf()
        /**
         * Sent through the same helper to produce key, whose code serves as the row width when
         * indexing table.
         */
        private const val KEY_CHAR = '\ucfcc'

        // Rebuilds an obfuscated string from its encoded characters and stores it in out[0].
        private fun decodeString(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
            // service holds the pair cursor and scratch values. Its fields a,
            // ArtificialStackFrames, ICustomTabsService and ICustomTabsCallbackStubProxy are read
            // after the reflective calls that receive service and are not assigned elsewhere in
            // this method.
            val service = ICustomTabsService()
            var table: CharArray? = keyTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val mappedChar = try {
                        val args = arrayOf<Any?>(table[index].code)
                        // The method is first looked up by an id; only when that returns null is
                        // it built from the computed arguments and a decodeBytes name, and it is
                        // then invoked as a static method.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val first = 41 - TextUtils.getCapsMode("", 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second = 1219 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val third = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val b1 = keyBytes.size.toByte()
                            val b2 = (b1 - 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1453215924, false,
                                decodeBytes(b1.toShort(), b2.toInt(), b2),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exception, so the cause is rethrown to
                        // surface the original error, falling back to the caught one when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            // key comes from KEY_CHAR through the same lookup and invoke pattern as the table
            // characters above.
            val key = try {
                val args = arrayOf<Any?>(KEY_CHAR.code)
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val first = 41 - (ViewConfiguration.getTapTimeout() shr 16)
                    val second = Color.green(0) + 1218
                    val third = TextUtils.getTrimmedLength("").toChar()
                    val b1 = keyBytes.size.toByte()
                    val b2 = (b1 - 4).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, 1453215924, false,
                        decodeBytes(b1.toShort(), b2.toInt(), b2),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner and is decoded alone by
            // subtracting shift; e.g. length 15 gives pairEnd 14, and index 14 is shifted by
            // itself.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The rest is handled two characters at a time, and the cursor lives in
            // service.ICustomTabsCallbackStub.
            if (pairEnd > 1) {
                service.ICustomTabsCallbackStub = 0
                while (service.ICustomTabsCallbackStub < pairEnd) {
                    service.CoroutineDebuggingKt = input[service.ICustomTabsCallbackStub]
                    service.ICustomTabsCallback = input[service.ICustomTabsCallbackStub + 1]
                    // When both characters of a pair are equal, each is simply shifted down and
                    // table is not used.
                    if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                        result[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - shift).toChar()
                        result[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - shift).toChar()
                    } else {
                        // For unequal characters a helper receives service and key.code and
                        // returns a value compared against service.ICustomTabsService.
                        val row = try {
                            val args = arrayOf<Any?>(
                                service, service, key.code, service, service, key.code, service,
                                service, key.code, service, service, key.code, service
                            )
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val first = 22 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                val second = 1925 - ImageFormat.getBitsPerPixel(0)
                                val third = (ExpandableListView.getPackedPositionGroup(0L) + 4345).toChar()
                                val b1 = (SEED and 5).toByte()
                                val b2 = (b1 - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first, second, third, -1009003530, false,
                                    decodeBytes(b1.toShort(), b2.toInt(), b2),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // There are three cases. A matching row takes its first character from a
                        // column computed by a second helper; equal a and ArtificialStackFrames
                        // step both columns back; otherwise the columns are swapped. In every case
                        // a table index is row * key.code + column.
                        if (row == service.ICustomTabsService) {
                            val column = try {
                                val args = arrayOf<Any?>(
                                    service, service, key.code, key.code, service, service,
                                    key.code, key.code, service, key.code, service
                                )
                                var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 68
                                    val second = 1150 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                    val third = (-16736120 - Color.rgb(0, 0, 0)).toChar()
                                    val b1 = 0.toByte()
                                    val b2 = b1
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first, second, third, -423821741, false,
                                        decodeBytes(b1.toShort(), b2.toInt(), b2),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val second = service.ArtificialStackFrames * key.code + service.ICustomTabsService
                            result[service.ICustomTabsCallbackStub] = table!![column]
                            result[service.ICustomTabsCallbackStub + 1] = table[second]
                        } else if (service.a == service.ArtificialStackFrames) {
                            service.ICustomTabsCallbackStubProxy =
                                (service.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                            service.ICustomTabsService = (service.ICustomTabsService + key.code - 1) % key.code
                            val first = service.a * key.code + service.ICustomTabsCallbackStubProxy
                            val second = service.ArtificialStackFrames * key.code + service.ICustomTabsService
                            result[service.ICustomTabsCallbackStub] = table!![first]
                            result[service.ICustomTabsCallbackStub + 1] = table[second]
                        } else {
                            val first = service.a * key.code + service.ICustomTabsService
                            val second = service.ArtificialStackFrames * key.code + service.ICustomTabsCallbackStubProxy
                            result[service.ICustomTabsCallbackStub] = table!![first]
                            result[service.ICustomTabsCallbackStub + 1] = table[second]
                        }
                    }
                    // The cursor advances by a whole pair, so for an odd length it stops before
                    // the single character already handled.
                    service.ICustomTabsCallbackStub += 2
                }
            }
            // Every character from the shift path and the table paths alike is finally XORed with
            // the same constant.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The string is returned through out[0]; callers cast it to String and intern it.
            out[0] = String(result)
        }

        // Builds the lookup name handed to the reflective helper from keyBytes.
        private fun decodeBytes(first: Short, second: Int, third: Byte): String {
            // The result has second * 4 + 1 bytes. The first is 121 - first * 2, and each later
            // byte subtracts keyBytes[offset], where offset starts at 3 - third * 2 and rises by
            // one per byte.
            var offset = 3 - third * 2
            // In every call shown, second is 0, so last is 0 and the loop returns after writing
            // one byte without reading keyBytes.
            val last = second * 4
            val bytes: ByteArray? = keyBytes
            var value = 121 - first * 2
            val result = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value = offset + -last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the string length is
                    // always last + 1.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                offset++
                value += -bytes!![offset]
            }
        }
    }

}
