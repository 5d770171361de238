/*
 * Fragment base that joins LifecycleFragment with the empty FragmentListener interface.
 */
package com.velberen.core.ui.fragment;

import com.velberen.core.LifecycleFragment;

public class CoreFragment
		extends LifecycleFragment
		implements FragmentListener
{
}
