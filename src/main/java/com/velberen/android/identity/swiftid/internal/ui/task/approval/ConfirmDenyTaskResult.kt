package com.velberen.android.identity.swiftid.internal.ui.task.approval

/** How the deny-task confirmation was left: continue denying, cancel, or left without a choice. */
internal enum class ConfirmDenyTaskResult { Continue, Cancel, Exit }
