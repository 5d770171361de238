/*
 * Sets a font on a text view inside the dialog each time this dialog fragment starts, and exposes
 * an analytics handler taken from the challenge dependency graph. Every helper goes through the
 * companion dispatch, which picks a branch from the sum of its first two ints. onStart runs sum 5,
 * which reads the lazily cached text view (sum 2) and typeface (sum 8) and assigns the typeface to
 * the view. The view is found by id in the dialog, and the font is loaded from the fragment's
 * context. Stop and destroy-view events are passed to a jobs lifecycle delegate.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.base

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.common.CommonUtils
import com.velberen.android.identity.extensions.internal.coroutines.JobsFragmentLifecycleDelegate
import com.velberen.optimist.font.resources.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import kotlin.LazyThreadSafetyMode

abstract class TypefaceDialogFragment : DialogFragment(), TraceFieldInterface {
    private var trace: Trace? = null
    /**
     * Resolved when the fragment instance is constructed, through dependencies() with sum 1, so
     * the dependency graph must be reachable before any subclass is created.
     */
    private val analyticsHandler = dependencies().analyticsHandler()
    private val lifecycleDelegate = JobsFragmentLifecycleDelegate()
    /**
     * Default synchronized lazy. Its first read takes sum 3, which dispatches again with sum 0 and
     * so reaches the font-loading branch. requireContext throws if the fragment is not attached at
     * that moment.
     */
    private val typefaceLazy by lazy { loadTypeface(this) }
    /**
     * Unsynchronized lazy, so it must be read from one thread only, as onStart does. Its first
     * read takes sum 6 and then sum 4, which is the dialog lookup.
     */
    private val textViewLazy by lazy(LazyThreadSafetyMode.NONE) { loadTextView(this) }

    override fun _nr_setTrace(newTrace: Trace?) {
        try {
            trace = newTrace
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. Because of the lazies, only the first call looks up the view and
        // loads the font; later calls reassign the cached typeface.
        applyTypeface()
    }

    override fun onStop() {
        // Passes the delegate with two ints that sum to 0 before the superclass stops. The
        // destroy-view call below uses ints that sum to 1.
        JobsFragmentLifecycleDelegate.dispatch(
            arrayOf(lifecycleDelegate), 577712600, -577712600, System.identityHashCode(lifecycleDelegate)
        )
        super.onStop()
    }

    override fun onDestroyView() {
        JobsFragmentLifecycleDelegate.dispatch(
            arrayOf(lifecycleDelegate), 883521282, -883521281, System.identityHashCode(lifecycleDelegate)
        )
        super.onDestroyView()
    }

    fun getAnalyticsHandler(): IdentityAnalyticsHandler = analyticsHandler

    private fun applyTypeface() {
        // The sum is 5, which reaches the companion applyTypeface with this fragment as the only
        // array element.
        dispatch(arrayOf(this), 1881071339, -1881071334, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dependencies(): ChallengeDependencies {
            // The sum is 1, which selects readDependencies. The cast throws if that branch returns
            // any other type.
            return dispatch(arrayOf(), -1872635915, 1872635916, System.currentTimeMillis().toInt()) as ChallengeDependencies
        }

        @JvmStatic
        fun loadTypeface(d: TypefaceDialogFragment): Typeface {
            return dispatch(arrayOf(d), 2065432397, -2065432394, System.currentTimeMillis().toInt()) as Typeface
        }

        @JvmStatic
        fun loadTextView(d: TypefaceDialogFragment): TextView {
            return dispatch(arrayOf(d), 1270171797, -1270171791, System.currentTimeMillis().toInt()) as TextView
        }

        /**
         * The sum is 4, which is the direct dialog lookup. loadTextView reaches the same lookup
         * through an extra hop.
         */
        private fun textViewOf(d: TypefaceDialogFragment): TextView {
            return dispatch(arrayOf(d), 824348327, -824348323, System.currentTimeMillis().toInt()) as TextView
        }

        private fun typefaceOf(d: TypefaceDialogFragment): Typeface {
            // The sum is 0. That matches no numbered branch, so it lands on loadFontTypeface.
            return dispatch(arrayOf(d), 403719511, -403719511, System.currentTimeMillis().toInt()) as Typeface
        }

        // The selector value computed from the three ints equals n1 + n2; n3 does not affect it.
        @JvmStatic
        fun dispatch(os: Array<Any?>, n1: Int, n2: Int, n3: Int): Any? {
            val lognot1 = n1.inv()
            val lognot2 = n2.inv()
            val lognot3 = n3.inv()
            val or1 = n1 or n2
            val nor1 = (n2 or lognot3).inv()
            val multiply = n1 * 85 + n2 * 85 +
                    ((lognot1 or lognot3).inv() or (lognot1 or lognot2).inv() or (lognot2 or lognot3).inv() or (or1 or n3).inv()) * -84 +
                    (n1 or (n3 or lognot2).inv() or nor1) * -84 +
                    (or1.inv() or nor1) * 84
            // Branches by sum: 1 dependencies, 2 cached text view, 3 and 6 dispatch again, 4
            // dialog lookup, 5 apply font, 7 analytics handler, 8 cached typeface. Any other sum,
            // 0 included, loads the font. For example, 955681217 + -955681215 gives 2.
            return if (multiply == 2) {
                readTextView(os)
            } else if (multiply == 3) {
                typefaceFromDispatch(os)
            } else if (multiply == 4) {
                findDialogTextView(os)
            } else if (multiply == 5) {
                applyTypeface(os)
            } else if (multiply == 6) {
                textViewFromDispatch(os)
            } else if (multiply == 7) {
                readAnalyticsHandler(os)
            } else if (multiply != 8) {
                if (multiply == 1) {
                    readDependencies(os)
                } else {
                    loadFontTypeface(os)
                }
            } else {
                readTypeface(os)
            }
        }

        @JvmStatic
        private fun readDependencies(os: Array<Any?>): Any {
            // Ignores os and forwards to the ChallengeDependencies companion dispatch with two
            // ints that sum to 2.
            return ChallengeDependencies.Companion.dispatch(
                arrayOf(), 1350951994, -1350951992, System.currentTimeMillis().toInt()
            ) as ChallengeDependencies
        }

        @JvmStatic
        private fun readTextView(os: Array<Any?>): Any {
            // Reading the delegated property runs its lazy initializer on first access.
            return (os[0] as TypefaceDialogFragment).textViewLazy
        }

        @JvmStatic
        private fun readAnalyticsHandler(os: Array<Any?>): Any {
            return (os[0] as TypefaceDialogFragment).analyticsHandler
        }

        @JvmStatic
        private fun readTypeface(os: Array<Any?>): Any {
            return (os[0] as TypefaceDialogFragment).typefaceLazy
        }

        @JvmStatic
        private fun applyTypeface(os: Array<Any?>): Any? {
            val fragment = os[0] as TypefaceDialogFragment
            (dispatch(arrayOf(fragment), 955681217, -955681215, System.identityHashCode(fragment)) as TextView).typeface =
                dispatch(arrayOf(fragment), 517305981, -517305973, System.identityHashCode(fragment)) as Typeface
            return null
        }

        @JvmStatic
        private fun findDialogTextView(os: Array<Any?>): Any {
            val fragment: DialogFragment = os[0] as TypefaceDialogFragment
            val dialog: Dialog? = fragment.dialog
            // Throws if the fragment has no dialog yet, or if the view with that id is missing or
            // is not a TextView.
            return dialog!!.findViewById<View>(R.id.tvText) as TextView
        }

        @JvmStatic
        private fun loadFontTypeface(os: Array<Any?>): Any {
            val fragment: Fragment = os[0] as TypefaceDialogFragment
            val context: Context = fragment.requireContext()
            // Callers cast the result to Typeface.
            return CommonUtils.getFont(context, R.font.text_font)
        }

        @JvmStatic
        private fun textViewFromDispatch(os: Array<Any?>): Any {
            val fragment = os[0] as TypefaceDialogFragment
            // Second hop for sum 6: dispatches again with sum 4 to reach findDialogTextView.
            return dispatch(arrayOf(fragment), 824348327, -824348323, System.currentTimeMillis().toInt()) as TextView
        }

        @JvmStatic
        private fun typefaceFromDispatch(os: Array<Any?>): Any {
            val fragment = os[0] as TypefaceDialogFragment
            // Second hop for sum 3: the sum 0 falls through to loadFontTypeface.
            return dispatch(arrayOf(fragment), 403719511, -403719511, System.currentTimeMillis().toInt()) as Typeface
        }
    }
}
