package com.velberen.gravity.compose.inline.alert

/**
 * The status an [InlineAlert] shows: it picks the background, the default leading icon and its
 * tint, and the label read before the text. NEUTRAL has no default icon and no label.
 */
enum class AlertStatus {
    /**
     * Each status needs its own background, icon, tint and label wherever the alert maps them.
     */
    FAVORABLE,
    CRITICAL,
    WARNING,
    INFORMATIONAL,
    NEUTRAL
}
