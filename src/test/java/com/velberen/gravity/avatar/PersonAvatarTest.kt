package com.velberen.gravity.avatar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
/**
 * A person avatar as the profile header shows it, under the design system's theme: first the
 * person's initials (upper-cased, cut to two letters at the medium size), then their photo, which
 * is cropped to a square of the avatar's size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonAvatarTest {

    @Test
    fun showsTheInitialsThenThePhotoCroppedToTheAvatar() {
        // The avatar reads the design system's theme attributes, so the application context is
        // wrapped in that theme overlay.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ThemeOverlay_Gravity)
        val avatar = PersonAvatar(context).apply {
            avatarSize = BaseAvatar.AvatarSize.MEDIUM
            avatarType = PersonAvatar.AvatarType.INITIALS
            initialsText = "jqd"
        }
        // With no constraints, the avatar takes its own size, which at MEDIUM is medium_size_px.
        avatar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        avatar.layout(0, 0, avatar.measuredWidth, avatar.measuredHeight)
        val side = context.resources.getDimensionPixelSize(R.dimen.medium_size_px)
        assertEquals(side, avatar.measuredWidth)

        val drawn = mutableListOf<String>()
        // This canvas records drawText calls, so the assertion is on the text drawn rather than on
        // pixels.
        avatar.draw(object : Canvas(Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                drawn += text
            }
        })
        // "jqd" becomes "JQ": the initials are upper-cased, then cut to two letters at this size.
        assertEquals(listOf("JQ"), drawn)

        avatar.avatarType = PersonAvatar.AvatarType.PHOTO
        // A 400 by 300 photo is not square, so equal width and height afterwards show that it was
        // cropped.
        avatar.imageBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val crop = context.resources.getDimensionPixelSize(R.dimen.ICustomTabsCallbackStubProxy)
        // The getter returns the cropped bitmap, not the one that was assigned.
        assertEquals(crop, avatar.imageBitmap!!.width)
        assertEquals(crop, avatar.imageBitmap!!.height)
    }
}
