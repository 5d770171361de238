package com.velberen.credittracker.shared.util

/**
 * Declares no members, so implementations owe it nothing beyond the type.
 */
interface PersistenceManager {
}
