/*
 * A context wrapper whose resources come from a subclass's createResources, with assets taken from
 * those resources. When BuildVersion reports support, the theme is rebuilt from those resources.
 */
package com.velberen.core

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper
import com.velberen.build.version.BuildVersion
import com.velberen.core.utils.Log

abstract class LanguageContextWrapper(base: Context) : ContextThemeWrapper(base, 0) {

    override fun getResources(): Resources = wrappedResources

    override fun getAssets(): AssetManager = resources.assets

    protected abstract fun createResources(context: Context): Resources

    /**
     * createResources runs inside this constructor, before any subclass fields are initialized, so
     * overrides must not depend on their own state.
     */
    private val wrappedResources: Resources = createResources(base)

    /**
     * This block sits below wrappedResources so that it runs after that property is assigned;
     * placed above it, getResources would return null here.
     */
    init {
        try {
            if (BuildVersion.isSupported()) {
                theme.setTo(resources.newTheme())
            }
        } catch (e: NullPointerException) {
            // Copying the theme can fail with a NullPointerException
            Log.reportFailure()
        }
    }
    private companion object {
        private const val TAG = "LanguageContextWrapper"
    }
}
