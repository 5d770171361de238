/*
 * An abstract ConstraintLayout that inflates the shared form layout into itself and looks up its
 * label, border, container frame and four helper views, so subclasses add the input and implement
 * refreshState. The error, status, read-only and enabled setters push each value down to those
 * child views and then call refreshState. While the form is read-only or disabled and
 * suppressErrorsWhenInactive is true, an active error is cleared and remembered in pendingError.
 * Writes to isError are then only recorded until the form becomes active again and the error is
 * restored.
 */
package com.velberen.gravity.forms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.gravity.compose.forms.HelperTextType
import com.velberen.gravity.forms.elements.FieldLabel
import com.velberen.gravity.forms.elements.FormBorderView
import com.velberen.gravity.utils.elements.TextElement

/**
 *  Base view for the Form classes. It contains the logic that is shared between the form
 *  type views.
 */
abstract class FormBaseView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @JvmField val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   *  Texts taken from the string resources
   */
  protected val titleText: String = resources.getString(R.string.formsTitleResource)
  protected val descriptionText: String = resources.getString(R.string.formsSubtitleResource)
  protected val hintText: String = resources.getString(R.string.formsHintTextResource)

  /**
   *  Inflated view
   */
  internal val inflatedView: View = inflate(context, R.layout.formsLayoutResource, this)

  /**
   *  Views from the form to customize.
   */
  protected val containerFrame: FrameLayout = inflatedView.requireViewById(R.id.formsIdResource_3a4)

  /**
   *  Field Label
   */
  val fieldLabel: FieldLabel = inflatedView.requireViewById(R.id.formsIdResource_3ae)

  /**
   *  Primary Helper Text
   */
  protected val primaryHelper: HelperText = inflatedView.requireViewById(R.id.formsIdResource_3ab)
  val primaryHelperText: TextElement = primaryHelper.textElement

  /**
   *  Secondary Helper Text
   */
  protected val secondaryHelper: HelperText = inflatedView.requireViewById(R.id.formsIdResource_3ad)
  val secondaryHelperText: TextElement = secondaryHelper.textElement

  /**
   *  Error Text
   */
  protected val errorHelper: HelperText = inflatedView.requireViewById(R.id.formsIdResource_3a9)
  val errorHelperText: TextElement = errorHelper.textElement

  /**
   *  Secondary Error Text
   */
  protected val secondaryErrorHelper: HelperText = inflatedView.requireViewById(R.id.formsIdResource_3aa)
  val secondaryErrorHelperText: TextElement = secondaryErrorHelper.textElement

  /**
   *  Border View
   */
  val borderView: FormBorderView = inflatedView.requireViewById(R.id.formsIdResource_3a1)

  /**
   * Holds the error value requested while display is suspended, replayed when suspension ends.
   */
  private var pendingError = false
  /**
   * True from a suppressing updateErrorVisibility call until the next non-suppressing one.
   */
  private var isErrorSuspended = false

  /**
   *  Error state; while suspended the requested value is only remembered
   */
  open var isError: Boolean = false
    set(value) {
      // While suspended, only the request is stored; border and helpers keep the cleared look
      // until updateErrorVisibility re-applies a true value.
      if (isErrorSuspended) {
        pendingError = value
        return
      }
      field = value
      borderView.isError = field
      errorHelper.isError = field
      secondaryErrorHelper.isError = field
      refreshState()
    }

  // Behavior
  var suppressErrorsWhenInactive: Boolean = true

  open var formStatus: TextInputStatus = TextInputStatus.NEUTRAL
    set(value) {
      field = value

      borderView.formStatus = field
      // ERROR falls into NEUTRAL here; the error look comes from the isError flag on the helper
      // below.
      errorHelper.helperTextType =
        when (field) {
          TextInputStatus.FAVORABLE -> HelperTextType.FAVORABLE
          TextInputStatus.WARNING -> HelperTextType.WARNING
          else -> HelperTextType.NEUTRAL
        }
      // Either source keeps the helper in error styling, e.g. status WARNING with isError true
      // gives a WARNING type with error state on.
      errorHelper.isError = (field == TextInputStatus.ERROR) || isError
      refreshState()
    }

  open var isReadOnly: Boolean = false
    set(value) {
      field = value

      borderView.isReadOnly = field
      fieldLabel.isReadOnly = field
      primaryHelper.isReadOnly = field
      errorHelper.isReadOnly = field
      secondaryHelper.isReadOnly = field
      secondaryErrorHelper.isReadOnly = field

      refreshState()
      // Becoming read-only or editable may suspend or restore the error display.
      updateErrorVisibility()
    }

  open var isOptional: Boolean = false
    set(value) {
      field = value
      fieldLabel.isOptional = isOptional
    }

  private val labelTopMargin: Int =
    (fieldLabel.layoutParams as? MarginLayoutParams)?.topMargin ?: 0

  /**
   * Each helper is flagged as sitting inside a form.
   */
  init {
    primaryHelper.hasFormParent = true
    errorHelper.hasFormParent = true
    secondaryHelper.hasFormParent = true
    secondaryErrorHelper.hasFormParent = true
  }

  private fun updateErrorVisibility() {
    // With suppression off this returns early unless an earlier suspension is still in force, in
    // which case it is lifted below; otherwise errorHelper visibility stays as it is.
    if (!suppressErrorsWhenInactive && !isErrorSuspended) return
    // Example: with suppression on and enabled set to false, suppress is true, so a shown error is
    // cleared and parked. Enabling again makes suppress false, and a parked true with isError
    // false sets isError back to true.
    val suppress = suppressErrorsWhenInactive && (isReadOnly || !isEnabled)
    if (!suppress) {
      isErrorSuspended = false
      // If isError was set to false while suspended, pendingError is false and nothing is
      // restored.
      if (pendingError && !isError) {
        isError = true
      }
      pendingError = false
      errorHelper.visibility = View.VISIBLE
    } else {
      if (isError) {
        // clear the error while inactive and restore it once active again
        isError = false
        pendingError = true
      }
      errorHelper.visibility = View.GONE
      isErrorSuspended = true
    }
  }

  /**
   * Enabled state goes to every child; updateErrorVisibility runs last so it reads the new
   * isEnabled value.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    fieldLabel.isEnabled = enabled
    primaryHelper.isEnabled = enabled
    errorHelper.isEnabled = enabled
    secondaryHelper.isEnabled = enabled
    secondaryErrorHelper.isEnabled = enabled
    refreshState()
    containerFrame.isEnabled = enabled
    borderView.isEnabled = enabled
    updateErrorVisibility()
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    borderView.isSelected = selected
  }

  /**
   * Only the two non-error helpers get link handling; the error helpers use the method below.
   */
  fun setHelperTextLinkMovementMethod() {
    primaryHelper.setLinkMovementMethod()
    secondaryHelper.setLinkMovementMethod()
  }

  fun setErrorTextLinkMovementMethod() {
    errorHelper.setLinkMovementMethod()
    secondaryErrorHelper.setLinkMovementMethod()
  }

  /**
   *  Methods
   */
  protected abstract fun refreshState()
}
