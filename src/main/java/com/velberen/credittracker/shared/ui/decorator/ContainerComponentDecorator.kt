package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import com.velberen.credittracker.api.model.page.Accessibility
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.api.model.page.Spacing
import com.velberen.credittracker.shared.ui.config.ComponentBorder
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl

/**
 * How a container lays out and announces its children: its padding inside and outside its
 * background and border, its alignment, and its accessibility (a labelled container speaks its
 * label in place of its children; an unlabelled one merges them).
 */
class ContainerComponentDecorator(context: Context, private val container: ContainerComponent) {

    private val style = container.style

    /**
     * A null or empty label merges the children into one announcement.
     */
    val mergeDescendants: Boolean = container.accessibility?.accessibilityLabel.isNullOrEmpty()

    val backgroundColor: Color = Color(BFFComponentManagerImpl.backgroundColorOf(container).toULong())

    /**
     * radii takes the style's border widths and corners takes its border radii. Null entries count
     * as 0 dp, and a style without them gives empty lists.
     */
    val border: ComponentBorder = ComponentBorder(
        color = style?.borderColor?.let { Color(BFFComponentManagerImpl.parseColor(it).toULong()) } ?: Color.Unspecified,
        radii = style?.borderWidth?.map { Dp((it ?: 0).toFloat()) }.orEmpty(),
        corners = style?.borderRadius?.map { Dp((it ?: 0).toFloat()) }.orEmpty(),
    )

    /**
     * Always Max: the container is sized to its tallest child, whatever the style says.
     */
    val intrinsicSize: IntrinsicSize = IntrinsicSize.Max

    val horizontalAlignment: Alignment.Horizontal = BFFComponentManagerImpl.toHorizontal(style?.horizontalAlignment)

    /**
     * The inner padding comes from the container's padding list, and the margin from the style's
     * margin.
     */
    private val padding: PaddingValues =
        BFFComponentManagerImpl.toPaddingValues(BFFComponentManagerImpl.paddingDpList(context, container))

    private val margin: PaddingValues =
        BFFComponentManagerImpl.toPaddingValues(BFFComponentManagerImpl.toDpList(context, style?.margin))

    fun getContentPadding(): PaddingValues = padding

    fun getOuterPadding(): PaddingValues = margin

    // A spacing with no width of its own takes the room its siblings leave.
    fun isWeighted(child: Component): Boolean =
        child is Spacing && child.style?.width == null && child.gravitySpacingConfig?.width == null

    /**
     * Null when there is no accessibility or no label.
     */
    fun getContentDescription(): String? = container.accessibility?.accessibilityLabel

    /**
     * Null both when there is no accessibility and when it is hidden.
     */
    fun getStateDescription(): Accessibility? = container.accessibility?.takeUnless { it.isHidden }

    // The accessibility traits name no role the container could take.
    fun getRole(): Role? = null

    // What the decorator's filter and provider pieces ask of it (PaddingValuesProvider,
    // ContentPaddingProvider, DefaultPaddingProvider, ComponentLabelProvider, ChildComponentFilter,
    // VisibleComponentFilter).
    companion object {
        /** The container's own padding: its margin outside its background and border. */
        @JvmStatic
        fun paddingValues(context: Context, container: ContainerComponent): PaddingValues =
            ContainerComponentDecorator(context, container).getOuterPadding()

        /** The padding of the content inside the container's background and border. */
        @JvmStatic
        fun contentPadding(context: Context, container: ContainerComponent): PaddingValues =
            ContainerComponentDecorator(context, container).getContentPadding()

        /** The padding of a container whose style names none. */
        @JvmStatic
        fun defaultPaddingValues(): PaddingValues = BFFComponentManagerImpl.toPaddingValues(null)

        /** The label a labelled container speaks in place of its children ("" when hidden or unlabelled). */
        @JvmStatic
        fun componentLabel(container: ContainerComponent): String =
            BFFComponentManagerImpl.accessibilityLabelOrEmpty(container.accessibility)

        /**
         * Membership is checked with equals on the child list. A container with no child list has
         * no children.
         */
        @JvmStatic
        fun isChildOf(container: ContainerComponent, child: Component): Boolean =
            container.childComponents?.contains(child) == true

        /** Whether a child is announced: one whose accessibility is hidden is left out. */
        @JvmStatic
        fun isVisible(component: Component): Boolean = !BFFComponentManagerImpl.isHidden(component.accessibility)
    }
}
