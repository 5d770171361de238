/*
 * Marker interface that declares no members, so implementing it adds nothing.
 */
package com.velberen.credittracker.coreapp.ui;

public interface BaseActivity_GeneratedInjector {

}
