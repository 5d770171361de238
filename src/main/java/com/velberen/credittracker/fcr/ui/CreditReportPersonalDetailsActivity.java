/*
 * Builds the personal-information screen of the full credit report. onCreate inflates the layout,
 * reads the report from FCRSingleton and calls populateRows. populateRows walks the report's
 * PersonalInformation in a fixed order (primary names, other details, current and previous
 * addresses, current and previous employers) and appends section-header and value rows to one
 * shared list, which a PersonalInfoDetailsAdapter then shows in a vertical RecyclerView. Tapping
 * the "see something wrong" view goes through openReportProblem and reportProblem to
 * launchSeeSomethingWrong, which starts SeeSomethingWrongActivity. Static counters sequenceA and
 * sequenceB are stepped modulo 128 in most methods, and some branches choose by their parity. The
 * log tag and the intent texts are built at runtime by decryptString.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.Address;
import com.velberen.credittracker.api.model.fullcreditreport.AddressDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.BirthDateListDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.EmployerList;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.fullcreditreport.PersonalInformation;
import com.velberen.credittracker.api.model.fullcreditreport.PhoneNumber;
import com.velberen.credittracker.api.model.fullcreditreport.PrimaryNameDisplay;
import com.velberen.credittracker.api.model.fullcreditreport.TelephoneNumberListDisplay;
import com.velberen.credittracker.databinding.PersonalInfoMoreDetailsBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.fcr.data.adapter.PersonalInfoDetailsAdapter;
import com.velberen.credittracker.fcr.data.personalinfo.BasePersonalInfoRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoAddressRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoRow;
import com.velberen.credittracker.fcr.data.personalinfo.PersonalInfoSectionHeaderRow;
import com.velberen.credittracker.shared.ui.SeeSomethingWrongActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Its own state is the row list, the view that shows it and the report the rows come from.
 * setComposeView, setScreenTitle and the inset views are not declared here; they come through the
 * superclass chain.
 */
public class CreditReportPersonalDetailsActivity extends Hilt_CreditReportPersonalDetailsActivity {

    /**
     * Assigned once, in the static block, from decryptString's output. Used only as the tag of the
     * debug log in onCreate.
     */
    private static final String TAG;

    /**
     * Filled in display order by populateRows and the add helpers. The static builders reach it
     * through the activity passed to them in args[0].
     */
    private ArrayList<BasePersonalInfoRow> rows;
    private RecyclerView recyclerView;
    /**
     * Must be set before populateRows runs, because populateRows reads it without a null check.
     */
    private FullCreditReport fullCreditReport;

    /**
     * Order matters here: super.onCreate and the content view come first, then the report is
     * fetched, then the rows are built, and only then is the adapter attached. Any throwable,
     * including the checked reflection exceptions, leaves through sneakyThrow, so the method needs
     * no throws clause.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // The message logged below is produced by decryptString from values computed at
            // runtime. The log call happens before super.onCreate.
            char[] encodedMessage = {};
            byte messageShift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132021188).substring(3, 4)
                    .length() + 69);
            int messageLength = 28 - ExpandableListView.getPackedPositionType(0L);
            Object[] messageResult = new Object[1];
            decryptString(encodedMessage, messageShift, messageLength, messageResult);
            LogInstrumentation.d(TAG, ((String) messageResult[0]).intern());
            super.onCreate(savedInstanceState);
            // Both the light and the dark bar colours are transparent, so the content draws behind
            // the system bars. The inset views handled further down depend on this.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            PersonalInfoMoreDetailsBinding binding = PersonalInfoMoreDetailsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The binding's compose view is handed to the inherited setup; the list itself lives
            // in the RecyclerView kept below.
            setComposeView(binding.composeView);
            recyclerView = binding.recyclerView;
            // The whole root of the included "see wrong" layout is clickable, and a click goes
            // through the static openReportProblem.
            binding.seeWrongBinding.getRoot().setOnClickListener(v -> openReportProblem(CreditReportPersonalDetailsActivity.this));

            Object[] singletonArgs = new Object[1];
            // The inner dispatch returns the FCRSingleton. It is stored in singletonArgs[0], and
            // the outer dispatch uses it to return the FullCreditReport.
            fullCreditReport = (FullCreditReport) FCRSingleton.dispatch(singletonArgs, -657901263, 657901268,
                    System.identityHashCode(singletonArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
                    -2073462488, 2073462490, (int) System.currentTimeMillis())));
            // Hands the top and bottom inset views together to a Utils routine.
            Utils.dispatch(new Object[]{
                    getTopInsetView(),
                    getBottomInsetView()}, -1499455171, 1499455181, (int) System.currentTimeMillis());
            setScreenTitle(getString(R.string.personal_info_title));

            // Runs before the adapter is built, so the adapter receives an already complete list.
            populateRows();

            // The adapter is given the same rows list this activity filled.
            PersonalInfoDetailsAdapter adapter = new PersonalInfoDetailsAdapter(rows);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            int step = sequenceA + 33;
            sequenceB = step % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds rows from scratch in a fixed section order. Every section is optional and is
     * skipped when its source list is empty. Both name sections and the details section are added
     * before any address, and addresses before employers.
     */
    private void populateRows() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        rows = new ArrayList<>();

