/*
 * Wraps any content given to this dialog in one root layout: each setContentView variant puts the
 * content into the root's full_screen_dialog_container frame, then passes the whole root to the
 * base dialog. The root is inflated once, at construction, and all three variants share it.
 */
package com.velberen.gravity.sheets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A full screen Dialog to be used in combination with a [FullScreenDialogFragment].
 */
internal class FullScreenDialog(context: Context, theme: Int): AppCompatDialog(context, theme) {
    private var rootLayout: ConstraintLayout = View.inflate(context, R.layout.full_screen_dialog, null) as ConstraintLayout

    override fun setContentView(layoutResID: Int) {
        super.setContentView(inflateLayout(layoutResID))
    }

    override fun setContentView(view: View) {
        super.setContentView(addViewToContainer(view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(addViewToContainer(view, params))
    }

    private fun inflateLayout(layoutResId: Int): View {
        val container: FrameLayout = rootLayout.requireViewById(R.id.full_screen_dialog_container)
        // Passing the container as root attaches the inflated views to it, so the returned view is
        // not needed.
        View.inflate(context, layoutResId, container)
        return rootLayout
    }

    private fun addViewToContainer(view: View?, params: ViewGroup.LayoutParams?): View {
        val container: FrameLayout = rootLayout.requireViewById(R.id.full_screen_dialog_container)
        // Each call appends to the container, so content added earlier stays.
        if (params == null) {
            container.addView(view)
        } else {
            container.addView(view, params)
        }
        return rootLayout
    }
}
