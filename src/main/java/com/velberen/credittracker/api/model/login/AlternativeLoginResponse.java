/*
 * Holds three strings of a login reply, bound to JSON through Jackson field annotations and made
 * parcelable through Parceler. Unknown JSON keys are ignored, and only two of the three keys have
 * a fixed output order. Only userName has a setter, so the other two fields are filled by Jackson
 * or by reflective access such as InjectionUtil.setField in the parcel wrapper. The two static
 * counters are shared by all instances, so accessor calls on one object change what the next call
 * on any other computes.
 */
package com.velberen.credittracker.api.model.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.parceler.Parcel;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({
        "alternativeAuthenticationAccessId",
        "username"
})
@Parcel
public class AlternativeLoginResponse {

    // Counters updated on every accessor call.
    private static int primaryCounter;
    // Starts at 1, so a first getAlternativeAuthenticationAccessId call stores 1 + 79 = 80 in
    // primaryCounter.
    private static int secondaryCounter = 1;

    // The JSON key is all lower case, unlike the field name; Jackson matches on the annotation
    // value.
    @JsonProperty("username")
    private String userName;

    @JsonProperty("alternativeAuthenticationAccessId")
    private String alternativeAuthenticationAccessId;

    // Missing from JsonPropertyOrder, so Jackson writes it after the two listed keys.
    @JsonProperty("touchIdAccessToken")
    private String touchIdAccessToken;

    public String getUserName() {
        int i = 2 % 2;
        int i1 = primaryCounter;
        int i2 = i1 + 77;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String userName = this.userName;
        // These bit steps compute primaryCounter + 35, since 2 * (a | b) - (a ^ b) equals a + b;
        // from 0, secondaryCounter becomes 35.
        int i3 = i1 | 0x23;
        int i4 = i3 << 1;
        int i5 = -(~(i1 & 0x23) & i3);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        secondaryCounter = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return userName;
    }

    public void setUserName(String userName) {
        int i = 2 % 2;
        int i1 = primaryCounter;
        // Computes primaryCounter + 125 the same way; the field is assigned before the parity
        // check, and primaryCounter then gets that result plus 61, so from 0 it becomes 186 mod
        // 128 = 58.
        int i2 = i1 ^ 0x7d;
        int i3 = (i1 & 0x7d | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i3 | i4);
        int i6 = i5 % 128;
        secondaryCounter = i6;
        int i7 = i5 % 2;
        this.userName = userName;
        if (i7 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i8 = (i6 ^ 0x3d) + ((i6 & 0x3d) << 1);
        primaryCounter = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getAlternativeAuthenticationAccessId() {
        int i = 2 % 2;
        int i1 = secondaryCounter;
        // Equals secondaryCounter + 79, because (a ^ b) + 2 * (a & b) is a + b.
        int i2 = i1 & 0x4f;
        int i3 = (i1 | 0x4f) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        primaryCounter = i5 % 128;
        int i6 = i5 % 2;
        String alternativeAuthenticationAccessId = this.alternativeAuthenticationAccessId;
        int identityHashCode = System.identityHashCode(this);
        int i7 = ~identityHashCode;
        int i8 = 0x5ea43f1 & i7 | ~i7 & 0xfa15bc0e;
        int i9 = i7 & 0xfa15bc0e;
        int i10 = i9 & i8 | i8 ^ i9;
        int i11 = 0xfcd4c318 & i10 | ~i10 & 0x32b3ce7;
        int i12 = i10 & 0x32b3ce7;
        int i13 = ~(i12 & i11 | i11 ^ i12);
        int i14 = 0x2013c06 ^ i13;
        int i15 = i13 & 0x2013c06;
        int i16 = -(-((i15 & i14 | i14 ^ i15) * -828));
        int i17 = ~identityHashCode;
        int i18 = (~i16 & 0x1b663161 | 0xe499ce9e & i16) - ~((i16 & 0x1b663161) << 1) - 1
                - ~((i17 & 0xfb3fbcef | 0xfb3fbcef ^ i17) * -828) - 1;
        int i19 = i18 & 0x5dd8e7c0;
        int i20 = ((0x5dd8e7c0 | i18) & ~i19) + (i19 << 1);
        int identityHashCode1 = System.identityHashCode(this);
        int i21 = ~(0x9c4d56fa ^ identityHashCode1 | 0x9c4d56fa & identityHashCode1);
        int i22 = 0x42002901 ^ i21;
        int i23 = i21 & 0x42002901;
        int i24 = -(-((i23 & i22 | i22 ^ i23) * -280));
        int i25 = 0x6a3e95ad & i24;
        int i26 = ((i24 | 0x6a3e95ad) & ~i25) - ~-(-(i25 << 1)) - 1;
        int i27 = 0x9c4d56fa ^ identityHashCode1;
        int i28 = ~identityHashCode1;
        int i29 = 0x9c4d56fa & identityHashCode1;
        int i30 = ~(i27 & i29 | i27 ^ i29);
        int i31 = 0xda402b43 & identityHashCode1;
        int i32 = ~i31 & (0xda402b43 | identityHashCode1);
        int i33 = ~(i31 & i32 | i32 ^ i31);
        int i34 = i30 & i33;
        int i35 = (i30 | i33) & ~i34;
        int i36 = (i35 & i34 | i35 ^ i34) * 140;
        int i37 = (i26 ^ i36 | i26 & i36) << 1;
        int i38 = -(~i26 & i36 | ~i36 & i26);
        int i39 = (i37 & i38) + (i38 | i37);
        int i40 = 0xde4d7ffb ^ identityHashCode1;
        int i41 = 0xde4d7ffb & identityHashCode1;
        int i42 = i41 & i40 | i40 ^ i41;
        int i43 = (i42 | ~i42) & ~i42;
        int i44 = 0x9c4d56fa & i28 | 0x9c4d56fa ^ i28;
        int i45 = i44 & 0x25bfd4bc | i44 ^ 0x25bfd4bc;
        int i46 = (i45 | ~i45) & ~i45;
        int i47 = i43 & i46;
        int i48 = (i46 | i43) & ~i47;
        int i49 = i48 & i47 | i48 ^ i47;
        int i50 = ~identityHashCode1;
        int i51 = 0xda402b43 ^ i50;
        int i52 = i50 & 0xda402b43;
        int i53 = i52 & i51 | i51 ^ i52;
        int i54 = ~(i53 & 0x63b2a905 | i53 ^ 0x63b2a905);
        int i55 = i49 ^ i54;
        int i56 = i54 & i49;
        int i57 = -(-((i56 & i55 | i55 ^ i56) * 140));
        int i58 = (i39 ^ i57 | i39 & i57) << 1;
        int i59 = -(i57 & ~i39 | ~i57 & i39);
        if (i20 <= (i58 & i59) + (i59 | i58)) {
            int i60 = 77 / 0;
        }
        return alternativeAuthenticationAccessId;
    }

    public String getTouchIdAccessToken() {
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = i1 + 115;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        String touchIdAccessToken = this.touchIdAccessToken;
        // (a & b) + (a | b) is a + b, so primaryCounter becomes secondaryCounter + 97, replacing
        // the + 115 result stored just above.
        int i4 = (i1 & 0x61) + (i1 | 0x61);
        primaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return touchIdAccessToken;
    }

}
