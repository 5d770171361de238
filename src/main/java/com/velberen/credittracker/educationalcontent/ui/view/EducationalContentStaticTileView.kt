/*
 * Shows an education tile that reacts only to clicks and never changes state. setupView hides the
 * icon and stores the tile. The click listener set in setComponentViewListener later builds a web
 * view intent from the stored tile's featured content URL and banner title, then passes it to
 * onComponentAction.
 */
package com.velberen.credittracker.educationalcontent.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.velberen.credittracker.api.model.page.EducationTile
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.WebViewActivity

/**
 * Band image tile will only serve as a clickable tile and will not change state
 */
class EducationalContentStaticTileView : EducationalContentTileView {

    /**
     * Set by setupView; while it is null, buildIntent passes a null URL and a null title.
     */
    var educationTile: EducationTile? = null

    // region Constructors
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    )

    constructor(
            context: Context,
            tile: EducationTile,
            listener: ComponentViewListener
    ) : super(context, tile, listener)
    // endregion

    /**
     * Hides the tile image and keeps the tile, whose details are used to build the click intent.
     */
    override fun setupView(tile: EducationTile) {
        // INVISIBLE rather than GONE, so the icon still takes up its layout space.
        binding.iconView.visibility = View.INVISIBLE
        educationTile = tile
    }

    override fun setComponentViewListener(listener: ComponentViewListener) {
        // Each call replaces the container's earlier click listener, so only the latest listener
        // receives clicks.
        binding.container.setOnClickListener {
            handleTileClick(this, listener)
        }
    }

    private fun buildIntent(): Intent {
        return WebViewActivity.createIntent(
                context,
                educationTile?.details?.featuredContentUrl,
                educationTile?.bannerTitle
        )
    }

    companion object {

        private fun handleTileClick(
                tileView: EducationalContentStaticTileView,
                listener: ComponentViewListener
        ) {
            tileView.onComponentAction(listener, tileView.buildIntent())
        }
    }
}
