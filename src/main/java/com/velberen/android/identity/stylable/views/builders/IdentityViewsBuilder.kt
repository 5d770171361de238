/*
 * Collects styling parameters for each identity UI component and combines them into an
 * IdentityViewsGraphImpl. Each configure method runs the caller's lambda on a new sub-builder and
 * builds that component with the shared colors. Calls can be chained because each configure method
 * returns this. build() comes last: it fills every component that was never configured with
 * defaults, then constructs the graph from all the collected parameters.
 */
package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.R
import com.velberen.android.identity.stylable.views.internal.graph.IdentityViewsGraphImpl
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsBodyText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColorsInt
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsHeaderText
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsNavBar
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsRadioButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsSwitch
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsTextInputLayout

internal class IdentityViewsBuilder {

    /**
     * Each component field stays null until its configure method runs. build() reads null as "use
     * the default".
     */
    private var navBar: IdentityViewsParamsNavBar? = null
    private var headerText: IdentityViewsParamsHeaderText? = null
    private var bodyText: IdentityViewsParamsBodyText? = null
    private var button: IdentityViewsParamsButton? = null
    private var switchParams: IdentityViewsParamsSwitch? = null
    private var textInputLayout: IdentityViewsParamsTextInputLayout? = null
    private var radioButton: IdentityViewsParamsRadioButton? = null

    /**
     * The default palette is given as color resource ids. It is passed to every sub-builder's
     * build, so each component gets the colors held at the moment its configure method runs.
     */
    private var colors: IdentityViewsParamsColors = IdentityViewsParamsColors(
        primary = R.color.identity_primary,
        background = R.color.identity_background,
        voiceIndicator = R.color.identity_voice_indicator,
        error = R.color.identity_error
    )
    /**
     * This is default-constructed and passed to the graph unchanged.
     */
    private var colorsInt: IdentityViewsParamsColorsInt = IdentityViewsParamsColorsInt()


    /**
     * The lambda runs on a new sub-builder through apply, so calling this twice replaces the
     * earlier result instead of merging with it.
     */
    fun configureNavBar(configure: IdentityViewsNavBarBuilder.() -> Unit): IdentityViewsBuilder {
        this.navBar = IdentityViewsNavBarBuilder().apply {
            configure()
        }.build(colors)
        return this
    }

    fun configureBodyText(configure: IdentityViewsBodyTextBuilder.() -> Unit): IdentityViewsBuilder {
        this.bodyText = IdentityViewsBodyTextBuilder().apply {
            configure()
        }.build(colors)
        return this
    }

    fun configureHeaderText(configure: IdentityViewsHeaderTextBuilder.() -> Unit): IdentityViewsBuilder {
        this.headerText = IdentityViewsHeaderTextBuilder().apply {
            configure()
        }.build(colors)
        return this
    }

    /**
     * Unlike its siblings, the button sub-builder is finished with buildButton rather than build.
     */
    fun configureButton(configure: IdentityViewsButtonBuilder.() -> Unit): IdentityViewsBuilder {
        this.button = IdentityViewsButtonBuilder().apply {
            configure()
        }.buildButton(colors)
        return this
    }

    /**
     * This is private, and in the code shown only build() calls it with an empty lambda, so the
     * switch always gets the sub-builder's defaults.
     */
    private fun configureSwitch(configure: IdentityViewsSwitchBuilder.() -> Unit): IdentityViewsBuilder {
        this.switchParams = IdentityViewsSwitchBuilder().apply {
            configure()
        }.build(colors)
        return this
    }

    /**
     * This is private like configureSwitch, so radio buttons likewise get only the defaults unless
     * another member of this class calls it.
     */
    private fun configureRadioButton(configure: IdentityViewsRadioButtonBuilder.() -> Unit): IdentityViewsBuilder {
        this.radioButton = IdentityViewsRadioButtonBuilder().apply {
            configure()
        }.build(colors)
        return this
    }

    private fun configureTextInputLayout(configure: IdentityViewsTextInputLayoutBuilder.() -> Unit): IdentityViewsBuilder {
        this.textInputLayout = IdentityViewsTextInputLayoutBuilder().apply {
            configure()
        }.build(colors)
        return this
    }

    /**
     * Order matters here: every null component must be filled before the graph is constructed
     * below. If a check were removed, its non-null assertion would throw when that component was
     * never configured.
     */
    fun build() {
        // Config defaults if no attempt was made to configure them
        if (this.navBar == null) {
            configureNavBar {}
        }
        if (this.bodyText == null) {
            configureBodyText {}
        }
        if (this.headerText == null) {
            this.configureHeaderText {}
        }
        if (this.button == null) {
            this.configureButton {}
        }
        if (this.switchParams == null) {
            this.configureSwitch {}
        }
        if (this.radioButton == null) {
            this.configureRadioButton {}
        }
        if (this.textInputLayout == null) {
            this.configureTextInputLayout {}
        }

        // Each field has been set either by an earlier configure call or by the checks above. The
        // non-null assertions depend on that.
        IdentityViewsGraphImpl(
            colors = colors,
            colorsInt = colorsInt,
            navBar = navBar!!,
            headerText = headerText!!,
            bodyText = bodyText!!,
            button = button!!,
            switch = switchParams!!,
            textInputLayout = textInputLayout!!,
            radioButton = radioButton!!
        )
    }
}
