package com.velberen.credittracker.api.model.util

import android.content.Context
import android.view.View
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener

/**
 * Builds the views of server-driven components. Each factory builds the view of the components
 * whose componentType is its [tag]; the build functions pick, for each component, the factory of
 * its type ([ComponentViewFactoryImpl] holds them).
 */
abstract class ComponentViewFactory<C : Component, V : View> {

    /** The componentType of the components this factory builds. */
    abstract val tag: String

    /** The view of the component that [data] holds, or null when it has none. */
    abstract fun createView(context: Context, data: ComponentData): V?

    /** The view of the component that [componentData] holds, built by the factory of its type. */
    fun buildComponentView(context: Context, componentData: ComponentData): View? =
        ComponentViewFactoryImpl.factoryFor(componentData.component, ComponentViewFactoryImpl.pageFactories)
            ?.createView(context, componentData)

    /** The views of [components] in order, leaving out those no factory builds. */
    fun getComponentViews(
        context: Context,
        components: List<Component>?,
        resolveListener: ComponentViewListener
    ): List<View> = components.orEmpty().mapNotNull { buildComponentView(context, ComponentData(it, resolveListener)) }

    /**
     * The views of the child components of a group (a detail card's rows): built by the detail
     * factories first, then by the page factories. The group's type does not change them.
     */
    fun getComponentViewsByGroup(
        context: Context,
        components: List<Component>?,
        listener: ComponentViewListener,
        groupType: String
    ): List<View> = components.orEmpty().mapNotNull { component ->
        val data = ComponentData(component, listener, label = groupType)
        (ComponentViewFactoryImpl.factoryFor(component, ComponentViewFactoryImpl.groupFactories)
            ?: ComponentViewFactoryImpl.factoryFor(component, ComponentViewFactoryImpl.pageFactories))
            ?.createView(context, data)
    }
}
