/*
 * ViewModelStoreOwner that gives the popover modal a fresh store, which its dispose handler
 * clears.
 */
package com.velberen.credittracker.shared.util

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UtilsShowAsPopoverModal21ViewModelStoreOwner1 internal constructor() : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
