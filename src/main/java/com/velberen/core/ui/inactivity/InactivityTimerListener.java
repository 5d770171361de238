/*
 * Supplies the Intent that ResetInactivityTimer broadcasts when its warning or timeout fires.
 */
package com.velberen.core.ui.inactivity;

import android.content.Intent;

public interface InactivityTimerListener
{
	Intent createIntent();
}
