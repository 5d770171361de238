/*
 * Declares an empty interface that DefaultPluginFragmentScope implements.
 */
package com.velberen.toolboxx.plugin.fragment

interface PluginFragmentScopeCallback
