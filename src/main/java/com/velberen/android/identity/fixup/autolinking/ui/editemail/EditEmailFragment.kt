/*
 * A Compose screen for entering an e-mail address, shown either as "add" or as "edit" depending on
 * a boolean read from its argument Bundle. onCreateView reads that flag before the base class
 * builds the view, and both the title lambda and Content read it afterwards. Every view-model
 * access goes through CoroutineViewModelProvider.of with the injected factory, and a back press
 * becomes an intention sent to that view model. The argument key is computed at run time by
 * decodeString, and the companion's arguments builder computes it with the same inputs as
 * onCreateView, so the writer and the reader must stay in step.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingBaseComposeFragment
import com.velberen.android.identity.fixup.autolinking.base.ComposeNavTopParams
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.gravity.icons.R as IconsR
import decoding.DecodeState
import decoding.MethodCache
import java.lang.reflect.Method

internal class EditEmailFragment(
    private val factory: CoroutineViewModelProvider.DispatcherFactory<EditEmailViewModel>,
    params: AutolinkingBaseComposeFragment.Params
) : AutolinkingBaseComposeFragment(params) {

    /**
     * Stays false until onCreateView runs, and also stays false when the argument is absent.
     */
    private var isEditMode: Boolean = false

    /**
     * The lambda reads isEditMode each time the base class calls it, so the title follows the mode
     * at call time rather than at construction.
     */
    private val topParams: () -> ComposeNavTopParams = {
        val title = if (isEditMode) R.string.edit_email_title_editing else R.string.edit_email_title

        ComposeNavTopParams(title, IconsR.drawable.ic_system_arrow_left)
    }

    /**
     * The view model, not the fragment, decides what a back press does.
     */
    private val onBack: () -> Unit = {
        readRepository().dispatch(EditEmailViewModel.Intention.BackButtonClicked)
    }

    @Composable
    override fun Content() {
        // The screen wrapper is recreated on each recomposition, so any lasting state must live in
        // the view model.
        EditEmailScreen(viewModel = readRepository(), isEdit = isEditMode).Content()
    }

    @Composable
    fun hasEmptyError(): Boolean {
        // collectAsState subscribes the calling composable to states, so it recomposes whenever
        // emptyError changes; it can only be called during composition.
        return readRepository().states.collectAsState().value.emptyError
    }

    override fun getNavTopParams() = topParams

    override fun getBackAction() = onBack

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val maxVolume = AudioTrack.getMaxVolume()
        // This is the sign of the maximum volume: 1, 0 or -1. For example, a positive maximum
        // gives a key length of 7 - 1 = 6.
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        // The `?: false` covers a null arguments Bundle; getBoolean already returns false for a
        // missing key.
        isEditMode = arguments?.getBoolean(
            decodeString(
                charArrayOf(),
                7 - volumeSign,
                true,
                Color.green(0) + 4,
                140 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern()
        ) ?: false
        // The super call comes after the flag is set, so the view it builds sees the right mode.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun readRepository(): EditEmailViewModel {
        // The provider is scoped to this fragment, so repeated calls are expected to return the
        // same view model.
        return viewModelProvider().get()
    }

    private fun viewModelProvider(): CoroutineViewModelProvider<EditEmailViewModel> {
        return CoroutineViewModelProvider.of(this, factory)
    }

    companion object {
        private const val DECODE_KEY = 1474948456
        private val nameData = byteArrayOf()

        // Decodes an obfuscated string: shifts each char, transforms it through a reflectively
        // loaded method, then optionally rotates and reverses the result.
        private fun decodeString(data: CharArray, length: Int, reverse: Boolean, rotation: Int, offset: Int): String {
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // Each output char starts as the input char's code plus offset, before the
                // reflective transform is applied.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = chars[position]
                try {
                    // The Method is looked up by a numeric id and loaded only when the cache has
                    // no entry for it.
                    var transform = MethodCache.get(492690937)
                    if (transform == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        transform = MethodCache.load(
                            68 - (ViewConfiguration.getScrollBarSize() shr 8),
                            Color.green(0) + 1150,
                            (41096 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            -107704919,
                            false,
                            methodName(b.toInt(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // Invoked statically (null receiver) with the shifted code and DECODE_KEY; the
                    // result replaces the char at the same position.
                    chars[position] = (transform as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflective wrapper, so callers see the
                    // underlying exception.
                    throw e.cause ?: e
                }
                // The step method advances state.index.
                try {
                    var step = MethodCache.get(491453738)
                    if (step == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        // The sign of the elapsed CPU time (-1, 0 or 1) feeds the char argument
                        // below.
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        step = MethodCache.load(
                            33 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2064,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 20750).toChar(),
                            -108810886,
                            false,
                            methodName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation. For example, length 6 with rotation 4 turns "abcdef"
            // into "efabcd": copy[0..4) lands at chars[2..6) and copy[4..6) lands at chars[0..2).
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The copy is needed because both arraycopy calls read positions that the other
                // one overwrites in chars.
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Position i takes the char from length-1-i; the loop relies on the step call
                    // below to advance state.index.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var step = MethodCache.get(491453738)
                        if (step == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            step = MethodCache.load(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2064,
                                (20751 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -108810886,
                                false,
                                methodName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // chars now points to the reversed buffer, so the returned String reflects both
                // the rotation and the reversal.
                chars = reversed
            }
            return String(chars)
        }

        // Builds the name of a reflectively loaded method from nameData.
        private fun methodName(start: Int, count: Short, seed: Int): String {
            // The output length depends only on count, and the first byte depends only on seed.
            val length = 1 - count * 4
            val data = nameData
            var index = start + 4
            var value = seed * 2 + 112
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // Each later byte is the previous value minus the next nameData entry, starting
                // from nameData[start + 5].
                bytes[position] = value.toByte()
                index++
                if (next == length) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= data[index]
                position = next
            }
        }

        /** The screen's argument, whether an e-mail is edited (else added), under the name onCreateView reads it by. */
        fun arguments(isEditMode: Boolean): Bundle {
            val maxVolume = AudioTrack.getMaxVolume()
            val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            // These inputs match onCreateView exactly, so the key written here is the key read
            // there.
            val name = decodeString(
                charArrayOf(),
                7 - volumeSign,
                true,
                Color.green(0) + 4,
                140 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            ).intern()
            // A fresh Bundle holding only this flag; callers set it as the fragment's arguments.
            return Bundle().apply { putBoolean(name, isEditMode) }
        }
    }
}
