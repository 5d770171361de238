package com.velberen.credittracker.shared.util

import android.content.Context
import android.content.SharedPreferences

/**
 * One preference store of the app under its name: the plain store that older versions wrote
 * ([getSource]), the store that values move to ([getTarget]) and the [EncryptedPreference] over it.
 * The target is a private SharedPreferences file of its own; the encrypted store needs
 * androidx.security:security-crypto, which the build doesn't have yet.
 */
class SharedPreferenceProperties(private val context: Context, private val name: String) {

    /**
     * Built once, on first access, over the target store.
     */
    val encryptedPreference: EncryptedPreference by lazy { EncryptedPreferenceImpl(getTarget()) }

    fun getName(): String = name

    fun getSource(): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A separate file: the name "user" gives "user_store", so source and target never share keys.
     */
    fun getTarget(): SharedPreferences = context.getSharedPreferences(name + TARGET_SUFFIX, Context.MODE_PRIVATE)

    private companion object {
        const val TARGET_SUFFIX = "_store"
    }
}
