/*
 * Stateless factory: each call builds a view from the given context through createView.
 */
package com.velberen.credittracker.ftux.ui

import android.content.Context
import android.view.View

class FTUXSingleScreenCreateViewLambda : Function1<Context, View> {
    override fun invoke(context: Context): View = FTUXSingleScreenActivity.createView(context)
}
