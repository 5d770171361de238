/*
 * Keeps the nav panel's state in a model store and exposes it to observers as LiveData. Callers
 * send NavPanelAction values to dispatchAction, which routes each one to a private handler. Most
 * handlers launch a coroutine in viewModelScope and apply an update through the store, so their
 * results appear asynchronously. updateNavPanel stores the panel and derives the tab list that
 * later selections are checked against. isTabEnabled, getTabExperienceName and handleIntent read
 * the store's current panel directly, so they may not yet see an update still in flight.
 */
package com.velberen.credittracker.navigation.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velberen.credittracker.api.model.page.NavPanel
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import com.velberen.credittracker.shared.util.modelstore.StateModelStore
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the state for creating the nav panel.
 * Handles changes for created or updated tabs.
 */
class NavPanelViewModel @Inject constructor() : ViewModel() {

    /**
     * Internal visibility lets other code in the module, such as the badge block that receives
     * this view model, reach the store.
     */
    internal val modelStore: ModelStore<NavPanelState> =
        StateModelStore(
            NavPanelState(),
            scope = viewModelScope,
        )

    /**
     * WhileSubscribed collects from the store only while something observes, starting from a
     * default NavPanelState. distinctUntilChanged then drops any state equal to the one just
     * emitted.
     */
    val navState: LiveData<NavPanelState> = modelStore.states()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = NavPanelState(),
        ).asLiveData()
        .distinctUntilChanged()

    fun dispatchAction(action: NavPanelAction) {
        when (action) {
            is NavPanelAction.SelectTabById -> selectTabById(action.tab)
            is NavPanelAction.SelectTabByExperienceName ->
                selectTabByExperienceName(action.experienceName)
            is NavPanelAction.UpdateNavPanel -> updateNavPanel(action.panel)
            is NavPanelAction.UpdateEnabledTabs -> updateEnabledTabs(action.tabs)
            is NavPanelAction.OnBackPressed -> onBackPressed()
            is NavPanelAction.SetBadgeState -> setBadgeState(action.tab, action.badge)
        }
    }

    /**
     * A null name gives null. Otherwise the tabs are checked in the order listed, so the first
     * match wins. Any non-null name that matches none of them, home's included, maps to HOME.
     */
    private fun tabForExperienceName(name: String?, tabs: NavPanel): NavPanelTabEnum? =
        name?.let {
            when (it) {
                tabs.simulator?.linkDetails?.experienceName -> NavPanelTabEnum.SIMULATOR
                tabs.activity?.linkDetails?.experienceName -> NavPanelTabEnum.ACTIVITY
                tabs.alerts?.linkDetails?.experienceName -> NavPanelTabEnum.ALERTS
                tabs.forYou?.linkDetails?.experienceName -> NavPanelTabEnum.FOR_YOU
                else -> NavPanelTabEnum.HOME
            }
        }

    /**
     * Enabled here depends only on the panel having a non-empty experience name, not on the tabs
     * list set by updateEnabledTabs.
     */
    fun isTabEnabled(tab: NavPanelTabEnum): Boolean {
        return getTabExperienceName(tab).isNotEmpty()
    }

    /**
     * A missing panel, tab or link details all fall back to an empty name.
     */
    fun getTabExperienceName(tab: NavPanelTabEnum): String {
        val panel = modelStore.state.panel
        return when (tab) {
            NavPanelTabEnum.HOME -> panel?.home?.linkDetails?.experienceName ?: ""
            NavPanelTabEnum.SIMULATOR -> panel?.simulator?.linkDetails?.experienceName ?: ""
            NavPanelTabEnum.ACTIVITY -> panel?.activity?.linkDetails?.experienceName ?: ""
            NavPanelTabEnum.ALERTS -> panel?.alerts?.linkDetails?.experienceName ?: ""
            NavPanelTabEnum.FOR_YOU -> panel?.forYou?.linkDetails?.experienceName ?: ""
        }
    }

    private fun updateNavPanel(panel: NavPanel) {
        // HOME is always present and first, and the others follow in a fixed order. For example, a
        // panel with only a simulator and alerts gives [HOME, SIMULATOR, ALERTS].
        val tabs = listOf(NavPanelTabEnum.HOME).toMutableList()
        if (panel.simulator != null) {
            tabs.add(NavPanelTabEnum.SIMULATOR)
        }
        if (panel.activity != null) {
            tabs.add(NavPanelTabEnum.ACTIVITY)
        }
        if (panel.alerts != null) {
            tabs.add(NavPanelTabEnum.ALERTS)
        }
        if (panel.forYou != null) {
            tabs.add(NavPanelTabEnum.FOR_YOU)
        }
        viewModelScope.launch {
            modelStore.applyUpdate {
                copy(panel = panel, tabs = tabs)
            }
        }
    }
    /**
     * Replaces the tab list outright, without checking it against the panel or changing the
     * current tab.
     */
    private fun updateEnabledTabs(tabs: List<NavPanelTabEnum>) {
        viewModelScope.launch {
            modelStore.applyUpdate {
                copy(tabs = tabs)
            }
        }
    }

    private fun setBadgeState(
        tab: NavPanelTabEnum,
        badge: NavPanelBadgeEnum,
    ) {
        viewModelScope.launch {
            SetBadgeStateBlock(tab, badge).execute(this@NavPanelViewModel)
        }
    }

    private fun selectTabById(tab: NavPanelTabEnum) {
        viewModelScope.launch {
            modelStore.applyUpdate {
                selectTab(tab, this)
            }
        }
    }

    private fun selectTabByExperienceName(name: String?) {
        viewModelScope.launch {
            modelStore.applyUpdate {
                // With no panel yet, or a null name, the state is returned unchanged.
                val tab = panel?.let { tabForExperienceName(name, it) }
                tab?.let { selectTab(it, this) } ?: this
            }
        }
    }

    /**
     * Moves to an enabled tab, keeping a short back stack; selecting home starts a fresh stack.
     */
    private fun selectTab(tab: NavPanelTabEnum, state: NavPanelState): NavPanelState {
        // A tab missing from the list, or already current, leaves the state untouched. Example:
        // stack [HOME, SIMULATOR], current ACTIVITY, select ALERTS. ACTIVITY is pushed, the size
        // reaches 3 and the oldest entry is dropped, leaving [SIMULATOR, ACTIVITY].
        if (tab in state.tabs && state.currentTab != tab) {
            var newStack = state.backStack
            state.currentTab?.let { newStack.add(it) }
            if (newStack.size > 2) {
                newStack.removeFirst()
            }
            if (tab == NavPanelTabEnum.HOME) {
                newStack = ArrayDeque()
            }
            return state.copy(currentTab = tab, backStack = newStack)
        }
        return state
    }

    fun handleIntent(intent: Intent): Boolean {
        val deepLink = intent.dataString
        if (deepLink.isNullOrBlank()) {
            return false
        }
        val panel = modelStore.state.panel
        // Requires an exact match of the intent's data string against a tab link; a null panel
        // gives false. This only reports a match and does not select the tab.
        return panel?.simulator?.linkDetails?.link == deepLink ||
            panel?.home?.linkDetails?.link == deepLink ||
            panel?.activity?.linkDetails?.link == deepLink ||
            panel?.alerts?.linkDetails?.link == deepLink ||
            panel?.forYou?.linkDetails?.link == deepLink
    }

    private fun onBackPressed() {
        viewModelScope.launch {
            modelStore.applyUpdate {
                // Pops the most recent tab without pushing the current one, so repeated presses
                // walk back through the stack; with an empty stack back goes home (the first
                // commit's OnBackPressedCoroutine.popTab).
                copy(currentTab = backStack.removeLastOrNull() ?: NavPanelTabEnum.HOME)
            }
        }
    }

    companion object
}
