package com.velberen.credittracker.api.model.page.gravity.foundation

import androidx.annotation.FontRes

/** Font weight of the Gravity typography, as the font resource it stands for. */
enum class GravityWeight(@FontRes val gravityFontRes: Int)
