package com.velberen.android.identity.signin.transactional.ui

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Transactional sign-in: each side effect of the view model reaches the screen as one UI call; an
 * encryption failure during sign-in shows its failure dialog.
 */
class TransactionalSignInUiTest {

    @Test
    fun encryptionFailureShowsItsDialog() {
        val calls = mutableListOf<String>()
        val ui = Proxy.newProxyInstance(TransactionalSignInUi::class.java.classLoader, arrayOf(TransactionalSignInUi::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as TransactionalSignInUi

        ui.handleSideEffect(TransactionalSignInViewModel.SideEffect.ShowEncryptionFailureDialog(IllegalStateException("no key")))

        assertEquals(listOf("showEncryptionFailureDialog"), calls)
    }
}
