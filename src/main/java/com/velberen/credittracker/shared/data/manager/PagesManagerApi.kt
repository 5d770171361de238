/*
 * Contract for a page source: observable page data, a loaded flag and refresh.
 */
package com.velberen.credittracker.shared.data.manager

import androidx.lifecycle.LiveData
import com.velberen.credittracker.api.model.page.Page

interface PagesManagerApi {
    val pages: LiveData<Page>
    fun isLoaded(): Boolean
    fun refreshPages()
}
