/*
 * Connects one inflated layout, whose root is a ScrollView, to typed fields for its child views,
 * in the style of AndroidX view binding. Callers go through inflate, which inflates the layout
 * without attaching it and passes the root to bind. bind looks up each child by resource ID in a
 * fixed order and calls the private constructor only when every lookup succeeds. On the first
 * missing child, bind gets a message prefix from decode, which builds a string from cipherData
 * through helper methods fetched by reflection, appends the failed ID's resource name and throws a
 * NullPointerException. Static counters shared by every instance are rewritten, modulo 128, by the
 * binding and decoding methods.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.precustomerflow.ValidatorInputLayout;
import com.velberen.credittracker.shared.ui.view.CreditWiseEditText;

import java.lang.reflect.Method;

import o.IntBox;
import o.MediaBrowserCompat;

/**
 * Implements the ViewBinding contract, so getRoot must return the same root view that bind
 * received. Instances come only from bind, because the constructor is private.
 */
public final class ViewPceStepTwoBinding implements ViewBinding {
    /**
     * Byte deltas that decodeName subtracts after it writes its first byte; a call whose size is 1
     * returns before it reads any entry.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    // Branch state used by the string decoder.
    private static int decodeTick;
    /**
     * Each update stores a sum of non-negative values modulo 128, so these counters start at 0 or
     * 1 and stay within 0..127.
     */
    private static int decodeTock;
    // Branch state used by the binding methods.
    private static int tick;
    private static int tock;
    /**
     * decode reads the entries from offset through offset + length - 1, one per output character,
     * and never writes to them.
     */
    private static char[] cipherData;
    /**
     * Passed unchanged as the third argument of the second helper call, for every character that
     * decode produces.
     */
    private static long cipherKey;
    /**
     * Public views that callers use; each is non-null because bind stops at the first lookup that
     * returns null.
     */
    public final AppCompatButton afterAuthTokenTimeRemaining;
    public final AppCompatCheckBox attachBaseContext;
    public final ValidatorInputLayout comingFromIsTablet;
    /**
     * Private views are stored like the public ones, but code outside this class cannot reach them
     * through the binding.
     */
    private CreditWiseEditText configurationDensity;
    public final ValidatorInputLayout context;
    private CreditWiseEditText darkMode;
    public final ValidatorInputLayout getDarkMode;
    private CreditWiseEditText getResourceIdFromAttrs;
    public final RadioGroup getSystemService;
    public final ValidatorInputLayout isCreate;
    private CreditWiseEditText fetchNewAuthTokenInCache;
    public final ValidatorInputLayout getTocAccepted;
    public final ValidatorInputLayout isFrontDeviceCreditScoreDecrypted;
    public final ValidatorInputLayout getSavedStateRegistry;
    private CreditWiseEditText fetchCacheAuthToken;
    private AppCompatAutoCompleteTextView autoCompleteTextView11;
    public final ValidatorInputLayout tilPhoneNumber;
    private CreditWiseEditText tilCountry;
    private RadioButton clearAuthTokenCache;
    public final AppCompatImageView onPanelClosed;
    private RadioButton fetchCacheAuthTokenTimeRemainingInMinutes;
    public final AppCompatSpinner optionPlaceholderSpinner;
    public final TextView getCount;
    /**
     * Holds the same object as getActionMode, because bind passes its rootView argument in both
     * positions.
     */
    private final ScrollView rootView;
    public final TextView stateContentDescription;
    private ScrollView getActionMode;
    private TextView getCallingActivity;
    public final TextView messageViewPlaceHolder;
    public final TextView overlayView;

    static {
        // The counters start at tick 0 and tock 1; all later values are derived from these by the
        // modulo-128 updates.
        NAME_SEED = 163;
        decodeTick = 0;
        decodeTock = 1;
        tick = 0;
        tock = 1;
        cipherData = new char[]{};
        cipherKey = -8829747729195514453L;
    }

