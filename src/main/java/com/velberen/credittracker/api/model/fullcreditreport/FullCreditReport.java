/*
 * Holds a credit report read from JSON by Jackson, which skips unknown properties, and is marked
 * for Parceler. Apart from the raw lists, it keeps two maps that group open and closed account
 * details by their display group. These maps are rebuilt only when the account lists pass through
 * their setters; until then the getters return null maps.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
@JsonIgnoreProperties(ignoreUnknown = true)
public class FullCreditReport {
    @JsonProperty("creditReportSummary")
    private CreditReportSummary creditReportSummary;

    @JsonProperty("inquiryList")
    private final List<InquiryList> inquiryList;

    @JsonProperty("personalInformation")
    private PersonalInformation personalInformation;

    @JsonProperty("summary")
    private Summary summary;

    @JsonProperty("supplementalSummary")
    private SupplementalSummary supplementalSummary;

    @JsonProperty("publicRecordsList")
    private List<PublicRecordsList> publicRecordsList;

    @JsonProperty("openAccountsList")
    private List<AccountsList> openAccountsList;

    @JsonProperty("closedAccountsList")
    private List<AccountsList> closedAccountsList;

    /**
     * Derived from openAccountsList by setOpenAccountsInfo and not read from JSON directly;
     * closedAccountsMap is filled the same way from the closed list.
     */
    private Map<String, List<AccountDetails>> openAccountsMap;
    private Map<String, List<AccountDetails>> closedAccountsMap;

    /**
     * The inquiry and account lists start empty so their getters return an empty list when the
     * JSON omits them, while publicRecordsList and both maps stay null.
     */
    public FullCreditReport() {
        inquiryList = new ArrayList<>();
        openAccountsList = new ArrayList<>();
        closedAccountsList = new ArrayList<>();
    }

    public PersonalInformation getPersonalInformation() {
        return this.personalInformation;
    }

    public List<InquiryList> getInquiryList() {
        return this.inquiryList;
    }

    public Summary getSummary() {
        return this.summary;
    }

    public SupplementalSummary getSupplementalSummary() {
        return this.supplementalSummary;
    }

    public List<PublicRecordsList> getPublicRecordsList() {
        return this.publicRecordsList;
    }

    public List<AccountsList> getOpenAccountsList() {
        return this.openAccountsList;
    }

    public List<AccountsList> getClosedAccountsList() {
        return this.closedAccountsList;
    }

    public Map<String, List<AccountDetails>> getOpenAccountsMap(){
        return openAccountsMap;
    }

    public Map<String, List<AccountDetails>> getClosedAccountsMap(){
        return closedAccountsMap;
    }

    /**
     * Jackson routes the openAccountsList property through this setter, so the grouped map is
     * rebuilt from each list it assigns.
     */
    @JsonSetter("openAccountsList")
    public void setOpenAccountsInfo(List<AccountsList> openAccountsList) {
        this.openAccountsList = openAccountsList;
        // A null list makes initializeAccountList throw NullPointerException in its loop.
        openAccountsMap = initializeAccountList(openAccountsList);
    }

    @JsonSetter("closedAccountsList")
    public void setClosedAccountsInfo(List<AccountsList> closedAccountsList) {
        this.closedAccountsList = closedAccountsList;
        closedAccountsMap = initializeAccountList(closedAccountsList);
    }

    // Groups account details by their display group, keeping the order in which groups first appear.
    private Map<String, List<AccountDetails>> initializeAccountList(List<AccountsList> accountsList){
        // LinkedHashMap keeps groups in first-seen order, and 5 is only an initial capacity.
        Map<String, List<AccountDetails>> accountsMap = new LinkedHashMap<>(5);
        for (AccountsList account : accountsList) {
            AccountDetails accountDetails = account.getAccountDetails();
            String accountGroupDisplay = accountDetails.getAccountGroupDisplay();
            // For details in groups A, B, A, the result is {A: [first, third], B: [second]}, and a
            // null group name becomes a null key.
            if (accountsMap.get(accountGroupDisplay) == null) {
                accountsMap.put(accountGroupDisplay, new ArrayList<AccountDetails>());
            }
            accountsMap.get(accountGroupDisplay).add(accountDetails);
        }
        return accountsMap;
    }

    public CreditReportSummary getCreditReportSummary() {
        return this.creditReportSummary;
    }
}
