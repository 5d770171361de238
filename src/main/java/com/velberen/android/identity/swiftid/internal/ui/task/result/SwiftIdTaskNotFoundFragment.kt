/*
 * Empty fragment for the no-pending-task case, inheriting from SwiftIdTaskResultFragment.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.result

internal class SwiftIdTaskNotFoundFragment : SwiftIdTaskResultFragment()
