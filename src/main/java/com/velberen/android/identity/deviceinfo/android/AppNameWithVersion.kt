package com.velberen.android.identity.deviceinfo.android

import android.content.Context

/** The client app's name and version, as the device info reports them. */
class AppNameWithVersion(val appName: String, val version: String)

/** This app's name (its label) and version name, from the package manager. */
fun Context.appNameWithVersion(): AppNameWithVersion {
    /**
     * Flags 0 ask for the basic package info only, which is enough for versionName.
     */
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    /**
     * versionName can be null, in which case the version becomes an empty string.
     */
    return AppNameWithVersion(
        applicationInfo.loadLabel(packageManager).toString(),
        packageInfo.versionName.orEmpty(),
    )
}
