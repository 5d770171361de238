/*
 * Adapts a Graph into a Function0 that returns Graph.getUploadImageManager(graph), a nullable
 * UploadImageManagerImpl, through the companion's dispatch; before the call the companion's state
 * is recomputed from counter.
 */
package com.velberen.android.identity.govid.ui

import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManagerImpl

internal class GraphLambda10(
  private val graph: Graph,
) : Function0<Any?> {
  public override fun `invoke`(): Any? = dispatch(arrayOf<Any?>(this), -892053888, 892053888, System.identityHashCode(this))

  public companion object {
    private var state: Int = 1

    private var counter: Int = 0

    @JvmStatic
    public fun dispatch(
      `p`: Array<Any?>,
      lineNumber: Int,
      key: Int,
      hashCode: Int,
    ): Any? = p.createUploadImageManager()

    private fun Array<Any?>.createUploadImageManager(): Any? {
      val `this`: GraphLambda10 = this[0] as `GraphLambda10`
      val x: Int = 2 % 2
      // The left term is 2(counter or 0x63), and (-(counter xor 0x63)).inv() is (counter xor 0x63)
      // - 1, so x1 equals counter + 0x63; counter stays 0 here, giving 99 and state 99.
      val x1: Int = (((counter xor 0x63) or (counter and 0x63)) shl 1) - (-((counter or 0x63) and (counter and 0x63).inv())).inv() - 1
      state = x1 % 128
      val x2: Int = x1 % 2
      val uploadImageManager: UploadImageManagerImpl? = Graph.getUploadImageManager(`this`.graph)
      System.identityHashCode(`this`)
      System.identityHashCode(`this`)
      return uploadImageManager
    }
  }
}
