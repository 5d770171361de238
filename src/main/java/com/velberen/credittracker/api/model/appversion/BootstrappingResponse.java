/*
 * Holds the bootstrap payload that Jackson binds from JSON: the Android version block as a
 * VersionInfoResponse, a list of DomainInfo entries, and the string under "idp-key". A nested
 * ClientCertificateInfo holds a list of hash strings. The getters return the bound fields
 * unchanged. Each getter also reads and rewrites the class-level static int counters, which every
 * instance and thread shares.
 */
package com.velberen.credittracker.api.model.appversion;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the bind, and null fields are left out when an
 * instance is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BootstrappingResponse {
    // Counters driven by the inserted control-flow noise in the getters
    private static int sequenceState;
    private static int callbackState = 1;

    /**
     * Bound from the "Android" key and null when that key is missing, so check it before passing
     * it to VersionInfo.createFrom, which calls its getters straight away.
     */
    @JsonProperty("Android")
    private VersionInfoResponse androidVersionInfoResponse;

    /**
     * Bound from the "domainInfo" array and kept in payload order; it is null when the key is
     * absent.
     */
    @JsonProperty("domainInfo")
    private List<DomainInfo> domainInfoMap;

    /**
     * Holds the raw text under "idp-key"; this class neither parses nor validates it.
     */
    @JsonProperty("idp-key")
    private String certificate;

    public VersionInfoResponse getAndroidVersionInfoResponse() {
        int i = 2 % 2;
        int i1 = callbackState;
        int i2 = i1 + 89;
        sequenceState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        VersionInfoResponse versionInfoResponse = androidVersionInfoResponse;
        int i3 = i1 & 0x51;
        int i4 = i1 | 0x51;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sequenceState = i5 % 128;
        int i6 = i5 % 2;
        return versionInfoResponse;
    }

    public List<DomainInfo> getDomainInfoMap() {
        int i = 2 % 2;
        int i1 = sequenceState + 69;
        callbackState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return domainInfoMap;
    }

    public String getCertificate() {
        int i = 2 % 2;
        int i1 = callbackState;
        int i2 = i1 & 0x67;
        int i3 = i1 ^ 0x67 | i2;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        sequenceState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String str = certificate;
        i1 += 11;
        sequenceState = i1 % 128;
        int i5 = i1 % 2;
        return str;
    }

    /**
     * A static nested type, so Jackson can create it without an enclosing BootstrappingResponse;
     * the outer class's ignoreUnknown and NON_NULL annotations do not carry over to it.
     */
    public static class ClientCertificateInfo {
        private static int hashIndex;

        /**
         * Package-private, so code in the same package can read or replace the list without going
         * through getHashes.
         */
        @JsonProperty("hashes")
        List<String> hashes;

        private static int callbackStubState = 1;

        public List<String> getHashes() {
            int i = 2 % 2;
            int hashIndex = ClientCertificateInfo.hashIndex;
            int i1 = (hashIndex | 0x69) << 1;
            int i2 = -(~hashIndex & 0x69 | hashIndex & ~0x69);
            int i3 = (i1 & i2) + (i2 | i1);
            int i4 = i3 % 128;
            callbackStubState = i4;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            List<String> list = hashes;
            int i5 = i4 & 0xf;
            int i6 = ((i4 | 0xf) & ~i5) + (i5 << 1);
            ClientCertificateInfo.hashIndex = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return list;
        }
    }
}
