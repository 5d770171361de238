/*
 * The two size choices for a loading indicator; the info class defaults to MEDIUM.
 */
package com.velberen.gravity.compose.loadingindicator.utils

enum class LoadingIndicatorSize {
    MEDIUM,

    LARGE
}
