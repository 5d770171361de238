package com.velberen.credittracker.api.model.improve

/**
 * The available-credit mini simulator's modifiers; each one's ordinal is its slot in that
 * simulator's modifier list (MiniSimAvailableCreditUsed adds them in this order).
 */
enum class MiniSimAvailableCreditUsedModifier {
    /**
     * Reordering or inserting entries shifts the ordinals, and with them each modifier's slot in
     * the list.
     */
    SIMULATOR_MODIFIER_AMOUNT_PAY_OFF,
    SIMULATOR_MODIFIER_AMOUNT_USE_AVAILABLE,
    SIMULATOR_MODIFIER_AMOUNT_INCREASE_ONE_CARD,
    SIMULATOR_MODIFIER_AMOUNT_TRANSFER,
}
