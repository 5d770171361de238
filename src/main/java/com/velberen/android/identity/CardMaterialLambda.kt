/*
 * Adapts a CardMaterialRepo into a no-argument function returning a nullable String.
 */
package com.velberen.android.identity

import com.velberen.android.identity.challenge.internal.CardMaterialRepo

class CardMaterialLambda(private val repo: CardMaterialRepo) : () -> String? {
    override fun invoke(): String? = IdentitySdkBuilder.getCardMaterial(repo)
}
