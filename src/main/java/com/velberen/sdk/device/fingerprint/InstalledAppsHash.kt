package com.velberen.sdk.device.fingerprint

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Base64

import java.security.MessageDigest

internal class InstalledAppsHash(private val context: Context) {

    fun installedAppsHash(): String {
        val pm = context.packageManager
        val installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        // Filter out system applications
        val userInstalledApps = installedApps.filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
        val appNames = userInstalledApps.map { it.loadLabel(pm).toString() }
        return hashSha512Base64(appNames.sorted().toString())
    }

    private fun hashSha512Base64(str: String): String {
        val encoded = MessageDigest.getInstance("SHA-512").digest(str.toByteArray())
        // Only the first 8 digest bytes are kept, which gives a 12-character Base64 string,
        // padding included, with no line breaks.
        return Base64.encodeToString(encoded.copyOfRange(0, 8), Base64.NO_WRAP)
    }
}
