package com.velberen.credittracker.shared.data.repository

import android.content.Context
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import javax.inject.Inject

/**
 * Every method forwards to SharedPreferenceUtils; the injected context is never read here, so
 * storage keys and files are decided entirely by that utility.
 */
class SharedPreferencesRepositoryImpl @Inject constructor(
    private val context: Context,
) : SharedPreferencesRepository {

    override fun readStringOrNull(): String? {
        return SharedPreferenceUtils.readString()
    }

    override fun getInt(): Int {
        return SharedPreferenceUtils.getIntValue()
    }

    override fun putLong(itemValue: Long) {
        SharedPreferenceUtils.putLong2(itemValue = itemValue)
    }

    /**
     * A null key is passed through unchanged, so its handling is left to SharedPreferenceUtils.
     */
    override fun containsKey(key: String?): Boolean {
        return SharedPreferenceUtils.containsKey( key = key )
    }

    override fun getLongValue(): Long {
        return SharedPreferenceUtils.getLongValue()
    }

    /**
     * Writes false for the option and true for the setting below, each from a fixed value; callers
     * cannot choose the value.
     */
    override fun disableOption() {
        SharedPreferenceUtils.setOptionEnabled(false)
    }

    override fun enableSetting() {
        SharedPreferenceUtils.setSettingEnabled(true)
    }

    /**
     * Clearing is done by writing isClearFlag = true rather than by removing a key.
     */
    override fun clearFlag() {
        SharedPreferenceUtils.putFlag( isClearFlag = true)
    }

    override fun setInt(data: Int) {
        return SharedPreferenceUtils.setIntValue(data)
    }

    /**
     * The leading true argument is fixed for every saved token.
     */
    override fun saveString(token: String) {
        SharedPreferenceUtils.saveString(true, value = token )
    }

    override fun readBoolean(): Boolean {
        return SharedPreferenceUtils.readBoolean()
    }

    override fun hasFlag(): Boolean {
        return SharedPreferenceUtils.hasFlag()
    }

    override fun getLong(): Long {
        return SharedPreferenceUtils.getLong()
    }

}
