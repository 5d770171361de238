package com.velberen.android.identity.dpop.implementation.internal.payload
