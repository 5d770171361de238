/*
 * Declares an empty interface that NoOpTokenRefreshSdk implements.
 */
package com.velberen.tokenrefresh

interface TokenRefreshSdk
