/*
 * Contract for refreshing, publishing, clearing and syncing displayed components.
 */
package com.velberen.credittracker.shared.data.repository

interface ComponentRepository {
    fun refreshComponents()
    fun publishUnseenOffers()
    fun clearComponents()
    fun syncComponents()
}
