/*
 * Gives each screen a name fixed at construction, a REST client rebuilt in every onCreate, and
 * helpers for the host activity's progress dialog. The client has all its requests cancelled in
 * every onPause. The dialog helpers do nothing unless the host is a BaseActivity with a non-null
 * progressDialog.
 */
package com.velberen.credittracker.shared.ui

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.coreapp.ui.BaseActivity
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseFragment: Hilt_BaseFragment() {
    private val screenName: String

    private lateinit var restClient: RestClient

    init {
        // Resolved once at construction from the subclass implementation.
        screenName = screenName()
    }

    abstract fun screenName(): String

    val logTag: String
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClient(RestClient.Builder.create())
    }

    override fun onPause() {
        super.onPause()
        client.cancelAll()
    }

    fun showProgress(msgResId : Int, titleResId : Int) {
        val activity = activity
        if (activity is BaseActivity) {
            val dialog: CustomProgressDialog? = activity.progressDialog
            if (dialog != null) {
                dialog.show()
                // A resource id of 0 skips this call, leaving the dialog's message as it was.
                if (msgResId != 0) {
                    dialog.setMessage(getString(msgResId))
                }
                if (titleResId != 0) {
                    dialog.setTitle(titleResId)
                }
            }
        }
    }

    fun dismissDialog() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.progressDialog?.dismiss()
        }
    }

    fun titleForScreen(): String {
        return screenName
    }

    /**
     * Reading this before the first onCreate throws, because restClient is lateinit and is only
     * assigned there.
     */
    val client: RestClient
        get() = restClient

    private fun setClient(client: RestClient) {
        restClient = client
    }
}
