package com.velberen.android.identity.challenge.ui.getyourcode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.extensions.internal.coroutines.job
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.gravity.selectors.ExtraLabelRadioButton
import kotlinx.coroutines.CoroutineScope

/**
 * The get-your-code screen's contact points: a title, one radio row per contact point (a point
 * that can't receive a code is shown disabled) and an error line. A tap on an eligible row checks
 * it and reports [Intention.ContactPointSelected]; a tap on an ineligible one reports
 * [Intention.IneligibleContactPointSelected].
 */
class ContactPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView: TextView? = ContactPointsViewLambda11(this, context).invoke()
    private val rootLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val errorView = TextView(context).apply { visibility = GONE }
    private var contactPoints: List<ContactPoint> = emptyList()
    private var listener: ((Intention) -> Unit)? = null

    /** Logs what the view can't show; none until the screen sets one. */
    var logger: ClassLogger? = null

    /**
     * Children stack in this order: title, the rows, then the error line.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(rootLayout)
        addView(errorView)
    }

    /** Reports this view's intentions to [listener] until [scope] ends. */
    fun bind(scope: CoroutineScope, listener: (Intention) -> Unit) {
        // Taps are reported only while a listener is bound; with none bound they are dropped.
        this.listener = listener
        // Cleared when the scope ends, so the view stops reporting and no longer holds the
        // listener.
        scope.job.invokeOnCompletion { this.listener = null }
    }

    fun setState(state: ViewState) {
        when (state) {
            ViewState.Loading -> {
                rootLayout.visibility = GONE
                ContactPointsViewLambda6(this).invoke()
            }
            is ViewState.ContactPoints -> {
                // Stored first: rows are looked up by their index in this list.
                contactPoints = state.contactPoints
                rootLayout.visibility = VISIBLE
                ContactPointsViewLambda7(this).invoke()
                // A chosen point missing from the list gives index -1; getChildAt then returns
                // null and no row is checked.
                state.eligiblePoint?.let { selected ->
                    val index = contactPoints.indexOf(selected)
                    rootLayout.getChildAt(index)?.let { row ->
                        ContactPointsViewLambda3().invoke(row)?.let { ContactPointsViewLambda4().invoke(it) }
                    }
                }
                if (state.isError) ContactPointsViewLambda5(this).invoke() else ContactPointsViewLambda6(this).invoke()
            }
        }
        ContactPointsViewLambda0(this).invoke()
    }

    sealed class ViewState {
        object Loading : ViewState()

        class ContactPoints(
            val contactPoints: List<ContactPoint>,
            val eligiblePoint: ContactPoint?,
            val isError: Boolean,
            val isUnavailable: Boolean,
            val isOnDemandSmsKeypadAllowed: Boolean,
        ) : ViewState()
    }

    sealed class Intention {
        class ContactPointSelected(private val contactPoint: ContactPoint) : Intention() {
            fun contactPoint(): ContactPoint = contactPoint
        }

        class IneligibleContactPointSelected(private val contactPoint: PhoneOrEmail) : Intention() {
            fun contactPoint(): PhoneOrEmail = contactPoint
        }

        /** Send the code to the chosen contact point of [contactPoint]'s kind. */
        class SendCodeToContactPoint(private val contactPoint: PhoneOrEmail) : Intention() {
            fun contactPoint(): PhoneOrEmail = contactPoint
        }

        object DontHaveAccess : Intention()

        object ShowOnDemandSmsKeypad : Intention()

        object LearnMore : Intention()
    }

    companion object {
        @JvmStatic
        fun updateLayout(view: ContactPointsView) = view.requestLayout()

        /** Shows [point] on its row [itemView]: its masked value, checked off, enabled only when eligible. */
        @JvmStatic
        fun bindContactPoint(view: ContactPointsView, point: ContactPoint, itemView: View): Any? {
            // A row that isn't an ExtraLabelRadioButton is left as it is and yields null.
            val button = findRadioButton(itemView) ?: return null
            button.textElement.text = point.masked
            // Every row starts unchecked; setState checks the chosen one after the rows are built.
            button.isChecked = false
            // An ineligible row gets the error look but keeps its click listener, so a tap still
            // reports IneligibleContactPointSelected.
            button.error = !point.isEligible
            button.setOnClickListener(ContactPointsViewLambda2(view, point))
            return button
        }

        @JvmStatic
        fun getTitleView(view: ContactPointsView): TextView? = view.titleView

        @JvmStatic
        fun createLabel(view: ContactPointsView, context: Context): TextView? = TextView(context)

        @JvmStatic
        fun getLogger(view: ContactPointsView): ClassLogger? = view.logger

        @JvmStatic
        fun getRootLayout(view: ContactPointsView): Any? = view.rootLayout

        @JvmStatic
        fun onContactPointSelected(view: ContactPointsView, point: ContactPoint) {
            // An eligible tap first unchecks every row, so at most one row stays checked.
            val intention = if (point.isEligible) {
                for (index in 0 until view.rootLayout.childCount) {
                    findRadioButton(view.rootLayout.getChildAt(index))?.isChecked = false
                }
                // The row is found by the point's index in contactPoints, which matches the row
                // order refreshAdapter builds.
                view.rootLayout.getChildAt(view.contactPoints.indexOf(point))
                    ?.let { findRadioButton(it) }?.let { onRadioChecked(it) }
                Intention.ContactPointSelected(point)
            } else {
                // Any point that is not ContactPoint.Email counts as a phone.
                Intention.IneligibleContactPointSelected(
                    if (point is ContactPoint.Email) PhoneOrEmail.EMAIL else PhoneOrEmail.PHONE
                )
            }
            // The rows' checked state has already changed even when no listener is bound.
            view.listener?.invoke(intention)
        }

        @JvmStatic
        fun findRadioButton(view: View): ExtraLabelRadioButton? = view as? ExtraLabelRadioButton

        @JvmStatic
        fun onRadioChecked(button: ExtraLabelRadioButton) {
            button.isChecked = true
        }

        @JvmStatic
        fun showError(view: ContactPointsView) {
            view.errorView.visibility = VISIBLE
        }

        @JvmStatic
        fun hideError(view: ContactPointsView) {
            view.errorView.visibility = GONE
        }

        /** Builds one row per contact point. */
        @JvmStatic
        fun refreshAdapter(view: ContactPointsView) {
            // Rows are rebuilt from scratch, so the i-th row always shows contactPoints[i].
            view.rootLayout.removeAllViews()
            for (point in view.contactPoints) {
                val row = ExtraLabelRadioButton(view.context)
                ContactPointsViewLambda1(view, point).invoke(row)
                view.rootLayout.addView(row)
            }
        }

        @JvmStatic
        fun getContactPoints(view: ContactPointsView): Any? = view.contactPoints

        @JvmStatic
        fun getErrorView(view: ContactPointsView): Any? = view.errorView
    }
}
