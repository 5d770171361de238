/*
 * Declares an empty internal singleton object with no members or state.
 */
package com.velberen.android.identity.govid.common.internal.utils

internal object TestUtils
