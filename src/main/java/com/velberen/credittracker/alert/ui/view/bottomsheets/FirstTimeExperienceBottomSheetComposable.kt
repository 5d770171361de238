package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

// Icon for the first time experience bottom sheet
val iconContent = @Composable {
    // Keep this description and alternateIconContent's in step, since both lambdas draw the same
    // read drawable and screen readers should announce it the same way.
    Icon(
        painter = painterResource(com.velberen.gravity.icons.R.drawable.read),
        contentDescription = stringResource(R.string.first_time_experience_icon_description)
    )
}

// Same icon, used in a second place of the first time experience bottom sheet
val alternateIconContent = @Composable {
    // Defined separately from iconContent, so changing one icon leaves the other unchanged.
    Icon(
        painter = painterResource(com.velberen.gravity.icons.R.drawable.read),
        contentDescription = stringResource(R.string.first_time_experience_icon_description)
    )
}

/**
 * FirstTimeExperienceBottomSheetComposable
 *
 * A Composable function that displays a First Time Experience (FTE) bottom sheet to the user.
 *
 * @param onDismiss A callback function that is called when the bottom sheet is dismissed
 */
@Composable
fun FirstTimeBottomSheet(
    onDismiss: () -> Unit = {},
) {
    // Track the bottom sheet state
    val sheetState = rememberModalBottomSheetState(
        // Skip the partially expanded state to always show the full sheet
        skipPartiallyExpanded = true,
    )
    val scope = rememberCoroutineScope()

    // State to control sheet visibility
    val showSheet by remember { mutableStateOf(true) }

    // Hides the sheet and then runs the given callback
    fun hideAndThen(callback: () -> Unit) {
        scope.launch {
            sheetState.hide()
            callback()
        }
    }

    // Only show the sheet if showSheet is true
    if (showSheet) {
        MaterialTheme {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                sheetState = sheetState,
                containerColor = Color.White,
            ) {
                // The content of the bottom sheet
                FirstTimeBottomSheetContent(
                    onDismiss = {
                        // Hide the sheet before calling the onDismiss callback
                        hideAndThen(onDismiss)
                    },
                )
            }
        }
    }
}
