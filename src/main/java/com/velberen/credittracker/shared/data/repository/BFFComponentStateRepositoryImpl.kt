/*
 * Stateless adapter that passes page maps and component removals straight to the global
 * BFFComponentStateManager object, so every instance shares that manager's state.
 */
package com.velberen.credittracker.shared.data.repository

import com.velberen.credittracker.api.model.page.Page
import com.velberen.credittracker.shared.util.BFFComponentStateManager
import javax.inject.Inject

class BFFComponentStateRepositoryImpl @Inject constructor(): BFFComponentStateRepository {
    override fun save(pages: Map<String, Page>) = BFFComponentStateManager.processPages(pages)

    override fun removeComponentState(id: String) = BFFComponentStateManager.removeComponentState(id)

}
