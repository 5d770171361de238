/*
 * Shows a Compose form for adding or editing one phone number and drives it from an MVI view model
 * with side effects. Root collects the view model's state, dispatches an Initial intention once
 * when it enters composition, and builds every section from that state. Each user action (typing,
 * toggling primary, choosing contact consent, saving, deleting, confirming or dismissing the
 * delete dialog) is sent back as an Intention, so nothing on screen changes until a new state
 * arrives. A private companion turns offset ranges of a packed character table into strings
 * through reflectively looked-up methods.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffects
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.checkbox.CheckboxAlignment
import com.velberen.gravity.compose.checkbox.CheckboxState
import com.velberen.gravity.compose.checkbox.LabeledCheckbox
import com.velberen.gravity.compose.dialog.Dialog
import com.velberen.gravity.compose.dialog.model.DialogActionsOrientation
import com.velberen.gravity.compose.dialog.model.DialogButtonType
import com.velberen.gravity.compose.dialog.model.DialogIcon
import com.velberen.gravity.compose.forms.TextInput
import com.velberen.gravity.compose.forms.TextInputStatus
import com.velberen.gravity.compose.radiobutton.RadioButton
import com.velberen.gravity.compose.radiobutton.RadioButtonAlignment
import com.velberen.gravity.compose.radiobutton.RadioButtonGroup
import com.velberen.gravity.compose.radiobutton.RadioButtonState
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.textfield.InsertMode
import com.velberen.gravity.spot.illustrations.SpotIllustration
import com.velberen.gravity.textformatter.TextFormatter
import java.lang.reflect.Method
import java.nio.ByteBuffer
import runtime.IndexHolder
import runtime.MethodRegistry

/**
 * isEditMode and phoneType are read only by the Initial intention dispatched from Root; after
 * that, all displayed data comes from the view model's state.
 */
