package com.velberen.android.identity.appattest.sdk
