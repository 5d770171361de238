/*
 * Wraps a Material Snackbar with theme-driven styling: the constructor resolves each text from a
 * string or a resource, creates the snackbar, and calls styleSnackbar to set the background tint,
 * text appearance, margins and click handling. The init block then attaches the action, the
 * caller's callback and an accessibility announcement. Builder collects options and forwards them
 * to the constructor, and show and dismiss delegate to the wrapped snackbar. Properties initialize
 * in declaration order, so ctx must exist before resolveText runs and the texts before
 * Snackbar.make.
 */
package com.velberen.gravity.snackbar

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.primitives.R as PrimitivesR
import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
import com.google.android.material.snackbar.Snackbar

class GravitySnackbar(
    view: View,
    message: String?,
    msgRes: Int?,
    actionText: String?,
    actionRes: Int?,
    contentDescription: String?,
    accessibilityRes: Int?,
    enableSwipeDismiss: Boolean,
    actionListener: View.OnClickListener?,
    callback: BaseCallback<Snackbar>?
) {

    private val ctx = view.context

    /**
     * A non-empty text argument takes precedence over the string resource in resolveText. With
     * neither, this stays null and the snackbar shows an empty message.
     */
    private val messageStr: String? = resolveText(message, msgRes)
    private val actionStr: String? = resolveText(actionText, actionRes)
    private val contentDescriptionStr: String? = resolveText(contentDescription, accessibilityRes)

    /**
     * With swipe dismiss enabled the snackbar hides itself after delayMillis; otherwise it stays
     * until dismissed in code, by the action or by a tap on its body.
     */
    private val snackbar: Snackbar =
        Snackbar.make(view, messageStr ?: "", if (enableSwipeDismiss) delayMillis else Snackbar.LENGTH_INDEFINITE)

    init {
        styleSnackbar()
        // This runs after styleSnackbar, so this setAction replaces the no-op action set there; a
        // listener alone still gets the default label, and text alone gets an action whose click
        // only ends the snackbar.
        if (actionStr != null || actionListener != null) {
            snackbar.setAction(actionStr ?: ctx.getString(R.string.ICustomTabsCallbackStub)) { actionListener?.onClick(it) }
        }
        if (callback != null) snackbar.addCallback(callback)

        // add pre-show callbacks
        if (contentDescriptionStr != null) addAccessibility(view, contentDescriptionStr)
    }

    fun show() {
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }

    private fun styleSnackbar() {
        val snackbarView = snackbar.view
        val resources = ctx.resources

        // set snackbar background
        val background = ResourcesCompat.getDrawable(resources, R.drawable.ArtificialStackFrames, null)
        snackbarView.background = background

        // ColorStateList uses the first state set that matches, so an enabled view gets the normal
        // background color and any other view gets the disabled color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            getThemeColor(ctx, PrimitivesR.attr.snackbarBackgroundColor),
            getThemeColor(ctx, PrimitivesR.attr.snackbarDisabledBackgroundColor)
        )

        snackbarView.backgroundTintList = ColorStateList(states, colors)

        // The !! relies on the Material snackbar layout containing these ids; a layout without
        // them throws here during construction.
        val snackbarTextView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        val snackbarActionButton = snackbarView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!

        // Allow dismissing by tapping the action button
        snackbarActionButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The click fires on press rather than release, and returning true consumes the
                // down event so the button's own touch handling never receives it.
                snackbarActionButton.performClick()
                true
            } else {
                false
            }
        }

        // One TypedValue is reused for both lookups; each resolveAttribute overwrites it, so data
        // is read right after each call.
        val typedValue = TypedValue()

        // set text and action text style
        ctx.theme.resolveAttribute(PrimitivesR.attr.snackbarTextAppearance, typedValue, true)
        snackbarTextView.setTextAppearance(typedValue.data)
        ctx.theme.resolveAttribute(PrimitivesR.attr.snackbarActionTextAppearance, typedValue, true)
        snackbarActionButton.setTextAppearance(typedValue.data)

        // No extra spacing and a 1.38 multiplier: a 16 px line height becomes about 22 px.
        snackbarTextView.setLineSpacing(0f, 1.38f)
        snackbarTextView.maxLines = 3
        snackbarActionButton.isAllCaps = false

        snackbar.setTextColor(getThemeColor(ctx, PrimitivesR.attr.snackbarTextColor))
        snackbar.setActionTextColor(getThemeColor(ctx, PrimitivesR.attr.snackbarTextColor))

        // Gravity is set only when the snackbar's parent supplies frame layout params.
        val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
        (params as? FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Each side gets the same 8dp margin; at density 2.0 that is 16 px.
        params.setMargins(
            dpToPx(8f),
            dpToPx(8f),
            dpToPx(8f),
            dpToPx(8f)
        )

        // On a large screen the width becomes wrap content instead of whatever the parent's params
        // supplied.
        if (isLargeScreen(resources)) {
            val width = dpToPx(304f)
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Reassigning the params makes the view apply the changed gravity, margins and width.
        snackbarView.layoutParams = params

        // dismiss via the action button (Snackbar dismisses itself after an action) or by tapping
        // the snackbar
        snackbar.setAction(R.string.ICustomTabsCallbackStub) { }
        // Tapping anywhere on the snackbar body goes through this wrapper's dismiss.
        snackbarView.setOnClickListener { dismiss() }
    }

    private fun addAccessibility(view: View, text: String) {
        snackbar.addCallback(object : BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar) {
                super.onShown(transientBottomBar)
                // The announcement goes through the view passed to the constructor, not the
                // snackbar's own view.
                view.announceForAccessibility(text)
            }
        })
    }

    // --- Builder ---
    class Builder {
        var duration: Int? = null
        var message: String? = null
        var actionText: String? = null
        var contentDescription: String? = null
        var actionListener: View.OnClickListener? = null
        var callback: BaseCallback<Snackbar>? = null

        /**
         * These can only be set through the setters below, which accept null to clear an earlier
         * value.
         */
        private var messageRes: Int? = null
        private var accessibilityRes: Int? = null
        private var swipeDismissEnabled = false

        fun setMessageRes(@StringRes res: Int?) { messageRes = res }
        fun setAccessibilityRes(@StringRes res: Int?) { accessibilityRes = res }
        /**
         * Nothing in the builder turns swipe dismiss off again once it is on.
         */
        fun enableSwipeDismiss() { swipeDismissEnabled = true }

        /**
         * Texts, resources, swipe-dismiss, action listener and callback reach the snackbar;
         * duration is not passed.
         */
        fun build(view: View): GravitySnackbar {
            // actionRes is always null here, so a snackbar built this way takes its action label
            // from actionText or from the default string.
            return GravitySnackbar(
                view = view,
                message = message,
                msgRes = messageRes,
                actionText = actionText,
                actionRes = null,
                contentDescription = contentDescription,
                accessibilityRes = accessibilityRes,
                enableSwipeDismiss = swipeDismissEnabled,
                actionListener = actionListener,
                callback = callback
            )
        }
    }

    private fun resolveText(text: String?, @StringRes res: Int?): String? {
        return when {
            // An empty string counts as missing: text "" with res set yields the resource string,
            // and with res null yields null.
            !text.isNullOrEmpty() -> text
            res != null -> ctx.getString(res)
            else -> null
        }
    }

    private fun isLargeScreen(r: Resources): Boolean {
        val cfg = r.configuration
        // Both limits must hold: a screen with a 600dp smallest width but only 500dp of height
        // does not count as large.
        return cfg.smallestScreenWidthDp >= 600 && cfg.screenHeightDp >= 540
    }

    private fun dpToPx(dp: Float): Int {
        val density = ctx.resources.displayMetrics
        // toInt truncates toward zero: 8dp at density 1.5 gives 12 px, and 0.3dp at density 1
        // gives 0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, density).toInt()
    }

    private companion object {
        /**
         * The snackbar's duration in milliseconds when swipe dismiss is enabled.
         */
        private const val delayMillis = 20000
    }
}
