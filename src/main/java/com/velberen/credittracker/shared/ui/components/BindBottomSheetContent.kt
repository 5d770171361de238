/*
 * Stores the arguments for bindBottomSheet in a composable lambda object, so the bottom sheet
 * binding can be passed around as content and run later with the current Composer.
 */
package com.velberen.credittracker.shared.ui.components

import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel

class BindBottomSheetContent(
    private val group: ViewGroup,
    private val view: ComposeView,
    private val model: BottomSheetViewModel,
    private val content: (Composer, Int) -> Unit,
    private val tag: String,
    private val offset: Float,
    private val label: String,
    private val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * Fields map to named parameters: tag becomes screenName, offset becomes sheetOffsetPercent,
     * label becomes sheetMaxOffset and flags becomes index.
     */
    override fun invoke(composer: Composer, changed: Int) = bindBottomSheet(
        group = group,
        view = view,
        model = model,
        content = content,
        screenName = tag,
        sheetOffsetPercent = offset,
        sheetMaxOffset = label,
        index = flags,
        composer = composer
    )
}
