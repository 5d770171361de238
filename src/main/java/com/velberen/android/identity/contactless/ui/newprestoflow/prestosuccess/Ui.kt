/*
 * Turns the success screen's button clicks into DoneButtonClicked intentions for the view model,
 * and exitScreen delivers Success to the session repo before finishing the activity.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

import android.app.Activity
import com.velberen.android.identity.contactless.ContactlessResult
import com.velberen.android.identity.contactless.ContactlessSessionRepo
import com.velberen.android.identity.contactless.databinding.IsdkContactlessPrestoSuccessBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

internal class Ui(
    var binding: IsdkContactlessPrestoSuccessBinding,
    private val repo: ContactlessSessionRepo,
    private val activity: Activity,
) : PrestoSuccessUi {

    override fun exitScreen() {
        repo.deliver(ContactlessResult.Success)
        activity.finish()
    }


    fun intentions() = intentionFlow

    /**
     * Built once at construction from the button of the binding passed in then; assigning a new
     * binding later leaves this flow on the old button.
     */
    private val intentionFlow: Flow<PrestoSuccessViewModel.Intention> =
        merge(
            binding.button.clicks {
                PrestoSuccessViewModel.Intention.DoneButtonClicked
            }
        )
}
