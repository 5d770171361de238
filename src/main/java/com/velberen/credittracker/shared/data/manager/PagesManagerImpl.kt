package com.velberen.credittracker.shared.data.manager

import androidx.lifecycle.LiveData
import com.velberen.credittracker.api.model.page.Page
import javax.inject.Inject

class PagesManagerImpl @Inject constructor(): PagesManagerApi {

    override fun refreshPages() {
        PagesManager.refreshPages(true)
    }

    override val pages: LiveData<Page> = PagesManager.pagesLiveData
    @JvmField
    val currentPage: LiveData<Page> = PagesManager.currentPage
    override fun isLoaded(): Boolean = PagesManager.isLoaded
}