    /**
     * The parameters are positional, so the order here must match the argument order of the single
     * call in bind; a swap between two parameters of the same type would compile and bind the
     * wrong view.
     */
    private ViewPceStepTwoBinding(ScrollView scrollView, AppCompatButton appCompatButton,
                                 TextView textView, AppCompatCheckBox appCompatCheckBox, ValidatorInputLayout textInputLayout, CreditWiseEditText editText,
                                 ValidatorInputLayout textInputLayout3, CreditWiseEditText editText4, ValidatorInputLayout textInputLayout5,
                                 CreditWiseEditText editText6, RadioGroup radioGroup, ValidatorInputLayout textInputLayout8, CreditWiseEditText editText8,
                                 ValidatorInputLayout textInputLayout10, ValidatorInputLayout textInputLayout11, ValidatorInputLayout textInputLayout12,
                                 CreditWiseEditText editText11, AppCompatAutoCompleteTextView autoCompleteTextView, ValidatorInputLayout textInputLayout14,
                                 CreditWiseEditText editText13, RadioButton radioButton, AppCompatImageView appCompatImageView,
                                 RadioButton radioButton3, AppCompatSpinner appCompatSpinner, TextView textView17,
                                 ScrollView scrollView2, TextView textView19, TextView textView20, TextView textView21) {
        this.rootView = scrollView;
        this.afterAuthTokenTimeRemaining = appCompatButton;
        this.getCount = textView;
        this.attachBaseContext = appCompatCheckBox;
        this.comingFromIsTablet = textInputLayout;
        this.configurationDensity = editText;
        this.context = textInputLayout3;
        this.darkMode = editText4;
        this.getDarkMode = textInputLayout5;
        this.getResourceIdFromAttrs = editText6;
        this.getSystemService = radioGroup;
        this.isCreate = textInputLayout8;
        this.fetchNewAuthTokenInCache = editText8;
        this.getTocAccepted = textInputLayout10;
        this.isFrontDeviceCreditScoreDecrypted = textInputLayout11;
        this.getSavedStateRegistry = textInputLayout12;
        this.fetchCacheAuthToken = editText11;
        this.autoCompleteTextView11 = autoCompleteTextView;
        this.tilPhoneNumber = textInputLayout14;
        this.tilCountry = editText13;
        this.clearAuthTokenCache = radioButton;
        this.onPanelClosed = appCompatImageView;
        this.fetchCacheAuthTokenTimeRemainingInMinutes = radioButton3;
        this.optionPlaceholderSpinner = appCompatSpinner;
        this.stateContentDescription = textView17;
        this.getActionMode = scrollView2;
        this.getCallingActivity = textView19;
        this.messageViewPlaceHolder = textView20;
        this.overlayView = textView21;
    }

