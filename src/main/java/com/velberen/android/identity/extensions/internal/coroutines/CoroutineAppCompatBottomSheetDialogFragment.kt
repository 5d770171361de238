/*
 * Deprecated abstract subclass adding no members to CoroutineAppCompatDialogFragment.
 */
package com.velberen.android.identity.extensions.internal.coroutines

@Deprecated("Use ViewLifecycleFragment instead.")
abstract class CoroutineAppCompatBottomSheetDialogFragment : CoroutineAppCompatDialogFragment()
