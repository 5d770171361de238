/*
 * Holds a code, three strings and a SupportData. Jackson fills it through field-level
 * @JsonProperty names, ignoring unknown keys and leaving out null fields when writing.
 * ScoreFactor$$Parcelable sends it through a Parcel by reading and writing the private fields by
 * reflection. Each getter call advances the shared static counters, and some getters throw
 * depending on the counters or on the object's identity hash, so a getter's outcome depends on
 * call history.
 */
package com.velberen.credittracker.api.model.creditsummary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

@Parcel
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"scoreFactorCode",
	"highLevelMessage",
	"detailedMessage"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreFactor {

	// Rolling counters updated by the accessors; their parity drives the guard branches below.
	private static int primaryCounter = 1;
	private static int secondaryCounter;

	@JsonProperty("scoreFactorCode")
	private Integer scoreFactorCode;
	// The JSON key "title" fills scoreProblem, so the wire name differs from the field name.
	@JsonProperty("title")
	private String scoreProblem;
	@JsonProperty("recommendation")
	private String recommendation;
	@JsonProperty("lenderPerspective")
	private String lenderPerspective;
	@JsonProperty("supportData")
	private SupportData supportData;

	// Sets secondaryCounter to primaryCounter + 0x25, then sets primaryCounter to that value + 9.
	// From the initial 1 this gives 38, then 47. This getter never throws.
	public Integer getScoreFactorCode() {
		int i = 2 % 2;
		int i1 = primaryCounter;
		int i2 = (i1 | 0x25) << 1;
		int i3 = -(i1 ^ 0x25);
		int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
		int i5 = i4 % 128;
		secondaryCounter = i5;
		int i6 = i4 % 2;
		Integer scoreFactorCode = this.scoreFactorCode;
		int i7 = (i5 ^ 0xa) + ((i5 & 0xa) << 1) - 1;
		primaryCounter = i7 % 128;
		int i8 = i7 % 2;
		return scoreFactorCode;
	}

	// Sets primaryCounter to secondaryCounter + 0x29, then sets secondaryCounter to that value +
	// 0x6f. An odd second sum divides by zero and throws ArithmeticException. From
	// secondaryCounter 0: 41, then 152, which is even, so the field is returned and
	// secondaryCounter becomes 24.
	public String getScoreProblem() {
		int i = 2 % 2;
		int counter = secondaryCounter;
		int i1 = (counter ^ 0x29) + ((counter & 0x29) << 1);
		int i2 = i1 % 128;
		primaryCounter = i2;
		int i3 = i1 % 2;
		String scoreProblem = this.scoreProblem;
		int i4 = i2 & ~0x6f | ~i2 & 0x6f;
		int i5 = (i2 & 0x6f) << 1;
		int i6 = (i4 & i5) + (i5 | i4);
		secondaryCounter = i6 % 128;
		if (i6 % 2 != 0) {
			int i7 = 94 / 0;
		}
		return scoreProblem;
	}

	// Sets primaryCounter to secondaryCounter + 0x7b, and an even sum throws NullPointerException.
	// With secondaryCounter at 24, 24 + 123 = 147 is odd, so the field is returned.
	public String getRecommendation() {
		int i = 2 % 2;
		int counter = secondaryCounter;
		int i1 = counter & 0x7b;
		int i2 = -(-(counter ^ 0x7b | i1));
		int i3 = (i1 & i2) + (i2 | i1);
		primaryCounter = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return recommendation;
	}

	// Sets secondaryCounter to primaryCounter + 13, and an odd sum throws. With primaryCounter at
	// 19 (147 % 128), the sum 32 is even.
	public String getLenderPerspective() {
		int i = 2 % 2;
		int i1 = primaryCounter;
		int i2 = (i1 & 0xd) + (i1 | 0xd);
		secondaryCounter = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
		return lenderPerspective;
	}

	// Sets secondaryCounter to primaryCounter + 0x29. It then derives two values from
	// System.identityHashCode(this) through masks and multiplications by -948 and -470, and throws
	// NullPointerException if the first exceeds the second. Whether the call returns can therefore
	// differ between instances.
	public SupportData getSupportData() {
		int i = 2 % 2;
		int i1 = primaryCounter;
		int i2 = i1 & 0x29;
		int i3 = ((i1 ^ 0x29 | i2) << 1) - ((i1 | 0x29) & ~i2);
		secondaryCounter = i3 % 128;
		int i4 = i3 % 2;
		SupportData supportData = this.supportData;
		int identityHashCode = System.identityHashCode(this);
		int i5 = ~identityHashCode;
		int i6 = 0x6e307737 & i5 | 0x91cf88c8 & identityHashCode;
		int i7 = identityHashCode & 0x6e307737;
		int i8 = ~(i7 & i6 | i6 ^ i7);
		int i9 = (i8 & 0xd4393ef1 | 0xd4393ef1 ^ i8) * -948;
		int i10 = ((0x9619e69e ^ i9 | 0x9619e69e & i9) << 1) - ~-(i9 & 0x69e61961 | 0x9619e69e & ~i9) - 1;
		int i11 = ~i5 & 0xfe397ff7 | 0x1c68008 & i5;
		int i12 = i5 & 0xfe397ff7;
		int i13 = i11 & i12 | i11 ^ i12;
		int i14 = -(-(((i13 | ~i13) & ~i13) * -948));
		int i15 = i10 & i14;
		int i16 = -(-(i14 ^ i10 | i15));
		int i17 = ((i15 | i16) << 1) - (i16 ^ i15) - 1635019444;
		int identityHashCode1 = System.identityHashCode(this);
		int i18 = 0xd95e650e & identityHashCode1;
		int i19 = (0xd95e650e | identityHashCode1) & ~i18;
		int i20 = ~identityHashCode1;
		int i21 = ~(i19 & i18 | i19 ^ i18);
		int i22 = 0x22098b1 ^ i21;
		int i23 = i21 & 0x22098b1;
		int i24 = i23 & i22 | i22 ^ i23;
		int i25 = ~identityHashCode1;
		int i26 = 0x2d8d0642 & i25 | ~i25 & 0xd272f9bd;
		int i27 = i25 & 0xd272f9bd;
		int i28 = i26 & i27 | i26 ^ i27;
		int i29 = i28 & 0x26a19af1;
		int i30 = (i28 | 0x26a19af1) & ~i29;
		int i31 = ~(i30 & i29 | i30 ^ i29);
		int i32 = -521344604 + (i24 & i31 | (~i31 & i24 | ~i24 & i31)) * -470;
		int i33 = i20 & 0xdb7efdbf | 0x24810240 & identityHashCode1;
		int i34 = identityHashCode1 & 0xdb7efdbf;
		int i35 = ~(i34 & i33 | i33 ^ i34);
		int i36 = i25 ^ 0xd272f9bd;
		int i37 = i25 & 0xd272f9bd;
		int i38 = i36 & i37 | i36 ^ i37;
		int i39 = i38 & 0x26a19af1;
		int i40 = (i38 | 0x26a19af1) & ~i39;
		int i41 = ~(i40 & i39 | i40 ^ i39);
		int i42 = i35 ^ i41;
		int i43 = i35 & i41;
		int i44 = -(-((i43 & i42 | i42 ^ i43) * 470));
		int i45 = i32 ^ i44;
		int i46 = (i44 & i32 | i45) << 1;
		int i47 = -i45;
		if (i17 > (i46 & i47) + (i46 | i47)) {
			((Object) null).hashCode();
			throw null;
		}
		return supportData;
	}
}
