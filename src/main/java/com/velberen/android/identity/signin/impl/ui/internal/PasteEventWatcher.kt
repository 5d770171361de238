/*
 * Reacts to edits in a sign-in text field. Each TextWatcher callback packs its arguments into an
 * array and calls dispatch, which computes a case number from its key and check values and runs
 * one of three handlers. Only handleTextChanged changes anything outside the companion. For the
 * username field it sets the trailing action button to ICON_BUTTON or NONE depending on whether
 * there is text. When more than two characters arrive at once, it sends a paste intention for the
 * username or password field to the fragment's PasswordLoginViewModel. The companion's counter and
 * state are shared by all instances and rewritten on each callback.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.velberen.android.identity.signin.ui.R
import com.velberen.gravity.forms.FormTextInput

/**
 * editText's id decides which field rules apply, ui supplies the username FormTextInput, and
 * fragment is passed to viewModelOf to reach the view model.
 */
internal class PasteEventWatcher(
    private val editText: EditText,
    private val ui: PasswordLoginFragment.Ui,
    private val fragment: PasswordLoginFragment
) : TextWatcher {
    companion object {
        /**
         * counter and state are read and written only by the handlers' arithmetic, and each write
         * takes a remainder by 128.
         */
        private var counter = 1
        private var state = 0

        /** Routes to the handler chosen by the three key values. */
        @JvmStatic fun dispatch(
            arguments: Array<Any?>,
            key: Int,
            check: Int,
            seed: Int,
        ): Any? {
            // key*530 + check*530 is 530*(key + check); Int wrapping does not change that sum. For
            // each override's pair, the two 529-weighted bitwise terms add up to a fixed value
            // whatever the seed. For afterTextChanged, key + check = 0 gives 1058, and the bitwise
            // terms sum to -2; 1058 - 1058 = 0, so the else branch runs. The same working gives 1
            // for beforeTextChanged's pair and 2 for onTextChanged's.
            return when (key * 530 + 1058 + check * 530 + ((seed.inv() or key).inv() or (key or check).inv()) * 529 + ((key or seed).inv() or check.inv()) * 529) {
                1 -> handleBeforeTextChanged(arguments)
                2 -> handleTextChanged(arguments)
                else -> handleAfterTextChanged(arguments)
            }
        }

        /**
         * Unpacks the beforeTextChanged arguments without using them. Its only work is setting
         * counter to state + 63, since the XOR plus the doubled AND is a sum, and it returns null.
         */
        @JvmStatic private fun handleBeforeTextChanged(arguments: Array<Any?>): Any? {
            val target = arguments[0] as PasteEventWatcher
            val text = arguments[1] as CharSequence?
            (arguments[2] as Number).toInt()
            (arguments[3] as Number).toInt()
            (arguments[4] as Number).toInt()
            var manipulationDelta = 2 % 2
            manipulationDelta = state
            manipulationDelta =
                ((manipulationDelta and 63.inv()) or (manipulationDelta.inv() and 63)) + ((manipulationDelta and 63) shl 1)
            counter = manipulationDelta % 128
            manipulationDelta % 2

            return null
        }

        @JvmStatic private fun handleTextChanged(arguments: Array<Any?>): Any? {
            val target = arguments[0] as PasteEventWatcher
            val text = arguments[1] as CharSequence?
            (arguments[2] as Number).toInt()
            (arguments[3] as Number).toInt()
            // Index 4 holds onTextChanged's count, the number of characters just inserted.
            val count = (arguments[4] as Number).toInt()
            var manipulationDelta = 2 % 2
            manipulationDelta = counter
            val sharedBits = manipulationDelta and 123
            val doubled = ((manipulationDelta xor 123) or sharedBits) shl 1
            val negated = -((manipulationDelta or 123) and sharedBits.inv())
            // 2*(d or 123) minus (d xor 123) equals d + 123, so with counter at 1, state becomes
            // 124.
            manipulationDelta = ((doubled or negated) shl 1) - (negated xor doubled)
            state = manipulationDelta % 128
            if (manipulationDelta % 2 != 0) {
                target.editText.id
                throw NullPointerException()
            }
            // The trailing button is updated on every change to the username field, independently
            // of the paste check below. It is ICON_BUTTON while the text is non-empty and NONE
            // when the text is null or empty.
            if (target.editText.id == R.id.username_input) {
                manipulationDelta = counter + 70
                manipulationDelta =
                    (manipulationDelta.inv()) + (manipulationDelta shl 1)
                state = manipulationDelta % 128
                if (manipulationDelta % 2 != 0) {
                    manipulationDelta = 51 / 0
                }
                // A null text takes the same NONE branch as an empty one.
                if (text != null && text.length != 0) {
                    manipulationDelta = state
                    val flipped = manipulationDelta xor 85
                    val doubledSum = ((manipulationDelta and 85) or flipped) shl 1
                    val negatedFlip = -flipped
                    manipulationDelta = (doubledSum xor negatedFlip) + ((doubledSum and negatedFlip) shl 1)
                    counter = manipulationDelta % 128
                    val input: FormTextInput
                    val type: FormTextInput.TrailingActionButtonType
                    if (manipulationDelta % 2 == 0) {
                        input = PasswordLoginFragment.Ui.usernameInput(target.ui)
                        type = FormTextInput.TrailingActionButtonType.ICON_BUTTON
                        manipulationDelta = 22 / 0
                    } else {
                        input = PasswordLoginFragment.Ui.usernameInput(target.ui)
                        type = FormTextInput.TrailingActionButtonType.ICON_BUTTON
                    }
                    manipulationDelta = state
                    manipulationDelta =
                        (manipulationDelta xor 27) + ((manipulationDelta and 27) shl 1)
                    counter = manipulationDelta % 128
                    // input is the username field's FormTextInput from usernameInput, and type is
                    // ICON_BUTTON.
                    input.setTrailingActionButtonType(type)
                    manipulationDelta = counter
                    val doubledOr = ((manipulationDelta xor 35) or (manipulationDelta and 35)) shl 1
                    val negatedXor = -((manipulationDelta.inv() and 35) or (manipulationDelta and 35.inv()))
                    manipulationDelta = (doubledOr xor negatedXor) + ((negatedXor and doubledOr) shl 1)
                    state = manipulationDelta % 128
                } else {
                    PasswordLoginFragment.Ui.usernameInput(target.ui)
                        .setTrailingActionButtonType(FormTextInput.TrailingActionButtonType.NONE)
                    manipulationDelta = counter
                    manipulationDelta =
                        (manipulationDelta xor 58) + ((manipulationDelta and 58) shl 1) - 1
                    state = manipulationDelta % 128
                }
            }
            // More than two characters inserted at once is treated as a paste.
            if (count > 2) {
                manipulationDelta = state
                manipulationDelta =
                    (manipulationDelta xor 81) + ((manipulationDelta and 81) shl 1)
                counter = manipulationDelta % 128
                if (manipulationDelta % 2 == 0) {
                    target.editText.id
                    manipulationDelta = 62 / 0
                }
                // A username paste sends UsernameFieldTextPasted to the view model that
                // viewModelOf returns for the fragment. It then returns at once, skipping the
                // state update at the end of the method.
                if (target.editText.id == R.id.username_input) {
                    manipulationDelta = state
                    val doubledOr = ((manipulationDelta xor 47) or (manipulationDelta and 47)) shl 1
                    val negatedXor = -((manipulationDelta.inv() and 47) or (manipulationDelta and 47.inv()))
                    manipulationDelta = (doubledOr xor negatedXor) + ((negatedXor and doubledOr) shl 1)
                    counter = manipulationDelta % 128
                    if (manipulationDelta % 2 == 0) {
                        (PasswordLoginFragment.viewModelOf(arrayOf(target.fragment), 200461544, -200461524, System.currentTimeMillis().toInt()) as PasswordLoginViewModel)
                            .onIntention(
                                PasswordLoginViewModel.Intention.UsernameFieldTextPasted)
                        throw NullPointerException()
                    }
                    (PasswordLoginFragment.viewModelOf(arrayOf(target.fragment), 200461544, -200461524, System.currentTimeMillis().toInt()) as PasswordLoginViewModel)
                        .onIntention(
                            PasswordLoginViewModel.Intention.UsernameFieldTextPasted)
                    manipulationDelta = state
                    manipulationDelta =
                        (manipulationDelta xor 33) + ((manipulationDelta and 33) shl 1)
                    counter = manipulationDelta % 128
                    return null
                }
                // A password paste sends PasswordFieldTextPasted and then falls through to the
                // final state update. A field whose id matches neither input gets no intention.
                if (target.editText.id == R.id.password_input) {
                    manipulationDelta = counter
                    val passwordBits = manipulationDelta and 61
                    manipulationDelta =
                        (((manipulationDelta xor 61) or passwordBits) shl 1) - (-((manipulationDelta or 61) and passwordBits.inv())).inv() - 1
                    state = manipulationDelta % 128
                    (PasswordLoginFragment.viewModelOf(arrayOf(target.fragment), 200461544, -200461524, System.currentTimeMillis().toInt()) as PasswordLoginViewModel)
                        .onIntention(
                            PasswordLoginViewModel.Intention.PasswordFieldTextPasted)
                    manipulationDelta = counter
                    manipulationDelta =
                        (manipulationDelta xor 117) - (-(-((manipulationDelta and 117) shl 1))).inv() - 1
                    state = manipulationDelta % 128
                }
            }
            manipulationDelta = counter
            val masked = manipulationDelta and 25
            val widened = -(-(manipulationDelta or 25))
            // (d and 25) + (d or 25) is d + 25, so state ends as counter + 25.
            manipulationDelta = (masked and widened) + (widened or masked)
            state = manipulationDelta % 128
            return null
        }

        /**
         * Leaves the Editable untouched; it only sets state to counter + 103, by the same
         * XOR-plus-carry sum, and returns null.
         */
        @JvmStatic private fun handleAfterTextChanged(arguments: Array<Any?>): Any? {
            val target = arguments[0] as PasteEventWatcher
            val s = arguments[1] as Editable?
            var manipulationDelta = 2 % 2
            manipulationDelta = counter
            val flipped = (manipulationDelta and 103.inv()) or (manipulationDelta.inv() and 103)
            val carried = -(-((manipulationDelta and 103) shl 1))
            manipulationDelta = (flipped and carried) + (carried or flipped)
            state = manipulationDelta % 128
            manipulationDelta % 2
            return null
        }
    }

    /**
     * start is passed as the seed, but the seed does not change which handler dispatch picks.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        dispatch(
            arrayOf(
                this,
                s,
                start,
                count,
                after
            ), 1847376799, -1847376798, start
        )
    }

    /**
     * Arguments are packed in TextWatcher order, which is why handleTextChanged finds count at
     * index 4.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dispatch(
            arrayOf(
                this,
                s,
                start,
                before,
                count
            ), -1448088393, 1448088395, start
        )
    }

    /**
     * The identity-hash seed, like start in the other callbacks, has no effect on the selected
     * case.
     */
    override fun afterTextChanged(s: Editable?) {
        dispatch(
            arrayOf(
                this,
                s
            ), -1513843601, 1513843601, System.identityHashCode(this)
        )
    }
}
