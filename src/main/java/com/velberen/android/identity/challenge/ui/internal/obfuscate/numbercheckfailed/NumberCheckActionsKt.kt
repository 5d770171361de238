package com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed

private fun applyFailureState(it: Array<Any?>): Any? {
    val v = it[0] as NumberCheckFailedView
    val ns = it[1] as NumberCheckFailedViewModel.FailureState

    v.setLoading(ns.isLoading())

    if (ns.message() != null) {
        v.showMessage(ns.message()!!)
    }

    if (ns.actionEnabled() != null) {
        v.setActionVisible(ns.actionEnabled()!!)
        v.setActionState(ns.secondaryEnabled(), ns.actionEnabled()!!)
    }
    v.setRetryVisible(ns.secondaryEnabled())
    return null
}

// Entry point taking the view and the state packed in an array; the integer arguments are not used.
fun dispatch(it: Array<Any?>, dispatchRight: Int, method: Int, signature: Int): Any? {
    return applyFailureState(it)
}

fun NumberCheckFailedView.showFailure(state: NumberCheckFailedViewModel.FailureState) {
    dispatch(arrayOf(this, state), -1768020288, 1768020288, System.currentTimeMillis().toInt())
}
