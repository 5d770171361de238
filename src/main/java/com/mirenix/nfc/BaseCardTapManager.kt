/*
 * Drives a single NFC card tap on Android and turns the card's NDEF content into a validated
 * payload string or an error code. A caller calls enableReading, which checks NFC support and
 * state, moves the shared cardReadStatus to WAITING_FOR_CARD_TAP and starts reader mode; the
 * reader callback then runs startNfcRead for the tapped tag. startNfcRead reads NDEF either
 * through the platform Ndef API, optionally writing a nonce first, or through APDU commands over
 * IsoDep, and parseMessage and parseRecord accept only text or URI records whose payload matches a
 * fixed-length layout. Every status change goes through setStatus, and listener callbacks are
 * posted to the UI thread; disableReading and releaseReading end a read session.
 */
package com.mirenix.nfc

import android.app.Activity
import android.content.Context
import android.nfc.FormatException
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.Ndef
import com.mirenix.BuildConfig
import com.mirenix.model.AirKeyLaunchParameters
import com.mirenix.model.AirKeyNfcReadResultCode
import com.mirenix.model.AirKeyReadResult
import com.mirenix.model.ApduPerformanceMetrics
import com.mirenix.model.CardReadCallback
import com.mirenix.model.CardReadCallback.CardReadStatus
import com.mirenix.smartcard.command.readAirKeyNdef
import com.mirenix.smartcard.exception.NotNdefException
import com.mirenix.smartcard.exception.SmartCardException
import com.mirenix.smartcard.io.NfcCardManager
import com.mirenix.smartcard.io.SmartCardManager
import com.mirenix.smartcard.utils.createNonceNdefMessage
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.device.EmulatorDetector
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/**
 * Holds one read session at a time: cardReadStatus gates every step, so a tag delivered while the
 * status is not WAITING_FOR_CARD_TAP is ignored.
 */
open class BaseCardTapManager : CardTapManager {

    /**
     * Wraps the platform adapter calls (support, enabled state, reader mode start and stop) and is
     * fixed at construction.
     */
    private val nfcManager: NfcManager
    /**
     * Supplies the card tap mode, the optional nonce and failIfWriteNonceNotSupported; it is read
     * on every tap, not copied per session.
     */
    private var launchParameters: AirKeyLaunchParameters
    /**
     * Shared between the caller's thread, the reader callback thread and the simulation thread
     * without synchronization; each transition is made through setStatus except the resets to
     * IDLE.
     */
    private var cardReadStatus = CardReadStatus.IDLE


    /**
     * Uses default launch parameters with a given manager; it delegates to the two-argument
     * private constructor.
     */
    private constructor(nfcManager: NfcManager) : this(nfcManager, AirKeyLaunchParameters())

    /**
     * Public entry for callers that need custom launch parameters with the platform-backed
     * BaseNfcManager.
     */
    constructor(launchParameters: AirKeyLaunchParameters) : this(BaseNfcManager(), launchParameters)

    /**
     * Default construction: platform manager plus default launch parameters, through the private
     * one-argument constructor.
     */
    constructor() : this(BaseNfcManager())


