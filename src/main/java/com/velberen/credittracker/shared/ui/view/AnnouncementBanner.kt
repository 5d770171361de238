/*
 * Applies banner styling once, at construction, to the card laid out by SingleRowCardView. The
 * message text and the end image share one color resource, and the card background uses a second
 * one.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.velberen.credittracker.R

/**
 * A banner card for announcements, shown with a multi-line message and a horizontal chevron.
 */
class AnnouncementBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SingleRowCardView(context, attrs, defStyle) {

    init {
        // This runs after the superclass constructor, so the views looked up by id in setupViews
        // must already exist; requireViewById throws if one is missing.
        setupViews()
    }
    private fun setupViews() {
        horizontalChevron = true
        val bannerText = requireViewById<TextView>(R.id.getSavedStateRegistry)
        bannerText.setTextColor(ContextCompat.getColor(bannerText.context, R.color.text_banner))
        // Passing false lets a long announcement wrap.
        bannerText.setSingleLine(false)
        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_banner))
        val endImage = requireViewById<AppCompatImageView>(R.id.getSuperCaller)
        // Tinting the end image with the text color keeps the two matching.
        endImage.imageTintList = ContextCompat.getColorStateList(context, R.color.text_banner)
    }
}
