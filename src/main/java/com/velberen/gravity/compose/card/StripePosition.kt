package com.velberen.gravity.compose.card

/**
 * Where a card draws its coloured stripe: nowhere ([NONE]), along the top ([TOP]) or down the left
 * edge ([LEFT]).
 */
enum class StripePosition { NONE, TOP, LEFT }
