/*
 * Subclasses SwitchMaterial so that each constructor, once the superclass is built, runs
 * applyColors with the same context. applyColors gets the switch parameters through the shared
 * IdentityViewsGraph and passes four of their values, one at a time, to darkenWithFraction.
 * Because of this, the graph has to be set before any instance is created.
 */
package com.velberen.android.identity.stylable.views

import android.content.Context
import android.util.AttributeSet
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsSwitch
import com.velberen.android.identity.stylable.views.util.darkenWithFraction
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * An implementation of [SwitchMaterial] that reads its colors from [IdentityViewsParamsSwitch]
 * when it is created.
 */
class IdentitySwitch : SwitchMaterial {

    constructor(context: Context) : super(context) {
        applyColors(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyColors(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyColors(context)
    }

    private fun applyColors(context: Context) {

        // getSwitchParams is called again for each value, so each of these four lines goes back
        // through IdentityViewsGraph.getGraph rather than reusing one parameters object.
        context.darkenWithFraction(getSwitchParams().thirdAttrId)

        context.darkenWithFraction(getSwitchParams().primaryColor())
        context.darkenWithFraction(getSwitchParams().secondaryColor())
        context.darkenWithFraction(getSwitchParams().accentColor())
    }

    companion object {
        private fun getSwitchParams(): IdentityViewsParamsSwitch {
            return getGraph().switchParams()
        }

        private fun getGraph(): IdentityViewsGraph {
            return IdentityViewsGraph.getGraph()
        }
    }
}
