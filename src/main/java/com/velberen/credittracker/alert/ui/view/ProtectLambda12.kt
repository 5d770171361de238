/*
 * Callback that keeps a ProtectViewModel and a Context together so openProtect gets both when
 * invoked.
 */
package com.velberen.credittracker.alert.ui.view

import android.content.Context
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

class ProtectLambda12(
    private val viewModel: ProtectViewModel,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        openProtect(viewModel, context)
    }
}
