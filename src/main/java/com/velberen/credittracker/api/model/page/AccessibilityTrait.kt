package com.velberen.credittracker.api.model.page

/** Accessibility role of a component. */
enum class AccessibilityTrait
