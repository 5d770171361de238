/*
 * Combines LifecycleOwner and CoroutineScope into one type, adding no members of its own.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

interface LifecycleOwnerCoroutineScope : LifecycleOwner, CoroutineScope
