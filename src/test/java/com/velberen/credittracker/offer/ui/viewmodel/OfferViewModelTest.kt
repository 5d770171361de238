package com.velberen.credittracker.offer.ui.viewmodel

import android.app.Application
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.api.model.page.ExperienceMetadata
import com.velberen.credittracker.api.model.page.Redirect
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewEvent
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi
import com.velberen.credittracker.shared.util.ExperienceFetchState
import com.velberen.credittracker.shared.util.Resource
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offer banner's call to action with a token endpoint: the view model, made by its Hilt
 * factory, fetches the endpoint as an experience and hands the banner its redirect link once, as
 * the banner reads it (the state through the view model's forwarder, the event consumed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferViewModelTest {

    // Answers each fetch with the given resource and records the endpoint it was asked for.
    private class Experiences(private val answer: Resource<Experience>) : ExperienceManagerApi {
        val asked = mutableListOf<String>()
        override suspend fun fetchExperience(endpoint: String, payload: RequestBody?): Resource<Experience> {
            asked += endpoint
            return answer
        }
        /**
         * Fetch state is not tracked: every endpoint reads as not fetched.
         */
        override fun setFetchState(endpoint: String, fetchState: ExperienceFetchState) = Unit
        override fun getFetchState(endpoint: String) = ExperienceFetchState.notFetched(endpoint)
        override fun clearFetchState(endpoint: String) = Unit
        override fun getAllFetchStates(): Map<String, ExperienceFetchState> = emptyMap()
    }

    private fun bannerEvent(answer: Resource<Experience>, experiences: Experiences = Experiences(answer)): Any? {
        // The factory takes a provider as Hilt would supply it; get() builds the view model.
        val viewModel = OfferViewModel_Factory.create { experiences }.get()
        viewModel.onAction(OfferViewAction.FetchStsToken("offers/sts"))
        // Exactly one fetch, for the endpoint the action names.
        assertEquals(listOf("offers/sts"), experiences.asked)
        @Suppress("UNCHECKED_CAST")
        val state = OfferViewModel.invokeMember(arrayOf(viewModel), -1648522144, 1648522144, 0) as StateFlow<OfferViewState>
        // The event is one-shot: the first consume returns it, the second gives null.
        val event = state.value.event.consumeValue()
        assertNull(state.value.event.consumeValue())
        return event
    }

    @Test
    fun tokenEndpointGivesItsRedirectLinkOnce() {
        val experience = Experience(metadata = ExperienceMetadata().apply { redirect = Redirect(link = "https://offers.test/apply?sts=t1") })
        // The event carries the redirect link exactly as the experience's metadata gives it.
        assertEquals(OfferViewEvent.FetchStsSuccess("https://offers.test/apply?sts=t1"), bannerEvent(Resource.Success(experience)))
    }

    @Test
    fun failedFetchOrNoLinkIsAFailureEvent() {
        assertEquals(OfferViewEvent.FetchStsFailure, bannerEvent(Resource.Failure(IOException("down"))))
        // A successful fetch whose experience has no redirect link is a failure as well.
        assertEquals(OfferViewEvent.FetchStsFailure, bannerEvent(Resource.Success(Experience())))
    }
}
