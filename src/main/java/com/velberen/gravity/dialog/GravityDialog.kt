/*
 * Shows a themed alert dialog as a DialogFragment, set up through a nested Builder. Callers fill
 * the builder with text, icon, illustration, actions and cancel rules, then call show. That call
 * hands the builder to a new fragment and shows it through the given FragmentManager, or else
 * through the tracked current activity. When the dialog is created, onCreateDialog inflates one
 * content view and fills it from the builder in a fixed order: icon, title, message, button
 * layout, buttons, then cancel rules. The builder is not written to saved state; retainInstance
 * keeps the fragment, and so the builder, across configuration changes.
 */
package com.velberen.gravity.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.velberen.alerts.api.Dismissible
import com.velberen.alerts.api.DismissibleNoOp
import com.velberen.core.activity.tracker.ActivityTracker
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.buttons.LoadingButtonLayout
import com.velberen.gravity.spot.illustrations.SpotIllustration
import com.velberen.gravity.utils.extensions.resolveResourceId
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

class GravityDialog : DialogFragment(), Dismissible {

    /**
     * Every setting waits in a field here and is read only in onCreateDialog, so changes made
     * after show but before the dialog is created still take effect.
     */
    class Builder {
        internal var title: String? = null
        internal var titleSpanned: Spanned? = null
        internal var htmlText: Spanned? = null
        @StringRes internal var htmlTextRes: Int? = null
        @StringRes internal var titleRes: Int? = null
        internal var message: String? = null
        @StringRes internal var messageRes: Int? = null
        @DrawableRes internal var iconRes: Int? = null
        internal var iconDrawable: Drawable? = null
        internal var illustrationTint: Int? = null
        internal var messageBreakStrategy : Int? = null
        internal var titleBreakStrategy : Int? = null
        internal var illustrationFlag = false
        internal var cancelable = true
        /**
         * Read by both showButtonsLayout and bindButtons; when it is not true, the second button
         * layout and its ids are used.
         */
        internal var hasButtons = true
        /**
         * Takes effect only through the key listener in configureCancelable.
         */
        internal var cancelableOnBack = true
        /**
         * Both listeners default to no-ops, so onCancel and onDismiss can forward to them without
         * a null listener.
         */
        internal var onCancelListener = DialogInterface.OnCancelListener { _ -> }
        internal var onDismissListener = DialogInterface.OnDismissListener { _ -> }

        /**
         * bindIcon passes this to SpotIllustration as its resource, and 0 counts as unset.
         */
        @DrawableRes
        internal var textRes: Int? = null
        @ColorRes
        internal var illustrationColor: Int = com.velberen.gravity.primitives.R.color.colorResource
        @ColorRes
        internal var illustrationBgColor: Int = com.velberen.gravity.primitives.R.color.illustrationBackground
        /**
         * Only keys 0, 8 and 4 become buttons, but size() counts every entry whatever its key;
         * fewer than three entries selects the first button layout.
         */
        internal var actions: SparseArray<DialogAction>? = null


        fun enableIllustrationFlag() {
            illustrationFlag = true
        }

