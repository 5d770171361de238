/*
 * Declares the type of a suspending function that supplies an auth token string.
 */
package com.velberen.android.identity.sessiontransfer

typealias AuthTokenProvider = suspend () -> String
