/*
 * Binds a listener, an Experience and a slot into composable content that calls
 * updateComponentList with the current Composer.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.runtime.Composer
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.ui.ComponentViewListener

class UpdateComponentListContent(
    private val listener: ComponentViewListener,
    private val experience: Experience,
    private val slot: Int
) : (Composer, Int) -> Unit {
    /**
     * The slot field is passed unchanged as the slot argument of updateComponentList.
     */
    override fun invoke(composer: Composer, changed: Int) = updateComponentList(
        listener = listener,
        experience = experience,
        slot = slot,
        composer = composer
    )
}
