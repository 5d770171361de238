package com.velberen.android.identity.contactless

/**
 * A card that the user can tap, as the challenge offers it: its id, the name and last digits
 * shown for it, its material and type, its art colours and images (by screen density), and the
 * page where the card can be added to a wallet.
 */
public class ContactlessCard(
    private val id: String,
    private val name: String,
    private val digits: String,
    public val material: ContactlessCardMaterial?,
    public val type: ContactlessCardType?,
    public val backgroundColor: String?,
    public val logoColor: String?,
    public val artUrls: Map<Int, String>?,
    public val addCardUrl: String?,
) {
    public fun cardId(): String = id

    public fun displayName(): String = name

    public fun lastDigits(): String = digits

    /**
     * Equality compares id, name, digits, material and type, and ignores the colours, art and
     * add-card page.
     */
    override fun equals(other: Any?): Boolean =
        other is ContactlessCard && other.id == id && other.name == name && other.digits == digits &&
            other.material == material && other.type == type

    /**
     * Hashing only the id stays consistent with equals, because equal cards always share an id.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = javaClass.simpleName
}
