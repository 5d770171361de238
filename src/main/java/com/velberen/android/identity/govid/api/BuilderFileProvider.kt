/*
 * Wraps GovIdSdkImpl.Builder.cacheFile as a (String) -> File function object.
 */
package com.velberen.android.identity.govid.api

import java.io.File

internal class BuilderFileProvider : (String) -> File {
    override fun invoke(name: String): File = GovIdSdkImpl.Builder.cacheFile(name)
}
