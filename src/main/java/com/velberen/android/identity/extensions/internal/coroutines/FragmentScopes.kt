/*
 * Declares a pair of read-only CoroutineScope properties for implementers to supply.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.CoroutineScope

@Deprecated("")
interface FragmentScopes {
    val viewLifecycleScope: CoroutineScope
    val lifecycleScope: CoroutineScope
}
