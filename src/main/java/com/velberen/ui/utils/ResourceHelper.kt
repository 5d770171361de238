/*
 * Looks up a resource identifier by name and type in the context's own package. It returns 0 when
 * the context, its resources or its package name is null or empty. That matches what getIdentifier
 * returns for an unknown name.
 */
package com.velberen.ui.utils

import android.content.Context
import android.text.TextUtils
import kotlin.jvm.JvmStatic

object ResourceHelper {

    @JvmStatic
    fun getResourceId(context: Context?, name: String?, defType: String?): Int {
        return context?.let { ctx ->
            ctx.resources?.let { res ->
                ctx.packageName.takeIf { !TextUtils.isEmpty(it) }?.let { pkg ->
                    res.getIdentifier(name, defType, pkg)
                } ?: 0
            } ?: 0
        } ?: 0
    }
}