        // The setters and the chained forms that the dialog's callers use.
        fun setTitle(title: String?) { this.title = title }
        fun setTitle(@StringRes titleRes: Int?) { this.titleRes = titleRes }
        fun setTitleRes(@StringRes titleRes: Int?) { this.titleRes = titleRes }
        fun setMessage(message: String?) { this.message = message }
        /**
         * Parsed to a Spanned at once in legacy mode, and null clears it; bindMessage shows it
         * only when neither message nor messageRes is set.
         */
        fun setHtmlText(htmlText: String?) { this.htmlText = htmlText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } }
        fun setTextRes(@DrawableRes textRes: Int?) { this.textRes = textRes }
        fun setIconRes(@DrawableRes iconRes: Int?) { this.iconRes = iconRes }
        fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
        fun setCancelableOnBack(cancelableOnBack: Boolean) { this.cancelableOnBack = cancelableOnBack }
        fun setActions(actions: SparseArray<DialogAction>?) { this.actions = actions }
        fun setOnCancelListener(listener: DialogInterface.OnCancelListener) { onCancelListener = listener }
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) { onDismissListener = listener }
        fun setOnCancel(listener: DialogInterface.OnCancelListener) { onCancelListener = listener }
        fun setOnDismiss(listener: DialogInterface.OnDismissListener) { onDismissListener = listener }
        fun title(title: String) = apply { this.title = title }
        fun title(@StringRes titleRes: Int) = apply { this.titleRes = titleRes }
        fun message(message: String) = apply { this.message = message }
        fun htmlText(htmlText: String) = apply { setHtmlText(htmlText) }
        /**
         * Kept as an id and parsed in bindMessage with getString, so it resolves only once the
         * fragment is attached; a set htmlText takes precedence over it.
         */
        fun htmlText(@StringRes htmlTextRes: Int) = apply { this.htmlTextRes = htmlTextRes }
        fun cancelableOnBack(cancelableOnBack: Boolean) = apply { this.cancelableOnBack = cancelableOnBack }

        /**
         * The builder is attached before showInternal because the fragment reads it only in
         * onCreateDialog, which runs after the show transaction executes. The result is the dialog
         * itself, or a DismissibleNoOp when nothing could be shown.
         */
        fun show(
            fragmentManager: FragmentManager?,
            tag: String? = null
        ): Dismissible =
            GravityDialog()
                .also { it.builder = this }
                .showInternal(fragmentManager, tag)

        internal var autoDismiss = false
        @StyleRes internal var textStyleRes: Int? = null
        internal var canceledOnTouchOutside = false

        /** With auto-dismiss on, any action button closes the dialog once its listener has run. */
        fun setAutoDismiss(autoDismiss: Boolean) { this.autoDismiss = autoDismiss }
        /** The text appearance of the dialog's message. */
        fun textStyle(@StyleRes styleRes: Int) = apply { this.textStyleRes = styleRes }
        fun icon(@DrawableRes iconRes: Int) = apply { this.iconRes = iconRes }
        /** A set icon is always shown (see bindIcon), so this only keeps the builder chain. */
        fun showIcon() = apply { }
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) { this.canceledOnTouchOutside = canceledOnTouchOutside }
        fun actions(actions: SparseArray<DialogAction>?) = apply { this.actions = actions }
    }

    /**
     * createDialog sets both of these, so it must run first in onCreateDialog; every later bind
     * step reads them.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var contentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder lives only in this instance, so retaining the instance keeps it when the
        // dialog is rebuilt after a configuration change.
        retainInstance = true

        createDialog()
        setWindowBackground()
        bindIcon()
        bindTitle()
        bindMessage()
        showButtonsLayout()
        bindButtons()
        configureCancelable()
        // The content view is attached last, after every view in it has been filled.
        setDialogView()

        return alertDialog
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        super.onCancel(alertDialog)
        builder?.onCancelListener?.onCancel(dialogInterface)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(alertDialog)
        builder?.onDismissListener?.onDismiss(dialogInterface)
    }

    private var builder: Builder? = null

    private fun createDialog() {
        // Inflated with no parent, because setDialogView hands it to the AlertDialog later.
        contentView = requireActivity().layoutInflater.inflate(R.layout.dialogLayoutResource, null)

        val activity = requireActivity()
        // Falls back to dialogStyle when there is no context or the lookup yields null.
        val resId = context?.resolveResourceId(com.velberen.gravity.primitives.R.attr.dialogTheme)
            ?: com.velberen.gravity.primitives.R.style.dialogStyle
        val builder = AlertDialog.Builder(activity, resId)
        alertDialog = builder.create()
    }

    /**
     * If the dialog has no window, the background is left unchanged.
     */
    private fun setWindowBackground() =
        alertDialog
            .window
            ?.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.dialogDrawableResource_60e))

    /**
     * Picks one source in order. A positive iconRes wins and returns at once. Otherwise
     * iconDrawable is set, and a non-zero textRes then replaces it with a SpotIllustration, so
     * iconDrawable plus textRes shows the illustration. An iconRes of 0 falls through to the other
     * two. With none set, the view keeps whatever state the layout gives it.
     */
    private fun bindIcon() {
        val imageView = contentView.requireViewById<ImageView>(R.id.dialogIdResource_242)

        builder?.iconRes.let {
            if (it != null && it > 0) {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(ResourcesCompat.getDrawable(imageView.resources, it, null))
                return
            }
        }

        builder?.iconDrawable?.let {
            imageView.visibility = View.VISIBLE
            imageView.setImageDrawable(it)
        }

        builder?.textRes.let {
            if (it != null && it != 0) {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(SpotIllustration(imageView.context, it, true, builder?.illustrationFlag ?: false, builder?.illustrationTint, builder?.illustrationColor ?: com.velberen.gravity.primitives.R.color.colorResource, builder?.illustrationBgColor ?: com.velberen.gravity.primitives.R.color.illustrationBackground))
            }
        }
    }

    /**
     * Precedence is the plain title, then titleRes, then titleSpanned; with none set, the title
     * view is hidden.
     */
    private fun bindTitle() =
        bindText(
            contentView.requireViewById(R.id.dialogIdResource_249),
            builder?.title,
            builder?.titleRes,
            builder?.titleSpanned,
            builder?.titleBreakStrategy
        )

    /**
     * Precedence is message, then messageRes, then HTML, where htmlText beats htmlTextRes. For
     * example, message("Hi") together with htmlText("<b>x</b>") shows only Hi.
     */
    private fun bindMessage() {
        bindText(
            contentView.requireViewById(R.id.dialogIdResource_244),
            builder?.message,
            builder?.messageRes,
            builder?.htmlText ?: builder?.htmlTextRes?.let { HtmlCompat.fromHtml(getString(it), HtmlCompat.FROM_HTML_MODE_LEGACY) },
            builder?.messageBreakStrategy
        )
        // The appearance is applied after the text is set, and a style id of 0 is skipped.
        builder?.textStyleRes?.takeIf { it != 0 }?.let {
            TextViewCompat.setTextAppearance(contentView.requireViewById(R.id.dialogIdResource_244), it)
        }
    }

    private fun showButtonsLayout() {
        // Two actions, or none, select layout 731; three or more entries select the other one.
        // With no builder, the else branch runs.
        if( builder?.hasButtons == true && builder?.actions.let { it == null || it.size() < 3 }) {
            contentView.requireViewById<ConstraintLayout>(R.id.dialogIdResource_731).visibility = View.VISIBLE
        } else {
            contentView.requireViewById<ConstraintLayout>(R.id.dialogIdResource).visibility = View.VISIBLE
        }
    }

    private fun bindButtons() {

        // Repeats the test from showButtonsLayout; the two must stay equal, or buttons would be
        // bound inside the hidden layout.
        val buttonsThree = builder?.hasButtons == true && builder?.actions.let { it == null || it.size() < 3 }

        // keys of the top, middle and bottom actions in the actions array
        checkAndSetButton(
            0,
            if (buttonsThree) R.id.dialogIdResource_730 else R.id.dialogIdResource_72f,
            if (buttonsThree) R.id.dialogIdResource_a22 else R.id.dialogIdResource_805
        )

        checkAndSetButton(
            8,
            if (buttonsThree) R.id.dialogIdResource_72c else R.id.dialogIdResource_72b,
            if (buttonsThree) R.id.dialogIdResource_804 else R.id.dialogIdResource_803
        )

        checkAndSetButton(
            4,
            if (buttonsThree) R.id.dialogIdResource_72a else R.id.dialogIdResource_729,
            if (buttonsThree) R.id.dialogIdResource_802 else R.id.dialogIdResource_732
        )
    }

    private fun configureCancelable() {
        with(alertDialog) {
            setCanceledOnTouchOutside(builder?.canceledOnTouchOutside ?: false)
            // Returning true consumes the back key, both down and up. With cancelableOnBack false,
            // back does nothing; otherwise it falls through to the normal cancel handling.
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK && builder?.cancelableOnBack == false }
        }

        // Without a builder the dialog cannot be cancelled, nor cancelled by touches outside it.
        isCancelable = builder?.cancelable ?: false
    }


    private fun setDialogView() = alertDialog.setView(contentView)

    private fun showInternal(
        fragmentManager: FragmentManager?,
        tag: String?
    ): Dismissible =
        when {
            fragmentManager != null -> {
                show(fragmentManager, tag)
                this
            }
            else -> {
                // The tracked activity is used only if it is a FragmentActivity; otherwise nothing
                // is shown, and callers still get a Dismissible back.
                when (val activity = ActivityTracker.getCurrentActivity()) {
                    is FragmentActivity -> {
                        show(activity.supportFragmentManager, tag)
                        this
                    }
                    else -> {
                        DismissibleNoOp()
                    }
                }
            }
        }

    /**
     * setMessage carries the break strategy and is applied only when non-null. Then the first
     * non-null of text, textRes and spanned is shown, and if all three are null the view is set to
     * GONE.
     */
    private fun bindText(
        textView: TextView,
        text: String?,
        @StringRes textRes: Int?,
        spanned: Spanned?,
        setMessage :Int?
    ) {
        if( setMessage != null ) {
                 textView.setBreakStrategy(setMessage)
        }
        when {
            text != null -> textView.text = text
            textRes != null -> textView.text = getString(textRes)
            spanned != null -> textView.text = spanned
            else -> textView.visibility = View.GONE
        }
    }

    /**
     * Returns null, and touches neither the button nor its loading container, when there is no
     * builder, no actions, or no entry at position. Otherwise it binds the label (label first,
     * else textRes) and the click handling, and shows the loading container.
     */
    private fun checkAndSetButton(
        position: Int,
        buttonContainer: Int,
        loadingContainer: Int
    ): LoadingButtonLayout? =
        builder?.actions
            ?.get(position)
            ?.let { action ->
                contentView.requireViewById<Button>(buttonContainer)
                    .apply {
                        setText(action.label ?: getString(action.textRes))
                        // The action's listener runs before the optional dismiss, so it sees the
                        // dialog still open; without autoDismiss, the dialog stays open after the
                        // click.
                        setOnClickListener { view ->
                            action.dialogClickListener?.onClick(this@GravityDialog, view)
                            if (builder?.autoDismiss == true) dismiss()
                        }
                        // This flag only changes the text color and foreground here; whether a
                        // click closes the dialog depends on autoDismiss.
                        if(action.dismissDialog) {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.dialogColorResource))
                            foreground = ContextCompat.getDrawable(requireContext(), R.drawable.dialogDrawableResource_610)
                        }
                        else {
                            foreground = ContextCompat.getDrawable(requireContext(), R.drawable.dialogDrawableResource_60f)
                        }
                    }
                contentView
                    .requireViewById<LoadingButtonLayout>(loadingContainer)
                    .apply {
                        visibility = View.VISIBLE
                        // The container starts from the action's loading value at bind time.
                        isLoading = action.loading()
                        action
                            .loading
                            .asFlow()
                            .onEach { loading -> isLoading = loading }

                    }
            }

}
