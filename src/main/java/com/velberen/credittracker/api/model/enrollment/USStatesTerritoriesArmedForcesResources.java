package com.velberen.credittracker.api.model.enrollment;

import android.content.Context;

import com.velberen.credittracker.R;

/**
 * The states, territories and armed forces regions that an address may name: each with its postal
 * abbreviation and the string resource of its name. NO_STATE comes first, where the state pickers
 * keep their placeholder row.
 */
public enum USStatesTerritoriesArmedForcesResources {
    /**
     * Both look-ups skip NO_STATE, so it only comes back as their fallback, never as a match.
     */
    NO_STATE("", R.string.state_none),
    AL("AL", R.string.state_al),
    AK("AK", R.string.state_ak),
    AZ("AZ", R.string.state_az),
    AR("AR", R.string.state_ar),
    CA("CA", R.string.state_ca),
    CO("CO", R.string.state_co),
    CT("CT", R.string.state_ct),
    DE("DE", R.string.state_de),
    DC("DC", R.string.state_dc),
    FL("FL", R.string.state_fl),
    GA("GA", R.string.state_ga),
    HI("HI", R.string.state_hi),
    ID("ID", R.string.state_id),
    IL("IL", R.string.state_il),
    IN("IN", R.string.state_in),
    IA("IA", R.string.state_ia),
    KS("KS", R.string.state_ks),
    KY("KY", R.string.state_ky),
    LA("LA", R.string.state_la),
    ME("ME", R.string.state_me),
    MD("MD", R.string.state_md),
    MA("MA", R.string.state_ma),
    MI("MI", R.string.state_mi),
    MN("MN", R.string.state_mn),
    MS("MS", R.string.state_ms),
    MO("MO", R.string.state_mo),
    MT("MT", R.string.state_mt),
    NE("NE", R.string.state_ne),
    NV("NV", R.string.state_nv),
    NH("NH", R.string.state_nh),
    NJ("NJ", R.string.state_nj),
    NM("NM", R.string.state_nm),
    NY("NY", R.string.state_ny),
    NC("NC", R.string.state_nc),
    ND("ND", R.string.state_nd),
    OH("OH", R.string.state_oh),
    OK("OK", R.string.state_ok),
    OR("OR", R.string.state_or),
    PA("PA", R.string.state_pa),
    RI("RI", R.string.state_ri),
    SC("SC", R.string.state_sc),
    SD("SD", R.string.state_sd),
    TN("TN", R.string.state_tn),
    TX("TX", R.string.state_tx),
    UT("UT", R.string.state_ut),
    VT("VT", R.string.state_vt),
    VA("VA", R.string.state_va),
    WA("WA", R.string.state_wa),
    WV("WV", R.string.state_wv),
    WI("WI", R.string.state_wi),
    WY("WY", R.string.state_wy),
    AS("AS", R.string.state_as),
    GU("GU", R.string.state_gu),
    MP("MP", R.string.state_mp),
    PR("PR", R.string.state_pr),
    VI("VI", R.string.state_vi),
    AA("AA", R.string.state_aa),
    AE("AE", R.string.state_ae),
    AP("AP", R.string.state_ap);

    private final String abbreviation;
    private final int nameResource;

    USStatesTerritoriesArmedForcesResources(String abbreviation, int nameResource) {
        this.abbreviation = abbreviation;
        this.nameResource = nameResource;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * Looked up on each call, so the name follows the context's current language.
     */
    public String getLocalizedName(Context context) {
        return context.getString(nameResource);
    }

    /** The entry of this postal abbreviation, or NO_STATE. */
    public static USStatesTerritoriesArmedForcesResources getStateFromCode(String code) {
        // Case is ignored, so "ca" gives CA. A null or unknown code gives NO_STATE.
        for (USStatesTerritoriesArmedForcesResources state : values()) {
            if (state != NO_STATE && state.abbreviation.equalsIgnoreCase(code)) {
                return state;
            }
        }
        return NO_STATE;
    }

    /** The entry whose name (in the context's language) or abbreviation is the given text, or NO_STATE. */
    public static USStatesTerritoriesArmedForcesResources getStateFromResource(Context context, String text) {
        // Unlike getStateFromCode, both comparisons are case-sensitive. Null text matches nothing
        // and gives NO_STATE. Each call loads entry names until one matches.
        for (USStatesTerritoriesArmedForcesResources state : values()) {
            if (state != NO_STATE && (state.getLocalizedName(context).equals(text) || state.abbreviation.equals(text))) {
                return state;
            }
        }
        return NO_STATE;
    }
}
