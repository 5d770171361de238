/*
 * Turns two optional server-supplied Button models into a pair of fully styled FormButton values
 * for a form screen. The companion builder maps each model's template and analytics tag into a
 * FormButton and adds a fixed 40dp height, colours, a rounded shape with 6dp on all four corners
 * and a bold 14sp text style. The resulting decorator keeps both buttons private and hands them
 * out through two getters.
 */
package com.velberen.credittracker.shared.ui.decorator.gettoknowyou

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Button
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl

/**
 * As a data class, two decorators compare equal when both wrapped FormButtons compare equal.
 */
internal data class FormButtonDecorator(private val primaryButton: FormButton, private val tertiaryButton: FormButton) {

    companion object {
        /**
         * Either argument may be null. Its button is still built, with an empty template from
         * orEmpty() and a null analytics tag, so the caller receives two buttons in every case.
         */
        fun buildDecorator(primaryButton: Button?, tertiaryButton: Button?): FormButtonDecorator {
            // Outlined style: white background, blue text, grey border, a lighter grey when
            // focused, 16dp side padding and a loading indicator. It is flagged as not tertiary.
            val primaryFormButton = FormButton(
                primaryButton?.template.orEmpty(),
                primaryButton?.ctaOnClickAnalyticsTag,
                height = 40.dp,
                contentPadding = PaddingValues(horizontal = 16.dp),
                buttonTextColor = Color(0xFF0070A8),
                buttonBackgroundColor = Color.White,
                focusedBackgroundColor = Color(0xFFF4F4F4),
                borderColor = Color(0xFFBFBFBF),
                shape = BFFComponentManagerImpl.toRoundedCornerShape(
                    BFFComponentManagerImpl.toDpList(arrayOf(6, 6, 6, 6))
                ),
                buttonLoadingIndicator = FormButtonLoadingIndicator(),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.notomono_bold
                        )
                    ),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                isTertiaryButton = false
            )
            // Filled style: the same blue moves to the background and the text turns white.
            // Padding, border, focus colour and loading indicator are not passed, so FormButton's
            // own defaults apply to them.
            val tertiaryFormButton = FormButton(
                tertiaryButton?.template.orEmpty(),
                tertiaryButton?.ctaOnClickAnalyticsTag,
                height = 40.dp,
                buttonTextColor = Color.White,
                buttonBackgroundColor = Color(0xFF0070A8),
                shape = BFFComponentManagerImpl.toRoundedCornerShape(
                    BFFComponentManagerImpl.toDpList(arrayOf(6, 6, 6, 6))
                ),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.notomono_bold
                        )
                    ),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                isTertiaryButton = true
            )
            return FormButtonDecorator(
                primaryFormButton,
                tertiaryFormButton
            )
        }
    }

    /**
     * The constructor properties are private, so callers read the buttons through these getters.
     */
    fun getPrimaryButton() = primaryButton

    fun getTertiaryButton() = tertiaryButton

}
