package com.velberen.sdk.device.fingerprint

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

internal class FirstRun(private val context: Context) {

    private val installFlagPrefs: SharedPreferences = context.getSharedPreferences("INSTALL_FLAG", Context.MODE_PRIVATE)
    private val appPrefs = context.getSharedPreferences("com.velberen.sharedpreferences.APPLICATION_PREFERENCES", Context.MODE_PRIVATE)

    fun checkInstall(): String {
        val deviceIdFromBackup: String? = installFlagPrefs.getString("DeviceID", null)
        val installFlag: String? = appPrefs.getString("InstallFlag", null)
        val deviceId: String = androidId()
        // A flag equal to this device's id means the app has already run here.
        if (installFlag == deviceId) {
            return "False"
        } else if (installFlag == null) {
            var reinstall = false
            if (deviceIdFromBackup == deviceId) {
                reinstall = true //If deviceId from backup is equal to current deviceId, then its a reinstall
            }
            appPrefs.edit().putString("InstallFlag", deviceId).apply()
            // Asks for a backup so the agent records this id for a later restore.
            BackupManager(context).dataChanged()
            return if (reinstall) "Reinstall" else "Fresh"
        }
        // A flag holding a different id falls through to here.
        return "Error"
    }

    private fun androidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    companion object {
    }

}
