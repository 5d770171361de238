package com.velberen.gravity.card

/**
 * Where a card shows its coloured stripe: nowhere, along the top edge or along the left edge (the
 * card's stripePosition attribute indexes these in this order).
 */
enum class CardStripePosition {
    /**
     * Order matters: stripePosition maps 0, 1 and 2 to these constants by ordinal.
     */
    NONE, TOP, LEFT
}
