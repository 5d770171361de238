/*
 * Forwards every member to the shared PagesManager and exposes its pages LiveData under two types.
 */
package com.velberen.credittracker.shared.data.manager

import androidx.lifecycle.LiveData
import com.velberen.credittracker.api.model.page.Page
import javax.inject.Inject

class PagesManagerImpl @Inject constructor(): PagesManagerApi {

    override fun refreshPages() {
        PagesManager.refreshPages()
    }

    /**
     * The unchecked cast only changes the static type, so both properties refer to the same
     * LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    override val pages: LiveData<Page> = PagesManager.pages as LiveData<Page>
    @JvmField
    val currentPage: LiveData<Page?> = PagesManager.pages
    override fun isLoaded(): Boolean = PagesManager.loaded
}
