/*
 * Handles the result of an account-preference API call for ProtectViewModel. A 200 response puts
 * the email address into the view model's email address state and logs it, while any other status,
 * or an error, logs the status code. Both outcomes of onSuccess then emit true into the email
 * fetch state inside viewModelScope. onError instead runs the view model's failure handler there.
 * Log tags and messages come from the companion's decode routine, which passes one DecodeState
 * through helper methods that MethodRegistry looks up or resolves.
 */
package com.velberen.credittracker.alert.ui.viewmodel

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.viewModelScope

import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.accountpreference.AccountPreference
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.reflect.Method

import kotlinx.coroutines.launch

import runtime.DecodeState
import runtime.MethodRegistry

class EmailAddressCallback internal constructor(private val viewModel: ProtectViewModel) :
    ApiCallback<AccountPreference> {
    override fun onSuccess(response: ApiResponse<AccountPreference>) {
        // Only status 200 changes the address; any other status reaching onSuccess is logged as an
        // error and leaves the email address state as it was.
        if (response.statusCode == 200) {
            // Null when the response object or its email contact point is missing, and that null
            // is written to the state.
            val emailAddress: String? =
                response.responseObject?.emailContactPoint?.run { emailAddress }

            ProtectViewModel.emailAddressState(viewModel).value = emailAddress

            LogInstrumentation.d(
                decode(59779 - (android.os.Process.myTid() shr 22), charArrayOf()).intern(),
                decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10831, charArrayOf()).intern() + emailAddress
            )
        } else {
            LogInstrumentation.e(
                decode(59779 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
                decode(ExpandableListView.getPackedPositionGroup(0L) + 59617, charArrayOf()).intern() + response.statusCode
            )
        }

        // Runs after both branches, so observers learn the request finished even when the status
        // was not 200; emit suspends, hence the coroutine.
        viewModel.viewModelScope.launch {
            ProtectViewModel.emailFetchState(viewModel).emit(true)
        }
    }

    override fun onError(response: ApiResponse<AccountPreference>) {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        LogInstrumentation.e(
            decode(elapsedCpuTime.compareTo(0L) + 59778, charArrayOf()).intern(),
            decode(39157 - TextUtils.indexOf("", ""), charArrayOf()).intern() + response.statusCode
        )
        viewModel.viewModelScope.launch {
            // This path writes nothing to the email fetch state; failure handling is left to
            // ProtectViewModelOnFailure.
            ProtectViewModelOnFailure(viewModel).onFailure()
        }
    }

    companion object {
        private const val DECODE_SEED = -7071230942713669177L
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Decodes an encoded string; every step runs through reflectively resolved helper methods.
        private fun decode(key: Int, chars: CharArray): String {
            // One DecodeState is shared by every helper call. The loops never increment
            // state.index themselves, so they end only if a helper advances it.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // The index is captured before the helpers run, since they receive the state and
                // may change its index.
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    // A registered method is reused when found; otherwise it is resolved from the
                    // registry with the listed parameter types.
                    var method = MethodRegistry.lookup(2141442286)
                    if (method == null) {
                        val nameOffset: Byte = -1
                        val nameCount = (nameOffset + 1).toByte()
                        method = MethodRegistry.resolve(
                            18 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 61757).toChar(),
                            KeyEvent.normalizeMetaState(0) + 674,
                            -366563813,
                            false,
                            buildName(nameOffset.toInt(), nameCount, nameCount.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause so the helper's own exception surfaces rather than the
                    // reflective wrapper.
                    throw e.cause ?: e
                }
                // Each helper result is combined by XOR with a mask built from two constants
                // before it is stored.
                values[position] = value xor (DECODE_SEED xor 0xbbaa679feebfdfcbUL.toLong())
                try {
                    var method = MethodRegistry.lookup(-1318404086)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 34,
                            View.resolveSize(0, 0).toChar(),
                            View.getDefaultSize(0, 0) + 92,
                            619691775,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 32 bits of each stored value, and then the low 16 bits
            // as the char.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = MethodRegistry.lookup(-1318404086)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.indexOf("", "").toChar(),
                            View.MeasureSpec.getMode(0) + 92,
                            619691775,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result always has the same length as the input chars.
            return String(decoded)
        }

        // Builds a helper method name from NAME_BYTES.
        private fun buildName(offset: Int, count: Byte, base: Int): String {
            // With count 0, as passed from decode, size is 1, so only the starting value is
            // written and the method returns before NAME_BYTES is read.
            var current = base * 2 + 117
            val size = count * 3 + 1
            var position = offset + 4
            val source = NAME_BYTES
            val result = ByteArray(size)
            // A null source only shifts the starting value; reading a second byte would then fail
            // on the non-null assertion.
            if (source == null) {
                current += size
            }
            var index = 0
            while (true) {
                val next = index + 1
                // toByte keeps only the low 8 bits of the running sum.
                result[index] = current.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each later byte adds the next NAME_BYTES entry to the running value, starting at
                // index offset + 5.
                position++
                current += source!![position]
                index = next
            }
        }
    }
}
