/*
 * Declares an abstract bottom sheet dialog base that is both Pluggable and a PluggableFragment,
 * and carries injectable plugin and scope holders.
 */
package com.velberen.toolboxx.plugin.fragment

import com.velberen.gravity.sheets.BottomSheetDialogFragment
import com.velberen.injection.InjectedValue
import com.velberen.toolboxx.plugin.Plugin
import com.velberen.toolboxx.plugin.Scope
import com.velberen.toolboxx.plugin.ui.Pluggable

abstract class PluggableBottomSheetDialogFragment: BottomSheetDialogFragment(), Pluggable, PluggableFragment {

    // Injection
    @JvmField
    var plugin = InjectedValue<Plugin?>()
    @JvmField
    var scope = InjectedValue<Scope?>()

    private var pluggableTag = ""
}
