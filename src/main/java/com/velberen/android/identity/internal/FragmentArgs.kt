package com.velberen.android.identity.internal

import androidx.fragment.app.Fragment

@Deprecated("")
interface FragmentArgs<T : Fragment> {
  /**
   * @return Tag for the fragment.
   */
  fun tag(): String

  fun createFragment(): T
}
