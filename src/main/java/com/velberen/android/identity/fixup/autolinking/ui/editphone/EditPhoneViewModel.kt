/*
 * Drives an add-or-edit phone number screen as a state reducer: each Intention becomes a new
 * State, and work that must leave the reducer is launched as a coroutine in the view model's
 * scope. That work is reading the cached contact points, saving or clearing a number, and moving
 * to another screen. Initial starts the screen and later dispatches GetCachedPhoneSuccess if the
 * cache holds a number for the requested phone type. Edits run validatePhone on every change, and
 * SaveNumberClicked checks the number and the consent answer before it writes to
 * ContactPointsRepository and navigates back. Analytics events go through eventHandler, with the
 * Edit or Add variant picked by state.isEditing.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import android.text.TextUtils
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingKeyPairEvents
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The screen's intentions and their reduction are joined here from EditPhoneViewModel.2 (the version
// that EditPhoneScreen and the factory call); the other pieces are other versions.
internal class EditPhoneViewModel(
  state: State,
  scope: CoroutineScope,
  logger: IdentityLogger,
  @Suppress("UNUSED") private val eventLogger: AutolinkingOneTagAnalyticsHandler,
  private val eventHandler: KeyPairEventHandler,
  private val autolinkingScreenCoordinator: AutolinkingScreenCoordinator,
  private val contactPointRepository: ContactPointsRepository,
) : StateFlowViewModelWithSideEffectsImpl<EditPhoneViewModel.State, EditPhoneViewModel.Intention, Unit>(
  scope, EditPhoneViewModel::class, logger, state,
),
  CoroutineScope
{
  // number parts that make a phone number invalid
  private val phoneNumbers = listOf(
    "000",
    "911",
    "222",
    "333",
    "444",
    "555",
    "556",
    "557",
    "558",
    "559",
    "600",
    "644",
    "700",
    "711",
    "800",
    "833",
    "844",
    "855",
    "866",
    "877",
    "888",
    "900"
  )

  companion object
  {
    private val stringKeys = intArrayOf()

    // decrypts an obfuscated string literal into out[0]
    private fun decodeString(length: Int, data: IntArray, out: Array<Any?>)
    {
      val chars = CharArray(data.size * 2)
      var index = 0
      // Works on pairs of ints: each pair goes through one mixing round per entry of stringKeys,
      // then yields four chars, the high and low 16 bits of each int; a trailing odd int is never
      // read.
      while (index + 1 < data.size)
      {
        var left = data[index]
        var right = data[index + 1]
        for (key in stringKeys)
        {
          val mixed = left xor key
          left = right xor ((mixed ushr 16) + mixed)
          right = mixed
        }
        chars[index * 2] = (left ushr 16).toChar()
        chars[index * 2 + 1] = left.toChar()
        chars[index * 2 + 2] = (right ushr 16).toChar()
        chars[index * 2 + 3] = right.toChar()
        index += 2
      }
      // Only the first length chars are kept, so length must not exceed twice data.size.
      out[0] = String(chars, 0, length)
    }
  }

  // Lets the bare launch calls in reduce start coroutines in the scope given to the base class, so
  // they share its lifetime and dispatcher.
  override val coroutineContext: CoroutineContext
    get() = this.scope.coroutineContext

  // Matches a listed group anywhere in the number, not only at its start; e.g. "2125550100"
  // contains "555" and returns true.
  private fun containsBlockedPrefix(phone: PhoneNumber): Boolean
  {
    phoneNumbers.forEach { v ->
      if (phone.phoneNumber.contains(v))
      {
        return true
      }
    }
    return false
  }

  // Checks run in a fixed order and the first failure wins, so an empty number reports
  // PhoneNumberEmpty rather than PhoneNumberLength, and a short number never reaches the
  // blocked-group test.
  private fun validatePhone(phone: PhoneNumber) : PhoneNumberError?
  {
    //first check for empty
    if (phone.phoneNumber.isEmpty())
    {
      return PhoneNumberError.PhoneNumberEmpty
    }
    // The decoded text is removed from the number before the length test, so only the remaining
    // characters count toward the ten required; nine remaining characters give PhoneNumberLength.
    val decoded = arrayOfNulls<Any>(1)
    decodeString(-TextUtils.indexOf("", '0', 0), intArrayOf(-580196488, 322666225), decoded)
    return if (phone.phoneNumber
        .replace((decoded[0] as String).intern(), "").length < 10)
    {
      PhoneNumberError.PhoneNumberLength
    }
    else if (containsBlockedPrefix(phone))
    {
      PhoneNumberError.PhoneNumberInvalid
    }
    else
    {
      null
    }
  }

  private val contactPointsRepository: ContactPointsRepository = contactPointRepository

  // A null result from validatePhone means the number passed every check; these three objects
  // cover each failing case.
  internal sealed class PhoneNumberError
  {
    object PhoneNumberInvalid : PhoneNumberError()
    object PhoneNumberEmpty : PhoneNumberError()
    object PhoneNumberLength: PhoneNumberError()
  }

  // Some intentions come from the screen and some from the view model itself: Update is dispatched
  // from Input, and GetCachedPhoneSuccess from the coroutine started by Initial.
  internal sealed class Intention
  {
    data class Input(val phone: PhoneNumber): Intention()
    object Loading: Intention()
    data class Update(val phone: PhoneNumber): Intention()
    data class Error(val error: PhoneNumberError?): Intention()
    object Navigate: Intention()
    data class Initial(val isEditMode: Boolean, val phoneType: PhoneType): Intention()
    data class OnPhoneChanged(val number: String): Intention()
    data class ContactYouChanged(val consent: Boolean): Intention()
    data class IsPrimaryCheckChanged(val isPrimary: Boolean): Intention()
    object SaveNumberClicked: Intention()
    object DeletePhoneClicked: Intention()
    object DismissDeleteDialog: Intention()
    object ConfirmDeleteClicked: Intention()
    data class GetCachedPhoneSuccess(val phoneNumber: PhoneNumber): Intention()
  }

  // loading starts true, so the yes and no options stay disabled until Initial, Update, Error or
  // Navigate clears it; only Loading sets it back to true.
  internal data class State(
    val loading: Boolean = true,
    val error: PhoneNumberError? = null,
    val phoneNumber: PhoneNumber = PhoneNumber(null, "", PhoneType.UNKNOWN, false),
    val isEditing: Boolean = false,
    val showPhoneNumberError: Boolean = false,
    val hasContactError: Boolean = false,
    val canDelete: Boolean = true,
    val shouldShowDeleteConfirmationDialog: Boolean = false,
  ) {
    val isLoading: Boolean get() = loading
    // An error shows under the number once a save was tried with it.
    val isPrimary: Boolean get() = showPhoneNumberError
    val yesOptionEnabled: Boolean get() = !loading
    val noOptionEnabled: Boolean get() = !loading
  }

  // Runs synchronously and returns the next State at once; side effects are launched or
  // dispatched, not awaited, so the returned state never reflects the outcome of repository calls.
  override fun reduce(state: State, intention: Intention): State
  {
    return when (intention)
    {
      is Intention.Update ->
      {
        val error = validatePhone(intention.phone)
        state.copy(loading = false, phoneNumber = intention.phone, error = error)
      }
      is Intention.Loading -> state.copy(loading = true)
      is Intention.Error -> state.copy(loading = false, error = intention.error)
      is Intention.Navigate -> state.copy(loading = false, error = null).apply {
        // apply is used only to start the navigation coroutine; the copied state is returned
        // unchanged by it.
        launch {
          autolinkingScreenCoordinator.navigateToNextScreen()
        }
      }
      is Intention.Input ->
      {
        // Input validates nothing itself: it re-dispatches as Update, which calls validatePhone,
        // and returns an equal copy meanwhile.
        dispatch(Intention.Update(intention.phone))
        state.copy()
      }
      is Intention.Initial ->
      {
        eventHandler.handle(if (intention.isEditMode) AutolinkingKeyPairEvents.EditPhone.Edit.pageViewed() else AutolinkingKeyPairEvents.EditPhone.Add.pageViewed())
        // The number kept for this phone type, if any, comes from the flow's cache.
        launch {
          // With no cached entry for this type nothing is dispatched, and the screen keeps the
          // empty number set below.
          contactPointsRepository.fetchCachedData().phones[intention.phoneType]?.let {
            dispatch(Intention.GetCachedPhoneSuccess(it))
          }
        }
        state.copy(
          loading = false,
          phoneNumber = PhoneNumber(null, "", intention.phoneType, false),
          isEditing = intention.isEditMode,
        )
      }
      is Intention.OnPhoneChanged ->
      {
        eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.phoneNumberChanged() else AutolinkingKeyPairEvents.EditPhone.Add.phoneNumberChanged())
        // Only the number text changes; the phone type, consent and primary flag already in state
        // are kept.
        val phoneNumber = state.phoneNumber.copy(phoneNumber = intention.number)
        val error = validatePhone(phoneNumber)
        // Errors stay visible only while the number is still invalid
        state.copy(error = error, phoneNumber = phoneNumber, showPhoneNumberError = state.showPhoneNumberError && error != null)
      }
      is Intention.ContactYouChanged ->
      {
        eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.tcpaConsentChanged(intention.consent) else AutolinkingKeyPairEvents.EditPhone.Add.tcpaConsentChanged(intention.consent))
        // Answering the consent question clears hasContactError raised by a failed save.
        state.copy(phoneNumber = state.phoneNumber.copy(hasTcpaConsent = intention.consent), hasContactError = false)
      }
      Intention.SaveNumberClicked ->
      {
        val numberErrors = validatePhone(state.phoneNumber)
        // Only null counts as unanswered; a false consent is still a valid answer and allows
        // saving.
        val noTcpaAnswer = state.phoneNumber.hasTcpaConsent == null
        // E.g. a valid number with consent null gives isSaveEnabled false, so nothing is saved and
        // hasContactError becomes true.
        val isSaveEnabled = !(numberErrors != null || noTcpaAnswer)
        eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.saveNumberClicked(isSaveEnabled) else AutolinkingKeyPairEvents.EditPhone.Add.saveNumberClicked(isSaveEnabled))
        if (isSaveEnabled) {
          // The coroutine uses the state captured at the click, so edits made while it runs are
          // not saved; navigation back happens only after updatePhoneNumber returns.
          launch {
            contactPointsRepository.updatePhoneNumber(state.phoneNumber)
            eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.actionSuccess() else AutolinkingKeyPairEvents.EditPhone.Add.saveSuccess())
            autolinkingScreenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.Previous)
          }
        }
        // showPhoneNumberError is raised here, which is what lets OnPhoneChanged keep the error
        // visible afterwards.
        state.copy(error = numberErrors, hasContactError = noTcpaAnswer, showPhoneNumberError = numberErrors != null)
      }
      is Intention.IsPrimaryCheckChanged ->
      {
        eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.primaryCheckChanged(intention.isPrimary) else AutolinkingKeyPairEvents.EditPhone.Add.primaryCheckChanged(intention.isPrimary))
        state.copy(phoneNumber = state.phoneNumber.copy(isPrimary = intention.isPrimary))
      }
      Intention.DeletePhoneClicked ->
      {
        eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.deletePhoneClicked() else AutolinkingKeyPairEvents.EditPhone.Add.deletePhoneClicked())
        state.copy(shouldShowDeleteConfirmationDialog = true)
      }
      Intention.DismissDeleteDialog ->
      {
        // Only the Edit variant of the event is sent here, whatever isEditing is.
        eventHandler.handle(AutolinkingKeyPairEvents.EditPhone.Edit.deleteDialogDismissed())
        state.copy(shouldShowDeleteConfirmationDialog = false)
      }
      Intention.ConfirmDeleteClicked ->
      {
        eventHandler.handle(AutolinkingKeyPairEvents.EditPhone.Edit.deleteConfirmed())
        // Clears by phone type, not by the number text; the state is returned as is because the
        // screen is left once clearing finishes.
        launch {
          contactPointsRepository.clearPhoneType(state.phoneNumber.phoneType)
          eventHandler.handle(AutolinkingKeyPairEvents.EditPhone.Edit.actionSuccess())
          autolinkingScreenCoordinator.navigate(AutolinkingScreenCoordinator.Screen.Previous)
        }
        state
      }
      is Intention.GetCachedPhoneSuccess ->
      {
        // Replaces the whole number, including phone type, consent and primary flag, with the
        // cached one.
        eventHandler.handle(if (state.isEditing) AutolinkingKeyPairEvents.EditPhone.Edit.cachedPhoneLoaded() else AutolinkingKeyPairEvents.EditPhone.Add.cachedPhoneLoaded())
        // The primary number can't be deleted.
        state.copy(phoneNumber = intention.phoneNumber, canDelete = !intention.phoneNumber.isPrimary)
      }
    }
  }
}
