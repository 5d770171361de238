package com.velberen.sdk.device.fingerprint

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.app.backup.BackupManager
import android.os.ParcelFileDescriptor
import android.provider.Settings

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream

class FirstRunBackupAgent : BackupAgent() {

    // The state file holds the device id written by the previous backup
    override fun onBackup(oldState: ParcelFileDescriptor, data: BackupDataOutput, newState: ParcelFileDescriptor) {
        val fis = FileInputStream(oldState.fileDescriptor)
        val dataIn = DataInputStream(fis)
        val deviceId: String = androidId()
        try {
            // Reads all of the previous state; a mismatch, or an exception while reading, leads to
            // the id being written.
            val existingDeviceId = String(dataIn.readBytes())
            if (existingDeviceId != deviceId) {
                data.writeEntity("installflag", deviceId)
            }
        } catch (e: Exception) {
            data.writeEntity("installflag", deviceId)
        }
        val fos = FileOutputStream(newState.fileDescriptor)
        val dataOut = DataOutputStream(fos)
        // The new state must hold the id so that the next backup can skip an unchanged one.
        dataOut.writeBytes(deviceId)
        dataIn.close()
        fis.close()
        dataOut.close()
        fos.close()
    }

    override fun onRestore(data: BackupDataInput, appVersionCode: Int, newState: ParcelFileDescriptor) {
        // Each restored entity is read in turn; entities under other keys are skipped so that the
        // next header can be read.
        while (data.readNextHeader()) {
            val key = data.key
            if ("installflag" == key) {
                val dataBuf = ByteArray(data.dataSize)
                data.readEntityData(dataBuf, 0, data.dataSize)
                val deviceId = String(dataBuf)
                applicationContext.getSharedPreferences("INSTALL_FLAG", MODE_PRIVATE).edit().putString("DeviceID", deviceId).apply()
                BackupManager(applicationContext).dataChanged()
            } else {
                data.skipEntityData()
            }
        }
    }

    private fun androidId(): String {
        return Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The header length must equal the number of bytes written, here the default-charset encoding
     * of the value.
     */
    private fun BackupDataOutput.writeEntity(key: String, value: String) {
        val bytes = value.toByteArray()
        val len = bytes.size
        writeEntityHeader(key, len)
        writeEntityData(bytes, bytes.size)
    }

    companion object {
    }
}
