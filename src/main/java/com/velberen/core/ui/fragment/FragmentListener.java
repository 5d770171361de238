/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.velberen.core.ui.fragment;

public interface FragmentListener
{
}
