/*
 * Supplies form questions as Compose-hosted views, while a companion object rebuilds strings at
 * run time. The instance initializer and the tag property both call decryptString, take the String
 * it stores in slot 0 of a one-element array, and intern it. decryptString selects a slice of the
 * decoded character table, optionally transforms each character through reflectively obtained
 * methods, then applies a rotation, a reversal and a constant shift. The tag getter and createView
 * also step the shared rotationState counter from seedCounter and check the parity of the result.
 */
package com.velberen.credittracker.api.model.util

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.components.RenderComponent
import java.lang.reflect.Method
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Receives FormQuestion data through ComponentViewFactory and returns platform View objects.
 */
class NumberPickerViewFactory : ComponentViewFactory<FormQuestion, View>() {
    init {
        val os = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), false, intArrayOf(), os)
        (os[0] as String).intern()
    }

    /**
     * The string is computed once, when the instance is built, and kept in the backing field that
     * the getter returns.
     */
    override val tag: String = run {
        val os1 = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), false, intArrayOf(), os1)
        (os1[0] as String).intern()
    }
        get() {
            // With seedCounter at 1, the first sum is 14 and the second is 82, so neither parity
            // check throws. Nothing shown here changes seedCounter.
            var i1 = seedCounter
            val i2 = i1 + 13
            rotationState = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val value = field
            i1 += 81
            rotationState = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    override fun createView(context: Context, componentData: ComponentData): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so content does
        // not stay alive after a detached host goes away.
        val view = ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RenderComponent(data = componentData)
            }
        }
        // With seedCounter at 1 this is 120, an even number, so the view is returned.
        val i1 = seedCounter + 119
        rotationState = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        return view
    }

    companion object {
		/**
		 * Character table that decryptString takes its slices from. initDecodedChars fills it.
		 */
		private var decodedChars: CharArray? = null
		private val encodedData: ByteArray = ByteArray(0)
		private val cipherKey: Int = 244
		private var toggleSeedA: Int = 0
		private var toggleSeedB: Int = 1
		private var rotationState: Int = 0
		private var seedCounter: Int = 1

		init {
			initDecodedChars()
			// With seedCounter at 1, rotationState starts at 72.
			rotationState = (seedCounter + 71) % 128
		}

		@JvmStatic
		internal fun initDecodedChars() {
			decodedChars = charArrayOf()
		}

		// Builds a reflection lookup name from encodedData.
		private fun decodeString(s: Short, i: Int, i1: Int): String {
			// The output array holds 1 - 3*s bytes. Each byte after the first is the previous one
			// minus the next encodedData element, and the first starts from 106 - i1. The hibyte
			// String constructor turns each byte into one character with a zero high byte.
			var i2 = 3 - (i * 3)
			val bs: ByteArray = this.encodedData
			val i3 = s * 3
			var i4 = 106 - i1
			val bs1 = ByteArray(1 - i3)
			val i5 = 0 - i3
			var i6: Int
			if (bs == null) {
				i6 = 0
				i4 = -i2 + i4
			} else {
				i6 = 0
			}
			while (true) {
				i2++
				bs1[i6] = i4.toByte()
				if (i6 == i5) {
					break
				}
				val b: Byte = this.encodedData[i2]
				i6++
				i4 = -b + i4
			}
			return java.lang.String(bs1, 0) as String
		}

		// Decodes an obfuscated string and stores the result in os[0].
		private fun decryptString(bs: ByteArray?, z: Boolean, iss: IntArray, os: Array<Any?>) {
			val parcelizer: IconCompatParcelizer = IconCompatParcelizer()
			// The four ints give the start offset, the length, the amount of the final character
			// shift and the amount of the rotation.
			val i1: Int = iss.get(0)
			val i2: Int = iss.get(1)
			val i3: Int = iss.get(2)
			val i4: Int = iss.get(3)
			var cs: CharArray? = this.decodedChars
			if (cs != null) {
				val decoded = CharArray(cs.size)
				for (i5 in cs.indices) {
					val c: Char = cs.get(i5)
					try {
						// A lookup by numeric key is tried first. Only when it returns null does
						// the longer call with parameter types supply the object, which is then
						// invoked as a Method.
						var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
						if (method == null) {
							method = MediaBrowserCompat.CoroutineDebuggingKt((39 - TextUtils.lastIndexOf("", '0')), (AudioTrack.getMaxVolume().compareTo(0.0f) + 117), (TextUtils.indexOf("", "", 0) + 31112).toChar(), -1142533773, false, "", arrayOf<Class<*>>(Int::class.java))
						}
						decoded[i5] = (method as Method).invoke(null, c.code) as Char
					} catch (e: Throwable) {
						// Rethrows the cause, so the error raised inside the invoked method
						// surfaces in place of the reflection wrapper.
						throw (e.cause ?: e)
					}
				}
				cs = decoded
			}
			var cs2: CharArray = CharArray(i2)
			// Copies i2 characters starting at offset i1 into the working buffer.
			System.arraycopy(cs, i1, cs2, 0, i2)
			if (bs != null) {
				val cs3 = CharArray(i2)
				parcelizer.ArtificialStackFrames = 0
				var c2 = '\u0000'
				while (parcelizer.ArtificialStackFrames < i2) {
					val i5 = this.toggleSeedA + 69
					this.toggleSeedB = i5 % 128
					// When the sum is even, a flag byte of 0 selects the first method; when it is
					// odd, a flag of 1 does. In this loop toggleSeedA is only read, so the same
					// test holds for every character of one call.
					if (if (i5 % 2 == 0) bs[parcelizer.ArtificialStackFrames] == 0.toByte() else bs[parcelizer.ArtificialStackFrames] == 1.toByte()) {
						val i6: Int = parcelizer.ArtificialStackFrames
						val c3: Char = cs2[parcelizer.ArtificialStackFrames]
						try {
							var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
							if (method == null) {
								val b = (encodedData[1] - 1).toByte()
								method = MediaBrowserCompat.CoroutineDebuggingKt(((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 36), ((KeyEvent.getMaxKeyCode() shr 16) + 532), (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), 1183427351, false, decodeString(b.toShort(), b.toInt(), b.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
							}
							cs3[i6] = (method as Method).invoke(null, c3.code, c2.code) as Char
						} catch (e2: Throwable) {
							throw (e2.cause ?: e2)
						}
					} else {
						val i7: Int = parcelizer.ArtificialStackFrames
						val c4: Char = cs2[parcelizer.ArtificialStackFrames]
						try {
							var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
							if (method == null) {
								val b = encodedData[1]
								val b1 = (b - 1).toByte()
								method = MediaBrowserCompat.CoroutineDebuggingKt((ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 24), (Color.blue(0) + 345), (TextUtils.getOffsetAfter("", 0) + 3705).toChar(), -602303692, false, decodeString(b1.toShort(), b1.toInt(), b.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
							}
							cs3[i7] = (method as Method).invoke(null, c4.code, c2.code) as Char
						} catch (e3: Throwable) {
							throw (e3.cause ?: e3)
						}
					}
					// Each output character is passed to the next step as its second argument, so
					// every result depends on the one before it.
					c2 = cs3[parcelizer.ArtificialStackFrames]
					try {
						var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
						if (method == null) {
							// The loop body never increments the index itself. It moves forward
							// only through this call, which receives the holder object.
							method = MediaBrowserCompat.CoroutineDebuggingKt(((Process.myPid() shr 22) + 30), (253 + View.MeasureSpec.makeMeasureSpec(0, 0)), (ViewConfiguration.getEdgeSlop() shr 16).toChar(), 783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
						}
						(method as Method).invoke(null, parcelizer, parcelizer)
					} catch (e4: Throwable) {
						throw (e4.cause ?: e4)
					}
				}
				cs2 = cs3
			}
			// Rotates left by i4. For example, "abcde" with i4 = 2 becomes "cdeab".
			if (i4 > 0) {
				val ch = CharArray(i2)
				System.arraycopy(cs2, 0, ch, 0, i2)
				val i8: Int = i2 - i4
				System.arraycopy(ch, 0, cs2, i8, i4)
				System.arraycopy(ch, i4, cs2, 0, i8)
			}
			// Reverses the buffer, so "cdeab" becomes "baedc".
			if (z) {
				val reversed = CharArray(i2)
				parcelizer.ArtificialStackFrames = 0
				val i5 = this.toggleSeedA + 53
				this.toggleSeedB = i5 % 128
				if (i5 % 2 == 0) {
					val i9: Int = 3 % 5
				}
				while (parcelizer.ArtificialStackFrames < i2) {
					this.toggleSeedA = (this.toggleSeedB + 111) % 128
					reversed[parcelizer.ArtificialStackFrames] = cs2[((i2 - parcelizer.ArtificialStackFrames) - 1)]
					parcelizer.ArtificialStackFrames++
				}
				this.toggleSeedB = (this.toggleSeedA + 35) % 128
				cs2 = reversed
			}
			// Subtracts the third int from every character, so with a shift of 3, 'd' becomes 'a'.
			if (i3 > 0) {
				parcelizer.ArtificialStackFrames = 0
				while (parcelizer.ArtificialStackFrames < i2) {
					cs2[parcelizer.ArtificialStackFrames] = (cs2[parcelizer.ArtificialStackFrames] - iss.get(2)).toChar()
					parcelizer.ArtificialStackFrames++
				}
			}
			os[0] = String(cs2)
		}

	}
}
