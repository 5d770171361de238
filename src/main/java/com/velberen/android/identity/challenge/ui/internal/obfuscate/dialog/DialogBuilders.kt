/*
 * Builds GravityDialog.Builder instances by sending every operation through one dispatcher, which
 * picks a private body from the sum of its first two integer arguments. createDialog goes to
 * buildAndRunProxy, which makes a new builder and fills it through fillBuilderProxy. The builder
 * gets title, text, HTML text, icon, cancel flags, cancel and dismiss callbacks, and a SparseArray
 * of actions made by createActions. When the dialog fires those callbacks, they also pass back
 * through dispatch, ending in bodies that run the caller's function and, for buttons, then
 * dismiss. Each body reads its inputs by position from an Object array, so the count and order of
 * values must match what the chosen body casts.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import android.util.SparseArray
import android.view.View
import com.velberen.alerts.api.Dismissible
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.dialog.GravityDialog

object DialogBuilders {

    // Picks the body to run; the selector formula works out to i + i1.
    @JvmStatic
    fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
        val i3 = i.inv()
        val i4 = i1.inv()
        val i5 = i2.inv()
        // The third argument only feeds terms that cancel out, so passing the clock or
        // positiveActionKey never changes the branch. Int arithmetic wraps, but the identity holds
        // modulo 2^32, so a pair like 1812260084 and -1812260084 still gives 0.
        val selector = i * -183 + i1 * 185 + (i1 or i3) * -368 + (i or i4 or i5) * 184 +
            ((i or i1).inv() or ((i5 or i).inv() or (i3 or i4).inv())) * 184

        // Only 1 to 14 have their own branch. A sum of 0, a negative sum or one above 14 falls to
        // showAndDismissAlt, which then expects a function, a Dismissible and a View at positions
        // 0 to 2.
        return when (selector) {
            1 -> createActions(os)
            2 -> invokeFunction(os)
            3 -> showAndDismissForward(os)
            4 -> unitResult(os)
            5 -> runAndDismiss(os)
            6 -> configureBuilderProxy(os)
            7 -> buildAndRunProxy(os)
            8 -> fillBuilderProxy(os)
            9 -> invokeOnly(os)
            10 -> callUnitProxy(os)
            11 -> buildUnit(os)
            12 -> dispatchInvokeAlt(os)
            13 -> dispatchInvoke(os)
            14 -> dismissAndInvoke(os)
            else -> showAndDismissAlt(os)
        }
    }

    private fun invokeFunction(os: Array<Any?>): Any? {
        // Sum 2 lands here, from invokeFunction0, dispatchFunction and dispatchInvokeAlt. The
        // function's result is dropped and null is returned.
        val function = os[0] as Function0<Unit>
        function.invoke()
        return null
    }

    private fun configureBuilderProxy(os: Array<Any?>): Any {
        // Sum 6 lands here, from buildAndRunProxy and createBuilder. A fresh builder is made on
        // each call, and the receiver lambda configures it before it is returned.
        val function = os[0] as Function1<GravityDialog.Builder, Unit>
        val builder = GravityDialog.Builder()
        function.invoke(builder)
        return builder
    }

    private fun runAndDismiss(os: Array<Any?>): Any? {
        // Sum 5, reached from showAndDismiss by way of showAndDismissAlt. The function runs before
        // dismiss(), so if it throws, dismiss() is not reached. The View is only cast, never used.
        val function = os[0] as Function0<Unit>
        val dismissible = os[1] as Dismissible
        val view = os[2] as View
        function.invoke()
        dismissible.dismiss()
        return null
    }

    private fun unitResult(os: Array<Any?>): Any {
        // Sum 4 target for callUnit and callUnitNoArgs; the array is ignored.
        return Unit
    }

    /**
     * Expects 10 arguments in createDialog's order. It always passes true for cancelable and the
     * caller's flag for cancelableOnBack; touches outside never cancel (the builder's default), so
     * with the flag false the user has no way to cancel the dialog.
     */
    private fun buildAndRunProxy(os: Array<Any?>): Any {
        // Positions follow createDialog's parameter list, not fillBuilderProxy's: the key is at 4,
        // the three callbacks at 6 to 8 and the flag at 9.
        val title = os[0] as Int?
        val text = os[1] as Int?
        val htmlText = os[2] as String?
        val positiveActionTextRes = os[3] as Int?
        val positiveActionKey = (os[4] as Number).toInt()
        val negativeActionTextRes = os[5] as Int?
        val onPositive = os[6] as Function0<Unit>
        val onNegative = os[7] as Function0<Unit>
        val onCancel = os[8] as Function0<Unit>
        val cancelable = os[9] as Boolean
        // The lambda runs later, inside configureBuilderProxy, with the new builder as this.
        // buildAndRun then sends sum 11 to buildUnit, which passes on to fillBuilderProxy.
        val lambda: GravityDialog.Builder.() -> Unit = {
            buildAndRun(
                title,
                text,
                htmlText,
                positiveActionTextRes,
                true,
                cancelable,
                positiveActionKey,
                negativeActionTextRes,
                onPositive,
                onNegative,
                onCancel,
                this
            )
        }
        // 233808575 + -233808569 = 6, so configureBuilderProxy creates the builder and runs the
        // lambda on it.
        val builder = dispatch(arrayOf<Any?>(lambda), 233808575, -233808569, System.currentTimeMillis().toInt())
        return builder as GravityDialog.Builder
    }

    private fun fillBuilderProxy(os: Array<Any?>): Any? {
        // Twelve positions in buildAndRun's order, with the builder last. It is changed in place,
        // so this body returns Unit rather than the builder.
        val title = os[0] as Int?
        val text = os[1] as Int?
        val htmlText = os[2] as String?
        val positiveActionTextRes = os[3] as Int?
        val cancelable = os[4] as Boolean
        val cancelableOnBack = os[5] as Boolean
        val positiveActionKey = (os[6] as Number).toInt()
        val negativeActionTextRes = os[7] as Int?
        val onPositive = os[8] as Function0<Unit>
        val onNegative = os[9] as Function0<Unit>
        val onCancel = os[10] as Function0<Unit>
        val builder = os[11] as GravityDialog.Builder

        builder.setTitle(title)
        builder.setTextRes(text)
        builder.setHtmlText(htmlText)
        builder.setIconRes(positiveActionTextRes)
        builder.setCancelable(cancelable)
        // The cancel and dismiss listeners both end in onCancel. invokeAction takes sum 13,
        // dispatchInvoke, then invokeOnly; invokeFunction0 takes sum 12, dispatchInvokeAlt, then
        // invokeFunction.
        builder.setOnCancel { invokeAction(onCancel) }
        builder.setAutoDismiss(true)
        builder.setOnDismiss { invokeFunction0(onCancel) }
        builder.setCancelableOnBack(cancelableOnBack)

        // 707991092 + -707991091 = 1 selects createActions; the SparseArray it returns is handed
        // to setActions.
        val actions = dispatch(
            arrayOf<Any?>(positiveActionKey, negativeActionTextRes, onPositive, onNegative),
            707991092,
            -707991091,
            positiveActionKey
        ) as SparseArray<DialogAction>

        builder.setActions(actions)
        return Unit
    }

    private fun invokeOnly(os: Array<Any?>): Any? {
        val onCancel = os[0] as Function0<Unit>
        onCancel.invoke()
        return null
    }

    private fun createActions(os: Array<Any?>): Any {
        // Any Number is narrowed with toInt() and passed as the positive DialogAction's first
        // argument.
        val key = (os[0] as Number).toInt()
        val negativeActionTextRes = os[1] as Int?
        val onPositive = os[2] as Function0<Unit>
        val onNegative = os[3] as Function0<Unit>

        val actions = SparseArray<DialogAction>()
        // A click runs showAndDismiss (sum 0, default branch), then showAndDismissAlt (sum 5),
        // then runAndDismiss: onPositive first, then dismiss().
        val positiveAction = DialogAction(key) { dismissible, view -> showAndDismiss(onPositive, dismissible, view) }
        // The positive action sits at index 0 and the negative at index 4; no other index is
        // filled.
        actions.put(0, positiveAction)

        // With negativeActionTextRes null, the array holds only the positive entry.
        if (negativeActionTextRes != null) {
            val secondaryKey = negativeActionTextRes.toInt()
            // A click runs showAndDismissDispatch (sum 3), then showAndDismissForward (sum 14),
            // then dismissAndInvoke, which runs onNegative and then dismisses.
            val negativeAction = DialogAction(secondaryKey) { dismissible, view ->
                showAndDismissDispatch(onNegative, dismissible, view)
            }
            actions.put(4, negativeAction)
        }

        return actions
    }

    private fun dismissAndInvoke(os: Array<Any?>): Any? {
        // Invocation comes first and dismiss() second, the same order as runAndDismiss.
        val function = os[0] as Function0<Unit>
        val dismissible = os[1] as Dismissible
        val view = os[2] as View
        function.invoke()
        dismissible.dismiss()
        return null
    }

    private fun dispatchInvoke(os: Array<Any?>): Any? {
        // Sum 9 passes the single function on to invokeOnly; reached from invokeAction (sum 13).
        dispatch(
            arrayOf<Any?>(os[0] as Function0<Unit>),
            1740034263,
            -1740034254,
            System.currentTimeMillis().toInt()
        )
        return null
    }

    private fun dispatchInvokeAlt(os: Array<Any?>): Any? {
        // Sum 2 passes the function on to invokeFunction; reached from invokeFunction0 (sum 12).
        dispatch(
            arrayOf<Any?>(os[0] as Function0<Unit>),
            -1860854247,
            1860854249,
            System.currentTimeMillis().toInt()
        )
        return null
    }

    private fun buildUnit(os: Array<Any?>): Any {
        val title = os[0] as Int?
        val text = os[1] as Int?
        val htmlText = os[2] as String?
        val positiveActionTextRes = os[3] as Int?
        val cancelable = os[4] as Boolean
        val cancelableOnBack = os[5] as Boolean
        val key = (os[6] as Number).toInt()
        val negativeActionTextRes = os[7] as Int?
        val onPositive = os[8] as Function0<Unit>
        val onNegative = os[9] as Function0<Unit>
        val onCancel = os[10] as Function0<Unit>
        val builder = os[11] as GravityDialog.Builder
        // Repacks the twelve values unchanged and sends sum 8 to fillBuilderProxy, reusing the key
        // as the ignored third argument.
        val dispatched = dispatch(
            arrayOf<Any?>(
                title,
                text,
                htmlText,
                positiveActionTextRes,
                cancelable,
                cancelableOnBack,
                key,
                negativeActionTextRes,
                onPositive,
                onNegative,
                onCancel,
                builder
            ),
            -289009040,
            289009048,
            key
        )
        // fillBuilderProxy returns Unit, so this cast holds on that path.
        return dispatched as Unit
    }

    private fun callUnitProxy(os: Array<Any?>): Any {
        // Sum 4 reaches unitResult, which returns Unit.
        val dispatched = dispatch(emptyArray<Any?>(), -405591557, 405591561, System.currentTimeMillis().toInt())
        return dispatched as Unit
    }

    private fun showAndDismissAlt(os: Array<Any?>): Any? {
        // Sum 5 passes the three values on to runAndDismiss.
        dispatch(
            arrayOf<Any?>(
                os[0] as Function0<Unit>,
                os[1] as Dismissible,
                os[2] as View
            ),
            -1995658397,
            1995658402,
            System.currentTimeMillis().toInt()
        )
        return null
    }

    private fun showAndDismissForward(os: Array<Any?>): Any? {
        // Sum 14 passes the three values on to dismissAndInvoke.
        dispatch(
            arrayOf<Any?>(
                os[0] as Function0<Unit>,
                os[1] as Dismissible,
                os[2] as View
            ),
            1971283996,
            -1971283982,
            System.currentTimeMillis().toInt()
        )
        return null
    }

    /**
     * Typed form of the sum-6 path: returns a new builder after running function on it.
     */
    private fun createBuilder(function: Function1<GravityDialog.Builder, Unit>): GravityDialog.Builder {
        return dispatch(
            arrayOf<Any?>(function),
            233808575,
            -233808569,
            System.currentTimeMillis().toInt()
        ) as GravityDialog.Builder
    }

    /**
     * Sum 5 goes straight to runAndDismiss: function, then dismiss.
     */
    private fun showAndDismissDirect(
        function: Function0<Unit>,
        dismissible: Dismissible,
        view: View
    ) {
        dispatch(
            arrayOf<Any?>(function, dismissible, view),
            -1995658397,
            1995658402,
            System.currentTimeMillis().toInt()
        )
    }

    /**
     * Sum 2 goes straight to invokeFunction.
     */
    private fun dispatchFunction(function: Function0<Unit>) {
        dispatch(
            arrayOf<Any?>(function),
            -1860854247,
            1860854249,
            System.currentTimeMillis().toInt()
        )
    }

    /**
     * Sum 4 reaches unitResult, so the result is Unit.
     */
    private fun callUnitNoArgs(): Unit {
        return dispatch(
            emptyArray<Any?>(),
            -405591557,
            405591561,
            System.currentTimeMillis().toInt()
        ) as Unit
    }

    /**
     * Sum 14 goes straight to dismissAndInvoke.
     */
    private fun showAndDismissOverload(
        function: Function0<Unit>,
        dismissible: Dismissible,
        view: View
    ) {
        dispatch(
            arrayOf<Any?>(function, dismissible, view),
            1971283996,
            -1971283982,
            System.currentTimeMillis().toInt()
        )
    }

    /**
     * Sum 9 goes straight to invokeOnly.
     */
    private fun invokeSingle(function: Function0<Unit>) {
        dispatch(
            arrayOf<Any?>(function),
            1740034263,
            -1740034254,
            System.currentTimeMillis().toInt()
        )
    }

    private fun fillDialog(
        title: Int?,
        text: Int?,
        htmlText: String?,
        positiveActionTextRes: Int?,
        cancelable: Boolean,
        cancelableOnBack: Boolean,
        positiveActionKey: Int,
        negativeActionTextRes: Int?,
        onPositive: Function0<Unit>,
        onNegative: Function0<Unit>,
        onCancel: Function0<Unit>,
        builder: GravityDialog.Builder
    ): Unit {
        // Sum 8 reaches fillBuilderProxy without the buildUnit hop.
        return dispatch(
            arrayOf<Any?>(
                title,
                text,
                htmlText,
                positiveActionTextRes,
                cancelable,
                cancelableOnBack,
                positiveActionKey,
                negativeActionTextRes,
                onPositive,
                onNegative,
                onCancel,
                builder
            ),
            -289009040,
            289009048,
            positiveActionKey
        ) as Unit
    }

    private fun buildActions(
        key: Int,
        negativeActionTextRes: Int?,
        onPositive: Function0<Unit>,
        onNegative: Function0<Unit>
    ): SparseArray<DialogAction>? {
        // Sum 1 reaches createActions, which always returns a SparseArray, so the nullable result
        // is not null on this path.
        return dispatch(
            arrayOf<Any?>(key, negativeActionTextRes, onPositive, onNegative),
            707991092,
            -707991091,
            key
        ) as SparseArray<DialogAction>?
    }

    @JvmStatic
    fun createDialog(
        title: Int?,
        text: Int?,
        htmlText: String?,
        positiveActionTextRes: Int?,
        positiveActionKey: Int,
        negativeActionTextRes: Int?,
        onPositive: Function0<Unit>,
        onNegative: Function0<Unit>,
        onCancel: Function0<Unit>,
        cancelable: Boolean
    ): GravityDialog.Builder {
        // Sum 7 runs buildAndRunProxy, which returns the builder filled by fillBuilderProxy. For
        // example, with negativeActionTextRes null, the builder gets one action, at index 0.
        return dispatch(
            arrayOf<Any?>(
                title,
                text,
                htmlText,
                positiveActionTextRes,
                positiveActionKey,
                negativeActionTextRes,
                onPositive,
                onNegative,
                onCancel,
                cancelable
            ),
            1728458189,
            -1728458182,
            positiveActionKey
        ) as GravityDialog.Builder
    }

    @JvmStatic
    fun invokeAction(function: Function0<Unit>) {
        // Sum 13 goes to dispatchInvoke, which sends sum 9 to invokeOnly, so the function runs on
        // the calling thread before this returns.
        dispatch(arrayOf<Any?>(function), -1714836254, 1714836267, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun showAndDismissDispatch(function: Function0<Unit>, dismissible: Dismissible, view: View) {
        // Sum 3 goes to showAndDismissForward, which sends sum 14 to dismissAndInvoke.
        dispatch(
            arrayOf<Any?>(function, dismissible, view),
            -773168671,
            773168674,
            System.currentTimeMillis().toInt()
        )
    }

    @JvmStatic
    fun showAndDismiss(function: Function0<Unit>, dismissible: Dismissible, view: View) {
        // The two values sum to 0, which has no branch of its own. The default showAndDismissAlt
        // therefore handles it and forwards sum 5 to runAndDismiss.
        dispatch(
            arrayOf<Any?>(function, dismissible, view),
            1812260084,
            -1812260084,
            System.currentTimeMillis().toInt()
        )
    }

    @JvmStatic
    fun buildAndRun(
        title: Int?,
        text: Int?,
        htmlText: String?,
        positiveActionTextRes: Int?,
        cancelable: Boolean,
        cancelableOnBack: Boolean,
        positiveActionKey: Int,
        negativeActionTextRes: Int?,
        onPositive: Function0<Unit>,
        onNegative: Function0<Unit>,
        onCancel: Function0<Unit>,
        builder: GravityDialog.Builder
    ): Unit {
        // Sum 11 goes to buildUnit, which sends sum 8 to fillBuilderProxy. The builder must
        // already exist and is changed in place.
        return dispatch(
            arrayOf<Any?>(
                title,
                text,
                htmlText,
                positiveActionTextRes,
                cancelable,
                cancelableOnBack,
                positiveActionKey,
                negativeActionTextRes,
                onPositive,
                onNegative,
                onCancel,
                builder
            ),
            -1714550961,
            1714550972,
            positiveActionKey
        ) as Unit
    }

    @JvmStatic
    fun invokeFunction0(function: Function0<Unit>) {
        // Sum 12 goes to dispatchInvokeAlt, which sends sum 2 to invokeFunction.
        dispatch(arrayOf<Any?>(function), 1233981284, -1233981272, System.currentTimeMillis().toInt())
    }

    @JvmStatic
    fun callUnit(): Unit {
        // Sum 10 goes to callUnitProxy, which sends sum 4 to unitResult, so the result is Unit.
        return dispatch(emptyArray<Any?>(), -253628578, 253628588, System.currentTimeMillis().toInt()) as Unit
    }
}