        // personalInformation is dereferenced right away without a null check. The report must
        // therefore carry it.
        PersonalInformation personalInformation = fullCreditReport.getPersonalInformation();

        if (Utils.isNotEmpty(personalInformation.getPrimaryNameDisplay())) {
            // The keys add up to 1 (-1441088146 + 1441088147), so dispatch runs addPrimaryNames
            // with this activity and the primary name list.
            dispatch(new Object[]{this, personalInformation.getPrimaryNameDisplay()}, -1441088146, 1441088147, System.identityHashCode(this));
        }

        // The "details" header is added when at least one of four lists is non-empty: secondary
        // names, aliases, birth dates, phones. Only when all four are empty does break skip both
        // the header and addSecondaryRows. For example, with only birth dates present, the header
        // is added and addSecondaryRows adds just the date rows.
        otherDetails:
        {
            if (!Utils.isNotEmpty(personalInformation.getSecondaryNameDisplay()) && !Utils.isNotEmpty(personalInformation.getAliasNameDisplay())) {
                int step = sequenceB + 55;
                sequenceA = step % 128;
                if (!Utils.isNotEmpty(personalInformation.getBirthDateListDisplay()) && !Utils.isNotEmpty(personalInformation.getTelephoneNumberListDisplay())) {
                    break otherDetails;
                }
            }
            rows.add(new PersonalInfoSectionHeaderRow(getString(R.string.personal_info_details_header)));
            addSecondaryRows(personalInformation);
        }

        // Every current address gets its own header titled "current address". addAddresses repeats
        // the title once per address.
        if (Utils.isNotEmpty(personalInformation.getCurrentAddressDisplay())) {
            int step = sequenceB + 15;
            sequenceA = step % 128;
            addAddresses(personalInformation.getCurrentAddressDisplay(), getString(R.string.personal_info_current_address));
        }
        // Previous addresses follow the current ones and use the same per-address layout.
        if (Utils.isNotEmpty(personalInformation.getPreviousAddressDisplay())) {
            addAddresses(personalInformation.getPreviousAddressDisplay(), getString(R.string.personal_info_previous_address));
        }

        // The first entry of the employer list is treated as the current employer. Its header is
        // added only together with its rows.
        if (Utils.isNotEmpty(personalInformation.getEmployerList())) {
            int step = sequenceA + 69;
            sequenceB = step % 128;
            if (step % 2 == 0 ? personalInformation.getEmployerList().get(1) != null
                    : personalInformation.getEmployerList().get(0) != null) {
                rows.add(new PersonalInfoSectionHeaderRow(getString(R.string.personal_info_current_employer)));
                addEmployerSection((EmployerList) personalInformation.getEmployerList().get(0));
            }
        }

