/*
 * Suspends until the given provider returns a version string, then returns that string unchanged;
 * any exception the provider throws reaches the caller.
 */
package com.velberen.android.identity

suspend fun fetchClientAppVersion(provideClientAppVersion: suspend () -> String): String {
    return provideClientAppVersion()
}
