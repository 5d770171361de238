package com.velberen.android.identity.contactless.ui.newprestoflow.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.contactless.ui.newprestoflow.faq.PrestoFaqFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.prestoinformational.PrestoInformationalFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess.PrestoSuccessFragment
import com.velberen.android.identity.contactless.ui.newprestoflow.readytoread.ReadyToReadFragment
import com.velberen.android.identity.logging.IdentityLogger

/**
 * The AndroidX fragment factory of the contactless screens (written from createFragmentFactory):
 * the flow's four screens are built by the graph's providers with their dependencies; any other
 * fragment the usual way.
 */
internal class FragmentFactoryImpl(
    private val fragmentHolder: ContactlessFragmentFactory,
    @Suppress("UNUSED_PARAMETER") logger: IdentityLogger,
) : FragmentFactory() {

    /**
     * Fragments are matched by fully qualified class name, the string the fragment manager also
     * passes when restoring. Each call builds a new instance through fragmentHolder.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            ReadyToReadFragment::class.java.name -> fragmentHolder.readyToReadFragment()
            PrestoFaqFragment::class.java.name -> fragmentHolder.prestoFaqFragment()
            PrestoInformationalFragment::class.java.name -> fragmentHolder.prestoInformationalFragment()
            // Any other class name falls to the default, which needs a no-argument constructor.
            PrestoSuccessFragment::class.java.name -> fragmentHolder.prestoSuccessFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
