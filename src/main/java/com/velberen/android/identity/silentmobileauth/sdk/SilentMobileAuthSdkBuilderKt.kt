package com.velberen.android.identity.silentmobileauth.sdk
