package com.velberen.android.identity.govid.ui.camera
