package com.velberen.credittracker.shared.ui.viewmodel.bottomsheet

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of a shown bottom sheet: shown until the sheet's close button dismisses it.
 */
@HiltViewModel
class BottomSheetViewModel @Inject constructor() : ViewModel() {

    /**
     * Defaults to shown, so a new view model shows its sheet.
     */
    data class ViewState(val isHidden: Boolean = false)

    private val mutableViewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    fun dismiss() {
        /**
         * One way: nothing here sets the state back to shown.
         */
        mutableViewState.value = ViewState(isHidden = true)
    }
}
