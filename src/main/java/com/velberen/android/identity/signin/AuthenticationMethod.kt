package com.velberen.android.identity.signin

/** How a login authenticates the user. */
enum class AuthenticationMethod { PASSWORD, SURE_SWIPE, TOUCH_ID, LLC, STS }
