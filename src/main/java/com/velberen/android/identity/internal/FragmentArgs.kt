package com.velberen.android.identity.internal

import androidx.fragment.app.Fragment

@Deprecated("")
interface FragmentArgs {
  /**
   * Tag for the fragment.
   */
  val tag: String

  fun createFragment(): Fragment
}
