/*
 * Implements TokenRefreshSdk with an empty body, visible only inside this module.
 */
package com.velberen.tokenrefresh

internal class NoOpTokenRefreshSdk : TokenRefreshSdk
