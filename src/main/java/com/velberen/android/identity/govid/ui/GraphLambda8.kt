/*
 * Adapts a Graph into a Function0 that returns Graph.getCameraController(graph) through the
 * companion's dispatch, after comparing two values derived by bitwise arithmetic from
 * System.identityHashCode of the lambda.
 */
package com.velberen.android.identity.govid.ui

public class GraphLambda8(private val graph: Graph) : Function0<Any?> {
  override fun invoke(): Any? = dispatch(arrayOf<Any?>(this), -718627666, 718627666, System.identityHashCode(this))

  companion object {
    @JvmStatic
    fun dispatch(p: Array<Any?>, lineNumber: Int, key: Int, hashCode: Int): Any? =
      p.createCameraController()

    private fun Array<Any?>.createCameraController(): Any? {
      val `this` = this[0] as GraphLambda8
      2.rem(2)
      val h = System.identityHashCode(`this`)
      val x1 = h.inv()
      val x2 = (0x373f77ca xor x1) or (0x373f77ca and x1)
      // x2 is 0x373f77ca or h.inv(), and x2 or x2.inv() has every bit set, so x3 is x2.inv(), that
      // is h and not 0x373f77ca.
      val x3 = (x2 or x2.inv()) and x2.inv()
      // 0xccda8b35 is the complement of 0x332574ca, so the three terms cover every bit set in x3
      // or in 0x332574ca, and x4 equals their or.
      val x4 = (x3 and 0x332574ca) or ((0xccda8b35.toInt() and x3) or (x3.inv() and 0x332574ca))
      // 0xc8c08835 is the complement of 0x373f77ca, so x5 equals 0x373f77ca and h.inv().
      val x5 = ((0xc8c08835.toInt() and h) or (0xc8c08835.toInt() xor h)).inv()
      val x6 = x4 xor x5
      val x7 = x4 and x5
      val x8 = -2 - (-1273324181 - (-((-(-((((x7 and x6) or (x6 xor x7)) * -338)))).inv())).inv()).inv()
      val x9 = (x8 xor 0x90001a68.toInt()) + ((x8 and 0x90001a68.toInt()) shl 1)
      val x10 = h.inv()
      val x11 = 0x373f77ca and x10
      val x12 = (((0x373f77ca or x10) and x11.inv()) or x11).inv()
      val x13 = (x1 and 0xfbe5fcff.toInt()) or (0x41a0300 and h)
      val x14 = h and 0xfbe5fcff.toInt()
      val x15 = ((x14 and x13) or (x13 xor x14)).inv()
      val x16 = (x15.inv() and x12) or (x12.inv() and x15)
      val x17 = x15 and x12
      val x18 = -(-(((x17 and x16) or (x16 xor x17)) * 338))
      val x19 = (x9 and x18) + (x18 or x9)
      // identityHashCode gives one object the same value for its lifetime, so h1 equals h.
      val h1 = System.identityHashCode(`this`)
      val x20 = h1.inv()
      val x21 = (0x4dc5e037 and x20) or (0xb23a1fc8.toInt() and h1)
      val x22 = h1 and 0x4dc5e037
      val x23 = ((x22 and x21) or (x21 xor x22)).inv()
      val x24 = 0x39614d5d and x23
      val x25 = (((x23 or 0x39614d5d) and x24.inv()) or x24) * 56
      val x26 = (0xf6953534.toInt() and x25) + (x25 or 0xf6953534.toInt())
      val x27 = x26 and 0x8a4bf400.toInt()
      val x28 = (((x26 xor 0x8a4bf400.toInt()) or x27) shl 1) - (-((0x8a4bf400.toInt() or x26) and x27.inv())).inv() - 1
      val x29 = (0xc69eb2a2.toInt() and x20) or (x20.inv() and 0x39614d5d)
      val x30 = x20 and 0x39614d5d
      val x31 = ((x29 and x30) or (x29 xor x30)).inv()
      val x32 = -((-(-((((x31 and 0x4dc5e037) or (0x4dc5e037 xor x31)) * 56)))).inv())
      val graph = `this`.graph
      // (x28 and x32) + (x32 or x28) equals x28 + x32 with Int wraparound; when x19 is at most
      // that sum minus one the controller is fetched and NullPointerException is thrown, otherwise
      // it is returned.
      if (x19 <= (x28 and x32) + (x32 or x28) - 1) {
        Graph.getCameraController(graph)
        throw NullPointerException()
      }
      return Graph.getCameraController(graph)
    }
  }
}
