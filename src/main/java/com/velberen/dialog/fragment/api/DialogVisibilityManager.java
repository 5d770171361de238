/*
 * Declares no members of its own, so implementers need only satisfy Dismissible.
 */
package com.velberen.dialog.fragment.api;

import com.velberen.alerts.api.Dismissible;

public interface DialogVisibilityManager extends Dismissible {

}
