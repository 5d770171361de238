/*
 * Declares an empty marker interface for the UI side, with no members.
 */
package com.velberen.android.identity.govid.common.internal

interface UiLayer
