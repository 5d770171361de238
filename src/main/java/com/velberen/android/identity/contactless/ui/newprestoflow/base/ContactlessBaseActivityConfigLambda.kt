package com.velberen.android.identity.contactless.ui.newprestoflow.base

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Fallback for navigating up from the AppBarConfiguration: always reports not handled
class ContactlessBaseActivityConfigLambda : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        return isEnabled()
    }

    fun isEnabled(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val instance: ContactlessBaseActivityConfigLambda = ContactlessBaseActivityConfigLambda()
    }
}
