/*
 * Keeps ready-made composable lambdas that fill the label, helper-text and legend slots of radio
 * button, checkbox and form scopes. Each one shows a localized string looked up through
 * AutolinkingGenericComposables.getString. Each lambda is built once, when the object is
 * initialized, and stored in a private val. Its getter returns that same instance on every call,
 * so a screen that passes it into a composable gets the same reference each time it recomposes.
 * The lambdas share no state, and the getters can be called in any order.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composable
import com.velberen.android.identity.fixup.autolinking.R
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.checkbox.scopes.label.CheckboxPrimaryLabelScope
import com.velberen.gravity.compose.forms.scopes.HelperTextScope
import com.velberen.gravity.compose.radiobutton.scope.label.RadioButtonPrimaryLabelScope
import com.velberen.gravity.compose.radiobutton.scope.legend.RadioButtonGroupLegendScope

/**
 * Composable singletons for {@link EditPhoneScreenKt}.
 */
@Suppress("DEPRECATION")
object `ComposableSingletons$EditPhoneScreenKt` {

	/**
	 * Data tables that nothing in this object reads.
	 */
	private val decodeKey: Char = '\ucfcd'
	private val seedC: Int = -2013755324
	private val encodedBytes: ByteArray = byteArrayOf(
		118, 113, 38, 112, 102, 47, 59, 88, 47, 24, 105, 45, 8, 14, 117, 125,
		37, 16, 92, 33, 35, 29, 27, 32, 122, 97, 126, 38, 26, 116, 33, 125, 39, 43, -61, 46,
		115, 26, 125, 39, 39, 38, 126, 125, 126, 23, 89, 123, 26, 115, 44, 115, 62, -78,
		-49, 91, 47, 24, 105, 45, 8, 14, 117, 125, 37, 16, 92, 33, 35, 29, -57, -73,
		35, 125, 113, 45, 127, 35, 127, 35, 22, 14, 127, 34, 39, 14, 36, 125, 25, 126,
		-52, 19, 111, 117, 125, 37, 112, 124, 33, 35, 125, 53, 99, 116, -27, 101,
		127, 35, 126, 123, 35, 123, 123, 113, 125, 20, 41, -66, 113, 123, 45, 25, 48, -77,
		35, 33, 115, 38, 47, 39, 113, 49, 98, 113, 114, 123, 46, 118, 43, 41, 111, 117,
		125, 25, 33, 11, 33, 127, 45, 126, 51, 103, 126, 44
	)

	/**
	 * Runs with RadioButtonPrimaryLabelScope as its receiver, so label resolves against that
	 * scope. The getString call sits inside the lambda body, so the string is looked up each time
	 * the lambda is invoked during composition, not once when the object is created.
	 */
	private val radioPrimaryLabelLambda: @Composable RadioButtonPrimaryLabelScope.() -> Unit = {
		label(AutolinkingGenericComposables.getString(R.string.MediaMetadataCompatApi21))
	}

	/**
	 * Returns the cached lambda of type [@Composable] [RadioButtonPrimaryLabelScope.() -> Unit].
	 */
	fun getPrimaryLabelLambda(): @Composable RadioButtonPrimaryLabelScope.() -> Unit {
		// Hands out the stored instance rather than building a new lambda, so two calls return the
		// identical object. This is the first of the two radio-label getters;
		// getRadioPrimaryLabelAltLambda returns the other one, which has its own string resource.
		return radioPrimaryLabelLambda
	}

	/**
	 * Item that represents the lambda of type [@Composable] [HelperTextScope.() -> Unit].
	 */
	private val helperTextLambda: @Composable HelperTextScope.() -> Unit = {
		helperText(
			text = AutolinkingGenericComposables.getString(R.string.MediaControllerCompatCallbackMessageHandler)
		)
	}

