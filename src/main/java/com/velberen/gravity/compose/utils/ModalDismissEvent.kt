package com.velberen.gravity.compose.utils

/** Represents the action that caused a modal to be requested for dismissal. */
sealed interface ModalDismissEvent {
  /** Dismissed via the system back button. */
  data object BackPress : ModalDismissEvent

  /** Dismissed via a swipe gesture. */
  data object Swipe : ModalDismissEvent

  /** Dismissed via a click outside the modal content. */
  data object ClickOutside : ModalDismissEvent

  /** Dismissed via a dedicated button. */
  data object ButtonPress : ModalDismissEvent
}
