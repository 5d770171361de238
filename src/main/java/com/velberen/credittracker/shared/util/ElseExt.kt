package com.velberen.credittracker.shared.util

infix fun <T: Any?> T?.orElse(compute: () -> T?) = if (this == null) compute() else this
