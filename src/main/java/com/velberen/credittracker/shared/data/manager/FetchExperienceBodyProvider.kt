/*
 * Supplies the stored request body, passed through FetchExperienceTask.checkBody on each call.
 */
package com.velberen.credittracker.shared.data.manager

import okhttp3.RequestBody

class FetchExperienceBodyProvider(private val body: RequestBody) : () -> RequestBody {
    override fun invoke(): RequestBody {
        return FetchExperienceTask.checkBody(body)
    }
}
