package com.velberen.android.identity.fixup.autolinking.base

/** How an auto-linking screen's top bar is laid out (written from renderTopBar and the screens). */
enum class NavTopType {
    NORMAL,
    LARGE,
    IMAGE_TITLE,
}
