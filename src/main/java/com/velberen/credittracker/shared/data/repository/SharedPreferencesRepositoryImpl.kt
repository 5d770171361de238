/*
 * Implements SharedPreferencesRepository by forwarding each call to a static function of
 * SharedPreferenceUtils. It holds no state of its own, so callers depend on the interface while
 * the keys and stored values are handled entirely by SharedPreferenceUtils.
 */
package com.velberen.credittracker.shared.data.repository

import android.content.Context
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import javax.inject.Inject

class SharedPreferencesRepositoryImpl @Inject constructor(
    private val context: Context,
) : SharedPreferencesRepository {

    override fun readStringOrNull(): String? {
        return SharedPreferenceUtils.readString()
    }

    override fun getInt(): Int {
        return SharedPreferenceUtils.getCount()
    }

    override fun putLong(itemValue: Long) {
        SharedPreferenceUtils.saveLongValue(itemValue)
    }

    /**
     * Passes the key straight through, including null; what a null key yields is decided by
     * SharedPreferenceUtils.
     */
    override fun containsKey(key: String?): Boolean {
        return SharedPreferenceUtils.containsKey( key = key )
    }

    override fun getLongValue(): Long {
        return SharedPreferenceUtils.readLongValue()
    }

    override fun disableOption() {
        // Hands the literal false to disableOption, while enableSetting below hands true to
        // setEnabled.
        SharedPreferenceUtils.disableOption(false)
    }

    override fun enableSetting() {
        SharedPreferenceUtils.setEnabled(true)
    }

    /**
     * Writes true through saveFlag rather than removing a key.
     */
    override fun clearFlag() {
        SharedPreferenceUtils.saveFlag(true)
    }

    /**
     * Returns the Unit result of putInt, so callers receive nothing.
     */
    override fun setInt(data: Int) {
        return SharedPreferenceUtils.putInt(data)
    }

    override fun saveString(token: String) {
        SharedPreferenceUtils.saveString(token)
    }

    override fun readBoolean(): Boolean {
        return SharedPreferenceUtils.readFlag()
    }

    override fun hasFlag(): Boolean {
        return SharedPreferenceUtils.hasDefaultKey()
    }

    override fun getLong(): Long {
        return SharedPreferenceUtils.getSavedLong()
    }

}
