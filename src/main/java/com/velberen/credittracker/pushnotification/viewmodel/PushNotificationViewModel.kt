/*
 * Drives the push-notification settings screen. A UI action reaches handleAction, a loading state
 * with a status text goes into a StateModelStore, and the repository enables or disables
 * notifications in a coroutine on viewModelScope. The Resource it returns becomes a new view state
 * carrying a one-time ConsumableEvent, and the UI observes the store's states through a StateFlow.
 * On failure, createErrorState turns the Throwable's message into a typed PushNotificationEvent.
 * It splits that message on a delimiter that decryptString builds at run time from int data, a
 * key, and methods found by reflection whose names decodeName assembles from bytes.
 */
package com.velberen.credittracker.pushnotification.viewmodel

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cipher.CipherState
import cipher.MethodCache
import com.velberen.credittracker.R
import com.velberen.credittracker.coreapp.repository.PushNotificationRepository
import com.velberen.credittracker.pushnotification.viewmodel.component.LoadingState
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationAction
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationStatus
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.Resource
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import com.velberen.credittracker.shared.util.modelstore.StateModelStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * The repository is injected, and every state change is made through stateStore.applyUpdate inside
 * a coroutine launched on viewModelScope, so all that work is cancelled when the ViewModel is
 * cleared.
 */
class PushNotificationViewModel @Inject constructor(private val repository: PushNotificationRepository) : ViewModel() {

    /**
     * The store starts from a default PushNotificationViewState and runs its updates on
     * viewModelScope.
     */
    internal val stateStore: ModelStore<PushNotificationViewState> =
        StateModelStore(
            PushNotificationViewState(),
            viewModelScope
        )

