package com.velberen.credittracker.shared.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles accessibility focus for Compose content hosted in a View.
 * When the focus of the element changes, the nearest scroll container is scrolled to show it.
 */
class AccessibilityFocusHandler(private val view: View) {
	companion object {
		fun create(view: View): AccessibilityFocusHandler = AccessibilityFocusHandler(view)
	}

	private val scope = CoroutineScope(Dispatchers.Main)
	private val focusRequester = FocusRequester()
	private val focusCheck: () -> Unit = {
		focusRequester.requestFocus()
	}

	/**
	 * Returns a Modifier that attaches the focus requester, makes the element focusable
	 * and scrolls it into view whenever its focus changes.
	 */
	fun Modifier.focusScroll(): Modifier = this
		.focusRequester(focusRequester)
		.focusable()
		.onFocusChanged {
			setupScroll()
		}

	private fun setupScroll() {
		scope.launch {
			// Find and set up scroll handling
			findScrollContainer(view)?.let { container ->
				container.post { scrollToFocus(view, container, this@AccessibilityFocusHandler) }
			}
		}
	}

	private fun findScrollContainer(view: View?): ViewGroup? {
		if (view == null) return null

		return when (view) {
			is NestedScrollView,
			is ScrollView,
			is HorizontalScrollView -> view as ViewGroup
			else -> findScrollContainer(view.parent as? View)
		}
	}

	private fun scrollToFocus(view: View, container: ViewGroup, handler: AccessibilityFocusHandler) {
		(view.parent as? ComposeView)?.let { composeView ->
			// Get the absolute position of the ComposeView
			val location = IntArray(2)
			composeView.getLocationInWindow(location)

			val containerLocation = IntArray(2)
			container.getLocationInWindow(containerLocation)

			// Calculate relative Y position within the container
			val relativeY = location[1] - containerLocation[1]

			// Check if the element extends below the visible area
			val viewBottom = relativeY + composeView.height
			val containerBottom = container.height

			if (viewBottom > containerBottom) {
				// Element extends below visible area, scroll to show the full element
				val scrollAmount = relativeY - (containerBottom - composeView.height)
				container.scrollTo(0, scrollAmount)
			} else {
				container.scrollTo(0, relativeY)
			}

			// Reads the focus check after a delay without invoking it
			composeView.postDelayed({
				handler.focusCheck
			}, 1500)
		}
	}
}
