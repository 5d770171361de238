/*
 * Link model built on LinkDetails that overrides its link and externalLink properties for Jackson
 * JSON binding and for Parceler. Each accessor steps two companion counters, storing sums mod 128
 * and branching on their parity.
 */
package com.velberen.credittracker.api.model.offers

import com.velberen.credittracker.api.model.page.LinkDetails
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import org.parceler.Parcel

/**
 * ignoreUnknown lets extra JSON properties through, and NON_EMPTY leaves null or empty values out
 * of serialised output; the parcel wrapper reaches the fields through InjectionUtil, not through
 * these accessors.
 */
@Parcel
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class OfferCtaLinkDetails: LinkDetails() {
	/**
	 * The getter's two expressions reduce to stateFlag + 1 and stateFlag + 107, and each result is
	 * stored mod 128 in stateIndex.
	 */
	@JsonProperty(value="link")
	override var link: String? = null
		get() {
			val i = 2 % 2
			val i1 = stateFlag
			val i2 = i1 and 1
			val i3 = -(-((i1 xor 1) or i2))
			val i4 = (i2 xor i3) + ((i2 and i3) shl 1)
			stateIndex = i4 % 128
			val i5 = i4 % 2
			val link = field
			if (i5 == 0) {
				val i6 = 56 / 0
			}
			val i6 = (i1 and 0x6c) + (i1 or 0x6c)
			val i7 = i6.inv() + (i6 shl 1)
			stateIndex = i7 % 128
			val i8 = i7 % 2
			return link
		}
		set(link) {
			// stateFlag becomes (stateIndex + 101) % 128, and stateIndex then becomes (stateFlag +
			// 63) % 128.
			val i = 2 % 2
			val state = stateIndex
			val i1 = state and 0x65
			val i2 = i1 + ((state xor 0x65) or i1)
			val i3 = i2 % 128
			stateFlag = i3
			val i4 = i2 % 2
			field = link
			val i5 = i3 and 0x3f
			val i6 = (i5.inv() and (i3 or 0x3f)) + (i5 shl 1)
			stateIndex = i6 % 128
			if (i6 % 2 == 0) {
				throw NullPointerException()
			}
		}

	@JsonProperty(value="externalLink")
	override var externalLink: Boolean? = false
		get() {
			// Defaults to false rather than null; the getter stores (stateFlag + 115) % 128 in
			// stateIndex and then (stateIndex + 119) % 128 in stateFlag.
			val i = 2 % 2
			val i1 = stateFlag + 115
			val i2 = i1 % 128
			stateIndex = i2
			val i3 = i1 % 2
			val externalLink = field
			val i4 = i2 xor 0x77
			val i5 = ((i2 and 0x77) or i4) shl 1
			val i6 = -i4
			val i7 = (i5 xor i6) + ((i6 and i5) shl 1)
			stateFlag = i7 % 128
			if (i7 % 2 != 0) {
				throw NullPointerException()
			}
			return externalLink
		}
		set(externalLink) {
			val i = 2 % 2
			val i1 = stateIndex + 25
			stateFlag = i1 % 128
			val i2 = i1 % 2
			field = externalLink
			if (i2 != 0) {
				throw NullPointerException()
			}
		}

	companion object {
		// Counters stepped by the accessors on every call
		private var stateFlag = 0
		private var stateIndex = 0

		/**
		 * 98 - 0.inv() is 98 - (-1) = 99, so stateIndex starts at 99.
		 */
		init {
			stateIndex = 1
			val i = 98 - 0.inv()
			stateIndex = i % 128
			if (i % 2 == 0) {
				throw NullPointerException()
			}
		}
	}
}
