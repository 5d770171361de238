package com.velberen.android.identity.gravity

/**
 * Returns a function that reads the latest theme of [repo].
 */
public fun latestThemeProvider(repo: GravityThemeRepo): () -> GravityTheme = { latestTheme(repo) }

/**
 * Get the latest theme
 */
private fun latestTheme(repo: GravityThemeRepo): GravityTheme = repo.themeFlow.value
