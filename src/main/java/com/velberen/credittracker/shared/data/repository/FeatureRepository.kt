/*
 * Marker interface that declares no members for implementations to provide.
 */
package com.velberen.credittracker.shared.data.repository

interface FeatureRepository
