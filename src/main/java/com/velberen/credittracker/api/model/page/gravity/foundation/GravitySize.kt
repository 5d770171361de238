package com.velberen.credittracker.api.model.page.gravity.foundation

import androidx.annotation.DimenRes

/** Text size of the Gravity typography, as the dimension resource it stands for. */
enum class GravitySize(@DimenRes val gravityDimenResId: Int)
