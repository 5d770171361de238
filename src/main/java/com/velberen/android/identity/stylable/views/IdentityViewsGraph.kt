/*
 * Declares a provider of style parameter objects for the identity views, with one accessor per
 * view kind, and keeps a single shared instance in its companion. Callers such as IdentitySwitch
 * fetch it through getGraph each time they need parameters.
 */
package com.velberen.android.identity.stylable.views

import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsBodyText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColorsInt
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsHeaderText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsNavBar
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsSwitch

/**
 * Supplies the style parameter objects used by the identity views.
 * The graph has to be set through [Companion.setGraph] before any view reads it.
 */
interface IdentityViewsGraph {
    fun colorsInt(): IdentityViewsParamsColorsInt

    fun bodyText(): IdentityViewsParamsBodyText

    fun headerText(): IdentityViewsParamsHeaderText

    fun navBar(): IdentityViewsParamsNavBar

    fun getButton(): IdentityViewsParamsButton

    fun switchParams(): IdentityViewsParamsSwitch

    companion object {
        /**
         * As a lateinit property it has no default, so calling getGraph before setGraph throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var graph: IdentityViewsGraph

        /**
         * A later call replaces the stored graph, and views read it at lookup time, so only
         * lookups made after the call see the new graph.
         */
        fun setGraph(graph: IdentityViewsGraph) {
            this.graph = graph
        }

        fun getGraph(): IdentityViewsGraph {
            return graph
        }
    }
}
