package com.velberen.android.identity.signin

/** Why a session ends; each is reported as its own page. */
enum class LogoutReason { TIMEOUT, USER_REQUESTED, APP_REQUESTED, SDK_REQUESTED }
