package com.velberen.android.identity.flexiblefixup
