package com.velberen.android.identity.signin.sureswipe.pattern

import com.velberen.android.identity.encryptor.Encryptor
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger

/*
  Builds the SureSwipe pattern entry SDK from its dependencies.
  The graph is created lazily on first use.
*/
class SureSwipePatternEntryBuilder(
  private val encryptor: Encryptor,
  private val errorHandler: ErrorHandler,
  private val logger: IdentityLogger
) {

  /**
   * Built at most once per builder, on the first getSdk call, and then reused. Lazy's default
   * locking means concurrent first calls still create one graph.
   */
  private val graphImpl by lazy { newGraphImpl() }
  private val graph get() = graphImpl

  /**
   * Every call reads sdk from that same graph instance.
   */
  fun getSdk(): SureSwipePatternEntrySdk {
    return graph.sdk
  }

  private fun newGraphImpl(): SureSwipePatternEntryGraphImpl {
    return SureSwipePatternEntryGraphImpl(
      errorHandler = errorHandler,
      logger = logger,
      encryptor = encryptor
    )
  }
}
