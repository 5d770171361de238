package com.velberen.gravity.table.row

/**
 * The status a row label shows in its text and icon colour (for [LabelType.STATUS] and
 * [LabelType.SECONDARY_STATUS]); read from XML by its position.
 */
enum class StatusType {
    /**
     * Read by position from XML, so reordering changes what existing layouts show.
     */
    NEUTRAL,
    CRITICAL,
    FAVORABLE,
    WARNING,
    INFORMATIONAL
}
