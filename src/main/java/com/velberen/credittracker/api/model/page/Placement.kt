package com.velberen.credittracker.api.model.page

/** Where a component is placed on its page. */
enum class Placement
