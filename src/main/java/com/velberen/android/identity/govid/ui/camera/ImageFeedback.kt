/*
 * Base for analyzer feedback whose overridable flags default to enabled only, with timestamp zero.
 */
package com.velberen.android.identity.govid.ui.camera

abstract class ImageFeedback {

    open val timestamp: Long = 0L

    open val enabled: Boolean = true

    open val visible: Boolean = false

    open val isSelected: Boolean = false

    open val isFocused: Boolean = false
}
