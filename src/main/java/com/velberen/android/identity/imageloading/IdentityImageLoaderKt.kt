package com.velberen.android.identity.imageloading
