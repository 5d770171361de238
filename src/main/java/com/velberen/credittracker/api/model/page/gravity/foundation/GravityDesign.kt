package com.velberen.credittracker.api.model.page.gravity.foundation

/** Design of the Gravity typography, as the typeface style it stands for. */
enum class GravityDesign(val gravityTypeface: Int)
