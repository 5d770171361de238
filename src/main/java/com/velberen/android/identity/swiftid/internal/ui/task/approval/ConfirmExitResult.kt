package com.velberen.android.identity.swiftid.internal.ui.task.approval

/** How the task approval exit confirmation was left: exit, stay, or cancelled without a choice. */
internal enum class ConfirmExitResult { Exit, Stay, Cancel }
