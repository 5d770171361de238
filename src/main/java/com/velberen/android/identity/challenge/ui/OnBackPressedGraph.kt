/*
 * Exposes a factory that builds an OnBackPressedManager from a coroutine scope and an activity.
 */
package com.velberen.android.identity.challenge.ui

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope

interface OnBackPressedGraph {
    fun managerFactory(): (CoroutineScope, AppCompatActivity) -> OnBackPressedManager
}
