package com.velberen.android.identity.sessiontransfer