        // Entries after the first are previous employers. subList(1, size) is a view over them;
        // for example, size 3 gives the entries at indices 1 and 2 under a single "previous
        // employers" header.
        if (personalInformation.getEmployerList().size() > 1) {
            List remainingEmployers = personalInformation.getEmployerList().subList(1, personalInformation.getEmployerList().size());
            if (Utils.isNotEmpty(remainingEmployers)) {
                rows.add(new PersonalInfoSectionHeaderRow(getString(R.string.personal_info_previous_employers)));
                addEmployers(remainingEmployers);
            }
        }
    }

    // Picks the static row builder from the mixed arithmetic of the three keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // For the two key pairs used in this file, the expression works out to first + second, and
        // third does not change it. So -1441088146 + 1441088147 = 1 selects addPrimaryNames, while
        // -201220358 + 201220358 = 0 goes to addEmployerRows. Worked small cases agree: first 0
        // and second 1 gives 1, and first 1 and second 1 gives 2.
        int notFirst = ~first;
        int notSecond = ~second;
        int notThird = ~third;
        return first * -183 + second * 185 + (second | notFirst) * -368 + (first | notSecond | notThird) * 184
                + (~(first | second) | (~(notThird | first) | ~(notFirst | notSecond))) * 184 != 1 ? addEmployerRows(args)
                : addPrimaryNames(args);
    }

    /**
     * Uses the same routing as the call in populateRows: the keys add up to 1, so dispatch runs
     * addPrimaryNames with this activity and the list.
     */
    private void addPrimaryNameRows(List<PrimaryNameDisplay> nameDisplays) {
        dispatch(new Object[]{this, nameDisplays}, -1441088146, 1441088147, System.identityHashCode(this));
    }

    /**
     * Static so that dispatch can reach it. args[0] must be the activity and args[1] the list of
     * PrimaryNameDisplay. Null entries are skipped. Each remaining name adds a type-3 row labelled
     * with the name string, whose value text comes from Utils.dispatch over the display object.
     * The null return is ignored by every caller.
     */
    private static Object addPrimaryNames(Object[] args) {
        CreditReportPersonalDetailsActivity activity = (CreditReportPersonalDetailsActivity) args[0];
        List nameDisplays = (List) args[1];
        int step = sequenceA + 25;
        sequenceB = step % 128;
        Iterator iterator = nameDisplays.iterator();
        int nextStep = sequenceA + 7;
        sequenceB = nextStep % 128;
        while (iterator.hasNext()) {
            PrimaryNameDisplay primaryNameDisplay = (PrimaryNameDisplay) iterator.next();
            if (primaryNameDisplay != null) {
                activity.rows.add(new PersonalInfoRow(3, activity.getString(R.string.personal_info_name), (String) Utils.dispatch(new Object[]{primaryNameDisplay}, 1373971028, -1373971022, (int) System.currentTimeMillis())));
            }
        }
        return null;
    }

    /**
     * Fills the details section in order: other names, aliases, birth dates, then phone numbers.
     * Each group adds nothing when its list is empty. Birth dates and phones become type-2 rows
     * that use the label and display text of each entry.
     */
    private void addSecondaryRows(PersonalInformation personalInformation) {
        int step = sequenceA + 67;
        sequenceB = step % 128;
        // Other names carry no detail and no detail title, so addNameRows skips the title step for
        // them.
        addNameRows(personalInformation.getSecondaryNameDisplay(), getString(R.string.personal_info_other_name), null, null);
        // Aliases also carry the report's alias description content and a description title.
        addNameRows(personalInformation.getAliasNameDisplay(), getString(R.string.personal_info_alias), personalInformation.getAliasNameDescriptionContent(), getString(R.string.personal_info_alias_description));

        if (Utils.isNotEmpty(personalInformation.getBirthDateListDisplay())) {
            for (BirthDateListDisplay birthDateListDisplay : personalInformation.getBirthDateListDisplay()) {
                rows.add(new PersonalInfoRow(2, getString(R.string.personal_info_date_of_birth), birthDateListDisplay.getDateDisplay()));
                int rowStep = sequenceA + 113;
                sequenceB = rowStep % 128;
            }
        }

        if (Utils.isNotEmpty(personalInformation.getTelephoneNumberListDisplay())) {
            int phoneStep = sequenceB + 57;
            sequenceA = phoneStep % 128;
            Iterator<TelephoneNumberListDisplay> iterator;
            if (phoneStep % 2 != 0) {
                iterator = personalInformation.getTelephoneNumberListDisplay().iterator();
                int trap = 44 / 0;
            } else {
                iterator = personalInformation.getTelephoneNumberListDisplay().iterator();
            }
            while (iterator.hasNext()) {
                TelephoneNumberListDisplay telephoneNumberListDisplay = iterator.next();
                // getPhoneNumber is used without a null check, so every phone entry must carry a
                // number.
                PhoneNumber phoneNumber = telephoneNumberListDisplay.getPhoneNumber();
                rows.add(new PersonalInfoRow(2, getString(R.string.personal_info_phone), phoneNumber.getNumberDisplay()));
                int rowStep = sequenceA + 97;
                sequenceB = rowStep % 128;
            }
        }
    }

    /**
     * Turns each name into a type-1 row under the given header. The value text comes from
     * Utils.dispatch over the name, in the same way as for primary names. Rows keep the list's
     * order, and an empty or null list (as judged by Utils.isNotEmpty) adds none.
     */
    private void addNameRows(List<PrimaryNameDisplay> nameRows, String header, String detail, String detailTitle) {
        int step = sequenceA + 95;
        sequenceB = step % 128;
        if (Utils.isNotEmpty(nameRows)) {
            Iterator<PrimaryNameDisplay> iterator = nameRows.iterator();
            while (iterator.hasNext()) {
                PrimaryNameDisplay nameRowPrimary;
                nameRowPrimary = iterator.next();
                PersonalInfoRow row = new PersonalInfoRow(1, header, (String) Utils.dispatch(new Object[]{nameRowPrimary}, 1373971028, -1373971022, (int) System.currentTimeMillis()));
                // The detail goes to PersonalInfoRow.dispatch for every row, even when it is null,
                // as it is for other names.
                PersonalInfoRow.dispatch(new Object[]{row, detail}, -2044444554, 2044444558, System.identityHashCode(row));
                // The title is passed only when it is non-empty. With other names, where
                // detailTitle is null, this step is skipped.
                if (!TextUtils.isEmpty(detailTitle)) {
                    PersonalInfoRow.dispatch(new Object[]{row, detailTitle}, -369342270, 369342271, System.identityHashCode(row));
                }
                rows.add(row);
            }
        }
        int endStep = sequenceA + 81;
        sequenceB = endStep % 128;
    }

    /**
     * Each address adds its own header first, so a list of two addresses gives two headers, each
     * followed by that address's rows. An address whose display and reported date are both null
     * leaves just its header.
     */
    private void addAddresses(List<Address> addresses, String header) {
        for (Address address : addresses) {
            rows.add(new PersonalInfoSectionHeaderRow(header));

            AddressDisplay addressDisplay = address.getAddressDisplay();
            if (addressDisplay != null) {
                // The address row combines the dwelling text, the unparsed street, a second line
                // that Utils.dispatch derives from the display object, and the ownership text.
                rows.add(new PersonalInfoAddressRow(address.getDwellingDisplay(), addressDisplay.getUnparsedStreet(), (String) Utils.dispatch(new Object[]{addressDisplay}, -1395483282, 1395483283, (int) System.currentTimeMillis()), address.getOwnershipDisplay()));
                int step = sequenceA + 61;
                sequenceB = step % 128;
            }

            // The "date reported" row appears only when the report supplies that text.
            if (address.getDateReportedDisplay() != null) {
                rows.add(new PersonalInfoRow(2, getString(R.string.personal_info_date_reported), address.getDateReportedDisplay()));
                int step = sequenceB + 113;
                sequenceA = step % 128;
            }
        }
    }

    /**
     * Used for the current employer, whose header populateRows has already added. The rows
     * themselves come from addEmployer.
     */
    private void addEmployerSection(final EmployerList employerListZero) {
        int step = sequenceB + 3;
        sequenceA = step % 128;
        addEmployer(employerListZero);
        int endStep = sequenceB + 15;
        sequenceA = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * The keys add up to 0 (-201220358 + 201220358), so dispatch sends the list to
     * addEmployerRows. The third key, derived from the app's targetSdkVersion, does not change the
     * choice.
     */
    private void addEmployers(List<EmployerList> employerList) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, employerList}, -201220358, 201220358,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1795141376);
    }

    /**
     * args[0] must be the activity and args[1] a list of EmployerList. Each employer goes through
     * addEmployer in list order, so previous employers keep the report's order.
     */
    private static Object addEmployerRows(Object[] args) {
        CreditReportPersonalDetailsActivity activity = (CreditReportPersonalDetailsActivity) args[0];
        List employers = (List) args[1];
        int step = sequenceA + 5;
        sequenceB = step % 128;
        for (EmployerList employer : (List<EmployerList>) employers) {
            activity.addEmployer(employer);
        }
        int endStep = sequenceA + 63;
        sequenceB = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Adds up to three rows, each only when its source is non-null: name (type 1), address
     * (labelled "employer address", with no ownership text), and date updated (type 2). An
     * employer with all three null adds no rows.
     */
    private void addEmployer(EmployerList employer) {
        int step = sequenceB + 85;
        sequenceA = step % 128;
        if (employer.getNameDisplay() != null) {
            rows.add(new PersonalInfoRow(1, getString(R.string.personal_info_employer_name), employer.getNameDisplay()));
            int nameStep = sequenceB + 69;
            sequenceA = nameStep % 128;
        }

        AddressDisplay addressDisplay = employer.getAddressDisplay();
        if (addressDisplay != null) {
            // Unlike home addresses, the first slot holds a label string instead of a dwelling
            // text, and ownership is null.
            rows.add(new PersonalInfoAddressRow(getString(R.string.personal_info_employer_address), addressDisplay.getUnparsedStreet(), (String) Utils.dispatch(new Object[]{addressDisplay}, -1395483282, 1395483283, (int) System.currentTimeMillis()), null));
        }

        if (employer.getDateUpdatedDisplay() != null) {
            rows.add(new PersonalInfoRow(2, getString(R.string.personal_info_date_updated), employer.getDateUpdatedDisplay()));
        }
    }

    /**
     * Both branches call super.onStart and record the personal-info page event. In one branch the
     * varargs array holds a single null entry, in the other it is empty; the counter parity
     * decides which.
     */
    @Override
    public final void onStart() {
        int step = sequenceB + 11;
        sequenceA = step % 128;
        if (step % 2 != 0) {
            super.onStart();
            AnalyticsWrapper.trackEventResource(R.string.analytics_personal_info_page, new AbstractMap.SimpleEntry[1]);
        } else {
            super.onStart();
            AnalyticsWrapper.trackEventResource(R.string.analytics_personal_info_page);
        }
    }

    /**
     * Answers true unconditionally to the inherited hook.
     */
    @Override
    protected boolean isUpdateRequired() {
        return true;
    }

    /**
     * Does nothing but step the counters and return true. It neither calls super nor finishes the
     * activity.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        int step = sequenceA + 121;
        sequenceB = step % 128;
        return true;
    }

    /**
     * Records the "see something wrong" analytics event, then starts SeeSomethingWrongActivity.
     * One string extra is attached: its key and its format pattern both come from decryptString,
     * and the value is the pattern filled with the current language code. Any failure, including
     * reflection errors, is rethrown through sneakyThrow.
     */
    private void launchSeeSomethingWrong() {
        try {
            AnalyticsWrapper.trackEventResource(R.string.analytics_see_something_wrong);
            Intent seeSomethingWrongIntent = new Intent(this, SeeSomethingWrongActivity.class);
            // The only format argument is the language code of the locale from LocaleHelper, for
            // example "en".
            Object[] formatArgs = {LocaleHelper.getCurrentLocale().getLanguage()};
            char[] encodedName = {};
            byte nameShift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(21) - 61);
            int nameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017923).substring(0, 6)
                    .length() + 23;
            Object[] nameResult = new Object[1];
            decryptString(encodedName, nameShift, nameLength, nameResult);
            String extraName = ((String) nameResult[0]).intern();
            char[] encodedFormat = {};
            byte formatShift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 73);
            int formatLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 19;
            Object[] formatResult = new Object[1];
            decryptString(encodedFormat, formatShift, formatLength, formatResult);
            // String.format receives formatArgs as its varargs array, so the pattern sees the
            // language code as its first argument.
            seeSomethingWrongIntent.putExtra(extraName, String.format(((String) formatResult[0]).intern(), formatArgs));
            startActivity(seeSomethingWrongIntent);
            int step = sequenceA + 11;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps launchSeeSomethingWrong with counter steps. It is reached only through
     * openReportProblem.
     */
    private void reportProblem() {
        int step = sequenceB + 119;
        sequenceA = step % 128;
        launchSeeSomethingWrong();
        int endStep = sequenceB + 73;
        sequenceA = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    /**
     * Static entry point used by the click listener set in onCreate. It passes the activity
     * captured by the lambda.
     */
    public static void openReportProblem(CreditReportPersonalDetailsActivity creditReportPersonalDetailsActivity) {
        int step = sequenceA + 123;
        sequenceB = step % 128;
        creditReportPersonalDetailsActivity.reportProblem();
        int endStep = sequenceA + 103;
        sequenceB = endStep % 128;
    }

    /**
     * Byte source that decodeString reads. Starting at its computed position, one entry is read
     * for each output byte after the first.
     */
    private static final byte[] encodedBytes14 = {};

    /**
     * Lookup table set by initTables. decryptString maps every entry through a reflected method
     * into a new array and indexes that copy, never this field.
     */
    private static char[] encodedChars;

    /**
     * Also set by initTables. decryptString maps it through the same reflected method to get the
     * modulus used in the pair lookups.
     */
    private static char keyChar;
    /**
     * decryptString steps this pair of counters much like sequenceA and sequenceB.
     */
    private static int decodeCounter;
    private static int decodeToggle;

    // Rolling counters stepped on most calls; several branches depend on their parity.
    private static int sequenceA;
    private static int sequenceB;

    private static final int encodedLength5;

    static {
        // The counters are set before initTables, and initTables runs before decryptString,
        // because decryptString reads encodedChars and keyChar. TAG is therefore assigned last,
        // from the decoded result.
        encodedLength5 = 212;
        decodeCounter = 0;
        decodeToggle = 1;
        sequenceA = 0;
        sequenceB = 1;
        initTables();
        char[] encodedTag = {};
        byte tagShift = (byte) (32 - android.os.Process.getGidForName(""));
        int tagLength = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] tagResult = new Object[1];
        decryptString(encodedTag, tagShift, tagLength, tagResult);
        TAG = ((String) tagResult[0]).intern();
        int step = sequenceA + 31;
        sequenceB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Must run before any decryptString call. The static block guarantees this for the TAG
     * decoding.
     */
    static void initTables() {
        encodedChars = new char[]{};
        keyChar = '\ucfcc';
    }

    /**
     * Builds a byte array of length 1 - 3 * lengthSeed; lengthSeed 0 gives length 1, and -1 gives
     * 4. The first byte is startSeed * 2 + 113. Each later byte is the running value minus the
     * next byte read from encodedBytes14, starting at index seed * 3 + 4. String(byte[], 0) turns
     * each byte into the char with that unsigned value, so byte -1 becomes char 255.
     */
    private static String decodeString(short seed, int lengthSeed, int startSeed) {
        int current = seed * 3 + 4;
        byte[] encoded = encodedBytes14;
        int start = startSeed * 2 + 113;
        int length = 1 - lengthSeed * 3;
        byte[] decoded = new byte[length];
        fill:
        {
            int position;
            int delta;
            int written;
            // When there is no source array, delta starts as the length itself and the loop writes
            // the first byte too.
            if (encoded == null) {
                position = current;
                delta = length;
                written = 0;
            } else {
                int slot = 0;
                position = current;
                current = start;
                written = slot + 1;
                decoded[slot] = (byte) current;
                // With length 1 the start byte is the whole result, and the source array is never
                // read.
                if (written == length) {
                    break fill;
                }
                delta = encoded[position];
            }
            while (true) {
                current += -delta;
                position++;
                int slot = written;
                written = slot + 1;
                decoded[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = encoded[position];
            }
        }
        return new String(decoded, 0);
    }

    // Decodes an encoded char sequence into output[0].
    private static void decryptString(char[] encoded, byte shift, int length, Object[] output) {
        // Works in three phases. First, every char of encodedChars and keyChar are mapped through
        // static methods obtained from MediaBrowserCompat.CoroutineDebuggingKt; this gives a
        // working table and a modulus. Second, the encoded input is decoded two chars at a time
        // into a new array of the requested length. Third, every char is XORed with 0x359a and the
        // string is stored in output[0]. Each reflective failure jumps to the shared rethrow at
        // the end.
        try {
            ICustomTabsService state = new ICustomTabsService();
            char[] table = encodedChars;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    // The mapped values go into a new array, and only the local table variable is
                    // switched to it.
                    char[] mappedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeCounter + 47;
                        decodeToggle = step % 128;
                        if (step % 2 == 0) {
                            char source = table[index];
                            char mapped;
                            try {
                                Object[] args = {(int) source};
                                // When the lookup by key alone returns null, the method is
                                // resolved from further arguments, including a name made by
                                // decodeString. The resolved result is then invoked statically
                                // with the char as an int.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                                if (method == null) {
                                    int start = MotionEvent.axisFromString("") + 42;
                                    int count = KeyEvent.keyCodeFromString("") + 1218;
                                    char marker = (char) KeyEvent.getDeadChar(0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, marker, 1453215924, false,
                                            decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mappedTable[index] = mapped;
                            continue;
                        }
                        char source = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) source};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int start = 41 - View.resolveSizeAndState(0, 0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int count = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1217;
                                char marker = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, marker, 1453215924, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mappedTable[index] = mapped;
                        index++;
                    }
                    table = mappedTable;
                }
                // modulus is the width of the table's rows in every pair lookup below.
                char keySource = keyChar;
                char modulus;
                try {
                    Object[] args = {(int) keySource};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int start = 41 - Color.alpha(0);
                        int count = 1218 - TextUtils.getOffsetBefore("", 0);
                        char marker = (char) View.MeasureSpec.getSize(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, marker, 1453215924, false,
                                decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    modulus = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLimit;
                // With an odd length, the last char is decoded on its own by subtracting shift and
                // the pairs stop before it. For example, length 5 gives pairLimit 4: pairs (0,1)
                // and (2,3), with index 4 handled alone.
                if (length % 2 != 0) {
                    int step = decodeCounter + 37;
                    decodeToggle = step % 128;
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - shift);
                } else {
                    pairLimit = length;
                }
                // state.ICustomTabsCallbackStub is the index of the first char of the current pair
                // and moves forward by 2 after each pair.
                if (pairLimit > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairLimit) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            int step = decodeToggle + 87;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt >> shift);
                                decoded[state.ICustomTabsCallbackStub >>> 1] = (char) (state.ICustomTabsCallback * shift);
                            } else {
                                // In this branch a pair of equal chars is decoded by simply
                                // subtracting shift from each.
                                decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - shift);
                                decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - shift);
                            }
                        } else {
                            int pairKey;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) modulus;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) modulus;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) modulus;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) modulus;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22;
                                    int count = 1926 - KeyEvent.getDeadChar(0, 0);
                                    char marker = (char) (4345 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, marker, -1009003530, false,
                                            decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The reflected method is given the shared state and the modulus
                                // in fixed slots. Its int result is compared with
                                // state.ICustomTabsService to choose between the three lookup
                                // cases.
                                pairKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // In every case, each output char is read from table at row * modulus
                            // + column.
                            if (pairKey == state.ICustomTabsService) {
                                int step = decodeToggle + 23;
                                decodeCounter = step % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) modulus;
                                    args[8] = state;
                                    args[7] = (int) modulus;
                                    args[6] = (int) modulus;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) modulus;
                                    args[2] = (int) modulus;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int start = 67 - ImageFormat.getBitsPerPixel(0);
                                        int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1150;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char marker = (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) + 41095);
                                        byte zero = (byte) 0;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, marker, -423821741, false,
                                                decodeString(zero, (byte) zero, (byte) encodedBytes14.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The second index reuses the state fields directly. Only the
                                // first index comes from the reflected call.
                                int secondIndex = state.ArtificialStackFrames * modulus + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + modulus
                                        - 1) % modulus;
                                state.ICustomTabsService = (state.ICustomTabsService + modulus - 1) % modulus;
                                int firstIndex = state.a * modulus + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * modulus + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // Otherwise the two columns are swapped between the two rows.
                                int firstIndex = state.a * modulus + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * modulus
                                        + state.ICustomTabsCallbackStubProxy;
                                decoded[state.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // The XOR covers every position, including the odd tail char. For example, 0x3500
                // becomes 0x009a.
                int position = 0;
                while (position < length) {
                    decoded[position] ^= 0x359a;
                    position++;
                    int step = decodeToggle + 25;
                    decodeCounter = step % 128;
                }
                output[0] = new String(decoded);
                return;
            }
            // Exceptions from Method.invoke arrive wrapped, so the underlying cause is thrown when
            // one is present; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Has no body, so construction does only what the superclass constructor does.
     */
    public CreditReportPersonalDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(thrown) to end a
        // branch.
        throw (T) thrown;
    }
}