    /**
     * SharingStarted.Eagerly starts collecting as soon as the ViewModel is created, so value stays
     * current even before the UI subscribes. Until the store emits, value is a fresh default
     * PushNotificationViewState.
     */
    val state: StateFlow<PushNotificationViewState> = stateStore.states()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PushNotificationViewState()
        )

    /**
     * The when covers both actions, so a new PushNotificationAction subtype makes this fail to
     * compile until it is handled here.
     */
    fun handleAction(action: PushNotificationAction) {
        when (action) {
            PushNotificationAction.EnablePushNotifications -> {
                enablePushNotifications()
            }
            PushNotificationAction.DisablePushNotifications -> {
                disablePushNotifications()
            }
        }
    }

    private fun disablePushNotifications() {
        // The loading update is launched before the repository coroutine, so on the same scope it
        // is queued first and the spinner text is set before any result can clear it.
        setLoadingState(R.string.setSplitTrack)

        viewModelScope.launch {
            // The result is exactly one of Success or Failure, and only a Failure carries the
            // Throwable that is passed on.
            when (val result = repository.disablePushNotifications()) {
                is Resource.Success -> {
                    handlePushNotificationsDisableSuccess()
                }
                is Resource.Failure -> {
                    handlePushNotificationsDisableFailure(result.value)
                }
            }
        }
    }

    private fun handlePushNotificationsDisableSuccess() {
        // The state change for a successful disable is done by
        // HandlePushNotificationsDisableSuccess1, which receives this ViewModel as the coroutine
        // block.
        viewModelScope.launch(block = HandlePushNotificationsDisableSuccess1(this))
    }

    private fun handlePushNotificationsDisableFailure(error: Throwable) {
        viewModelScope.launch {
            // LoadingState() with no arguments replaces the loading state set earlier. The error
            // event is built with isRetryable false.
            stateStore.applyUpdate { copy(loading = LoadingState(), event = ConsumableEvent.createEvent(createErrorState(error, false))) }
        }
    }

    private fun enablePushNotifications() {
        // Mirrors the disable path, with its own status text for the loading state.
        setLoadingState(R.string.SwitchCompat)

        viewModelScope.launch {
            when (val result = repository.enablePushNotifications()) {
                is Resource.Success -> {
                    handlePushNotificationsEnableSuccess()
                }
                is Resource.Failure -> {
                    handlePushNotificationsEnableFailure(result.value)
                }
            }
        }
    }

    private fun handlePushNotificationsEnableSuccess() {
        viewModelScope.launch {
            // The unchecked cast lets the lambda object be passed to applyUpdate as a receiver
            // function on PushNotificationViewState. If its real type differs, the call fails when
            // invoked, not here.
            @Suppress("UNCHECKED_CAST")
            stateStore.applyUpdate(PushNotificationEnableSuccessLambda() as PushNotificationViewState.() -> PushNotificationViewState)
        }
    }

    private fun handlePushNotificationsEnableFailure(error: Throwable) {
        viewModelScope.launch {
            // The failure reducer receives both this ViewModel and the error, so it can build its
            // state from them.
            stateStore.applyUpdate(EnableFailureLambda(this@PushNotificationViewModel, error))
        }
    }

    private fun setLoadingState(@StringRes text: Int) {
        viewModelScope.launch {
            stateStore.applyUpdate {
                // Only the loading field changes. A pending event and any other fields are kept by
                // copy.
                copy(loading = LoadingState(text, true))
            }
        }
    }

    companion object {
        /**
         * Both arrays are read only by decryptString and decodeName. The fourth byte of nameBytes
         * seeds each name lookup.
         */
        private val cipherKey = intArrayOf()
        private val nameBytes = byteArrayOf()

        // The state after push notifications were enabled (PushNotificationEnableSuccessLambda):
        // loading over, the success event.
        @JvmStatic
        internal fun reduceSuccessState(state: PushNotificationViewState): PushNotificationViewState =
            state.copy(loading = LoadingState(), event = ConsumableEvent.createEvent(PushNotificationEvent.PushNotificationEnabledSuccess))

        /**
         * A null message becomes an empty string. Trimming removes leading and trailing characters
         * at or below a space, including control characters.
         */
        internal fun createErrorState(error: Throwable, isRetryable: Boolean): PushNotificationEvent {
            val message = error.message?.trim { it <= ' ' }.orEmpty()
            val delimiter = arrayOfNulls<Any>(1)
            // View.MeasureSpec.getSize(0) is 0, so length is 2: two chars are kept from the four
            // the two ints decode to.
            decryptString(2 - View.MeasureSpec.getSize(0), intArrayOf(1106589412, -1375331319), delimiter)
            val splitMessage = message.split((delimiter[0] as String).intern())

            // A message made of exactly two delimiters splitting it into three parts, such as
            // "a|b|c" if the delimiter were "|", yields the three parts as the error's payload. An
            // empty message splits into one part and falls through.
            if (splitMessage.size == 3) {
                return PushNotificationEvent.ServerErrorArrayLengthError(isRetryable, splitMessage)
            }
            // These checks compare the whole trimmed message against each status value in turn,
            // and the first match wins.
            if (message == PushNotificationStatus.FAIL_REASON_SERVICE_VERSION_UPDATE_REQUIRED.value) {
                return PushNotificationEvent.ServiceVersionUpdateRequiredError(isRetryable)
            }
            if (message == PushNotificationStatus.FAIL_REASON_SERVICE_NOT_AVAILABLE.value) {
                return PushNotificationEvent.ServiceNotAvailableError(isRetryable)
            }
            // The timeout and network events ignore isRetryable.
            if (message == PushNotificationStatus.FAIL_REASON_TIMEOUT.value) {
                return PushNotificationEvent.TimeoutError
            }
            if (message == PushNotificationStatus.FAIL_REASON_NETWORK_ERROR.value) {
                return PushNotificationEvent.NetworkError
            }

            // Any message that matches none of the checks ends here, as does a split with a part
            // count other than three.
            return PushNotificationEvent.UnknownError(isRetryable)
        }

        // Decodes an encrypted string with a 16-round block cipher whose steps are resolved by reflection.
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries the cursor (index) and the two 32-bit halves (left, right) through
            // every reflected call below.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the output buffer is twice the input
            // length.
            val chars = CharArray(data.size * 2)

            val firstSource = cipherKey
            val firstPass = IntArray(firstSource.size)
            for (position in firstSource.indices) {
                firstPass[position] = try {
                    // The method is taken from MethodCache by id. It is resolved by name and a
                    // single int parameter only when the cache returns null.
                    var method = MethodCache.cached(-1091570964)
                    if (method == null) {
                        val seed = (nameBytes[3] - 1).toByte()
                        method = MethodCache.resolve(
                            15 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            597 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (54782 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            1512481468,
                            false,
                            decodeName(seed, seed.toInt(), seed),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, firstSource[position]) as Int
                } catch (e: Throwable) {
                    // A failure inside Method.invoke is rethrown as its cause, so callers see the
                    // reflected method's own exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
            }

            // key takes its length from the first pass, but its contents are copied from the
            // second pass.
            val keyLength = firstPass.size
            val key = IntArray(keyLength)
            val secondSource = cipherKey
            val secondPass = IntArray(secondSource.size)
            for (position in secondSource.indices) {
                secondPass[position] = try {
                    var method = MethodCache.cached(-1091570964)
                    if (method == null) {
                        val seed = (nameBytes[3] - 1).toByte()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0) + 16,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 597,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 54783).toChar(),
                            1512481468,
                            false,
                            decodeName(seed, seed.toInt(), seed),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, secondSource[position]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            System.arraycopy(secondPass, 0, key, 0, keyLength)

            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits. For 0x00010002, block[0] is
                // 0x0001 and block[1] is 0x0002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Recombining the halves gives back the original int, so left and right hold the
                // two data words of the current block.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKey is applied to key before the rounds and again after them, once each per
                // block.
                CipherState.swapKey(key)

                // The rounds read key[0] through key[15], and the final whitening reads key[16]
                // and key[17].
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = CipherState.mix(state.left)
                    // Each round derives next from the mixed left half through the reflected
                    // four-argument method, then shifts right into left and next into right.
                    val next = try {
                        var method = MethodCache.cached(-359089511)
                        if (method == null) {
                            val seed = (nameBytes[3] - 1).toByte()
                            val shifted = (seed + 5).toByte()
                            method = MethodCache.resolve(
                                28 - MotionEvent.axisFromString(""),
                                1754 - Color.green(0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                240249545,
                                false,
                                decodeName(seed, shifted.toInt(), (shifted - 5).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }

                // Swapping the halves after the last round undoes the final exchange the loop
                // made.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // ushr and toChar keep only the 16 bits wanted for each char, so the sign of the
                // int does not leak into the chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.swapKey(key)
                // The block's four chars go to positions index*2 through index*2+3. For index 0
                // these are chars 0 to 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]

                // Advances state.index to the next block
                try {
                    var method = MethodCache.cached(-2047896294)
                    if (method == null) {
                        val base = nameBytes[3]
                        val seed = (base - 1).toByte()
                        method = MethodCache.resolve(
                            24 - TextUtils.getTrimmedLength(""),
                            Color.argb(0, 0, 0, 0) + 914,
                            (51742 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1629930826,
                            false,
                            decodeName(seed, (seed.toInt() or 6).toByte().toInt(), (base - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars form the result, which the caller reads from out[0].
            out[0] = String(chars, 0, length)
        }

        // Builds a reflected method name from the encoded name bytes.
        private fun decodeName(first: Byte, second: Int, third: Byte): String {
            // The result has first*3+1 bytes. For first = 2, seven bytes are written.
            val last = first * 3
            // The first byte is second + 110 truncated to a byte, and each later byte subtracts
            // the next nameBytes entry from the running value.
            var value = second + 110
            // The read offset starts at 3 - third*4 and is incremented before each read, so the
            // first byte taken is at 4 - third*4.
            var offset = 3 - third * 4
            val source = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as result has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                offset++
                value -= source[offset]
            }
        }
    }
}
