package com.velberen.credittracker.pushnotification.viewmodel.component

import androidx.annotation.StringRes

/**
 * Whether the push notification screen shows its progress dialog, and with which message
 * (-1: none).
 */
data class LoadingState(@StringRes val messageResId: Int = -1, val isLoading: Boolean = false)
