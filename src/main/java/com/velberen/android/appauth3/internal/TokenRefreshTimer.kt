/*
 * One hook, called after each successful token fetch.
 */
package com.velberen.android.appauth3.internal

interface TokenRefreshTimer  {
    fun refresh()
}
