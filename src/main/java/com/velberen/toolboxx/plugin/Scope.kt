package com.velberen.toolboxx.plugin

/**
 * Declares an empty interface implemented by DefaultPluginFragmentScope and held by pluggable
 * fragments.
 */
interface Scope
