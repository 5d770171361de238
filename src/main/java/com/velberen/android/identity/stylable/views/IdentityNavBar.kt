package com.velberen.android.identity.stylable.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColorsInt
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsNavBar
import com.velberen.android.identity.stylable.views.util.DefaultFallbackColors
import com.velberen.android.identity.stylable.views.util.darkenDefault
import com.velberen.android.identity.stylable.views.util.getColorOr
import com.google.android.material.appbar.MaterialToolbar

/*
 * Stylable NavBar which matches the color of an Identity View
 *
 * The look and feel of this class can be controlled by overwriting the color and style defaults:
 *
 * From the Identity Views models,
 * [IdentityViewsParamsColorsInt]
 * [IdentityViewsParamsNavBar]
 *
 */
class IdentityNavBar : MaterialToolbar {

    constructor(context: Context) : super(context) { setup(context) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {setup(context)}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {setup(context) }

    private var titleText: CharSequence? = null
    private var titleView: TextView? = null
    private var typeface: Typeface? = null

    private fun setup(context: Context) {
        inflate(context, R.layout.a, this)

        // An explicit color from the colors params wins; otherwise the nav bar param is passed to
        // darkenWithFraction with a fallback color.
        val navBarColor = colorsParams.navBarColor?.toInt() ?: getColorOr(
            context, navBarParams.firstValue(), DefaultFallbackColors.primaryColor()
        )

        val navBarTextColor = colorsParams.navBarTextColor?.toInt() ?: getColorOr(
            context, navBarParams.secondValue(), DefaultFallbackColors.secondaryColor()
        )

        setBackgroundColor(navBarColor)

        // The built nav bar params name no font, so the title keeps the toolbar's typeface.

        titleView = findViewById<TextView>(R.id.ICustomTabsCallbackStub)?.also { stub ->
            stub.setTextColor(navBarTextColor)
            stub.typeface = typeface
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            stub.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(navBarParams.fixedId()))
            stub.text = titleText
        }

        updateStatusBarColor(navBarColor)
    }

    // Tints the status bar of the hosting activity to match the nav bar.
    private fun updateStatusBarColor(color: Int) {
        // Only one level of ContextWrapper is unwrapped; a more deeply wrapped activity is not
        // found and the status bar stays unchanged.
        val activity = when (val viewContext = context) {
            is Activity -> viewContext
            is ContextWrapper -> viewContext.baseContext as? Activity
            else -> null
        }
        activity?.window?.statusBarColor = darkenDefault(color)
    }

    /**
     * The title is kept in titleText so setup can apply it when the TextView is looked up, and so
     * getTitle can return it.
     */
    override fun setTitle(title: CharSequence?) {
        titleText = title
        // titleView is null until setup finds the view, so only the stored text is updated before
        // then.
        titleView?.text = title
    }

    /**
     * Returns null while no title has been set, as Toolbar does.
     */
    override fun getTitle(): CharSequence? = titleText

    /**
     * The getters read IdentityViewsGraph.instance on every access, so each new bar picks up the
     * current params.
     */
    private companion object {
        private val graph: IdentityViewsGraph
            get() = IdentityViewsGraph.getGraph()

        private val navBarParams: IdentityViewsParamsNavBar
            get() = graph.navBar()

        private val colorsParams: IdentityViewsParamsColorsInt
            get() = graph.colorsInt()
    }
}
