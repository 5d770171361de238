/*
 * Adapts EditPhoneScreenDeleteDialog3.dismiss(screen) into a no-argument function usable as a
 * callback.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import kotlin.Unit

class EditPhoneScreenDeleteDialog3Lambda0(private val screen: EditPhoneScreen) : Function0<Unit>
{
    override operator fun invoke(): Unit
    	{
		EditPhoneScreenDeleteDialog3.dismiss(screen)
    	}
}
