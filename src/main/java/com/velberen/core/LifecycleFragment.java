package com.velberen.core;

import androidx.fragment.app.Fragment;

/**
 * Base of the core fragments: an AndroidX fragment, which is its own lifecycle owner.
 */
public class LifecycleFragment extends Fragment {
}
