/*
 * Implements both the fragment scope callback and the plugin Scope, with an empty companion
 * object.
 */
package com.velberen.toolboxx.plugin.fragment

import com.velberen.toolboxx.plugin.Scope

class DefaultPluginFragmentScope : PluginFragmentScopeCallback, Scope {

    companion object
}
