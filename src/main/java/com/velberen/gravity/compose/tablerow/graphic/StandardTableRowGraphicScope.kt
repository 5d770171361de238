/*
 * Bundles a BoxScope, an inactive flag and a TableRowGraphicScope; only this package's module can
 * create one, since the primary constructor is private.
 */
package com.velberen.gravity.compose.tablerow.graphic

import androidx.compose.foundation.layout.BoxScope

public class StandardTableRowGraphicScope private constructor(
    boxScope: BoxScope,
    tableRowGraphicScope: TableRowGraphicScope,
    inactive: Boolean
) {
    /**
     * Wraps the given scope itself, so both stored scopes share one BoxScope.
     */
    internal constructor(scope: BoxScope, inactive: Boolean) : this(
        scope,
        TableRowGraphicScope(scope),
        inactive
    )

    private val boxScope = boxScope
    private val tableRowGraphicScope: TableRowGraphicScope = tableRowGraphicScope
    private val inactive = inactive
}
