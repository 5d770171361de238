/*
 * Maps a file name to a File, or null when resolution fails.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import java.io.File

interface AndroidFileResolver {
    fun resolveFile(tosFileName: String): File?
}
