package com.velberen.android.identity.govid.common.internal.coroutines
