package com.velberen.credittracker.api.model.page

/** Height of a bottom sheet experience. */
enum class BottomSheetHeightEnum
