/*
 * Reports whether a contactless card material is metal, going through a dispatcher that ignores
 * its keys.
 */
package com.velberen.android.identity.contactless

private fun isMetalCard(os: Array<Any?>): Boolean {
    val contactlessCardMaterial: ContactlessCardMaterial = os[0] as ContactlessCardMaterial
    // Because this when is exhaustive over the enum, adding a material won't compile until a
    // branch is added here.
    return when (contactlessCardMaterial) {
        ContactlessCardMaterial.METAL -> true
        ContactlessCardMaterial.PLASTIC -> false
    }
}

/**
 * Every call maps os[0] through isMetalCard.
 */
fun dispatchCardMaterial(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
    return isMetalCard(os)
}

fun ContactlessCardMaterial.isMetal(): Boolean {
    return dispatchCardMaterial(arrayOf<Any?>(this), -1117001283, 1117001283, System.currentTimeMillis().toInt()) as Boolean
}
