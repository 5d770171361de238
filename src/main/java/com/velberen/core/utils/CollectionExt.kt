/*
 * Null-or-empty check for nullable float arrays, callable from Java as CollectionExt.
 */
@file:JvmName("CollectionExt")

package com.velberen.core.utils

fun FloatArray?.isNullOrEmpty(): Boolean = this == null || this.size == 0
