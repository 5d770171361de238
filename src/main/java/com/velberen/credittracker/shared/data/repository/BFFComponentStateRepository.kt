package com.velberen.credittracker.shared.data.repository

import com.velberen.credittracker.api.model.page.Page

/**
 * Holds state for components that belong to the given pages.
 */
interface BFFComponentStateRepository {

    /**
     * Pages are keyed by string; the map is passed whole to the implementation.
     */
    fun save(pages: Map<String, Page>)

    /**
     * Remove a component from the state
     *
     * @param id id of the component to remove
     */
    fun removeComponentState(id: String)
}
