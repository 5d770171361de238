package com.velberen.credittracker.shared.ui.components

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel
import com.velberen.credittracker.shared.util.AnalyticsWrapper

/**
 * Utils.showBottomSheet's sheet (through UtilsShowAsBottomSheet31): the content under the title and
 * a close button, up to [sheetOffsetPercent] of the screen's height, tracked as the screen
 * [screenName] (the experience's view tag) when shown. The close button and the back
 * key dismiss it through the view model; once hidden (dismissed, swiped away or the scrim tapped)
 * the sheet's compose view leaves [parent].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetComponent(
    parent: ViewGroup,
    composeView: ComposeView,
    viewModel: BottomSheetViewModel,
    content: @Composable () -> Unit,
    screenName: String?,
    sheetOffsetPercent: Float?,
    title: String?
) {
    val viewState by viewModel.viewState.collectAsState()
    // The sheet starts hidden. With half-expansion skipped, it moves only between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Guards the removal below. The sheet starts Hidden, so without this flag the view would leave
    // its parent before it ever opened.
    var shown by remember { mutableStateOf(false) }
    // Follows the view model: each change of isHidden animates the sheet to match.
    LaunchedEffect(viewState.isHidden) {
        if (viewState.isHidden) sheetState.hide() else sheetState.show()
    }
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
            shown = true
        } else if (shown) {
            // Reached only once the sheet has been open and is Hidden again.
            parent.removeView(composeView)
        }
    }
    // The sheet's page is a screen of its own to analytics, as ExperienceFragment tracks a full page's
    LaunchedEffect(screenName) { screenName?.let { AnalyticsWrapper.trackScreenName(it) } }
    // Back is taken only while the view model holds the sheet open; otherwise the key passes on.
    BackHandler(enabled = !viewState.isHidden) { viewModel.dismiss() }
    // The sheet's height is sheetOffsetPercent of the screen's height: 0.9 gives 90%, and null
    // gives the full height.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(sheetOffsetPercent ?: 1f)) {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = title.orEmpty(), modifier = Modifier.weight(1f))
                    IconButton(onClick = viewModel::dismiss) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.top_bar_action_description))
                    }
                }
                // Only the content scrolls; the title row and close button stay in place.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    content()
                }
            }
        }
    ) {}
}

/** The body of an experience shown as a bottom sheet (UtilsShowAsBottomSheet1): its components. */
@Composable
fun BottomSheetContent(listener: ComponentViewListener, experience: Experience) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // An experience with no component list draws an empty column.
        experience.components?.forEach { component ->
            RenderComponent(data = ComponentData(component = component, listener = listener))
        }
    }
}
