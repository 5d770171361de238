/*
 * Adapts stepToLowerName into a function object that turns a Step into a CharSequence.
 */
package com.velberen.android.identity.govid.common.internal.analytics

import com.velberen.android.identity.govid.common.internal.data.model.Step

class StepNameFunction : (Step) -> CharSequence {
    override fun invoke(path: Step): CharSequence {
        return path.stepToLowerName()
    }
}
