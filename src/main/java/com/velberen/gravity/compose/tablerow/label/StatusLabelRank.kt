/*
 * Two constants, PRIMARY and SECONDARY, with no data or behavior.
 */
package com.velberen.gravity.compose.tablerow.label

enum class StatusLabelRank {

    PRIMARY,

    SECONDARY
}
