package com.velberen.credittracker.shared.data.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.velberen.credittracker.api.model.page.Page
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.util.BFFComponentStateManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.guava.asDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * File: PagesManager.kt
 * Class: PagesManager
 *
 * A singleton, which holds the active page state.
 *
 */
object PagesManager {

    var loaded = false
        // Any assignment sets the flag.
        set(value) {
            field = true
        }

    var isFicoEnabled = false

    @JvmField
    var coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    var scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    private val pagesFlow: MutableStateFlow<Page?> = MutableStateFlow(null)
    /**
     * With this page's emission, UI should be updated to match the new state.
     */
    private val pagesLiveData: LiveData<Page?> = pagesFlow.asLiveData()
    val pages: LiveData<Page?> get() = pagesLiveData
    
    private val summaryFlow: MutableStateFlow<Page?> = MutableStateFlow(null)
    private val summaryLiveData : LiveData<Page?> = summaryFlow.asLiveData()
    val summary: LiveData<Page?> get() = summaryLiveData
    
    private val pagesChangedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val pagesChangedLiveData: LiveData<Boolean> = pagesChangedFlow.asLiveData()
    val pagesChanged: LiveData<Boolean> get() = pagesChangedLiveData

    private var componentNames: Set<String> = mutableSetOf()
    val names : Set<String> get() = componentNames

    @JvmStatic
    fun setSummaryPage(page: Page) {
        summaryFlow.update { page }
    }

    @JvmStatic
    fun setPage(page: Page) {
        pagesFlow.update { page }
    }

    @JvmStatic
    fun notifyPagesChanged() {
        pagesChangedFlow.update { true }
    }

    @JvmStatic
    fun clear() {
        summaryFlow.update { null }
        pagesFlow.update { null }
        pagesChangedFlow.update { false }
        clearNames()
    }

    @JvmStatic
    fun refreshPages() {
        loaded = false
    }

    @JvmStatic
    fun clearNames() {
        componentNames = mutableSetOf()
    }

    @JvmStatic
    fun trackAnalyticsTag(name: String) {
        componentNames = componentNames + name
    }

    /**
     * The two keys of a call add up to its route: 0 gives the summary page, 2 the "for you" page,
     * 3 clears the tracked names, 5 gives them, 6 tracks the name args[0], 7 has the pages fetched
     * again, 9 tells whether the scores are FICO scores, 11 sets that from args[0], 14 gives the
     * pages-changed flag, 15 clears the pages.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, code: Int, check: Int, identity: Int): Any? = when (code + check) {
        0 -> summary
        2 -> pages
        3 -> clearNames()
        5 -> names
        7 -> refreshPages()
        9 -> isFicoEnabled
        11 -> isFicoEnabled = args[0] as Boolean
        14 -> pagesChanged
        15 -> clear()
        else -> trackAnalyticsTag(args[0] as String)
    }

    suspend fun fetchPages() = listenToPagesUpdates()

    private suspend fun listenToPagesUpdates() = withContext(coroutineDispatcher) {
        runCatching {
            AuthenticationManager.getInstance().fetchPages().asDeferred().await()
        }.getOrNull()?.let { apiResponse ->
            apiResponse.responseObject?.let { pagesResponse ->
                refreshPages()
                isFicoEnabled = pagesResponse.isFicoEnabled
                pagesResponse.forYou?.let { setPage(it) }
                pagesResponse.forYou?.components?.let { BFFComponentStateManager.updatePresented(it) }
                pagesResponse.summary?.let { setSummaryPage(it) }
                pagesResponse.summary?.components?.let { BFFComponentStateManager.updatePresented(it) }
            }
        }
    }

    @JvmStatic
    fun init() {
        scope.launch {
            fetchPages()
        }
    }

}
