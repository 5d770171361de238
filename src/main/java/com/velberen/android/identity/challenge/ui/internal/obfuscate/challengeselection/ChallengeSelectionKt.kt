package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection

import com.velberen.android.identity.challenge.internal.logic.AvailableMethodsWithEligibleContactPoints
import com.velberen.android.identity.challenge.internal.logic.ContactPoint
import com.velberen.android.identity.challenge.network.internal.ContactlessEntry

/**
 * Builds the selection labels for every enabled method, then orders them by selectionType rank;
 * labels with equal rank keep the order they were added in, since sortedWith is stable.
 */
internal fun AvailableMethodsWithEligibleContactPoints.selectionLabels(): List<SelectionLabel> {
    val am = availableMethods
    val cp = contactPoints
    val contactlessOptions = contactlessEntries

    return mutableListOf<SelectionLabel>().apply {
        // A phone label is shown when either flag is set, even if no eligible phone contact point
        // exists, in which case its list is empty.
        if (am.otpOptions.phoneOnlyEligible || am.otpOptions.phoneEnabled) {
                add(
                    SelectionLabel.PhoneListLabel(
                            am.otpOptions.phoneOnlyEligible,
                            am.otpOptions.phoneEnabled,
                            eligiblePhoneContactPoints(contactPoints = cp)
                    )
                )
        }
        if (am.maskedValueEnabled) {
            // Masked digits come through only when there is exactly one contactless entry; with
            // none or several, both fields are empty strings.
            contactlessPair(contactLessOptions = contactlessOptions).let {
                add(SelectionLabel.MaskedValueLabel(firstFour = it.first, lastFour = it.second))
            }
        }
        if (am.govIdSelfieEnabled) {
            add(SelectionLabel.FallbackLabel)
        }
        if (am.isTrustedSelfieEnabled()) {
            add(SelectionLabel.SmsLabel)
        }
        if (am.otpOptions.emailEnabled) {
                add(
                    SelectionLabel.EmailListLabel(
                        emailAddresses = filterEmailContactPoints(
                            contactPoints = cp
                        )
                    )
                )
        }
        // add virtual items in the order they were in the list
        mutableListOf<SelectionLabel>().apply {
            // One TextResourceLabel per method in allMethods, in list order; they all share rank
            // 6, so the stable sort keeps that order after the fixed labels.
            for (method in am.allMethods) {
                add(
                    SelectionLabel.TextResourceLabel(
                        itemId = method.read(),
                        extraA = method.extraA(),
                        extraB = method.extraB(),
                        challengeId = method.name
                    )
                )
            }
        }.let {
            // Add all of our virtual connections
            it.forEach { label -> add(label) }
        }
        // Sort the list by priority.
    }.toList().sortedByPriority()
}

/**
 * Sorting returns a new list; the builder list is not reordered in place.
 */
private fun List<SelectionLabel>.sortedByPriority(): List<SelectionLabel> =
    sortedWith(ChallengeItemComparator())

// Lower values are sorted first.
internal fun selectionType(challengeItem: SelectionLabel): Int {
    // The when covers every SelectionLabel subtype with no else branch, so adding a subtype
    // requires adding a rank here.
    return when (challengeItem) {
        is SelectionLabel.EmailListLabel -> 5
        is SelectionLabel.FallbackLabel -> 3
        is SelectionLabel.TextResourceLabel -> 6
        is SelectionLabel.MaskedValueLabel -> 1
        is SelectionLabel.PhoneListLabel -> 2
        is SelectionLabel.SmsLabel -> 4
    }
}

/**
 * First is extraInfo and second is identityTag, passed on as firstFour and lastFour.
 */
private fun contactlessPair(
    contactLessOptions: List<ContactlessEntry>,
): Pair<String, String> = if (contactLessOptions.size == 1) {
    Pair(
        contactLessOptions.first().extraInfo,
        contactLessOptions.first().identityTag
    )
} else {
    Pair("", "")
}

/**
 * Filters [ContactPoint]s down to the eligible phone contact points
 *
 * @param contactPoints A list of [ContactPoint]'s to be filtered
 * @return A list of [ContactPoint.Phone.Eligible] matching the provided [contactPoints]
 * that were eligible
 */
private fun eligiblePhoneContactPoints(contactPoints: List<ContactPoint>): List<ContactPoint.Phone.Eligible> =
    contactPoints.filterIsInstance<ContactPoint.Phone.Eligible>()

/**
 * Filters [ContactPoint]s down to the email contact points
 *
 * @param contactPoints A list of [ContactPoint]'s to be filtered
 * @return A list of [ContactPoint.Email] matching the provided [contactPoints]
 */
private fun filterEmailContactPoints(contactPoints: List<ContactPoint>): List<ContactPoint.Email> =
    contactPoints.filterIsInstance<ContactPoint.Email>()