    /**
     * Satisfies ViewBinding by delegating to getRootView, so both methods return the stored
     * ScrollView. First it moves tock forward: with tick at its initial 0, tock becomes 55.
     */
    @Override
    public final View getRoot() {
        int step = tick + 55;
        tock = step % 128;
        if (step % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        ScrollView root = getRootView();
        int after = tick + 21;
        tock = after % 128;
        return root;
    }

    /**
     * Returns the stored root. On the way it writes tick twice from the current tock: with tock
     * 55, tick first becomes 112 and then 116.
     */
    public final ScrollView getRootView() {
        int start = tock;
        int step = start + 57;
        tick = step % 128;
        ScrollView root = rootView;
        int after = start + 61;
        tick = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * The parent, which may be a container the view will later join, only supplies layout
     * parameters. The caller must add the returned root to a hierarchy itself.
     */
    public static ViewPceStepTwoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int step = tock + 7;
        tick = step % 128;
        // Passing false for attachToRoot keeps the inflated view detached, so inflate returns that
        // view rather than the parent, and bind can cast it to ScrollView.
        View root = inflater.inflate(R.layout.BackHandlerKtBackHandler3, parent, false);
        // Fails with the NullPointerException described in bind when any expected child ID is
        // absent from the inflated layout.
        ViewPceStepTwoBinding binding = bind(root);
        int after = tock + 57;
        tick = after % 128;
        if (after % 2 != 0) {
            int trap = 32 / 0;
        }
        return binding;
    }

    /**
     * Looks up every child before building anything, so a binding is never left partly filled. id
     * always holds the ID of the latest lookup, which is how the failure path knows which view was
     * missing.
     */
    private static ViewPceStepTwoBinding bind(View rootView) {

        int id = R.id.accessensureViewModelStore;
        // Every null lookup breaks out of this block to the failure code below it; the only normal
        // exit from inside the block is the return of a complete binding.
        missingId:
        {
            int step;
            // findChildViewById returns null when no matching child exists. The target type is
            // inferred from the variable, so a view of another class under this ID fails with
            // ClassCastException, not through the null check.
            AppCompatButton afterAuthTokenTimeRemaining = ViewBindings.findChildViewById(rootView, id);
            if (afterAuthTokenTimeRemaining == null) {
                break missingId;
            }

            id = R.id.onPanelClosed;
            TextView getCount = ViewBindings.findChildViewById(rootView, id);
            if (getCount == null) {
                break missingId;
            }

            // Counter updates between lookups change only tick and tock; no lookup reads either
            // value.
            step = tick + 53;
            tock = step % 128;
            if (step % 2 == 0) {
                AppCompatCheckBox trapBox = ViewBindings.findChildViewById(rootView, R.id.onMultiWindowModeChanged);
                ((Object) null).hashCode();
                throw null;
            }
            // The ID is stored before the lookup so that, if this view is missing, the error
            // message names this ID and not the one before it.
            id = R.id.onMultiWindowModeChanged;
            AppCompatCheckBox attachBaseContext2 = ViewBindings.findChildViewById(rootView, id);
            if (attachBaseContext2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultCompanion;
            ValidatorInputLayout comingFromIsTablet = ViewBindings.findChildViewById(rootView, id);
            if (comingFromIsTablet == null) {
                break missingId;
            }

            step = tick + 43;
            tock = step % 128;
            id = R.id.ActivityResultLauncher;
            CreditWiseEditText configurationDensity2 = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 == 0) {
                int trap = 0 / 0;
            }
            if (configurationDensity2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultRegistryCompanion;
            ValidatorInputLayout context2 = ViewBindings.findChildViewById(rootView, id);
            if (context2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultRegistryLifecycleContainer;
            CreditWiseEditText darkMode2 = ViewBindings.findChildViewById(rootView, id);
            if (darkMode2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultRegistryExternalSyntheticLambda0;
            ValidatorInputLayout getDarkMode2 = ViewBindings.findChildViewById(rootView, id);
            if (getDarkMode2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultRegistry;
            CreditWiseEditText getResourceIdFromAttrs2 = ViewBindings.findChildViewById(rootView, id);
            if (getResourceIdFromAttrs2 == null) {
                break missingId;
            }

            // The RadioGroup is bound as a group; its RadioButtons are looked up separately
            // further down by their own IDs.
            id = R.id.ActivityResultRegistryOwner;
            RadioGroup getSystemService2 = ViewBindings.findChildViewById(rootView, id);
            if (getSystemService2 == null) {
                break missingId;
            }

            step = tock + 97;
            tick = step % 128;
            if (step % 2 != 0) {
                ValidatorInputLayout trapLayout = ViewBindings.findChildViewById(rootView, R.id.IntentSenderRequest);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.IntentSenderRequest;
            ValidatorInputLayout isCreate2 = ViewBindings.findChildViewById(rootView, id);
            if (isCreate2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultContractSynchronousResult;
            CreditWiseEditText fetchNewAuthTokenInCache2 = ViewBindings.findChildViewById(rootView, id);
            if (fetchNewAuthTokenInCache2 == null) {
                break missingId;
            }

            step = tick + 95;
            tock = step % 128;
            if (step % 2 == 0) {
                ValidatorInputLayout trapLayout = ViewBindings.findChildViewById(rootView, R.id.IntentSenderRequestBuilder);
                throw null;
            }
            id = R.id.IntentSenderRequestBuilder;
            ValidatorInputLayout getTocAccepted2 = ViewBindings.findChildViewById(rootView, id);
            if (getTocAccepted2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultContract;
            ValidatorInputLayout isFrontDeviceCreditScoreDecrypted2 = ViewBindings.findChildViewById(rootView, id);
            if (isFrontDeviceCreditScoreDecrypted2 == null) {
                break missingId;
            }

            id = R.id.IntentSenderRequestCompanion;
            ValidatorInputLayout getSavedStateRegistry2 = ViewBindings.findChildViewById(rootView, id);
            if (getSavedStateRegistry2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultContractsRequestMultiplePermissions;
            CreditWiseEditText fetchCacheAuthToken2 = ViewBindings.findChildViewById(rootView, id);
            if (fetchCacheAuthToken2 == null) {
                break missingId;
            }

            id = R.id.ActivityResultContractsRequestMultiplePermissionsCompanion;
            // This lookup shares its name with the field it fills, so the constructor call later
            // passes it without a numeric suffix.
            AppCompatAutoCompleteTextView autoCompleteTextView11 = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextView11 == null) {
                break missingId;
            }

            id = R.id.ActivityResultContracts;
            ValidatorInputLayout tilPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tilPhoneNumber2 == null) {
                break missingId;
            }

            step = tock + 41;
            tick = step % 128;
            id = R.id.ActivityResultContractsRequestPermission;
            CreditWiseEditText tilCountry2 = ViewBindings.findChildViewById(rootView, id);
            if (tilCountry2 == null) {
                break missingId;
            }

            step = tock + 63;
            tick = step % 128;
            if (step % 2 != 0) {
                RadioButton trapButton = ViewBindings.findChildViewById(rootView, R.id.setSupportProgressBarIndeterminateVisibility);
                throw null;
            }
            id = R.id.setSupportProgressBarIndeterminateVisibility;
            RadioButton clearAuthTokenCache2 = ViewBindings.findChildViewById(rootView, id);
            if (clearAuthTokenCache2 == null) {
                break missingId;
            }

            id = R.id.AppCompatDelegateImplActionBarMenuCallback;
            AppCompatImageView onPanelClosed2 = ViewBindings.findChildViewById(rootView, id);
            if (onPanelClosed2 == null) {
                break missingId;
            }

            id = R.id.setIcon;
            RadioButton fetchCacheAuthTokenTimeRemainingInMinutes2 = ViewBindings.findChildViewById(rootView, id);
            if (fetchCacheAuthTokenTimeRemainingInMinutes2 == null) {
                break missingId;
            }

            id = R.id.onCreateInputConnection;
            AppCompatSpinner optionPlaceholderSpinner2 = ViewBindings.findChildViewById(rootView, id);
            if (optionPlaceholderSpinner2 == null) {
                break missingId;
            }

            step = tock + 101;
            tick = step % 128;
            id = R.id.setLastBaselineToBottomHeight;
            TextView stateContentDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (stateContentDescription2 == null) {
                break missingId;
            }

            // The root itself is not searched for; it is cast, so a layout whose root is not a
            // ScrollView throws ClassCastException here even when every child is present.
            ScrollView getActionMode2 = (ScrollView) rootView;
            id = R.id.DropDownListView;
            TextView getCallingActivity2 = ViewBindings.findChildViewById(rootView, id);
            if (getCallingActivity2 == null) {
                break missingId;
            }

            step = tock + 101;
            tick = step % 128;
            id = R.id.MenuPopupWindowApi23Impl;
            TextView messageViewPlaceHolder2 = ViewBindings.findChildViewById(rootView, id);
            if (step % 2 != 0) {
                int trap = 11 / 0;
            }
            if (messageViewPlaceHolder2 == null) {
                break missingId;
            }

            id = R.id.ResourceManagerInternalColorFilterLruCache;
            TextView overlayView2 = ViewBindings.findChildViewById(rootView, id);
            if (overlayView2 == null) {
                break missingId;
            }

            // Runs only after every lookup has returned a view. rootView is passed twice: once as
            // the binding root and once for getActionMode.
            return new ViewPceStepTwoBinding((ScrollView) rootView, afterAuthTokenTimeRemaining, getCount,
                    attachBaseContext2, comingFromIsTablet, configurationDensity2, context2, darkMode2,
                    getDarkMode2, getResourceIdFromAttrs2, getSystemService2, isCreate2, fetchNewAuthTokenInCache2,
                    getTocAccepted2, isFrontDeviceCreditScoreDecrypted2, getSavedStateRegistry2, fetchCacheAuthToken2,
                    autoCompleteTextView11, tilPhoneNumber2, tilCountry2, clearAuthTokenCache2, onPanelClosed2,
                    fetchCacheAuthTokenTimeRemainingInMinutes2, optionPlaceholderSpinner2, stateContentDescription2,
                    getActionMode2, getCallingActivity2, messageViewPlaceHolder2, overlayView2);
        }
        // Turns the last attempted ID into its full resource name, in package:type/entry form, for
        // the message. getResourceName throws Resources.NotFoundException if the ID has no
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Each comparison chain below reduces a platform value to its sign (-1, 0 or 1), so key
        // and offset depend on those values at run time.
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        // Shifting the maximum key code right by 16 gives 0 for any code below 65536, so length is
        // 31 in that case.
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 31;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        // A one-element array serves as the out-parameter, because decode returns nothing and
        // stores its string in slot 0.
        Object[] result = new Object[1];
        decode(key, length, offset, result);
        // intern returns the canonical copy of the decoded prefix, and concat appends the resource
        // name, so the message ends with the missing ID.
        String message = ((String) result[0]).intern().concat(missingId);
        // A missing view is reported as NullPointerException, matching the exception other view
        // bindings throw for a missing required view.
        throw new NullPointerException(message);
    }

    // Decodes a string from cipherData through reflectively loaded helpers and stores it in out[0].
    private static void decode(char key, int length, int offset, Object[] out) {
        try {
            // The index lives in a mutable IntBox because the loops never increment it themselves.
            // A reflective helper receives the box twice and must advance it, or the loop would
            // not end.
            IntBox index = new IntBox();
            // The first pass fills one long per output character; the second pass narrows these to
            // chars.
            long[] values = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                // Reaching length ends the first pass, and control moves on to the narrowing pass
                // with the index reset to 0.
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    int step = decodeTock + 105;
                    decodeTick = step % 128;
                    while (true) {
                        if (index.value >= length) {
                            // Builds the result from the whole char array, so its length is always
                            // exactly length.
                            String decoded = new String(chars);
                            int done = decodeTock + 75;
                            decodeTick = done % 128;
                            // The result is stored only after both passes finish, so a failure
                            // leaves out[0] untouched.
                            out[0] = decoded;
                            return;
                        }
                        int next = decodeTick + 33;
                        decodeTock = next % 128;
                        if (next % 2 == 0) {
                            chars[index.value] = (char) (int) values[index.value];
                            try {
                                Object[] args = {index, index};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    // The leading arguments of this fallback lookup are constants
                                    // adjusted by platform results, such as the sign of the scroll
                                    // friction.
                                    int first = 17 - TextUtils.indexOf("", "", 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int second = 2184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char third = (char) (32850 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                            decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            int trap = 76 / 0;
                            continue;
                        }
                        // Narrowing a long to int and then to char keeps only the low 16 bits; for
                        // example, 65537 becomes char 1.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int first = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int second = View.MeasureSpec.getSize(0) + 2183;
                                char third = (char) (View.MeasureSpec.getMode(0) + 32849);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                        decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // position is captured before any helper runs, because the advancing helper
                // changes index.value later in the iteration.
                int position = index.value;
                // The encoded character is read at offset plus position, so offset moves the
                // window that decode reads over cipherData.
                char encoded = cipherData[offset + position];
                long mixed;
                try {
                    // The char is widened to a boxed Integer to match the int.class parameter type
                    // given in the lookup.
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int first = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29;
                        int second = MotionEvent.axisFromString("") + 772;
                        char third = (char) (AndroidCharacter.getMirror('0') + 38370);
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                decodeName(seed, seedCopy, (byte) (seedCopy + 1)), new Class[]{int.class});
                    }
                    // The helper's result is cast to Long inside the try, so a wrong return type
                    // is caught and handled like any other failure.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long positionValue = position;
                long keyValue = cipherKey;
                long decodedValue;
                try {
                    // The slots are filled from the end, but their indexes match the long, long,
                    // long, int order of the parameter types in the lookup below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = positionValue;
                    args[0] = mixed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        int first = 31 - MotionEvent.axisFromString("");
                        int second = 192 - View.getDefaultSize(0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 65159), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Each slot is written before the index advances, so every position below length
                // holds a value when the first pass ends.
                values[position] = decodedValue;
                try {
                    // Both arguments are the same IntBox, and this helper call is the only step in
                    // the first pass that moves the index forward.
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int first = KeyEvent.keyCodeFromString("") + 17;
                        int second = TextUtils.indexOf("", '0', 0, 0) + 2184;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char third = (char) (32849
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance starts the next character. Only a failure reaches the
                    // break below.
                    continue;
                } catch (Throwable thrown) {
                    // Any Throwable from a lookup, an invoke or a cast is kept here, and the break
                    // leaves the loop to rethrow it.
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause, when present, is the helper's own exception and is thrown in its
            // place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes every throwable, checked or not, through rethrow, so decode needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Builds a member name from NAME_DATA for the reflective lookups.
    private static String decodeName(int start, byte count, short seed) {
        // The output length comes from count: 0 gives 1 byte and -1 gives 5. A positive count
        // makes size negative, and the array allocation throws NegativeArraySizeException.
        int size = 1 - count * 4;
        byte[] data = NAME_DATA;
        // The read position starts four bytes per start unit into NAME_DATA, plus four.
        int position = start * 4 + 4;
        // Sets the first output byte before any delta is applied; only its low 8 bits are kept
        // when it is stored.
        int current = seed * 52 + 65;
        byte[] bytes = new byte[size];
        int written;
        // With no table, the start position itself serves as the first delta, and the read
        // position moves past it.
        if (data == null) {
            int delta = position;
            written = 0;
            position++;
            current += -delta;
        } else {
            written = 0;
        }
        // Writes the current byte and then subtracts the next table byte, so each output byte is
        // the previous one minus a delta.
        while (true) {
            bytes[written] = (byte) current;
            if (++written == size) {
                // The check comes before the table read, so producing size bytes uses size - 1
                // deltas. The hibyte constructor with 0 maps each byte to the char of its unsigned
                // value, 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            position++;
            current += -delta;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original throwable is thrown as it is.
     * The RuntimeException return type only lets callers write throw rethrow(x); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
