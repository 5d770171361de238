package com.velberen.android.identity.challenge.internal.logic

import android.app.Application
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.network.internal.ContactPointType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The eligibility filter keeps each contact point, in order: an eligible one stays eligible only
 * while the server offers its code method (and, for an email, while codes may be read
 * automatically); otherwise it is kept as ineligible. Ineligible points pass as they are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EligibilityFilterTest {
    private val filter = createEligibilityFilter()
    private val email = ContactPoint.Email.Eligible("e-1", "j***@x.com", "j@x.com", isStable = true)
    private val phone = ContactPoint.Phone.Ineligible("p-1", ContactPointType.SMS, "***-1234", "5551231234", true)
    /**
     * This has the same id and texts as email, so the filter's demotion is compared field for
     * field.
     */
    private val asIneligible = ContactPoint.Email.Ineligible("e-1", "j***@x.com", "j@x.com", true)

    @Test
    fun anEmailStaysEligibleOnlyWhileItsMethodIsOfferedAndCodesAreAutomatic() {
        // The ineligible phone passes unchanged in every case, and input order is kept.
        assertEquals(listOf(email, phone), filter(listOf(email, phone), true, listOf(ChallengeMethod.OtpEmailStable)))
        // With no methods offered, the email is demoted even though codes may be read
        // automatically.
        assertEquals(listOf(asIneligible, phone), filter(listOf(email, phone), true, emptyList()))
        // With the second argument false, the email is demoted even though its method is offered.
        assertEquals(listOf(asIneligible), filter(listOf(email), false, listOf(ChallengeMethod.OtpEmailStable)))
    }
}
