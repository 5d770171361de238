/*
 * Supplies the starting value that UseCaseRepo seeds its state with.
 */
@file:JvmName("UseCaseRepoKt")

package com.velberen.android.identity.internal

private const val emptyState = ""

fun defaultState(): String = emptyState
