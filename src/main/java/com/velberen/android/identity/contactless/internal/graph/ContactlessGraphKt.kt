package com.velberen.android.identity.contactless.internal.graph
