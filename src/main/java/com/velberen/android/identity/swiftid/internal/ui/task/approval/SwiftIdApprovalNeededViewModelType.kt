package com.velberen.android.identity.swiftid.internal.ui.task.approval

/**
 * The pending-task approval screen's view model, as the Swift ID graph provides it (written from
 * the graph; its intentions and state come in with the approval screen's files).
 */
internal class SwiftIdApprovalNeededViewModel