	/**
	 * Returns the cached lambda of type [@Composable] [HelperTextScope.() -> Unit].
	 */
	fun getHelperTextLambda(): @Composable HelperTextScope.() -> Unit {
		// Returns the single helperTextLambda instance, which fills HelperTextScope through its
		// helperText function using the named text argument. As with the label lambdas, the
		// resource string is read only when the slot is composed.
		return helperTextLambda
	}
	private val keyA: Int = 398262666
	private val encodedCharsAlt: CharArray = charArrayOf(
		'\ua41e', '\ua456', '\ua448', '\ua449', '\ua449', '\ua47e', '\ua41f',
		'\ua46e', '\ua44e', '\ua449', '\ua44c', '\ua44b', '\ua455', '\ua449', '\ua441', '\ua443', '\ua46e',
		'\ua46c', '\ua448', '\ua476', '\ua46d', '\ua44d', '\ua44c', '\ua44d', '\ua44b', '\ua44c', '\ua44d',
		'\ua44a', '\ua456', '\ua453', '\ua44c', '\ua460', '\ua468', '\ua455', '\ua451', '\ua457', '\ua440',
		'\ua46d', '\ua474', '\ua451', '\ua449', '\ua449', '\ua456', '\ua44e', '\ua443', '\ua441', '\ua46c',
		'\ua46e', '\ua441', '\ua44b', '\ua457', '\ua44c', '\ua44e', '\ua440', '\ua460', '\ua46e', '\ua44e',
		'\ua449', '\ua44a', '\ua441', '\ua44d', '\ua449', '\ua44b', '\ua44f', '\ua445', '\ua46f', '\ua46a',
		'\ua449', '\ua44e', '\ua461', '\ua40a', '\ua415', '\ua414', '\ua411', '\ua470', '\ua448', '\ua46b',
		'\ua469', '\ua44e', '\ua442', '\ua44c', '\ua44d', '\ua47c', '\ua47b', '\ua44e', '\ua449', '\ua44c',
		'\ua47b', '\ua445', '\ua449', '\ua441', '\ua473', '\ua411', '\ua403', '\ua408', '\ua47f', '\ua453',
		'\ua455', '\ua449', '\ua454', '\ua454', '\ua449', '\ua449', '\ua440', '\ua469', '\ua412', '\ua417',
		'\ua411', '\ua412', '\ua413', '\ua412', '\ua415', '\ua417', '\ua417', '\ua414', '\ua416', '\ua40f',
		'\ua465', '\ua445', '\ua444', '\ua440', '\ua440', '\ua441', '\ua46a', '\ua476', '\ua478', '\ua47b',
		'\ua44e', '\ua442', '\ua44c', '\ua44d', '\ua47c', '\ua47b', '\ua44e', '\ua449', '\ua44c', '\ua47b',
		'\ua445', '\ua449', '\ua441', '\ua473', '\ua413', '\ua46c', '\ua457', '\ua449', '\ua456', '\ua44b',
		'\ua44f', '\ua44e', '\ua44d', '\ua44c', '\ua479', '\ua47b', '\ua44f', '\ua440', '\ua446'
	)

	/**
	 * Item that represents the lambda of type [@Composable] [CheckboxPrimaryLabelScope.() -> Unit].
	 */
	private val checkboxPrimaryLabelLambda: @Composable CheckboxPrimaryLabelScope.() -> Unit = {
		label(AutolinkingGenericComposables.getString(R.string.MediaControllerCompatMediaControllerImplApi21))
	}

	private val keyB: Int = -1174328951
	private val seedL: Long = -7355519173949814501L
	private val keyLong: Long = 945652453076343342L
	private val encodedChars: CharArray = charArrayOf(
		'\ucfc9', '\ufa38', '\ufa28', '\ufa3f', '\ufa6a', '\ufa69', '\ufa3d', '\ufa78',
		'\ufa6c', '\ufa31', '\ufa36', '\ufa79', '\ufa62', '\ufa32', '\ucfcc', '\ufa61', '\ucfc8', '\ufa33',
		'\ufa7d', '\ufa70', '\ufa15', '\ufa34', '\ufa74', '\ufa68', '\ufa60', '\ucfcf', '\ufa64', '\ufa20',
		'\ufa25', '\ufa3e', '\ucfcb', '\ufa24', '\ufa6e', '\ufa3b', '\ufa13', '\ucfce', '\ufa35', '\ufa67',
		'\ufa00', '\ufa65', '\ufa39', '\ufa29', '\ufa22', '\ufa37', '\ufa3c', '\ufa1b', '\ufa7e', '\ufa23',
		'\ufa03'
	)

	/**
	 * Item that represents the lambda of type [@Composable] [RadioButtonPrimaryLabelScope.() -> Unit].
	 */
	private val radioPrimaryLabelAltLambda: @Composable RadioButtonPrimaryLabelScope.() -> Unit = {
		label(AutolinkingGenericComposables.getString(R.string.MediaDescriptionCompatApi23))
	}

	/**
	 * Returns the cached lambda of type [@Composable] [RadioButtonPrimaryLabelScope.() -> Unit].
	 */
	fun getRadioPrimaryLabelAltLambda(): @Composable RadioButtonPrimaryLabelScope.() -> Unit {
		// Returns the second radio-label lambda, whose body differs from radioPrimaryLabelLambda
		// only in the string resource it reads. A caller picks which text appears by picking which
		// getter to call; both lambdas have the same receiver type, so either one fits the same
		// slot.
		return radioPrimaryLabelAltLambda
	}

	/**
	 * Item that represents the lambda of type [@Composable] [RadioButtonGroupLegendScope.() -> Unit].
	 */
	private val legendLambda: @Composable RadioButtonGroupLegendScope.() -> Unit = {
		legend(AutolinkingGenericComposables.getString(R.string.MediaControllerCompatPlaybackInfo))
	}

	/**
	 * Returns the cached lambda of type [@Composable] [CheckboxPrimaryLabelScope.() -> Unit].
	 */
	fun getCheckboxPrimaryLabelLambda(): @Composable CheckboxPrimaryLabelScope.() -> Unit {
		// Returns checkboxPrimaryLabelLambda, declared further up. It calls label with
		// CheckboxPrimaryLabelScope as its receiver, so it fits only checkbox label slots and not
		// the radio button ones, even though the call looks the same.
		return checkboxPrimaryLabelLambda
	}

	/**
	 * Expression-bodied getter that behaves like the block-bodied ones above: it returns the one
	 * legendLambda instance. That lambda calls legend with RadioButtonGroupLegendScope as its
	 * receiver and reads its text from the string resource when the group legend is composed.
	 */
	fun getLegendLambda(): @Composable RadioButtonGroupLegendScope.() -> Unit = legendLambda
}
