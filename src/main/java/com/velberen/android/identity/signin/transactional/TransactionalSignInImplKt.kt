package com.velberen.android.identity.signin.transactional
