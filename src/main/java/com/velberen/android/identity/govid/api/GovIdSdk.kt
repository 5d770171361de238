package com.velberen.android.identity.govid.api

/**
 * Identity GovID API
 */
interface GovIdSdk
