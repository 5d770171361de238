/*
 * Renders a screen for adding or editing an email address and forwards each user action to a view
 * model as an intention. EditEmailScreen collects the view model's state flow, dispatches Initial
 * once on first composition, and draws a title, a text field and a submit button in a scrolling
 * column. The field's text and error display come only from state, so every keystroke goes to the
 * view model and back before it shows. Private companion helpers build the field's test tag and
 * part of its accessibility text at run time from int arrays, using methods resolved by
 * reflection.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.forms.TextInput
import com.velberen.gravity.forms.TextInputStatus
import com.velberen.gravity.compose.theme.GravityTheme
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * isEdit is fixed for the screen's lifetime and chooses both the Initial intention's argument and
 * the submit button's label.
 */
internal class EditEmailScreen(
    val viewModel: StateFlowViewModelWithSideEffects<EditEmailViewModel.State, EditEmailViewModel.Intention, Unit>,
    val isEdit: Boolean
) {
    @Composable
    fun Content() {
        // Each new state emitted by the view model triggers recomposition of the parts that read
        // it.
        val state by viewModel.states.collectAsState()

        // Keyed on Unit, so Initial is dispatched once when Content enters composition and not
        // again on recomposition.
        LaunchedEffect(Unit) {
            viewModel.dispatch(EditEmailViewModel.Intention.Initial(isEdit))
        }

        // Only the start, end and bottom status-bar insets are applied, not the top one; the
        // horizontal spacing is then added on top of them.
        Column(
            modifier = Modifier
                .padding(
                    start = WindowInsets.statusBars.asPaddingValues().calculateStartPadding(LocalLayoutDirection.current),
                    end = WindowInsets.statusBars.asPaddingValues().calculateEndPadding(LocalLayoutDirection.current),
                    bottom = WindowInsets.statusBars.asPaddingValues().calculateBottomPadding()
                )
                .padding(
                    horizontal = GravityTheme.spacing.spacingLg.dp
                )
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Emission order is the vertical order, with everything aligned to the top of the
            // column.
            Title()

            EmailForm(state)

            SubmitButton()
        }
    }

    @Composable
    private fun Title() {
        val titleText = stringResource(R.string.edit_email_title)

        Text(
            modifier = Modifier.padding(top = GravityTheme.spacing.spacingMd.dp),
            text = titleText,
            style = GravityTheme.typography.textStyles.bodyLarge,
            color = Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        )
    }

    @Composable
    private fun EmailForm(state: EditEmailViewModel.State) {
        val focusManager = LocalFocusManager.current

        // The error styling follows showError alone, independently of which message is chosen
        // below.
        val a11yStatus = if (state.showError) TextInputStatus.ERROR else TextInputStatus.NEUTRAL

        // emptyError wins over invalidEmailError when both are set; with neither set the helper
        // line is an empty string, even if showError is true.
        val helperText = when {
            state.emptyError -> stringResource(R.string.edit_email_error_empty)
            state.invalidEmailError -> stringResource(R.string.edit_email_error_invalid)
            else -> ""
        }

        val label = stringResource(R.string.edit_email_label)

        // value is read only from state and onValueChange only dispatches, so the field holds no
        // local copy and typed text appears only after the view model emits a state containing it.
        TextInput(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = GravityTheme.spacing.spacingMd.dp)
                .testTag(decodeString(14 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf()).intern())
                .semantics {
                    // Joins the label, a string built by decodeString and the current text, so the
                    // spoken description carries the entered value.
                    contentDescription = label +
                        decodeString(View.getDefaultSize(0, 0) + 2, intArrayOf(2085515627, -1555210700)).intern() +
                        state.emailText
                },
            label = {
                Text(text = label)
            },
            status = a11yStatus,
            value = state.emailText,
            onValueChange = {
                viewModel.dispatch(EditEmailViewModel.Intention.UpdateEmailText(it))
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            supportingText = {
                Text(
                    text = helperText,
                    style = GravityTheme.typography.textStyles.bodySmall
                )
            }
        )
    }

    @Composable
    private fun SubmitButton() {
        // The label is chosen once per composition from isEdit.
        val buttonText = stringResource(
            if (isEdit) R.string.edit_email_submit_edit else R.string.edit_email_submit_add
        )

        // The button is never disabled here; a click always dispatches, and any validation result
        // comes back through the state flags read by EmailForm.
        StandardButton(
            onClick = {
                viewModel.dispatch(EditEmailViewModel.Intention.SubmitButtonClicked(isEdit))
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = GravityTheme.spacing.spacingXl.dp),
            text = buttonText
        )
    }

    /**
     * Holds the string helpers used for the test tag and content description; nameBytes and
     * cipherKey are shared, read-only inputs for them.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private val cipherKey = intArrayOf()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                // Method.invoke wraps exceptions thrown by the target in an
                // InvocationTargetException, so throwing the cause surfaces the target's own
                // exception, and the wrapper itself is thrown only when it has no cause.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an obfuscated string: each pair of ints is one block run through 16 rounds.
        private fun decodeString(length: Int, data: IntArray): String {
            val block = ICustomTabsServiceStub()
            val chars = CharArray(4)
            val out = CharArray(data.size * 2)

            // Each entry comes from a static method invoked with one cipherKey element; when the
            // short lookup returns null, the longer lookup form is called to resolve it.
            val transformedKey = IntArray(cipherKey.size) { index ->
                unwrapped {
                    val lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964) ?: run {
                        val scale = TypedValue.complexToFloat(0)
                        MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1),
                            597 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ExpandableListView.getPackedPositionType(0L) + 54782).toChar(),
                            1512481468,
                            false,
                            decodeName(0, 6, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (lookup as Method).invoke(null, cipherKey[index]) as Int
                }
            }
            // roundKeys is sized like cipherKey and then filled from keyCopy, so the rounds below
            // read keys produced by the reflective method.
            val roundKeys = IntArray(transformedKey.size)
            val keyCopy = IntArray(cipherKey.size) { index ->
                unwrapped {
                    val lookup = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            597 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (54782 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1512481468,
                            false,
                            decodeName(0, 6, 0),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    (lookup as Method).invoke(null, cipherKey[index]) as Int
                }
            }
            // Copies transformedKey.size entries, which equals keyCopy.size because both arrays
            // are sized from cipherKey.
            System.arraycopy(keyCopy, 0, roundKeys, 0, transformedKey.size)

            block.ICustomTabsCallback = 0
            // Loops while the block's index field is below data.size; for index i the body reads
            // data[i] and data[i + 1] and writes out[2i] to out[2i + 3], so i = 2 fills out[4] to
            // out[7].
            while (block.ICustomTabsCallback < data.size) {
                // Each int is split into its high and low 16 bits as two chars.
                chars[0] = (data[block.ICustomTabsCallback] shr 16).toChar()
                chars[1] = data[block.ICustomTabsCallback].toChar()
                chars[2] = (data[block.ICustomTabsCallback + 1] shr 16).toChar()
                chars[3] = data[block.ICustomTabsCallback + 1].toChar()
                // Rejoining the two chars restores the int exactly: shifting the high char back by
                // 16 and adding the low char gives back data[i], and likewise data[i + 1] below.
                block.ArtificialStackFrames = (chars[0].code shl 16) + chars[1].code
                block.a = (chars[2].code shl 16) + chars[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Sixteen rounds: the first half is XORed with that round's key and mixed, the
                // halves move along, and the reflective call supplies the new second half.
                for (round in 0 until 16) {
                    block.ArtificialStackFrames = block.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(block.ArtificialStackFrames)
                    val next = unwrapped {
                        val lookup = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 29,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1754,
                                TextUtils.indexOf("", "", 0).toChar(),
                                240249545,
                                false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        (lookup as Method).invoke(null, block, mixed, block, block) as Int
                    }
                    block.ArtificialStackFrames = block.a
                    block.a = next
                }
                // The halves are swapped back after the last round and XORed with roundKeys[16]
                // and roundKeys[17], so roundKeys must hold at least 18 entries.
                val swap = block.ArtificialStackFrames
                block.ArtificialStackFrames = block.a
                block.a = swap
                block.a = block.a xor roundKeys[16]
                block.ArtificialStackFrames = block.ArtificialStackFrames xor roundKeys[17]
                // ushr and shr give the same char here, because toChar keeps only the low 16 bits.
                chars[0] = (block.ArtificialStackFrames ushr 16).toChar()
                chars[1] = block.ArtificialStackFrames.toChar()
                chars[2] = (block.a ushr 16).toChar()
                chars[3] = block.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Four chars are written per two input ints, so out, sized data.size * 2, is
                // filled exactly when data.size is even.
                out[block.ICustomTabsCallback * 2] = chars[0]
                out[block.ICustomTabsCallback * 2 + 1] = chars[1]
                out[block.ICustomTabsCallback * 2 + 2] = chars[2]
                out[block.ICustomTabsCallback * 2 + 3] = chars[3]
                // Invoked with the block for both arguments after the block's chars are stored;
                // its return value is discarded.
                unwrapped {
                    val lookup = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                        ?: MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 914,
                            (51742 - View.MeasureSpec.getSize(0)).toChar(),
                            1629930826,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (lookup as Method).invoke(null, block, block)
                }
            }
            // Only the first length chars are returned, so length must not exceed data.size * 2.
            return String(out, 0, length)
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The first char code is 116 minus second; third picks the starting position in
            // nameBytes, with third = 0 starting at offset 4.
            var value = 116 - second
            var offset = 4 - third * 4
            // Every call in this file passes first = 0, giving size 1, so the loop returns after
            // the first byte and never reads nameBytes.
            val size = first * 3 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                index++
                if (index == size) {
                    // Masking with 0xff maps each signed byte to a char code from 0 to 255.
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later char code is the previous one plus the next nameBytes entry, so the
                // bytes are a running sum rather than codes stored directly.
                value += nameBytes[offset]
                offset++
            }
        }
    }
}
