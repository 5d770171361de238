package com.velberen.android.identity.signin.impl.ui.profileheader

/**
 * Interface for the [ProfileHeaderFragment]'s UI.
 */
interface ProfileHeaderUi {
    fun clearFields()

    fun bindViews()

    fun setupViews()

    fun showName(fullName: String)

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun showMessage(message: String)

    fun onStop()
}
