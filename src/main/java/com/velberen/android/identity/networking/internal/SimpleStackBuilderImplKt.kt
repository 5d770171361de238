/*
 * Top-level factory that returns a SimpleStack builder under a fixed JVM class name.
 */
@file:JvmName("SimpleStackBuilderImplKt")

package com.velberen.android.identity.networking.internal

fun newBuilder(): SimpleStack.Builder = SimpleStack.builder()
