package com.velberen.credittracker.educationalcontent.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velberen.credittracker.api.model.page.EducationTile
import com.velberen.credittracker.databinding.EducationalContentTileViewBinding
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener

/**
 * Base of the educational content tiles: the tile layout is inflated into this view. Built from a
 * tile, the view is set up from it and its click targets are given the listener once the
 * subclass is constructed.
 */
abstract class EducationalContentTileView : FrameLayout {

    /**
     * Inflated into this view while the base class is constructed, before any subclass initializer
     * runs, so subclasses can use the binding in their own init blocks.
     */
    protected val binding: EducationalContentTileViewBinding =
        EducationalContentTileViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built from a layout, no tile or listener is given, so setupView and setComponentViewListener
     * are not called from here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Until the posted block runs, the tile shows only the bare inflated layout.
     */
    constructor(context: Context, tile: EducationTile, listener: ComponentViewListener) : super(context) {
        // Posted so the subclass's own fields are initialized before it is set up.
        post {
            setupView(tile)
            setComponentViewListener(listener)
        }
    }

    /**
     * Called once, on the UI thread, after the subclass is fully constructed.
     */
    abstract fun setupView(tile: EducationTile)

    abstract fun setComponentViewListener(listener: ComponentViewListener)

    /** Hands the intent to the listener, which starts it from its host. */
    fun onComponentAction(listener: ComponentViewListener, intent: Intent) {
        listener.onAction(ComponentAction.HandleIntent(intent))
    }
}
