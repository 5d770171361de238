/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package com.velberen.android.identity.signin.impl.ui

internal interface LoginLifecycleUiGraphHolder
