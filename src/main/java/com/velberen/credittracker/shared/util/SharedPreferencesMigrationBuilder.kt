/*
 * Collects the source and target preferences plus three function hooks through setters, then
 * build() passes them to a SharedPreferencesMigration and runs it. All five setters must be called
 * before build(), because each field is lateinit and reading an unset one throws
 * UninitializedPropertyAccessException. Setters may be called in any order, and calling one twice
 * keeps only the last value.
 */
package com.velberen.credittracker.shared.util

import android.content.SharedPreferences

internal class SharedPreferencesMigrationBuilder {

    /**
     * build() passes this hook to the migration as finish.
     */
    private lateinit var migrate: (SharedPreferences, SharedPreferences) -> Unit
    private lateinit var sourcePreferences: SharedPreferences
    private lateinit var targetPreferences: SharedPreferences
    /**
     * Takes source, target, a key name and that key's value; build() passes it as copyEntry.
     */
    private lateinit var keyMigrator: (SharedPreferences, SharedPreferences, String, Any?) -> Unit
    /**
     * Returns a set of key names from source and target; build() passes it as keyReader.
     */
    private lateinit var keysFilter: (SharedPreferences, SharedPreferences) -> (Set<String>)

    fun setTargetPreferences(targetSharedPreferences: SharedPreferences): Unit {
        targetPreferences = targetSharedPreferences
    }

    fun setKeyMigrator(
        keyMigrator: (SharedPreferences, SharedPreferences, String, Any?) -> Unit
    ): Unit {
        this.keyMigrator = keyMigrator
    }

    fun setMigrate(migrate: (SharedPreferences, SharedPreferences) -> Unit): Unit {
        this.migrate = migrate
    }

    fun setKeysFilter(
        keysFilter: (SharedPreferences, SharedPreferences) -> (Set<String>)
    ): Unit {
        this.keysFilter = keysFilter
    }

    fun setSourcePreferences(sharedPreferencesToMigrateFrom: SharedPreferences): Unit {
        sourcePreferences = sharedPreferencesToMigrateFrom
    }

    private fun getTargetPreferences(): SharedPreferences {
        return targetPreferences
    }

    private fun getKeyMigrator():
            (SharedPreferences, SharedPreferences, String, Any?) -> Unit {
        return keyMigrator
    }

    private fun getMigrate(): (SharedPreferences, SharedPreferences) -> Unit {
        return migrate
    }

    private fun getKeysFilter():
            (SharedPreferences, SharedPreferences) -> (Set<String>) {
        return keysFilter
    }

    private fun getSourcePreferences(): SharedPreferences {
        return sourcePreferences
    }

    /**
     * Getters are read in argument order, so the first unset field throws before any migration
     * exists.
     */
    internal fun build(): SharedPreferencesMigration {
        val sharedPrefsMigration = SharedPreferencesMigration(
            oldPreferences = getSourcePreferences(),
            keyReader = getKeysFilter(),
            newPreferences = getTargetPreferences(),
            copyEntry = getKeyMigrator(),
            finish = getMigrate(),
        )
        // migrate() runs before the migration is returned, so callers always get a migrated
        // instance and never call it themselves.
        sharedPrefsMigration.migrate()

        // Each build() call constructs and runs a fresh migration with the same hooks.
        return sharedPrefsMigration
    }
}
