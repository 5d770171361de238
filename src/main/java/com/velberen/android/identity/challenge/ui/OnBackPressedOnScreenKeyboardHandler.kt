package com.velberen.android.identity.challenge.ui
