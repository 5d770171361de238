package com.velberen.gravity.compose.inline.alert

/**
 * Variant of [InlineAlert] component.
 *
 * @property STATUS indicates that the component uses one of the AlertStatus variants.
 * @property ON_IMAGE Variant indicates that the component is placed onto an image.
 * @property ON_ANY_IMAGE Variant indicates that the inline alert is placed over any image.
 */
enum class AlertVariant {
    /**
     * STATUS is the default variant for every alert scope constructor.
     */
    STATUS,
    ON_IMAGE,
    ON_ANY_IMAGE
}
