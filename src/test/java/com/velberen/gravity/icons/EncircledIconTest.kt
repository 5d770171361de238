package com.velberen.gravity.icons

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The encircled icon as the ID capture screens set it on their play and pause buttons: a filled
 * disc, a ring inset by half its width, and the icon, rasterised from its vector and tinted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class EncircledIconTest {

    @Test
    fun drawsTheDiscTheInsetRingAndTheIconCentred() {
        val context = RuntimeEnvironment.getApplication()
        // This is the ring's stroke width. The ring is drawn half of it inside the edge, so the
        // whole stroke stays within the bounds.
        val ring = context.resources.getDimensionPixelSize(R.dimen.iconsDimenResource)
        val icon = EncircledIcon(context, 0x7f0805e0, Color.RED, Color.BLUE, Color.WHITE, IconSize.MEDIUM)
        // With 100 x 100 bounds the disc radius is 50. A 4 px ring would then sit at radius 48.
        icon.setBounds(0, 0, 100, 100)
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))

        icon.draw(canvas)

        val drawn = shadowOf(canvas)
        assertEquals(2, drawn.circlePaintHistoryCount)
        assertEquals(50f, drawn.getDrawnCircle(0).radius, 0f)
        // The first colour argument fills the disc and the second one strokes the ring.
        assertEquals(Color.RED, drawn.getDrawnCircle(0).paint.color)
        assertEquals(50f - ring / 2f, drawn.getDrawnCircle(1).radius, 0f)
        assertEquals(Color.BLUE, drawn.getDrawnCircle(1).paint.color)
        // The icon is drawn as a tinted 24 x 24 bitmap, not as a vector path.
        assertTrue(drawn.description, drawn.description.contains("Bitmap (24 x 24) with PorterDuffColorFilter"))
    }
}