internal class EditPhoneScreen(
    private val isEditMode: Boolean,
    private val phoneType: PhoneType,
    private val viewModel: StateFlowViewModelWithSideEffects<
            EditPhoneViewModel.State,
            EditPhoneViewModel.Intention,
            Unit>,
) {

    /**
     * Returns the view model itself rather than its states flow, so callers can both read state
     * and dispatch intentions.
     */
    fun getStates(): StateFlowViewModelWithSideEffects<EditPhoneViewModel.State, EditPhoneViewModel.Intention, Unit> {
        return viewModel
    }

    @Composable
    fun Root() {
        // The delegate recomposes Root each time the states flow emits a new value.
        val state by viewModel.states.collectAsState()

        // The Unit key runs this once each time Root enters composition; if Root leaves and
        // re-enters composition, Initial is dispatched again.
        LaunchedEffect(Unit) {
            viewModel.dispatch(EditPhoneViewModel.Intention.Initial(isEditMode, phoneType))
        }

        // Start and end insets depend on layout direction, so they resolve to left or right
        // correctly in right-to-left locales.
        val layoutDirection = LocalLayoutDirection.current
        // Padding is applied before verticalScroll, so the navigation-bar insets sit outside the
        // scrolling area and content never scrolls under the bar.
        Column(
            modifier = Modifier
                .padding(
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                    start = WindowInsets.navigationBars.asPaddingValues().calculateStartPadding(layoutDirection),
                    end = WindowInsets.navigationBars.asPaddingValues().calculateEndPadding(layoutDirection),
                )
                .verticalScroll(
                    rememberScrollState()
                )
        ) {
            // The error is passed together with state.isPrimary, which decides whether the error
            // is shown at all; this flag is separate from phoneNumber.isPrimary used by the
            // checkbox.
            PhoneNumberInput(state.phoneNumber, state.error, state.isPrimary)
            // The checkbox shows phoneNumber.isPrimary but is active only when canDelete is true.
            PrimaryCheckbox(state.phoneNumber.isPrimary, state.canDelete)
            ContactYouRadioGroup(
                state.phoneNumber.hasTcpaConsent,
                state.hasContactError,
                state.yesOptionEnabled,
                state.noOptionEnabled,
            )
            // The info text appears only for a primary number being edited that cannot be deleted,
            // e.g. isPrimary=true, isEditing=true, canDelete=false.
            ContactYouSection(state.phoneNumber.isPrimary && state.isEditing && !state.canDelete)
            SaveButton(state.isEditing)
            // Deletion is offered only in edit mode and only when the state allows deleting.
            DeleteButton(state.isEditing && state.canDelete)
            DeleteDialog(state.shouldShowDeleteConfirmationDialog)
        }
    }

    @Composable
    private fun PhoneNumberInput(
        number: PhoneNumber,
        error: EditPhoneViewModel.PhoneNumberError?,
        isPrimary: Boolean
    ) {
        val focusManager = LocalFocusManager.current
        val phoneFormatter = TextFormatter.PhoneNumber.createDefault()
        val label = AutolinkingGenericComposables.localizedString(number.phoneTypeLabel())

        TextInput(
            value = phoneFormatter.normalizeInput(number.phoneNumber),
            onValueChange = {
                viewModel.dispatch(
                    EditPhoneViewModel.Intention.OnPhoneChanged(phoneFormatter.normalizeInput(it))
                )
            },
            modifier = Modifier
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the child semantics, so a screen reader announces
                    // only the label, a two-character separator built by decode from offset 602,
                    // and the raw unformatted number.
                    contentDescription = label + decode(0.toChar(), 2, 602).intern() + number.phoneNumber
                }
                .padding(
                    start = GravityTheme.spacing.spacingMd.dp,
                    top = GravityTheme.spacing.spacingMd.dp,
                    end = GravityTheme.spacing.spacingMd.dp,
                ),
            formatter = phoneFormatter,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            status = inputStatus(error, isPrimary),
            label = { Text(text = label) },
            leadingContent = {},
            helperContent = {
                if (isPrimary && error != null) {
                    // Shown under the same condition that makes inputStatus return ERROR, so
                    // helper text and error styling always appear together.
                    Text(text = errorText(error))
                }
            },
            insertMode = InsertMode.REPLACE,
        )
    }

    /**
     * Maps each error to its localized message; null yields an empty string, although
     * PhoneNumberInput only calls this with a non-null error.
     */
    @Composable
    private fun errorText(error: EditPhoneViewModel.PhoneNumberError?): String = when (error) {
        EditPhoneViewModel.PhoneNumberError.PhoneNumberEmpty ->
            AutolinkingGenericComposables.localizedString(R.string.error_phone_number_empty)
        EditPhoneViewModel.PhoneNumberError.PhoneNumberInvalid ->
            AutolinkingGenericComposables.localizedString(R.string.error_phone_number_invalid)
        EditPhoneViewModel.PhoneNumberError.PhoneNumberLength ->
            AutolinkingGenericComposables.localizedString(R.string.error_phone_number_length)
        null -> ""
    }

    /**
     * Both conditions must hold: with error=PhoneNumberEmpty and isPrimary=false the field stays
     * NEUTRAL and no helper text is shown.
     */
    private fun inputStatus(error: EditPhoneViewModel.PhoneNumberError?, isPrimary: Boolean): TextInputStatus {
        return if (error != null && isPrimary) {
            TextInputStatus.ERROR
        } else {
            TextInputStatus.NEUTRAL
        }
    }

    /**
     * The callback ignores the value the checkbox reports and dispatches the negation of the
     * current state, so the checked mark always follows the view model.
     */
    @Composable
    private fun PrimaryCheckbox(isPrimaryNumber: Boolean, canDelete: Boolean) {
        Spacer(modifier = Modifier.height(GravityTheme.spacing.spacingLg.dp))
        LabeledCheckbox(
            label = {},
            isChecked = isPrimaryNumber,
            onCheckedChange = {
                viewModel.dispatch(EditPhoneViewModel.Intention.IsPrimaryCheckChanged(!isPrimaryNumber))
            },
            alignment = CheckboxAlignment.Leading.Top,
            state = checkboxState(canDelete),
        )
        Spacer(modifier = Modifier.height(GravityTheme.spacing.spacingLg.dp))
    }

    /**
     * Maps canDelete to Default when true and Inactive when false.
     */
    private fun checkboxState(enabled: Boolean): CheckboxState {
        return if (enabled) {
            CheckboxState.Default
        } else {
            CheckboxState.Inactive
        }
    }

    @Composable
    private fun ContactYouSection(value: Boolean) {
        if (value) {
            Spacer(
                modifier = Modifier.padding(
                    vertical = GravityTheme.spacing.spacingSm.dp,
                )
            )

            Text(
                text = AutolinkingGenericComposables.localizedString(R.string.primary_number_info),
                modifier = Modifier.padding(horizontal = GravityTheme.spacing.spacingMd.dp),
                color = Color(GravityTheme.colors.textAndIcon.textAndIconDefault),
                style = GravityTheme.typography.textStyles.bodyMedium,
            )
        }
    }

    /**
     * Always shown; only its text changes between editing and adding, and the click always
     * dispatches SaveNumberClicked.
     */
    @Composable
    private fun SaveButton(isEditing: Boolean) {
        Spacer(modifier = Modifier.padding(vertical = GravityTheme.spacing.spacingMd.dp))
        StandardButton(
            onClick = { viewModel.dispatch(EditPhoneViewModel.Intention.SaveNumberClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = GravityTheme.spacing.spacingMd.dp)
                .heightIn(min = GravityTheme.spacing.spacingXl.dp),
            text = saveButtonText(isEditing),
        )
    }

    @Composable
    private fun saveButtonText(isEditing: Boolean): String = if (isEditing) {
        AutolinkingGenericComposables.localizedString(R.string.save_button_editing)
    } else {
        AutolinkingGenericComposables.localizedString(R.string.save_button_adding)
    }

    @Composable
    private fun DeleteButton(enabled: Boolean) {
        if (enabled) {
            StandardButton(
                onClick = { viewModel.dispatch(EditPhoneViewModel.Intention.DeletePhoneClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = GravityTheme.spacing.spacingSm.dp)
                    .heightIn(min = GravityTheme.spacing.spacingXl.dp),
                text = AutolinkingGenericComposables.localizedString(R.string.delete_phone_button),
                buttonType = ButtonType.TERTIARY,
                buttonColor = ButtonColor.DANGER,
            )
        }
    }

    /**
     * isContactAllowed is tri-state: true selects the first button, false the second, and null
     * leaves both unselected.
     */
    @Composable
    private fun ContactYouRadioGroup(
        isContactAllowed: Boolean?,
        hasContactError: Boolean,
        yesOptionEnabled: Boolean,
        noOptionEnabled: Boolean,
    ) {
        RadioButtonGroup(
            modifier = Modifier.padding(horizontal = GravityTheme.spacing.spacingXs.dp),
            alignment = RadioButtonAlignment.Leading.Top,
            legend = {},
            error = {},
        ) {
            addContent {
                RadioButton(
                    selected = isContactAllowed == true,
                    state = radioState(hasContactError),
                    enabled = yesOptionEnabled,
                    onClick = { viewModel.dispatch(EditPhoneViewModel.Intention.ContactYouChanged(true)) },
                )
            }
            addContent {
                RadioButton(
                    selected = isContactAllowed == false,
                    state = radioState(hasContactError),
                    enabled = noOptionEnabled,
                    onClick = { viewModel.dispatch(EditPhoneViewModel.Intention.ContactYouChanged(false)) },
                )
            }
        }
    }

    /**
     * Receives hasContactError: true gives Critical styling to both buttons, false gives Default.
     */
    private fun radioState(selected: Boolean): RadioButtonState {
        return if (selected) {
            RadioButtonState.Critical
        } else {
            RadioButtonState.Default
        }
    }

    /**
     * Visibility comes entirely from state, so the cancel button and an outside dismissal both
     * dispatch DismissDeleteDialog and the dialog closes only when the next state clears the flag.
     */
    @Composable
    private fun DeleteDialog(shouldShowDeleteConfirmationDialog: Boolean) {
        if (shouldShowDeleteConfirmationDialog) {
            Dialog(
                icon = DialogIcon(
                    SpotIllustration(
                        LocalContext.current, R.drawable.spot_error_clean_32
                    )
                ),
                title = AutolinkingGenericComposables.localizedString(R.string.delete_dialog_title),
                description = buildAnnotatedString {
                    append(AutolinkingGenericComposables.localizedString(R.string.delete_dialog_message))
                },
                orientation = DialogActionsOrientation.VERTICAL,
                positive = {
                    DialogButton(
                        onClick = {
                            viewModel.dispatch(EditPhoneViewModel.Intention.ConfirmDeleteClicked)
                        },
                        text = AutolinkingGenericComposables.localizedString(R.string.delete_dialog_confirm),
                        type = DialogButtonType.CRITICAL,
                        modifier = Modifier.fillMaxWidth()
                    )
                },
                negative = {
                    DialogButton(
                        onClick = {
                            viewModel.dispatch(EditPhoneViewModel.Intention.DismissDeleteDialog)
                        },
                        text = AutolinkingGenericComposables.localizedString(R.string.delete_dialog_cancel),
                        type = DialogButtonType.DEFAULT,
                        modifier = Modifier.fillMaxWidth()
                    )
                },
                onDismiss = { viewModel.dispatch(EditPhoneViewModel.Intention.DismissDeleteDialog) },
            )
        }
    }

    /**
     * Each of the four PhoneType values maps to its own label string resource; the when is
     * exhaustive, so adding a PhoneType value requires a new branch here.
     */
    private fun PhoneNumber.phoneTypeLabel(): Int = when (phoneType) {
        PhoneType.HOME -> R.string.phone_label_home
        PhoneType.WORK -> R.string.phone_label_work
        PhoneType.MOBILE -> R.string.phone_label_mobile
        PhoneType.UNKNOWN -> R.string.phone_label_unspecified
    }

    private companion object {
        /**
         * Passed unchanged to the second reflective step for every character decoded.
         */
        private const val DECODE_KEY = -6637120938479695846L

        private val NAME_BYTES = byteArrayOf()

        /**
         * The bytes are read as ISO-8859-1 and viewed as a UTF-16 char buffer (big-endian by
         * ByteBuffer default), so each pair of bytes forms one char; 1182 chars are copied.
         */
        private val ENCODED_CHARS = CharArray(1182).also { chars ->
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1182)
        }

        // Rethrows the cause of a failed reflective call, as the helpers report their own errors that way.
        private inline fun callUnwrapped(block: () -> Any?): Any? =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invocation wraps a thrown exception; its cause is rethrown, and the
                // original throwable is rethrown when it has no cause.
                throw e.cause ?: e
            }

        /**
         * For each position i, takes ENCODED_CHARS[offset + i], passes its code through one
         * looked-up method to get a Long, then passes that Long with i, DECODE_KEY and key's code
         * through a second method. decode(0.toChar(), 2, 602) reads entries 602 and 603, so offset
         * + length must not exceed 1182.
         */
        private fun decode(key: Char, length: Int, offset: Int): String {
            // The loop ends only when advance has moved counter.index up to length; nothing else
            // in the loop body changes the index.
            val counter = IndexHolder()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                val encoded = ENCODED_CHARS[offset + index]
                val mixed = callUnwrapped {
                    // A registered method is looked up by id, and when none is found it is loaded
                    // from the given arguments; it is invoked with a null receiver, so it must be
                    // static.
                    val method = MethodRegistry.find(660603269)
                        ?: MethodRegistry.load(
                            30, 771, 38418.toChar(), -1012313643, false,
                            methodName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, encoded.code)
                } as Long
                // The cast fails with ClassCastException if the reflective call returns something
                // other than a Long.
                values[index] = callUnwrapped {
                    val method = MethodRegistry.find(-2045371220)
                        ?: MethodRegistry.load(
                            32, 192, 65160.toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, mixed, index.toLong(), DECODE_KEY, key.code)
                } as Long
                advance(counter)
            }
            // A second pass converts the collected values into characters, using the same counter
            // reset to zero.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[counter.index] = values[counter.index].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        /**
         * Steps the counter by passing it as both arguments to a reflectively found static method
         * taking two Objects.
         */
        private fun advance(counter: IndexHolder) {
            callUnwrapped {
                val method = MethodRegistry.find(-1967682321)
                    ?: MethodRegistry.load(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        methodName(0, 0, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, counter, counter)
            }
        }

        /**
         * The array length is 1 - b * 4 and the first byte is 117 - b1 * 52. With b=0 the single
         * byte is written and returned at once, so methodName(0, 0, 0) yields a one-char string
         * from byte 117 and methodName(0, 0, 1) one from byte 65.
         */
        private fun methodName(b: Byte, s: Short, b1: Byte): String {
            var position = 3 - s * 3
            var value = 117 - b1 * 52
            val lastIndex = 0 - b * 4
            val bytes = ByteArray(1 - b * 4)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == lastIndex) {
                    // Masking with 0xff maps each signed byte to a char in the range 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                position++
                value += -NAME_BYTES[position]
            }
        }
    }
}