    /**
     * Fakes a successful tap on an emulator: after a delay on a new single-thread executor it
     * walks the same NFC_READING then result status path a real read takes and delivers a fixed
     * payload.
     */
    private fun simulateRead(activity: Activity, callback: CardReadCallback) {
        Executors.newSingleThreadExecutor().execute {
            try {
                Thread.sleep(6000)

                // The session may have been disabled or the activity closed during the wait, so
                // the result is only delivered if the session is still waiting.
                if (!activity.isDestroyed && cardReadStatus === CardReadStatus.WAITING_FOR_CARD_TAP) {
                    setStatus(activity, CardReadStatus.NFC_READING, callback)

                    val airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED, "020A0123454147090226122306532222FFFFFFF580489DF3F988BA1CF19A9DB4351801F64793764D")
                    setStatus(activity, airKeyReadResult.code.cardReadStatus, callback)
                    // The payload is non-null here because the result above was built with one.
                    activity.runOnUiThread { callback.onCardRead(airKeyReadResult.payload!!) }
                }
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Starts a session only from IDLE on a live activity and returns whether reader mode actually
     * began; any other state returns false without touching the status.
     */
    private fun startWaitingForTap(activity: Activity, callback: CardReadCallback, disableNfcPlatformSounds: Boolean, doNonce: Boolean): Boolean {
		var waitingForCardStarted = false
		val cardTapMode = launchParameters.cardTapMode

        // Diagnostic logging here and below runs only when BuildConfig.DEBUG_COPY is true.
        if (BuildConfig.DEBUG_COPY) {
            LogInstrumentation.d("BaseCardTapManager",
                    "waitForAndReadTappedCard() ReaderCallback() cardTapMode= " + cardTapMode +
                            ", this.cardReadStatus= " + cardReadStatus +
                            ", disableNfcPlatformSounds= " + disableNfcPlatformSounds)
        }

        if (!activity.isDestroyed && cardReadStatus === CardReadStatus.IDLE) {
			// Yields null when waiting started, or the error status to report; for example NFC
			// present but switched off gives ERROR_NFC_NOT_ENABLED.
			val status = if (isNfcSupported(activity)) {
                if (isNfcEnabled(activity)) {
                    // The status is set before reader mode starts, so a tag delivered immediately
                    // already passes the WAITING_FOR_CARD_TAP check in startNfcRead.
                    setStatus(activity, CardReadStatus.WAITING_FOR_CARD_TAP, callback)
                    waitingForCardStarted = enableReader(activity, callback, disableNfcPlatformSounds, doNonce)
                    null
                } else {
                    CardReadStatus.ERROR_NFC_NOT_ENABLED
                }
            } else {
                CardReadStatus.ERROR_NFC_NOT_SUPPORTED
            }

			// After reporting the error to the listener, the state drops back to IDLE so a later
			// call can try again once the user enables NFC.
			status?.let {
				setStatus(activity, it, callback)
				cardReadStatus = CardReadStatus.IDLE
			}
		}

		return waitingForCardStarted
	}


    /**
     * Primary constructor; both values must be set here because the fields have no initializers.
     */
    private constructor(nfcManager: NfcManager, launchParameters: AirKeyLaunchParameters) {
        this.nfcManager = nfcManager
        this.launchParameters = launchParameters
    }


    /**
     * Sounds stay enabled and the nonce step runs exactly when the launch parameters carry a
     * nonce.
     */
    final override fun enableReading(activity: Activity, callback: CardReadCallback): Boolean {
        return startWaitingForTap(activity, callback, false, launchParameters.nonce != null)
    }


    /**
     * Resetting the status first makes any tag callback still in flight fail the
     * WAITING_FOR_CARD_TAP check in startNfcRead and do nothing.
     */
    final override fun disableReading(activity: Activity) {
		cardReadStatus = CardReadStatus.IDLE

		if (nfcManager.hasNfcAdapter(activity) && !activity.isDestroyed) {
			nfcManager.stopNfcReaderMode(activity)
		}
	}


    private fun isNfcSupported(context: Context): Boolean {
        return nfcManager.isNfcSupportedByOs(context)
    }


    private fun isNfcEnabled(context: Context): Boolean {
        return nfcManager.isNfcEnabled(context)
    }


    /**
     * Runs on the reader callback for each tapped tag: picks the read path from cardTapMode, maps
     * the outcome to a status and either delivers the payload, restarts waiting after a partial
     * read, or leaves the error status set.
     */
    fun startNfcRead(activity: Activity, callback: CardReadCallback, cardTapMode: CardTapMode, doNonce: Boolean, disableNfcPlatformSounds: Boolean, tag: Tag) {
        // Ignores tags when no session is waiting, including a second tag arriving while one is
        // being read, because the status is already NFC_READING.
        if (cardReadStatus === CardReadStatus.WAITING_FOR_CARD_TAP) {
			// Stays the result if the nonce path hits an I/O or format error or the tag has no
			// NDEF message.
			var airKeyReadResult: AirKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_GENERAL_NFC_READ_FAIL)

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.d("BaseCardTapManager", "startNfcRead() ReaderCallback() tag= $tag")
            }

            setStatus(activity, CardReadStatus.NFC_READING, callback)

            // APDU_NDEF reads only over IsoDep and never uses the platform Ndef API.
            if (cardTapMode === CardTapMode.APDU_NDEF) {
                airKeyReadResult = readApduNdef(tag)

                if (BuildConfig.DEBUG_COPY) {
                    LogInstrumentation.d("BaseCardTapManager", "startNfcRead() ReaderCallback() doApduNdef, airKeyReadResult= $airKeyReadResult")
                }
            } else {
                val ndef = Ndef.get(tag)

                // ndef will be null when the tag is not NDEF formatted ...
                if (ndef != null) {
                    if (doNonce) {
                        // writeNonce closes the Ndef connection in its finally block, which is why
                        // the read below reconnects before reading.
                        var successfullyWrittenNonce = writeNonce(ndef, launchParameters)

                        // A failed write only aborts the read when the launch parameters demand
                        // it; otherwise the existing NDEF content is still read.
                        if (!successfullyWrittenNonce && launchParameters.failIfWriteNonceNotSupported) {
                            if (BuildConfig.DEBUG_COPY) {
                                LogInstrumentation.e("BaseCardTapManager", "Failed writing the nonce with standard NDEF!")
                            }

                            airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)
                        } else {
                            if (BuildConfig.DEBUG_COPY) {
                                LogInstrumentation.d("BaseCardTapManager", "startNfcRead() ReaderCallback() nonce written, reading the NDEF payload")
                            }

                            try {
                                if (!ndef.isConnected) {
                                    ndef.connect()
                                }

                                // Read live from the tag so that content present after the nonce
                                // write is parsed, rather than the copy cached at discovery.
                                val ndefMessage = ndef.ndefMessage

                                if (ndefMessage != null) {
                                    airKeyReadResult = parseMessage(ndefMessage)
                                } else {
                                    if (BuildConfig.DEBUG_COPY) {
                                        LogInstrumentation.w("BaseCardTapManager", "No ndefMessage!!!")
                                    }
                                }
                            } catch (e: IOException) {
                                if (BuildConfig.DEBUG_COPY) {
                                    LogInstrumentation.e("BaseCardTapManager", "Failed reading after writing the nonce with standard NDEF!", e)
                                }
                            } catch (e: FormatException) {
                                if (BuildConfig.DEBUG_COPY) {
                                    LogInstrumentation.e("BaseCardTapManager", "Failed reading after writing the nonce with standard NDEF!", e)
                                }
                            }
                        }
                    } else {
                        // Default when no NDEF message was cached or it has no acceptable record.
                        airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)

                        if (BuildConfig.DEBUG_COPY) {
                            LogInstrumentation.d("BaseCardTapManager", "Got Ndef: type= '" + ndef.type + "'")
                        }

                        // Uses the message the platform captured when the tag was discovered, so
                        // no further tag I/O happens on this path.
                        val ndefMessage = ndef.cachedNdefMessage

                        if (ndefMessage != null) {
                            airKeyReadResult = parseMessage(ndefMessage)
                        } else {
                            if (BuildConfig.DEBUG_COPY) {
                                LogInstrumentation.w("BaseCardTapManager", "No ndefMessage!!!")
                            }
                        }
                    }

                    // End of NDEF
                } else {
                    if (BuildConfig.DEBUG_COPY) {
                        LogInstrumentation.w("BaseCardTapManager", "NDEF is not supported by this Tag.")
                    }

                    // Only STANDARD_NDEF_FALLBACK_APDU retries a non-NDEF tag over APDU; other
                    // standard modes report a general read failure.
                    if (cardTapMode === CardTapMode.STANDARD_NDEF_FALLBACK_APDU) {
                        if (BuildConfig.DEBUG_COPY) {
                            LogInstrumentation.d("BaseCardTapManager", "Trying with APDU_NDEF.")
                        }
                        airKeyReadResult = readApduNdef(tag)
                    } else {
                        airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_GENERAL_NFC_READ_FAIL)
                    }
                }

