package com.velberen.android.identity.internal

/** Hands out the object a wrapper stands for, built when the wrapper asks for it. */
internal typealias Provider<T> = () -> T
