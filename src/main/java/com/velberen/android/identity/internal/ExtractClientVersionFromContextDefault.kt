package com.velberen.android.identity.internal

import android.content.Context
import android.content.pm.PackageManager
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger

/**
 * The client app's version as the identity calls report it: the app's version name, cut to its
 * first three parts ([decodeString]); empty when the package can't be read.
 */
internal class ExtractClientVersionFromContextDefault(logger: IdentityLogger) : (Context) -> String {

    private val logger: ClassLogger = logger.classLogger(ExtractClientVersionFromContextDefault::class)

    override fun invoke(context: Context): String =
        try {
            // Flags 0: only the version name is needed. A null version name gives an empty string,
            // as does a package that can't be read.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName?.decodeString().orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is logged, never thrown, and the caller gets the empty version.
            logger.error(e, e.message)
            ""
        }
}
