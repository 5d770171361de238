/*
 * Supplies the activity's Compose content as a function that the runtime calls with a composer and
 * change flags, delegating to renderContent unless the group can be skipped.
 */
package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composer

internal class FTUXSingleScreenActivityOnCreateContent(
    private val activity: FTUXSingleScreenActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        activity.renderContent(composer, 0)
    }

}
