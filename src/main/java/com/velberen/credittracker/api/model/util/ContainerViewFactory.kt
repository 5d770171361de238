package com.velberen.credittracker.api.model.util

import android.content.Context
import android.widget.LinearLayout
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.util.ViewUtils

/**
 * Builds a container component (an offer's FAQ section, a carousel's pages): a vertical layout of
 * the views of its child components, each built by the factory of its type, inside the
 * container's start and end padding (dp).
 */
class ContainerViewFactory : ComponentViewFactory<ContainerComponent, LinearLayout>() {

    /** Its callers build containers directly; no registry looks it up by type. */
    override val tag: String = ""

    override fun createView(context: Context, data: ComponentData): LinearLayout {
        val container = data.component<ContainerComponent>()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Missing padding counts as 0 dp, and top and bottom padding are always 0.
            setPaddingRelative(
                ViewUtils.toPixels(context, container.paddingStart ?: 0).toInt(), 0,
                ViewUtils.toPixels(context, container.paddingEnd ?: 0).toInt(), 0
            )
            // Children that no factory builds are left out, and a null child list gives an empty
            // container.
            getComponentViews(context, container.childComponents, data.listener).forEach { addView(it) }
        }
    }
}
