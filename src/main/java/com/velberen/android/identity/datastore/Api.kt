package com.velberen.android.identity.datastore
