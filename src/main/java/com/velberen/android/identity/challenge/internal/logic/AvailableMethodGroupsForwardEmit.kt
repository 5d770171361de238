package com.velberen.android.identity.challenge.internal.logic
