package com.velberen.gravity.compose.tablerow.graphic

import androidx.compose.foundation.layout.BoxScope

// Forwards all BoxScope modifiers to the wrapped scope.
public class TableRowGraphicScope internal constructor(boxScope: BoxScope) : BoxScope by boxScope
