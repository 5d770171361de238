package com.velberen.android.identity.networking.identitybuilder.data
