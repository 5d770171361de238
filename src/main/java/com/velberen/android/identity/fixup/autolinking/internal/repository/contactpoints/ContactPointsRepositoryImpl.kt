package com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints

import com.velberen.android.identity.fixup.autolinking.internal.model.AutolinkingCacheData
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.internal.model.toPhoneNumberMap
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepository
import com.velberen.android.identity.fixup.autolinking.network.AutolinkingRemote
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResult
import com.velberen.android.identity.fixup.autolinking.network.contacts.UpdateContactsResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The customer's contact points as the auto-linking screens read and change them (written from the
 * graph and the view models): the numbers are kept in the flow's cache and sent with the token and
 * user id that the initiate call left there.
 */
internal class ContactPointsRepositoryImpl(
    logger: IdentityLogger,
    private val autolinkingRemote: AutolinkingRemote,
    private val autolinkingCacheRepository: AutolinkingCacheRepository,
) : ContactPointsRepository {

    private val classLogger = logger.classLogger(ContactPointsRepositoryImpl::class)

    override suspend fun fetchCachedData(): AutolinkingCacheData = autolinkingCacheRepository.loadCachedData()

    override suspend fun updatePhoneNumber(phoneNumber: PhoneNumber) {
        val phones = fetchCachedData().phones
        // Adding to the map replaces any number of the same type, so each type keeps at most one
        // number.
        autolinkingCacheRepository.setPhones(phones + (phoneNumber.phoneType to phoneNumber))
    }

    /**
     * Sends whatever the cache holds now, including changes made through updatePhoneNumber and
     * clearPhoneType.
     */
    override suspend fun updateContacts(): UpdateContactsResult {
        val cached = fetchCachedData()
        // The update sends the user id in the slot the contacts look-up sends it in.
        return autolinkingRemote.updateContacts(
            cached.sessionInfo,
            cached.phones.values.toList(),
            cached.customerId,
            cached.customerId,
        )
    }

    override suspend fun getContacts(): GetContactsResult {
        val cached = fetchCachedData()
        val result = autolinkingRemote.getContacts(cached.sessionInfo, cached.customerId)
        if (result is GetContactsResult.Success) {
            // A successful look-up replaces every cached number, including local changes not yet
            // sent.
            autolinkingCacheRepository.setPhones(result.contacts.toPhoneNumberMap())
        } else {
            // A failure is only logged: the cache keeps its numbers and the result still goes back
            // to the caller.
            classLogger.info("Contacts not loaded: %s", result)
        }
        return result
    }

    override suspend fun clearPhoneType(phoneType: PhoneType) {
        val phones = fetchCachedData().phones
        // Removing a type that is absent leaves the map unchanged.
        autolinkingCacheRepository.setPhones(phones - phoneType)
    }

    // The contact point id is the name of its phone type; the removal runs on its own and its job
    // is handed back.
    override fun removeContactPoint(contactPointId: String): Any =
        CoroutineScope(Dispatchers.Unconfined).launch { clearPhoneType(PhoneType.valueOf(contactPointId)) }

    // The e-mail is kept the same whether it was added or changed.
    override suspend fun updateCachedEmail(email: String, isEdit: Boolean) {
        autolinkingCacheRepository.setEmail(email)
    }
}
