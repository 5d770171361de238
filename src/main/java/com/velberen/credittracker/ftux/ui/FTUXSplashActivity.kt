package com.velberen.credittracker.ftux.ui

import androidx.compose.runtime.Composable

/**
 * Composable wrapper that only calls updateSplash, so the splash refresh runs on every composition
 * of this lambda.
 */
val splashLambda = @Composable{
            updateSplash();
    }
