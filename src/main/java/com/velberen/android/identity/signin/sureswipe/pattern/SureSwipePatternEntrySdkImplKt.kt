package com.velberen.android.identity.signin.sureswipe.pattern
