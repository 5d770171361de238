/*
 * Declares an interface with no members.
 */
package com.velberen.android.identity.universal.hybrid.webview.sdk

interface UniversalIdentityHybridSdk {
}
