package com.velberen.android.identity.appattest.poc
