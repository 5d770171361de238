package com.velberen.credittracker.alert.ui.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model of the bottom sheet; the sheet's composable keeps its state, so this holds none.
 */
class EmailInformationalBottomSheetViewModel @Inject constructor() : ViewModel()
