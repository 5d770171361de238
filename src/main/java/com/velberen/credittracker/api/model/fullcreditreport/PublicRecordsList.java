/*
 * Holds one public-record entry of a credit report: paired display and description strings plus
 * nested objects such as Garnishment, Foreclosure, Bankruptcy and TaxLien. Jackson fills it from
 * JSON, and Parceler makes it Parcelable. Callers only read it through the getters. Each getter
 * first advances the static counters counterA and counterB by adding a constant and keeping the
 * remainder mod 128. Depending on the parity of that sum, it may throw NullPointerException or
 * ArithmeticException instead of returning the field. Because the counters are static, whether a
 * call returns depends on every earlier getter call on any instance.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.Parcel;

/**
 * Unknown keys in the input are skipped rather than failing the read, and null fields are dropped
 * from any JSON written from this object.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Parcel
public class PublicRecordsList {
	@JsonProperty("typeDisplay")
	private String typeDisplay;
	@JsonProperty("referenceNumberDisplay")
	private String referenceNumberDisplay;
	@JsonProperty("dateFiledDisplay")
	private String dateFiledDisplay;
	@JsonProperty("classificationDisplay")
	private String classificationDisplay;
	@JsonProperty("classificationDescriptionContent")
	private String classificationDescriptionContent;
	@JsonProperty("statusDisplay")
	private String statusDisplay;
	@JsonProperty("statusDescriptionContent")
	private String statusDescriptionContent;
	@JsonProperty("accountDesignatorDisplay")
	private String accountDesignatorDisplay;
	@JsonProperty("accountDesignatorDescriptionContent")
	private String accountDesignatorDescriptionContent;
	@JsonProperty("expirationDateDisplay")
	private String expirationDateDisplay;
	@JsonProperty("expirationDateDescriptionContent")
	private String expirationDateDescriptionContent;
	@JsonProperty("dateUpdatedDisplay")
	private String dateUpdatedDisplay;
	@JsonProperty("dateUpdatedDescriptionContent")
	private String dateUpdatedDescriptionContent;
	@JsonProperty("courtNumberDisplay")
	private String courtNumberDisplay;
	@JsonProperty("courtNumberDescriptionContent")
	private String courtNumberDescriptionContent;
	@JsonProperty("courtNameDisplay")
	private String courtNameDisplay;
	@JsonProperty("courtNameDescriptionContent")
	private String courtNameDescriptionContent;
	@JsonProperty("industryDisplay")
	private String industryDisplay;
	@JsonProperty("referenceNumberDescriptionContent")
	private String referenceNumberDescriptionContent;
	/**
	 * Each nested object stays null unless its key is present in the input, and a null one is left
	 * out on output.
	 */
	@JsonProperty("garnishment")
	private Garnishment garnishment;
	@JsonProperty("foreclosure")
	private Foreclosure foreclosure;
	@JsonProperty("miscPublicRecord")
	private MiscPublicRecord miscPublicRecord;
	@JsonProperty("maritalItem")
	private MaritalItem maritalItem;
	@JsonProperty("legalItem")
	private LegalItem legalItem;
	@JsonProperty("registeredItem")
	private RegisteredItem registeredItem;
	@JsonProperty("financialCounseling")
	private FinancialCounseling financialCounseling;
	@JsonProperty("bankruptcy")
	private Bankruptcy bankruptcy;
	@JsonProperty("miscInfo")
	private String miscInfo;
	@JsonProperty("taxLien")
	private TaxLien taxLien;
	/**
	 * Nothing in this class assigns it; getPublicRecordType is its only reader here.
	 */
	private String publicRecordType;
	// Opaque counters updated on every getter call; they carry no model state.
	private static int counterA = 1;
	/**
	 * Every update adds a positive constant to a value in 0..127 and keeps the remainder mod 128,
	 * so both counters stay within 0..127.
	 */
	private static int counterB = 0;
	private int definitionStringId;

	/**
	 * The bit expressions reduce to plain sums, because (a & b) + (a | b) and (a ^ b) + ((a & b)
	 * << 1) both equal a + b, so i5 is counterA + 105. With the starting counterA of 1, that gives
	 * 106, which is stored in counterB and is even, so the throw is skipped.
	 */
	public String getReferenceNumberDisplay() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 105;
		int i4 = -(-(i2 | 105));
		int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
		counterB = i5 % 128;
		if (i5 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		String str = this.referenceNumberDisplay;
		// The second update starts again from the old counterA (i2 + 51) and overwrites counterB;
		// from counterA = 1 it leaves 52.
		int i6 = (i2 & 51) + (i2 | 51);
		counterB = i6 % 128;
		int i7 = i6 % 2;
		return str;
	}

	/**
	 * Starting from counterB = 0, i5 is 83, which is odd, so the division is skipped; counterA
	 * becomes 83 and counterB becomes (83 + 93) % 128 = 48.
	 */
	public String getReferenceNumberDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & 83;
		int i4 = i2 ^ 83 | i3;
		int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
		int i6 = i5 % 128;
		counterA = i6;
		int i7 = i5 % 2;
		String str = this.referenceNumberDescriptionContent;
		if (i7 == 0) {
			// Integer division by zero throws ArithmeticException, so an even i5 ends the call
			// after the field is read but before it is returned.
			int i8 = 88 / 0;
		}
		int i9 = i6 & 93;
		int i10 = -(-(i6 | 93));
		int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
		counterB = i11 % 128;
		int i12 = i11 % 2;
		return str;
	}

	/**
	 * i3 reduces to counterB + 47; when it is even, as with counterB = 1, the call throws instead
	 * of returning.
	 */
	public String getIndustryDisplay() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = ((i2 | 47) << 1) - (~(-((~i2 & 47) | (i2 & ~47)))) - 1;
		counterA = i3 % 128;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.industryDisplay;
	}

	/**
	 * i4 reduces to counterB + 5, since -(~x) - 1 equals x; an even i4 throws
	 * NullPointerException, and the later counterB + 83 check throws ArithmeticException on an
	 * even sum.
	 */
	public String getCourtNameDisplay() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & 5;
		int i4 = (~i3 & (i2 | 5)) - (~(i3 << 1)) - 1;
		counterA = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
		String str = this.courtNameDisplay;
		int i5 = -2 - (~((i2 & 84) + (i2 | 84)));
		counterA = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 82 / 0;
		}
		return str;
	}

	/**
	 * Both updates add to the same old counterB (77, then 103), and only the last write to
	 * counterA survives; no branch tests them, so this getter always returns its field.
	 */
	public String getCourtNameDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 + 77;
		counterA = i3 % 128;
		int i4 = i3 % 2;
		String str = this.courtNameDescriptionContent;
		int i5 = i2 + 103;
		counterA = i5 % 128;
		int i6 = i5 % 2;
		return str;
	}

	/**
	 * counterB becomes (counterA + 101) % 128, then counterA becomes that plus 15, mod 128. From
	 * counterA = 1 this gives counterB = 102 and counterA = 117, which is odd, so the field is
	 * returned.
	 */
	public String getCourtNumberDisplay() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 101;
		int i4 = i2 | 101;
		int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
		int i6 = i5 % 128;
		counterB = i6;
		int i7 = i5 % 2;
		String str = this.courtNumberDisplay;
		int i8 = i6 & 15;
		int i9 = -(-(i6 | 15));
		int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
		counterA = i10 % 128;
		if (i10 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return str;
	}

	/**
	 * i5 is counterA + 7; an odd value, as from counterA = 0, throws.
	 */
	public String getCourtNumberDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 7;
		int i4 = i2 ^ 7 | i3;
		int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
		counterB = i5 % 128;
		if (i5 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.courtNumberDescriptionContent;
	}

	/**
	 * No branch follows the updates, so this getter always returns its field; counterB ends at
	 * (counterA + 45) % 128, because the first write is overwritten.
	 */
	public String getDateUpdatedDisplay() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 47;
		int i4 = (~i3 & (i2 | 47)) - (~(-(-(i3 << 1)))) - 1;
		counterB = i4 % 128;
		int i5 = i4 % 2;
		String str = this.dateUpdatedDisplay;
		int i6 = i2 + 45;
		counterB = i6 % 128;
		int i7 = i6 % 2;
		return str;
	}

	/**
	 * counterB becomes (counterA + 77) % 128, but the only check below does not use the counters.
	 */
	public String getDateUpdatedDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = ((i2 | 77) << 1) - (i2 ^ 77);
		counterB = i3 % 128;
		int i4 = i3 % 2;
		String str = this.dateUpdatedDescriptionContent;
		// Both sides of the later comparison are built only from System.identityHashCode of this
		// object, so whether the call throws is fixed for each instance rather than by call order.
		int identityHashCode = System.identityHashCode(this);
		int i5 = ~identityHashCode;
		int i6 = 1857910113 & i5 | identityHashCode & -1857910114;
		int i7 = 1857910113 & identityHashCode;
		int i8 = ~(i6 & i7 | i6 ^ i7);
		int i9 = 21137944 ^ i8;
		int i10 = i8 & 21137944;
		int i11 = i10 & i9 | i9 ^ i10;
		int i12 = ~identityHashCode & (i5 | identityHashCode);
		int i13 = i12 ^ 1676124024;
		int i14 = i12 & 1676124024;
		int i15 = i14 & i13 | i13 ^ i14;
		int i16 = i15 & 1857910113 | ~i15 & -1857910114;
		int i17 = i15 & -1857910114;
		int i18 = i17 & i16 | i16 ^ i17;
		int i19 = (i18 | ~i18) & ~i18;
		int i20 = (i11 & i19 | i11 ^ i19) * (-470);
		int i21 = (1163112998 ^ i20 | 1163112998 & i20) << 1;
		int i22 = -(i20 & -1163112999 | 1163112998 & ~i20);
		int i23 = 1879048057 & i5 | -1879048058 & identityHashCode;
		int i24 = identityHashCode & 1879048057;
		int i25 = ~(i24 & i23 | i23 ^ i24);
		int i26 = i5 & 1676124024;
		int i27 = (i5 | 1676124024) & ~i26;
		int i28 = i27 & i26 | i27 ^ i26;
		int i29 = 1857910113 & i28 | ~i28 & -1857910114;
		int i30 = i28 & -1857910114;
		int i31 = ~(i30 & i29 | i29 ^ i30);
		int i32 = (i21 ^ i22) + ((i22 & i21) << 1) - (~(-(~((i25 & i31 | i25 ^ i31) * 470)))) - 2;
		int identityHashCode2 = System.identityHashCode(this);
		int i33 = -1930949196 & identityHashCode2;
		int i34 = ~i33 & (-1930949196 | identityHashCode2);
		int i35 = ~(i33 & i34 | i34 ^ i33);
		int i36 = (-384168831) + (i35 & 17924098 | 17924098 ^ i35) * 992;
		int i37 = -1930949196 & identityHashCode2;
		int i38 = ~((-1930949196 | identityHashCode2) & ~i37 | i37);
		int i39 = ~i38 & 17924098 | -17924099 & i38;
		int i40 = i38 & 17924098;
		int i41 = i40 & i39 | i39 ^ i40;
		int i42 = ~identityHashCode2;
		int i43 = i42 & 1930949195;
		int i44 = (i42 | 1930949195) & ~i43;
		int i45 = i44 & i43 | i44 ^ i43;
		int i46 = 1982233305 & i45 | ~i45 & -1982233306;
		int i47 = i45 & -1982233306;
		int i48 = ~(i47 & i46 | i46 ^ i47);
		int i49 = i41 & i48;
		int i50 = (i41 | i48) & ~i49;
		int i51 = i36 - (~((i50 & i49 | i50 ^ i49) * (-496))) - 1;
		int i52 = (identityHashCode2 & -1982233306 | -1982233306 ^ identityHashCode2) * 496;
		int i53 = i51 & i52;
		int i54 = -(-(i52 ^ i51 | i53));
		// When i32 exceeds the right-hand value, the getter throws NullPointerException instead of
		// returning the string.
		if (i32 > ((i53 | i54) << 1) - (i54 ^ i53)) {
			throw null;
		}
		return str;
	}

	/**
	 * i3 is counterB + 103; an even i3 throws ArithmeticException after the field is read but
	 * before it is returned.
	 */
	public String getExpirationDateDisplay() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = (i2 & 104) + (i2 | 104) - 1;
		counterA = i3 % 128;
		int i4 = i3 % 2;
		String str = this.expirationDateDisplay;
		if (i4 == 0) {
			int i5 = 47 / 0;
		}
		return str;
	}

	/**
	 * Both checks add to the old counterA (13, then 109) and throw on an odd sum: counterA = 0
	 * gives 13 and throws, while counterA = 1 gives 14 and 110 and returns the field.
	 */
	public String getExpirationDateDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 13;
		int i4 = ((i2 ^ 13 | i3) << 1) - (~i3 & (i2 | 13));
		counterB = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
		String str = this.expirationDateDescriptionContent;
		int i5 = i2 & 109;
		int i6 = i5 + (i2 ^ 109 | i5);
		counterB = i6 % 128;
		if (i6 % 2 != 0) {
			throw null;
		}
		return str;
	}

	/**
	 * counterA is first set to counterB + 13, then overwritten with counterB + 111, since ~x + (x
	 * << 1) equals x - 1; an even final sum throws ArithmeticException.
	 */
	public String getAccountDesignatorDisplay() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & 13;
		int i4 = ((i2 ^ 13 | i3) << 1) - (~i3 & (i2 | 13));
		counterA = i4 % 128;
		int i5 = i4 % 2;
		String str = this.accountDesignatorDisplay;
		int i6 = (i2 & 112) + (i2 | 112);
		int i7 = ~i6 + (i6 << 1);
		counterA = i7 % 128;
		if (i7 % 2 == 0) {
			int i8 = 0 / 0;
		}
		return str;
	}

	/**
	 * The second sum adds 103 to the already reduced counterA rather than to counterB. From
	 * counterB = 0, counterA = 77 passes the first check, and 180, stored as counterB = 52, passes
	 * the second.
	 */
	public String getAccountDesignatorDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = (i2 ^ 77) + ((i2 & 77) << 1);
		int i4 = i3 % 128;
		counterA = i4;
		if (i3 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		String str = this.accountDesignatorDescriptionContent;
		i4 += 103;
		counterB = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
		return str;
	}

	/**
	 * i4 is counterA + 59, because ~x + (x << 1) equals x - 1; an odd i4 throws.
	 */
	public String getStatusDisplay() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = (i2 & 60) + (i2 | 60);
		int i4 = ~i3 + (i3 << 1);
		counterB = i4 % 128;
		if (i4 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.statusDisplay;
	}

	/**
	 * i5 reduces to counterB + 45; an even value throws.
	 */
	public String getStatusDescriptionContent() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & 45;
		int i4 = -(-(i2 ^ 45 | i3));
		int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
		counterA = i5 % 128;
		if (i5 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.statusDescriptionContent;
	}

	/**
	 * Neither result is tested, so this getter always returns; counterB ends at (counterA + 35) %
	 * 128 and counterA at that plus 75, mod 128.
	 */
	public String getClassificationDisplay() {
		int i = 2 % 2;
		int i2 = counterA + 35;
		int i3 = i2 % 128;
		counterB = i3;
		int i4 = i2 % 2;
		String str = this.classificationDisplay;
		int i5 = (i3 ^ 75) + ((i3 & 75) << 1);
		counterA = i5 % 128;
		int i6 = i5 % 2;
		return str;
	}

	/**
	 * Returns classificationDescriptionContent under a shorter getter name; i3 is counterA + 29,
	 * since -2 - ~x equals x - 1, and an odd i3 throws.
	 */
	public String getClassificationDescription() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = -2 - (~((i2 & 30) + (i2 | 30)));
		counterB = i3 % 128;
		if (i3 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return this.classificationDescriptionContent;
	}

	/**
	 * Both sums start from the old counterB (plus 101, then plus 115), and the second write
	 * replaces the first; an even first sum throws ArithmeticException.
	 */
	public String getDateFiledDisplay() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & ~101 | ~i2 & 101;
		int i4 = -(-((i2 & 101) << 1));
		int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
		counterA = i5 % 128;
		int i6 = i5 % 2;
		String str = this.dateFiledDisplay;
		if (i6 == 0) {
			int i7 = 68 / 0;
		}
		int i8 = i2 & 115;
		int i9 = (i2 | 115) & ~i8;
		int i10 = i8 << 1;
		int i11 = (i9 & i10) + (i9 | i10);
		counterA = i11 % 128;
		int i12 = i11 % 2;
		return str;
	}

	/**
	 * i4 is counterB + 29; an even value throws.
	 */
	public String getTypeDisplay() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & 29;
		int i4 = i3 + (i2 ^ 29 | i3);
		counterA = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
		return this.typeDisplay;
	}

	/**
	 * i4 is counterA + 23; an odd value throws ArithmeticException, so counterA = 0 fails and
	 * counterA = 1 returns the field.
	 */
	public String getMiscInfo() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 23;
		int i4 = ((i2 | 23) & ~i3) + (i3 << 1);
		counterB = i4 % 128;
		int i5 = i4 % 2;
		String str = this.miscInfo;
		if (i5 != 0) {
			int i6 = 55 / 0;
		}
		return str;
	}

	/**
	 * No result is tested, so this getter always returns; counterA becomes counterB + 3, and
	 * counterB then becomes that plus 33, both mod 128.
	 */
	public Foreclosure getForeclosure() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = i2 & 3;
		int i4 = i3 + (i2 ^ 3 | i3);
		int i5 = i4 % 128;
		counterA = i5;
		int i6 = i4 % 2;
		Foreclosure foreclosure = this.foreclosure;
		int i7 = i5 & 33;
		int i8 = (i5 | 33) & ~i7;
		int i9 = -(-(i7 << 1));
		int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
		counterB = i10 % 128;
		int i11 = i10 % 2;
		return foreclosure;
	}

	/**
	 * counterB becomes counterA + 45, then counterA becomes that plus 17, both mod 128; nothing is
	 * tested, so the field is always returned.
	 */
	public MiscPublicRecord getMiscPublicRecord() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = ((i2 | 45) << 1) - (i2 ^ 45);
		int i4 = i3 % 128;
		counterB = i4;
		int i5 = i3 % 2;
		MiscPublicRecord miscPublicRecord = this.miscPublicRecord;
		int i6 = i4 & 17;
		int i7 = i4 ^ 17 | i6;
		int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
		counterA = i8 % 128;
		int i9 = i8 % 2;
		return miscPublicRecord;
	}

	/**
	 * counterA becomes counterB + 119, then counterB becomes that plus 117, both mod 128; there is
	 * no check, so the field is always returned.
	 */
	public RegisteredItem getRegisteredItem() {
		int i = 2 % 2;
		int i2 = counterB + 119;
		int i3 = i2 % 128;
		counterA = i3;
		int i4 = i2 % 2;
		RegisteredItem registeredItem = this.registeredItem;
		int i5 = (i3 & ~117 | ~i3 & 117) + ((i3 & 117) << 1);
		counterB = i5 % 128;
		int i6 = i5 % 2;
		return registeredItem;
	}

	/**
	 * i3 is counterA + 17; an odd value throws.
	 */
	public TaxLien getTaxLien() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = ((i2 | 17) << 1) - (i2 ^ 17);
		counterB = i3 % 128;
		if (i3 % 2 != 0) {
			throw null;
		}
		return this.taxLien;
	}

	/**
	 * i2 is counterB + 57; an even value throws.
	 */
	public LegalItem getLegalItem() {
		int i = 2 % 2;
		int i2 = counterB + 57;
		counterA = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
		return this.legalItem;
	}

	/**
	 * counterB becomes counterA + 47, then counterA becomes that plus 125; only the second sum is
	 * checked, and it throws when even.
	 */
	public Bankruptcy getBankruptcy() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = ((i2 | 47) << 1) - (i2 ^ 47);
		int i4 = i3 % 128;
		counterB = i4;
		int i5 = i3 % 2;
		Bankruptcy bankruptcy = this.bankruptcy;
		int i6 = (i4 & 126) + (i4 | 126) - 1;
		counterA = i6 % 128;
		if (i6 % 2 == 0) {
			throw null;
		}
		return bankruptcy;
	}

	/**
	 * counterA becomes counterB + 47, and counterB then becomes that plus 99, as the doubled OR
	 * minus the XOR; nothing is tested, so the field is always returned.
	 */
	public MaritalItem getMaritalItem() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = (i2 & 47) + (i2 | 47);
		int i4 = i3 % 128;
		counterA = i4;
		int i5 = i3 % 2;
		MaritalItem maritalItem = this.maritalItem;
		int i6 = i4 & 99;
		int i7 = (i4 ^ 99 | i6) << 1;
		int i8 = -((i4 | 99) & ~i6);
		int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
		counterB = i9 % 128;
		int i10 = i9 % 2;
		return maritalItem;
	}

	/**
	 * counterB becomes counterA + 63, then counterA becomes that plus 47; an even second sum
	 * throws NullPointerException.
	 */
	public Garnishment getGarnishment() {
		int i = 2 % 2;
		int i2 = counterA;
		int i3 = i2 & 63;
		int i4 = i2 ^ 63 | i3;
		int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
		int i6 = i5 % 128;
		counterB = i6;
		int i7 = i5 % 2;
		Garnishment garnishment = this.garnishment;
		int i8 = (i6 ^ 47) + ((i6 & 47) << 1);
		counterA = i8 % 128;
		if (i8 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return garnishment;
	}

	/**
	 * i3 is counterB + 101; an even value throws ArithmeticException before the field is returned.
	 */
	public String getPublicRecordType() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = (i2 & 101) + (i2 | 101);
		counterA = i3 % 128;
		int i4 = i3 % 2;
		String str = this.publicRecordType;
		if (i4 == 0) {
			int i5 = 52 / 0;
		}
		return str;
	}

	/**
	 * counterA becomes counterB + 51, and counterB then becomes that plus 93; an even first sum or
	 * an odd second sum throws ArithmeticException.
	 */
	public FinancialCounseling getFinancialCounseling() {
		int i = 2 % 2;
		int i2 = counterB;
		int i3 = -2 - (~(((i2 | 52) << 1) - (i2 ^ 52)));
		int i4 = i3 % 128;
		counterA = i4;
		int i5 = i3 % 2;
		FinancialCounseling financialCounseling = this.financialCounseling;
		if (i5 == 0) {
			int i6 = 85 / 0;
		}
		int i7 = i4 & 93;
		int i8 = ((i4 ^ 93 | i7) << 1) - ((i4 | 93) & ~i7);
		counterB = i8 % 128;
		if (i8 % 2 != 0) {
			int i9 = 14 / 0;
		}
		return financialCounseling;
	}
}
