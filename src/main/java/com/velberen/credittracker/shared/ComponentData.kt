package com.velberen.credittracker.shared

import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.shared.ui.ComponentViewListener

/**
 * A page component handed to its renderer or view factory, with the listener its view reports
 * its actions to.
 */
data class ComponentData(
    val component: Component,
    val listener: ComponentViewListener,
    /** Whether the page scrolls this component into view when it takes focus. */
    val autoScrollFocus: Boolean = false,
    val label: String = "",
) {
    /** The component as the type the renderer draws. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Component> component(): T = component as T

    /**
     * This returns the same listener the static form returns for args[0].
     */
    fun resolveListener(): ComponentViewListener = listener

    /**
     * The three ints are not read, and an args[0] that is not a ComponentData throws
     * ClassCastException.
     */
    companion object {
        // The forwarder form that the view factories call: every route hands back the listener of
        // the ComponentData in args[0].
        @JvmStatic
        fun resolveListener(args: Array<Any?>, routeKey: Int, routeOffset: Int, salt: Int): Any? =
            (args[0] as ComponentData).listener
    }
}
