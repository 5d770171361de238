/*
 * Empty entry-point interface; the activity's generated component is cast to it during injection.
 */
package com.velberen.credittracker.shared.mvp.view;

public interface CardDialogActivity_GeneratedInjector {
}
