/*
 * Exposes a shared callback whose invocation does nothing and returns Unit.
 */
@file:JvmName("GovIdDialogKt")

package com.velberen.android.identity.govid.ui.mvi.base.gi

val dismissAction: () -> Unit = {}
