package com.velberen.gravity.compose.radiobutton.scope

import androidx.compose.runtime.Composable

/**
 * Scope used to collect the items of a radio button group.
 *
 * This scope exposes the [addContent] function which allows each radio button in the group
 * to be registered in a sequential order.
 *
 * Each added content item is stored internally and kept in the same order
 * they are defined.
 */
public class RadioButtonGroupScope internal constructor() {

    /**
     * Internal storage holding all radio button group content composables
     * added through [addContent].
     */
    private val contentList =
        mutableListOf<@Composable RadioButtonGroupContentScope.() -> Unit>()

    /**
     * Returns the list of registered radio button composables,
     * in the order they were added.
     */
    public fun getContents(): List<@Composable RadioButtonGroupContentScope.() -> Unit> = contentList

    /**
     * Adds a radio button composable to the group.
     *
     * The order in which this function is called determines the
     * order of the registered radio buttons.
     *
     * @param content Composable representing a single radio button inside the group.
     */
    public fun addContent(content: @Composable RadioButtonGroupContentScope.() -> Unit) {
        // No check for duplicates: adding the same lambda twice renders it twice, in call order.
        contentList.add(content)
    }
}