                if (BuildConfig.DEBUG_COPY) {
                    LogInstrumentation.d("BaseCardTapManager", "startNfcRead() ReaderCallback() NOT doApduNdef, airKeyReadResult= $airKeyReadResult")
                }
            }

            val airKeyNfcReadResultCode = airKeyReadResult.code

            // The result code carries its own status, so the listener sees success or the specific
            // error before any payload callback.
            setStatus(activity, airKeyNfcReadResultCode.cardReadStatus, callback)

            // A read cut off by an I/O error resets to IDLE and re-arms reader mode with the same
            // options, so the user can simply tap again.
            if (airKeyNfcReadResultCode === AirKeyNfcReadResultCode.ERROR_PARTIAL_NFC_READ_FAIL) {
                disableReading(activity)
                startWaitingForTap(activity, callback, disableNfcPlatformSounds, doNonce)
            } else if (airKeyNfcReadResultCode === AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED) {
                val payload = airKeyReadResult.payload
                // The payload is captured in a local first so the posted lambda does not depend on
                // the result object.
                activity.runOnUiThread { callback.onCardRead(payload!!) }
            }
        }
    }

    /**
     * Returns ERROR_PAYLOAD_NOT_AIRKEY for tags without ISO-DEP; otherwise the APDU read on a
     * NfcCardManager decides the result.
     */
    fun readApduNdef(tag: Tag): AirKeyReadResult {
		val result: AirKeyReadResult
        val isoDep = IsoDep.get(tag)

        if (BuildConfig.DEBUG_COPY) {
            LogInstrumentation.d("BaseCardTapManager", "doApduNdef(), isoDep= $isoDep")
        }

        if (isoDep != null) {
            val smartCardManager = NfcCardManager(isoDep)
            result = readApduNdefFromCard(smartCardManager)
        } else {
            result = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.e("BaseCardTapManager", "Tag is not ISO-DEP!")
            }
        }

        return result
    }

    /**
     * Connects, reads NDEF with APDU commands and parses it, mapping each failure kind to a result
     * code; the card manager is closed on every path.
     */
    private fun readApduNdefFromCard(smartCardManager: SmartCardManager): AirKeyReadResult {
		var airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_GENERAL_NFC_READ_FAIL)

        try {
            smartCardManager.connect()

            // The launch parameters are passed through to the command so it can use them during
            // the exchange.
            val response = smartCardManager.readAirKeyNdef(launchParameters)

            if (response.isSuccess) {
                val data = response.getData()

                if (BuildConfig.DEBUG_COPY) {
                    LogInstrumentation.d("BaseCardTapManager", "doApduNdef: 1 data= " + EmulatorDetector.dump(data, true))
                }

                if (BuildConfig.DEBUG_COPY) {
                    LogInstrumentation.d("BaseCardTapManager", "doApduNdef: 2 data= " + String(data!!))
                }

                // Malformed bytes make the NdefMessage constructor throw, which the generic
                // handler below turns into a general read failure.
                val ndefMessage = NdefMessage(data)
                airKeyReadResult = parseMessage(ndefMessage)
            } else {
                if (BuildConfig.DEBUG_COPY) {
                    // Logs only the low byte of the status word in hex, e.g. a status word of
                    // 0x6A82 logs "82".
                    LogInstrumentation.e("BaseCardTapManager", "doApduNdef: Error: " + Integer.toHexString(response.getSw() and 0xff))
                }

                // The card answered but with an error status word, which is reported as not an
                // AirKey payload rather than as a read failure.
                airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)
            }
        } catch (e: NotNdefException) {
            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.e("BaseCardTapManager", "doApduNdef()", e)
            }
            airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)
        } catch (e: SmartCardException) {
			val cause = e.cause

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.e("BaseCardTapManager", "doApduNdef()", e)
            }

            // an IOException cause means the read was interrupted and can be retried
            if (cause is IOException) {
                airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PARTIAL_NFC_READ_FAIL)
            } else {
                airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_GENERAL_NFC_READ_FAIL)
            }
        } catch (e: Exception) {
            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.e("BaseCardTapManager", "doApduNdef()", e)
            }
            airKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_GENERAL_NFC_READ_FAIL)
        } finally {
            // Close errors are swallowed so they cannot replace the result already computed.
            try {
                smartCardManager.close()
            } catch (ignored: SmartCardException) {
            }

        }

        return airKeyReadResult
    }

    /**
     * Keeps reader mode running with a callback that discards tags, so while the activity is in
     * the foreground tapped cards are consumed here instead of being dispatched elsewhere.
     */
    final override fun releaseReading(activity: Activity) {
        if (nfcManager.hasNfcAdapter(activity)) {
            disableReading(activity)
            nfcManager.startNfcReaderMode(activity, NfcAdapter.ReaderCallback { ignoreTag() }, READER_FLAGS)
        }
    }

    /**
     * Deliberately empty tag handler used by releaseReading.
     */
    private fun ignoreTag() {
        // ignore
    }

    /**
     * Updates the shared field on the calling thread at once, but posts the listener notification
     * to the UI thread, so the listener may see it slightly later.
     */
    private fun setStatus(activity: Activity, status: CardReadStatus, callback: CardReadCallback) {
        cardReadStatus = status

        activity.runOnUiThread { callback.onStatusChanged(status) }
    }

    /**
     * Starts reader mode with flags derived from the tap mode and the sound option, or on an
     * emulator with simulation enabled starts the fake read and reports success.
     */
    private fun enableReader(activity: Activity, callback: CardReadCallback, disableNfcPlatformSounds: Boolean, doNonce: Boolean): Boolean {
		if (BuildConfig.ENABLE_METRICS) {
			// Clears the APDU timing counters so metrics describe only the coming tap.
			ApduPerformanceMetrics.setTimes(0, 0, 0, 0, 0, 0, 0, 0)
		}

        if (BuildConfig.SIMULATE_ON_EMULATOR && EmulatorDetector.isEmulator()) {
            simulateRead(activity, callback)
            return true
        } else {
			val cardTapMode = launchParameters.cardTapMode

			// Only NFC-A tags are polled.
			var flags = NfcAdapter.FLAG_READER_NFC_A

			if (cardTapMode === CardTapMode.APDU_NDEF) {
				// The platform's own NDEF detection is skipped because the APDU path reads NDEF
				// itself.
				flags = flags or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
			}

			if (disableNfcPlatformSounds) {
				flags = flags or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
			}

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.d("BaseCardTapManager", "startNfcRead() cardTapMode= " + cardTapMode + ", flags= " + flags + ", doNonce= " + doNonce)
            }

            // The tap mode and options are captured at start, so a later change to
            // launchParameters does not affect this session; the callback runs off the UI thread,
            // which is why results are posted with runOnUiThread.
            return nfcManager.startNfcReaderMode(activity, NfcAdapter.ReaderCallback { tag -> startNfcRead(activity, callback, cardTapMode, doNonce, disableNfcPlatformSounds, tag) }, flags)
        }
    }

    companion object {

        /**
         * Used only by releaseReading: NFC-A, no NDEF check and no sounds, since tags are ignored
         * anyway.
         */
        private const val READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

		/**
		 * Accepts exactly 80 characters split 2+2+6+6+16+8+8+32 into fields, and returns true only
		 * when the first two characters are "02"; any other length returns false without checking
		 * content.
		 */
		private fun isAirkeyPayload(payload: String): Boolean {
            var result = false

            try {
                if (payload.length == 80) {
                    val majorVersion = payload.substring(0, 2)

                    val issuerDiscretionaryIndicator = payload.substring(2, 4)

                    val issuerId = payload.substring(4, 10)

                    val keyId = payload.substring(10, 16)

                    val puid = payload.substring(16, 32)

                    val atc = payload.substring(32, 40)

                    val nonce = payload.substring(40, 48)

                    val cryptogram = payload.substring(48, 80)

                    if (BuildConfig.DEBUG_COPY) {
                        LogInstrumentation.d("BaseCardTapManager",
                                "isAirkeyPayload(), payload= '" +
                                        payload +
                                        "', majorVersion= '" +
                                        majorVersion +
                                        ", issuerDiscretionaryIndicator= '" +
                                        issuerDiscretionaryIndicator +
                                        ", issuerId= '" +
                                        issuerId +
                                        ", keyId= '" +
                                        keyId +
                                        "', puid= '" +
                                        puid +
                                        "', puid= '" +
                                        puid +
                                        "', atc= '" +
                                        atc +
                                        "', nonce= '" +
                                        nonce +
                                        "', cryptogram= '" +
                                        cryptogram +
                                        "'")
                    }

					// Only the version is checked; the other fields are split out for logging and
					// are not validated.
					result = majorVersion == "02"
                }
            } catch (e: Exception) {
                if (BuildConfig.DEBUG_COPY) {
                    LogInstrumentation.e("BaseCardTapManager", "isAirkeyPayload()", e)
                }
            }

            return result
        }

		/**
		 * Returns the first record that parses as a valid payload; records that fail or throw are
		 * skipped, and an empty or unmatched message yields ERROR_PAYLOAD_NOT_AIRKEY.
		 */
		private fun parseMessage(message: NdefMessage): AirKeyReadResult {
			val records = message.records
			val result: AirKeyReadResult = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.d("BaseCardTapManager", "Got ndefMessage: describeContents= " + message.describeContents() + ", byteArrayLength= " + message.byteArrayLength + ", toString= " + message.toString())
                LogInstrumentation.d("BaseCardTapManager", "Got records: length= " + records.size)
            }

            if (records.isNotEmpty()) {
				for (record in records) {
					try {
						val recordResult = parseRecord(record)

						if (recordResult.code === AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED) {
							return recordResult
						}
					} catch (e: Exception) {
						if (BuildConfig.DEBUG_COPY) {
							LogInstrumentation.e("BaseCardTapManager", "readAirKeyNdefMessage()", e)
						}
					}

				}
			} else {
				if (BuildConfig.DEBUG_COPY) {
					LogInstrumentation.w("BaseCardTapManager", "No Records!!!")
				}
			}

			return result
		}

		/**
		 * Handles only well-known text and URI records; any other TNF or type stays
		 * ERROR_PAYLOAD_NOT_AIRKEY.
		 */
		private fun parseRecord(record: NdefRecord): AirKeyReadResult {
			var result = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.d("BaseCardTapManager", "Got record: tnf= " + record.tnf + ", describeContents= " + record.describeContents() + ", toMimeType= '" + record.toMimeType() + "', toUri= " + record.toUri() + ", toString= '" + record.toString() + "', getType= " + EmulatorDetector.dump(record.type, false))
            }

            if (record.tnf == NdefRecord.TNF_WELL_KNOWN) {
                if (record.type.contentEquals(NdefRecord.RTD_TEXT)) {
                    if (BuildConfig.DEBUG_COPY) {
                        LogInstrumentation.d("BaseCardTapManager", "handleTextNdefRecord() Entered")
                    }

                    val payload = record.payload

                    /*
					 * payload[0] is the status byte of the text record:
					 * bit 7 selects the text encoding (0 = UTF-8, 1 = UTF-16),
					 * the lower 6 bits hold the length of the language code.
					 */
					val textEncoding = if ((payload[0].toInt() and 0x80) == 0) StandardCharsets.UTF_8 else StandardCharsets.UTF_16
					// E.g. a status byte of 0x02 means UTF-8 with a 2-character language code, so
					// the text starts at index 3.
					val languageCodeLength = payload[0].toInt() and 0x3f

					if (BuildConfig.DEBUG_COPY) {
						LogInstrumentation.d("BaseCardTapManager", "createText(), payload[0]= " + payload[0] + ", textEncoding= '" + textEncoding + "', languageCodeLength= " + languageCodeLength)
					}

					// Skips the status byte and language code, then trims all leading and trailing
					// characters at or below a space, including control characters.
					var payloadString = String(payload, languageCodeLength + 1, payload.size - languageCodeLength - 1, textEncoding).trim { it <= ' ' }

					if (BuildConfig.DEBUG_COPY) {
						LogInstrumentation.d("BaseCardTapManager", "handleTextNdefRecord(), payload= '" + payloadString + "', payload.length()= " + payloadString.length)
					}

					// A text record that fails the 80-character check can still pass as a
					// 60-character layout split 2+2+16+8+32 whose first two characters are "01".
					if (!isAirkeyPayload(payloadString)) {
						var isPrestoPayload = false

                        try {
							    if (payloadString.length == 60) {
                                    val majorVersion = payloadString.substring(0, 2)
								val minorVersion = payloadString.substring(2, 4)

								val puid = payloadString.substring(4, 20)

								val counter = payloadString.substring(20, 28)

								val cryptogram = payloadString.substring(28, 60)

                                if (BuildConfig.DEBUG_COPY) {
                                    LogInstrumentation.d("BaseCardTapManager", "isPrestoPayload(), payload= '" + payloadString + "', majorVersion= '" + majorVersion + "', minorVersion= '" + minorVersion + "', puid= '" + puid + "', counter= '" + counter + "', cryptogram= '" + cryptogram + "'")
                                }

                                isPrestoPayload = majorVersion == "01"
                            }
                        } catch (e: Exception) {
                            if (BuildConfig.DEBUG_COPY) {
                                LogInstrumentation.e("BaseCardTapManager", "isPrestoPayload()", e)
                            }
                        }

						// Neither layout matched, so the record is rejected immediately.
						if (!isPrestoPayload) {
							return AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)
						}
					}

					// Reached when either layout matched; the trimmed text becomes the delivered
					// payload.
					result = AirKeyReadResult(AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED, payloadString)
				} else if (record.type.contentEquals(NdefRecord.RTD_URI)) {
					result = AirKeyReadResult(AirKeyNfcReadResultCode.ERROR_PAYLOAD_NOT_AIRKEY)

					if (BuildConfig.DEBUG_COPY) {
						LogInstrumentation.d("BaseCardTapManager", "handleUriNdefRecord() Entered")
					}

					// toUri expands the record's URI prefix byte into a full URI string.
					val uri = record.toUri()
					var uriString = uri.toString()

					if (BuildConfig.DEBUG_COPY) {
						LogInstrumentation.d("BaseCardTapManager", "handleUriNdefRecord(), uri= " + uri + ", uriString= '" + uriString + "'")
					}

					if (uriString.isNotEmpty()) {
						// Only the text after the last '=' is used, e.g. a URI ending in "?k=ABC"
						// yields "ABC"; a URI without '=' is rejected.
						val index = uriString.lastIndexOf('=')

						if (index != -1) {
							uriString = uriString.substring(index + 1, uriString.length)

							if (BuildConfig.DEBUG_COPY) {
								LogInstrumentation.d("BaseCardTapManager", "handleUriNdefRecord(), payload= '" + uriString + "', payload.length()= " + uriString.length)
							}

							// URI payloads must match the 80-character layout; the 60-character
							// layout is not accepted here.
							if (isAirkeyPayload(uriString)) {
								result = AirKeyReadResult(AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED, uriString)
							}
						}
					}
				} else {
					if (BuildConfig.DEBUG_COPY) {
						LogInstrumentation.d("BaseCardTapManager", "Unsupported record type: " + EmulatorDetector.dump(record.type, false))
					}
				}
			} else {
				if (BuildConfig.DEBUG_COPY) {
					LogInstrumentation.d("BaseCardTapManager", "Not TNF_WELL_KNOWN, tnf= " + record.tnf)
				}
			}

			return result
		}

        /**
         * Writes the nonce message to the tag and returns whether the write succeeded; without a
         * nonce nothing is written and false is returned.
         */
        private fun writeNonce(ndef: Ndef, launchParameters: AirKeyLaunchParameters): Boolean {
			val nonce = launchParameters.nonce
			var result = false

            if (BuildConfig.DEBUG_COPY) {
                LogInstrumentation.d("BaseCardTapManager", "writeNonceStandardNdef nonce= '$nonce'")
            }

            if (nonce != null) {
				result = true

				val ndefMessage = createNonceNdefMessage(launchParameters, true)

                try {
                    if (!ndef.isConnected) {
                        ndef.connect()
                    }

                    // Replaces the tag's NDEF content, so the read that follows in startNfcRead
                    // sees the newly written message.
                    ndef.writeNdefMessage(ndefMessage)

                    result = true

                    if (BuildConfig.DEBUG_COPY) {
                        LogInstrumentation.d("BaseCardTapManager", "writeNonceStandardNdef success")
                    }
                } catch (e: IOException) {
                    result = false

                    if (BuildConfig.DEBUG_COPY) {
                        LogInstrumentation.e("BaseCardTapManager", "writeNonceStandardNdef()", e)
                    }

                    // can't write to card
                } catch (e: FormatException) {
                    result = false

                    if (BuildConfig.DEBUG_COPY) {
                        LogInstrumentation.e("BaseCardTapManager", "writeNonceStandardNdef()", e)
                    }

                    // can't write to card
                } finally {
                    // The connection is closed on every path, including success, so callers must
                    // reconnect before further I/O.
                    try {
                        ndef.close()
                    } catch (ignored: IOException) {
                    }

                }
            }

            return result
        }
    }
}
