package com.velberen.credittracker.shared.data.repository

/**
 * Repository exposing the preferences of [com.velberen.credittracker.shared.util.SharedPreferenceUtils]
 */
interface SharedPreferencesRepository {

    fun readStringOrNull(): String?

    fun getInt(): Int

    fun putLong(itemValue: Long)

    /**
     * This is the only member that takes a key. The others take none.
     */
    fun containsKey(key: String?): Boolean

    fun getLongValue(): Long

    fun disableOption()

    fun enableSetting()

    fun clearFlag()

    fun setInt(data: Int)

    fun saveString(token: String)

    fun readBoolean(): Boolean

    fun hasFlag(): Boolean

    fun getLong(): Long
}
