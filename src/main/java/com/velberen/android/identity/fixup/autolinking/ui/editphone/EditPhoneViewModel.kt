package com.velberen.android.identity.fixup.autolinking.ui.editphone

import android.text.TextUtils
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.analytics.AutolinkingOneTagAnalyticsHandler
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EditPhoneViewModel(
  private val scope: CoroutineScope,
  private val analyticsHandler: AutolinkingOneTagAnalyticsHandler,
  private val eventHandler: KeyPairEventHandler,
  private val coordinator: AutolinkingScreenCoordinator
) : StateFlowViewModelWithSideEffectsImpl<EditPhoneViewModel.State, EditPhoneViewModel.Intention>(),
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
      out[0] = String(chars, 0, length)
    }
  }

  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  private fun containsBlockedPrefix(phone: PhoneNumber): Boolean
  {
    phoneNumbers.forEach { v ->
      if (phone.number.contains(v))
      {
        return true
      }
    }
    return false
  }

  private fun validatePhone(phone: PhoneNumber) : PhoneNumberError?
  {
    //first check for empty
    if (phone.number.isEmpty())
    {
      return PhoneNumberError.PhoneNumberEmpty
    }
    val decoded = arrayOfNulls<Any>(1)
    decodeString(-TextUtils.indexOf("", '0', 0), intArrayOf(-580196488, 322666225), decoded)
    return if (phone.number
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

  private val contactPointsRepository: ContactPointsRepository = AutolinkingObject.autolinkingModule().providesContactPointsRepository()

  internal sealed class PhoneNumberError
  {
    object PhoneNumberInvalid : PhoneNumberError()
    object PhoneNumberEmpty : PhoneNumberError()
    object PhoneNumberLength: PhoneNumberError()
  }

  internal sealed class Intention
  {
    data class EmitAnalytics(val flowPullId: String, val analyticsHandler: AutolinkingOneTagAnalyticsHandler?, val coordinator: AutolinkingScreenCoordinator): Intention()
    data class Show(val event: KeyPairEventHandler, val analyticsHandler: AutolinkingOneTagAnalyticsHandler, val coordinator: AutolinkingScreenCoordinator, val scope: CoroutineScope): Intention()
    data class Input(val phone: PhoneNumber): Intention()
    object Loading: Intention()
    data class Update(val phone: PhoneNumber): Intention()
    data class Error(val error: PhoneNumberError?): Intention()
    object Navigate: Intention()
  }

  internal data class State(
    var loading: Boolean = false,
    var phone: String = "",
    var error: PhoneNumberError? = null
  )

  override fun createInitialState(): State
  {
    return State(loading = false, phone = "")
  }

  override fun reduce(state: State, intention: Intention): State
  {
    return when (intention)
    {
      is Intention.Show ->
      {
        state.copy(loading = false)
      }
      is Intention.Update ->
      {
        val error = validatePhone(intention.phone)
        state.copy(loading = false, phone = intention.phone.number, error = error)
      }
      is Intention.Loading -> state.copy(loading = true)
      is Intention.Error -> state.copy(loading = false, error = intention.error)
      is Intention.Navigate -> state.copy(loading = false, error = null).apply {
        launch {
          coordinator.navigateToNextScreen()
        }
      }
      is Intention.EmitAnalytics ->
      {
        state.copy().also {
          launch {
            analyticsHandler.emit(intention.flowPullId)
          }
        }
      }
      is Intention.Input ->
      {
        launch {
          actionChannel.send(Intention.Update(intention.phone))
        }
        state.copy()
      }
    }
  }
}
