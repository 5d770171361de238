package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

interface PrestoSuccessUi
{
    fun onDone()
}
