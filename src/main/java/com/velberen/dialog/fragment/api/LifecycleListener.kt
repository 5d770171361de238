/*
 * Empty marker interface; implementers have no members to provide.
 */
package com.velberen.dialog.fragment.api

interface LifecycleListener
