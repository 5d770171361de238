package com.velberen.android.identity
