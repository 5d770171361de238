/*
 * Flattens a tree of page components into a deduplicated list, and marks each dual-state component
 * with whether its target state may be shown. filterComponents walks each root through
 * collectComponents, then drops repeated and excluded IDs. canDisplayTargetState writes the flag
 * on the given component and on every dual-state component nested under it before reading it back,
 * so the components are changed in place.
 */
package com.velberen.credittracker.shared.util

import com.velberen.credittracker.api.model.accountfeatures.ExperienceState
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.api.model.page.DualStateViewComponent
import com.velberen.credittracker.api.model.page.TrackableViewComponent
import com.velberen.credittracker.api.model.page.group.GroupComponent

class ComponentHandler {
    /**
     * Order is depth-first, parents before children and roots in input order; e.g. IDs [a, b, a,
     * c] with excludeIDs {c} give [a, b].
     */
    fun filterComponents(components: List<Component>, excludeIDs: Set<String>): List<Component> {
        val collectedComponents = mutableListOf<Component>()
        components.forEach { collectComponents(it, collectedComponents, excludeIDs) }
        // Remove duplicate components by ID (keep first occurrence)
        val seenIds = mutableSetOf<String?>()
        // seenIds accepts null, so among components without an ID only the first is kept.
        val uniqueComponents = collectedComponents.filter { seenIds.add(it.componentId) }
        // Filter components that are not in the exclude Ids
        return uniqueComponents.filter { !excludeIDs.contains(it.componentId) }
    }

    fun canDisplayTargetState(
        component: DualStateViewComponent,
        experienceState: ExperienceState
    ): Boolean {
        // The flag is stored on the component, so it is recomputed here rather than trusting
        // whatever was last written to it.
        updateComponentState(component, experienceState)
        return component.canDisplayTargetState
    }

    private fun updateComponentState(component: Component, experienceState: ExperienceState) {
        when(component) {
            is DualStateViewComponent -> {
                // A null completedTasks counts as not done; with completedTasks {A, B}, keys [A]
                // give true, [A, C] give false, and empty keys give true.
                val allTasksCompleted = experienceState.completedTasks?.containsAll(component.targetStateKeys) ?: false
                component.canDisplayTargetState = allTasksCompleted
                // Both states are visited so dual-state components nested in either get their own
                // flag.
                component.defaultStateComponent?.let { updateComponentState(it, experienceState) }
                component.targetStateComponent?.let { updateComponentState(it, experienceState) }
            }
            is ContainerComponent -> {
                component.childComponents?.forEach { updateComponentState(it, experienceState) }
            }
            is GroupComponent -> {
                component.childComponents?.forEach { updateComponentState(it, experienceState) }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Anything that is not a container, trackable wrapper or group is added as a leaf.
     */
    private fun collectComponents(component: Component, componentList: MutableList<Component>, excludeIDs: Set<String>) {
        when (component) {
            is ContainerComponent -> {
                componentList.add(component)
                component.childComponents?.forEach { collectComponents(it, componentList, excludeIDs) }
            }
            is TrackableViewComponent -> {
                componentList.add(component)
                // The wrapper is kept but its view is not; only the view's contents are collected,
                // and a view of another type adds nothing.
                when (val view = component.view) {
                    is ContainerComponent -> {
                        // if TrackableViewComponent contains container
                        // do not add container, but loop through all its children
                        view.childComponents?.forEach { collectComponents(it, componentList, excludeIDs) }
                    }
                    is DualStateViewComponent -> {
                        view.defaultStateComponent?.let { collectComponents(it, componentList, excludeIDs) }
                        view.targetStateComponent?.let { collectComponents(it, componentList, excludeIDs) }
                    }
                    is GroupComponent -> {
                        view.childComponents?.forEach { collectComponents(it, componentList, excludeIDs) }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            is GroupComponent -> {
                componentList.add(component)
                component.childComponents?.forEach { collectComponents(it, componentList, excludeIDs) }
            }
            else -> componentList.add(component)
        }
    }

}
