/*
 * An empty class with no members or behavior.
 */
package com.velberen.android.identity.universal.hybrid.webview.sdk

class UniversalIdentityHybridGraphKt
