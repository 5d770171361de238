package com.velberen.android.identity.deviceinfo.android
