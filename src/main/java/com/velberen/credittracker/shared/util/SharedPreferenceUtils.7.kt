package com.velberen.credittracker.shared.util

import android.content.SharedPreferences
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

object SharedPreferenceUtils {

    /**
     * Must be set before buildMigrations or any migration callback runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var properties: SharedPreferenceProperties
    private lateinit var fallbackProperties : SharedPreferenceProperties
    private var encryptedPreference: EncryptedPreference? = null
    private val defaultValue : String

    @Suppress("UNCHECKED_CAST")
    private fun putValue(preferences: SharedPreferences, key: String, value: Any) {

        // Only String, Int, Boolean, Long and Set values are written; a value of any other type is
        // passed over without being stored.
        when (value) {
            is String -> preferences.edit().putString(key, value).apply()
            is Int -> preferences.edit().putInt(key, value).apply()
            is Boolean -> preferences.edit().putBoolean(key, value).apply()
            is Long -> preferences.edit().putLong(key, value).apply()
            is Set<*> -> preferences.edit().putStringSet(key, value as Set<String>).apply()
        }
    }

    /**
     * Builds one migration for [properties] and one for [fallbackProperties].
     */
    @JvmStatic
    fun buildMigrations() {
        // Each decoded string is written into the first slot of the result array
        val firstKeyResult = arrayOfNulls<Any>(1)
        decodeString(
            Drawable.resolveOpacity(0, 0).toChar(),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 55,
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1280,
            firstKeyResult
        )
        // Each result slot is read as a String; the cast throws if decodeString leaves the slot
        // null or puts a non-String in it.
        val firstKey = (firstKeyResult[0] as String).intern()
        val secondKeyResult = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 57,
            1337 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            secondKeyResult
        )
        val secondKey = (secondKeyResult[0] as String).intern()
        // Keys that are never moved by either migration
        val keysToExclude = arrayOf(firstKey, secondKey)
        // Both migrations share this filter, so the same keys are excluded from each.
        val filter = { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences, suffix: String ->
            filterKeys(keysToExclude, sharedPreferences, unencryptedPrefs, suffix)
        }

        val builder = SharedPreferencesMigrationBuilder()
        // The first migration moves keys from properties' source to its target and sets its own
        // completion flag.
        builder.setSource(properties.getSource())
        val suffixResult = arrayOfNulls<Any>(1)
        decodeString(
            ((ViewConfiguration.getTapTimeout() shr 16) + 57412).toChar(),
            23 - View.MeasureSpec.getMode(0),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1393,
            suffixResult
        )
        val suffix = (suffixResult[0] as String).intern()
        builder.setKeysToMigrate { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            migrateKeys(filter, suffix, sharedPreferences, unencryptedPrefs)
        }
        builder.setTarget(properties.getTarget())
        builder.setValueMigrator { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences, key: String, value: Any ->
            migrateAndRemove(sharedPreferences, unencryptedPrefs, key, value)
        }
        val completeSuffixResult = arrayOfNulls<Any>(1)
        decodeString(
            (57411 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
            1393 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            completeSuffixResult
        )
        val completeSuffix = (completeSuffixResult[0] as String).intern()
        builder.setOnMigrationComplete { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            markMigrated(completeSuffix, sharedPreferences, unencryptedPrefs)
        }
        // The built migration is not kept or returned here.
        builder.build()

        // The second migration repeats the same steps for fallbackProperties, using its own flag
        // suffix.
        val fallbackBuilder = SharedPreferencesMigrationBuilder()
        fallbackBuilder.setSource(fallbackProperties.getSource())
        val fallbackSuffixResult = arrayOfNulls<Any>(1)
        decodeString(
            (57413 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
            23 - (ViewConfiguration.getLongPressTimeout() shr 16),
            1393 - (android.os.Process.myPid() shr 22),
            fallbackSuffixResult
        )
        val fallbackSuffix = (fallbackSuffixResult[0] as String).intern()
        fallbackBuilder.setKeysToMigrate { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            migrateWithFunction(filter, fallbackSuffix, sharedPreferences, unencryptedPrefs)
        }
        fallbackBuilder.setTarget(fallbackProperties.getTarget())
        fallbackBuilder.setValueMigrator { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences, key: String, value: Any ->
            migrateAndRemove(sharedPreferences, unencryptedPrefs, key, value)
        }
        val fallbackCompleteSuffixResult = arrayOfNulls<Any>(1)
        decodeString(
            (57413 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            23 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
            (android.os.Process.myTid() shr 22) + 1393,
            fallbackCompleteSuffixResult
        )
        val fallbackCompleteSuffix = (fallbackCompleteSuffixResult[0] as String).intern()
        fallbackBuilder.setOnMigrationComplete { sharedPreferences: SharedPreferences, unencryptedPrefs: SharedPreferences ->
            markKeyMigrated(fallbackCompleteSuffix, sharedPreferences, unencryptedPrefs)
        }
        fallbackBuilder.build()
    }

    // No keys once the completion flag is set, otherwise every source key that is not excluded.
    private fun filterKeys(
        keysToExclude: Array<String>,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences,
        suffix: String
    ): Set<String> {

        // The flag is read from the target preferences, so once set, any later run of this
        // migration moves nothing.
        return if (unencryptedPrefs.getBoolean(suffix, false)) emptySet() else {
            val filteredKeys = mutableListOf<String>()
            // Uses the source's full key set at call time; the two keys in keysToExclude stay in
            // the source.
            for (key in sharedPreferences.all.keys) {
                if (key !in keysToExclude)
                    filteredKeys.add(key)
            }
            filteredKeys.toSet()
        }
    }

    private fun migrateKeys(
        filterKeys: (SharedPreferences, SharedPreferences, String) -> Set<String>,
        suffix: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ): Set<String> {

        // The flag key is this migration's properties name with the suffix appended, so each
        // migration has its own flag.
        return filterKeys(sharedPreferences, unencryptedPrefs, properties.getName() + suffix)
    }

    private fun migrateAndRemove(
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences,
        key: String,
        value: Any
    ) {
        // The value is written to the target before it is removed from the source, so a key is
        // never absent from both. Each edit is applied on its own, so the two steps are not one
        // atomic change.
        putValue(unencryptedPrefs, key, value)
        sharedPreferences.edit().remove(key).apply()
    }

    private fun markMigrated(
        suffix: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ) {
        // Sets the flag that filterKeys checks, which stops this migration from selecting keys on
        // later runs.
        unencryptedPrefs.edit().putBoolean(properties.getName() + suffix, true).apply()
    }

    private fun migrateWithFunction(
        filterKeys: (SharedPreferences, SharedPreferences, String) -> Set<String>,
        suffix: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ): Set<String> {
        // Same as migrateKeys, except that the flag key uses the fallback properties name.
        return filterKeys(sharedPreferences, unencryptedPrefs, fallbackProperties.getName() + suffix)
    }

    private fun markKeyMigrated(
        key: String,
        sharedPreferences: SharedPreferences,
        unencryptedPrefs: SharedPreferences
    ) {
        // Same flag scheme as markMigrated, but keyed by the fallback properties name, so it is
        // independent of the first migration's flag.
        unencryptedPrefs.edit().putBoolean(fallbackProperties.getName() + key, true).apply()
    }
}
