/*
 * A ConstraintLayout that inflates a layout holding three RowLabel children and an ImageView
 * indicator, and lets callers fill, hide and re-anchor those labels. Each setLabel method either
 * shows its label and forwards every argument to RowLabel.setLabel, or hides it when the text is
 * null. setLeadingContent rewrites the constraints of all three labels. It anchors them either
 * after a leading-content view or before the interactive indicator. setColors gives all three
 * labels one shared link colour.
 */
package com.velberen.gravity.table.row

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class RowLabelGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * With this as the root, inflate attaches the inflated views to this group and returns the group
   * itself, so rootView is this layout and the lookups below search its children.
   */
  private val rootView: View = inflate(
    context,
    R.layout.CoroutineDebuggingKt,
    this
  )

  /**
   * requireViewById throws when the id is absent, so a layout lacking any of these four views
   * fails as soon as the group is constructed rather than on first use.
   */
  private val label1: RowLabel = rootView.requireViewById(R.id.ICustomTabsCallback)
  private val label2: RowLabel = rootView.requireViewById(R.id.a)
  private val label3: RowLabel = rootView.requireViewById(R.id.ICustomTabsService)
  private val interactiveView: ImageView = rootView.requireViewById(R.id.ICustomTabsCallbackStubProxy)

  fun setLabel1(
    text: CharSequence? = null,
    type: LabelType = LabelType.LABEL,
    status: StatusType = StatusType.NEUTRAL,
    iconRes: Int? = null,
    number: Int = 0,
    description: CharSequence? = null,
    enabled: Boolean = true
  ) {
    // A null text sets GONE so the label takes no space in the row; the other arguments are then
    // ignored and the label keeps whatever it last displayed.
    label1.apply {
      if (text != null) {
        visibility = VISIBLE
        setLabel(text, type, status, iconRes, number, description, enabled)
      } else {
        visibility = GONE
      }
    }
  }

  fun setLabel2(
    text: CharSequence? = null,
    type: LabelType = LabelType.LABEL,
    status: StatusType = StatusType.NEUTRAL,
    iconRes: Int? = null,
    number: Int = 0,
    description: CharSequence? = null,
    enabled: Boolean = true
  ) {
    // Same rule as setLabel1, applied to the second label.
    label2.apply {
      if (text != null) {
        visibility = VISIBLE
        setLabel(text, type, status, iconRes, number, description, enabled)
      } else {
        visibility = GONE
      }
    }
  }

  fun setLabel3(
    text: CharSequence? = null,
    type: LabelType = LabelType.LABEL,
    status: StatusType = StatusType.NEUTRAL,
    iconRes: Int? = null,
    number: Int = 0,
    description: CharSequence? = null,
    enabled: Boolean = true
  ) {
    // Same rule as setLabel1, applied to the third label.
    label3.apply {
      if (text != null) {
        visibility = VISIBLE
        setLabel(text, type, status, iconRes, number, description, enabled)
      } else {
        visibility = GONE
      }
    }
  }

  /**
   * true anchors every label after the leading content, false anchors every label before the
   * interactive indicator; both paths change all three labels together.
   */
  fun setLeadingContent(leading: Boolean) {
    if (leading) {
      applyLeadingConstraints()
    } else {
      applyTrailingConstraints()
    }
  }

  fun setInteractive(visible: Boolean) {
    // GONE rather than INVISIBLE, so hiding the indicator frees its space for the labels anchored
    // to it.
    interactiveView.visibility = if (visible) VISIBLE else GONE
  }

  private fun applyLeadingConstraints() {
    label1.constrainLeading()
    label2.constrainLeading()
    label3.constrainLeading()
  }

  private fun applyTrailingConstraints() {
    label1.constrainTrailing()
    label2.constrainTrailing()
    label3.constrainTrailing()
  }

  // Anchors the label after the leading content view.
  private fun RowLabel.constrainLeading(): ConstraintLayout.LayoutParams =
    (layoutParams as ConstraintLayout.LayoutParams).apply {
      // Clearing endToStart drops the trailing anchor, so after a switch the label never holds
      // both the leading and trailing constraints at once.
      startToEnd = R.id.ICustomTabsServiceStub
      endToStart = ConstraintLayout.LayoutParams.UNSET
    }

  // Anchors the label before the interactive indicator.
  private fun RowLabel.constrainTrailing(): ConstraintLayout.LayoutParams =
    (layoutParams as ConstraintLayout.LayoutParams).apply {
      // Mirror of constrainLeading: the start anchor is cleared so only the end constraint to the
      // indicator remains.
      startToEnd = ConstraintLayout.LayoutParams.UNSET
      endToStart = R.id.ICustomTabsCallbackStubProxy
    }

  /**
   * The link colour of the three labels: [linkColorRes] where it is set (not 0), else
   * [defaultLinkColor].
   */
  fun setColors(linkColorRes: Int, defaultLinkColor: Int) {
    val color = if (linkColorRes != 0) linkColorRes else defaultLinkColor
    // The same resolved value goes to all three labels, so they cannot end up with different link
    // colours from one call.
    label1.setLinkColor(color)
    label2.setLinkColor(color)
    label3.setLinkColor(color)
  }
}
