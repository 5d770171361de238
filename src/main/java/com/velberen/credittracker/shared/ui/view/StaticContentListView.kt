/*
 * Shows a list of text entries as a vertical bulleted list. Each entry from a StaticContentList
 * becomes a TextView built by BFFComponentManagerImpl, gets a bullet span, and is appended to the
 * inflated layout.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.StaticContentList
import com.velberen.credittracker.databinding.StaticContentListViewBinding
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl

class StaticContentListView : LinearLayout {
  /**
   * Inflating with this view as parent attaches the layout on first access, which is the first
   * setupView call.
   */
  private val binding: StaticContentListViewBinding by lazy {
    StaticContentListViewBinding.inflate(LayoutInflater.from(context), this)
  }

  constructor(context: Context, attributes: AttributeSet?, style: Int) : super(
    context,
    attributes,
    style
  )

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)
  /**
   * Builds and fills the view in one step; the other constructors leave it empty until setupView
   * runs.
   */
  constructor(context: Context, listInfo: StaticContentList) : this(context) {
    setupView(context, listInfo)
  }

  fun setupView(context: Context, listInfo: StaticContentList) {
    // A null content list adds nothing, and repeated calls append entries rather than replace
    // them.
    listInfo.content?.forEach { content ->
      BFFComponentManagerImpl.createTextView(content, context)
        .applyBullet()
        .also(binding.layout::addView)
    }
  }

  // Wraps the text in a bullet span sized from this view's dimensions.
  private fun TextView.applyBullet(): TextView {
    val spannable: Spannable = SpannableString(text)
    val stripeWidth = this@StaticContentListView.resources.getDimensionPixelSize(R.dimen.MediaSessionCompatToken1)
    val gapWidth = this@StaticContentListView.resources.getDimensionPixelSize(R.dimen.MediaSessionCompatApi21QueueItem)
    // The bullet takes the text's current color, and the third argument is the bullet radius.
    val bulletSpan = BulletSpan(gapWidth, currentTextColor, stripeWidth)
    // The span covers the whole text, from index 0 up to its length; empty text gives an empty
    // range.
    spannable.setSpan(bulletSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    text = spannable
    return this
  }
}
