/*
 * Draws an error message as one horizontal row: an icon tinted with the error color, followed by
 * the message text in the same color and the error text style. The message string is fixed when
 * the object is built and read again each time the composable lambda runs.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.shared.ui.UIConstant

/**
 * Content of ErrorMessageRow: a tinted icon followed by the error message text.
 */
internal class ErrorMessageRowContent(
    private val errorMessage: String,
) : @Composable () -> Unit {

    /**
     * Marked composable, so it can only be called from composable code, such as a parent that
     * takes this object as its content lambda.
     */
    @Composable
    override fun invoke() {
        // The shared spacing constant pads the whole row, so the icon and the text sit inside the
        // same inset.
        Row(
            modifier = Modifier.padding(UIConstant.Dp.spacing),
            horizontalArrangement = Arrangement.a(),
            verticalAlignment = Alignment.IconCompatParcelizer(),
        ) {
            // The icon is decorative: its contentDescription is null, so accessibility services
            // announce only the text. Its width reuses the spacing constant and its height uses
            // the icon-height constant.
            Image(
                painter = painterResource(com.velberen.gravity.icons.R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier
                    .size(UIConstant.Dp.spacing, UIConstant.Dp.iconHeight)
                    .padding(top = 4.dp, end = 2.dp),
                colorFilter = ColorFilter.tint(colorResource(com.velberen.gravity.primitives.R.color.error)),
            )
            // The text gets the same 4dp top and 2dp end padding as the icon, so both are pushed
            // down by the same amount within the row.
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp, end = 2.dp),
                color = colorResource(com.velberen.gravity.primitives.R.color.error),
                textAlign = TextAlign.ArtificialStackFrames(),
                style = UIConstant.Style.errorText,
            )
        }
    }
}
