/*
 * Delegates each operation to the ComponentManager object, so no state is kept in this class.
 */
package com.velberen.credittracker.shared.data.repository

import com.velberen.credittracker.shared.data.manager.ComponentManager
import javax.inject.Inject

class ComponentRepositoryImpl @Inject constructor(

): ComponentRepository {

    /**
     * Refreshing republishes the unseen for-you list through the manager.
     */
    override fun refreshComponents() = ComponentManager.publishUnseenForYouList()

    override fun publishUnseenOffers() = ComponentManager.publishUnseenOffers()

    override fun clearComponents() = ComponentManager.clearComponents()

    /**
     * Sync reloads feature state.
     */
    override fun syncComponents() = ComponentManager.loadFeatureState()
}
