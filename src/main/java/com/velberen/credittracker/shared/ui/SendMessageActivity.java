/*
 * Screen where the user types a free-text message that is sent through restClient.sendMessage,
 * with analytics events logged along the way. restoreState inflates the layout, fills the title,
 * helper text, a message tag and the input hint from the launching Intent's extras under keys
 * produced by decodeChars, falling back to string resources, and then sets up the toolbar through
 * dispatch. Sending starts from a menu item or a RetryOnNetworkErrorEvent and runs through
 * submitMessage, which shows the progress dialog and hands a SendMessageActivity$4 callback to the
 * request. Leaving by back or the toolbar arrow runs confirmExit, which finishes at once on empty
 * input and otherwise shows a reusable discard dialog. The static flowIndex and flowSeed counters
 * are rewritten by most methods, and the package-private access methods let the listener and
 * callback classes reach private state.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velberen.core.ui.components.StandardDialogFragment;
import com.velberen.credittracker.R;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.ActivitySendMessageBinding;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;

import cipher.CharCipher;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.Subscribe;

public class SendMessageActivity extends Hilt_SendMessageActivity {

    /**
     * Set by initKey in the static initializer; decodeChars reads it XOR-ed with a fixed mask for
     * CharCipher.prepare and as-is for each per-character call.
     */
    private static long key;

    /**
     * Walked by decodeString, each entry being added to the previous output byte.
     */
    private static final byte[] DECODE_TABLE = {};

    /**
     * Only its low bit is used: 79 & 1 gives 1 as the base byte passed to decodeString.
     */
    private static final int DECODE_SEED;

    /**
     * Rewritten on each pass of decodeChars' loop; neither this nor decodeSeed affects the decoded
     * output.
     */
    private static int decodeIndex;

    private static int decodeSeed;

    /**
     * Package-visible counter shared with flowSeed; every update takes % 128, so both stay in
     * 0..127, and several methods branch on the parity of a sum built from them.
     */
    static int flowIndex;

    static int flowSeed;

    static {
        DECODE_SEED = 79;
        decodeIndex = 0;
        decodeSeed = 1;
        flowIndex = 0;
        flowSeed = 1;
        // Must run before any decodeChars call, since each one reads key.
        initKey();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getDeadChar(0, 0);
        android.os.Process.getThreadPriority(0);
        // Starting from flowIndex 0, this leaves flowSeed at 67.
        int i = flowIndex + 67;
        flowSeed = i % 128;
        int i1 = i % 2;
    }

    /**
     * Returns the inherited progressDialog of the activity in args[0]; reached through dispatch's
     * else-branch.
     */
    private static Object getProgressDialog(Object[] args) {
        BaseActivity activity = (SendMessageActivity) args[0];
        int i = 2 % 2;
        int i1 = flowIndex + 27;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        CustomProgressDialog customProgressDialog = activity.progressDialog;
        int i3 = flowIndex + 27;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return customProgressDialog;
    }

    // Picks the branch from an arithmetic check on the three ints: toolbar setup, or the progress dialog.
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        int i3 = ~i;
        int i4 = ~i2;
        int i5 = ~i1;
        int i6 = i | i4;
        Object result;
        if (i * 905 + i1 * -903 + (~(i3 | i2) | ~(i4 | i1)) * -1808 + (~(i6 | i1) | ~(i3 | i5 | i2)) * 904
                + (~i6 | (~(i1 | i3) | ~(i2 | i5))) * 904 != 1) {
            // Toolbar branch: installs the toolbar as action bar, shows titleText and wires the
            // navigation arrow to a SendMessageActivity$1, which leads to confirmExit.
            SendMessageActivity sendMessageActivity = (SendMessageActivity) args[0];
            int i7 = 2 % 2;
            sendMessageActivity.setSupportActionBar(sendMessageActivity.toolbar);
            // titleText is assigned in restoreState before this runs; reaching here earlier would
            // pass null to setTitle.
            sendMessageActivity.setTitle(sendMessageActivity.titleText);
            // getSupportActionBar returns the bar installed by setSupportActionBar above, so these
            // two calls must keep this order.
            sendMessageActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            sendMessageActivity.toolbar.setNavigationOnClickListener(new SendMessageActivity$1(sendMessageActivity));
            int i8 = flowSeed + 9;
            flowIndex = i8 % 128;
            int i9 = i8 % 2;
            result = null;
        } else {
            result = getProgressDialog(args);
        }
        return result;
    }

    /**
     * Makes the same toolbar-setup dispatch call as restoreState. substring(115, 118).length() is
     * 3 whenever the resource string is long enough, so the fourth argument is 3 - 2002305547.
     */
    private void prepareDispatch() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 807587915, -807587915,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132020309).substring(115, 118)
                .length() - 2002305547);
    }

    /**
     * Declares the reflective exceptions but does nothing beyond the superclass constructor.
     */
    public SendMessageActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
    }

    /**
     * Bound in restoreState; its text is what submitMessage sends and what confirmExit tests for
     * emptiness.
     */
    private EditText messageInput;

    private CreditWiseToolbar toolbar;

    private String titleText;

    /**
     * Shown by submitMessage in a dialog when the user tries to send empty input.
     */
    private String helperText;

    /**
     * Tag read from the launching extras, staying "" when absent; a non-empty value is included in
     * the analytics events for sending and discarding.
     */
    private String message = "";

    /**
     * Discard-confirmation dialog, created on the first confirmExit that finds text and reused
     * afterwards; the stay listener reaches it through access$1500.
     */
    private StandardDialogFragment dialogFragment;

    // Decodes an encrypted string into out[0].
    private static void decodeChars(int offset, char[] chars, Object[] out) {
        try {
            int i1 = 2 % 2;
            CharCipher charCipher = new CharCipher();
            // The first four chars of the prepared array act as a rolling mask and are dropped
            // from the output, which is why the loop starts at index 4.
            char[] decoded = CharCipher.prepare(key ^ 0xfd7ea5f3076c89feL, chars, offset);
            charCipher.index = 4;
            int i2 = decodeSeed + 49;
            decodeIndex = i2 % 128;
            int i3 = i2 % 2;
            while (charCipher.index < decoded.length) {
                int i4 = decodeSeed + 59;
                decodeIndex = i4 % 128;
                int i5 = i4 % 2;
                charCipher.position = charCipher.index - 4;
                int target = charCipher.index;
                // Each char is XOR-ed with one of the four leading chars, chosen by index % 4,
                // before the reflected method maps it to its final value.
                long mixed = decoded[charCipher.index] ^ decoded[charCipher.index % 4];
                long position = charCipher.position;
                long seed = key;
                Throwable error;
                decode: {
                    char charValue;
                    try {
                        Object[] methodArgs = new Object[3];
                        methodArgs[2] = seed;
                        methodArgs[1] = position;
                        methodArgs[0] = mixed;
                        // A null lookup result triggers the fallback resolution below, which asks
                        // for a static method taking three longs.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int i7 = 24 - TextUtils.indexOf("", '0', 0);
                            int i8 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1834;
                            char c = (char) (View.resolveSize(0, 0) + 38002);
                            byte b = (byte) (DECODE_SEED & 1);
                            byte b1 = (byte) -b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, 1668763518, false,
                                    decodeString(b, b1, (byte) (b1 + 1)), new Class[]{long.class, long.class, long.class});
                        }
                        // The resolved method receives the masked char, the output position and
                        // key, and returns the decoded char.
                        charValue = (Character) ((Method) method).invoke(null, methodArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    decoded[target] = charValue;
                    try {
                        // Nothing else in the loop changes charCipher.index, so this call has to
                        // advance it for the loop to end.
                        Object[] methodArgs = {charCipher, charCipher};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int i7 = TextUtils.indexOf("", '0', 0) + 32;
                            int i8 = TextUtils.indexOf("", '0') + 437;
                            char c = (char) (31774 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, -2022676224, false,
                                    decodeString(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, methodArgs);
                        // Skips the error handling below, which runs only after a break out of the
                        // labelled block.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is thrown when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result is everything after the four leading chars; an array of length 4 yields
            // "".
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Lets checked throwables escape without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a plain explicit intent with no extras, so getExtras() returns null and restoreState
     * takes its resource-default branch.
     */
    public static Intent createIntent(Context context) {
        int i = 2 % 2;
        Intent intent = new Intent(context, SendMessageActivity.class);
        int i1 = flowIndex + 123;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 16 / 0;
        }
        return intent;
    }

    /**
     * Setup order matters here: toolbar and messageInput are bound from the inflated layout before
     * the extras branch calls setHint and before dispatch configures the toolbar.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        try {
            int i = 2 % 2;
            super.restoreState(bundle);
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            ActivitySendMessageBinding inflate = ActivitySendMessageBinding.inflate(getLayoutInflater());
            setContentView(inflate.getRootLayout());
            toolbar = inflate.toolbar;
            messageInput = inflate.editText;
            // With extras, four values are read under decoded keys, each with a fallback; without
            // them every field comes from resources and message stays "".
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                int i1 = flowIndex + 41;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
                // The decoding offset comes from the application's targetSdkVersion; a target of
                // 34 gives 0.
                int titleOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34;
                char[] titleChars = {};
                Object[] titleKey = new Object[1];
                decodeChars(titleOffset, titleChars, titleKey);
                titleText = extras.getString(((String) titleKey[0]).intern(), getString(R.string.ImageCaptureDefaults));
                // substring(0, 3).length() is 3 for any resource string of at least three chars,
                // so this offset is 1.
                int helperOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018672)
                        .substring(0, 3).length() - 2;
                char[] helperChars = {};
                Object[] helperKey = new Object[1];
                decodeChars(helperOffset, helperChars, helperKey);
                helperText = extras.getString(((String) helperKey[0]).intern(), getString(R.string.ViewPort));
                // Offset is the package name's length minus 27.
                int messageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 27;
                char[] messageChars = {};
                Object[] messageKey = new Object[1];
                decodeChars(messageOffset, messageChars, messageKey);
                // A missing tag leaves message as "", which turns off the tagged analytics events.
                message = extras.getString(((String) messageKey[0]).intern(), "");
                // Offset is the first code point of that resource string minus 81.
                int hintOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132017321)
                        .substring(0, 2).codePointAt(0) - 81;
                char[] hintChars = {};
                Object[] hintKey = new Object[1];
                decodeChars(hintOffset, hintChars, hintKey);
                messageInput.setHint(extras.getString(((String) hintKey[0]).intern(), getString(R.string.ImageCapture1)));
            } else {
                // Without extras the hint is set directly from a resource id, and message keeps
                // its initial "".
                titleText = getString(R.string.ActivityResult);
                messageInput.setHint(R.string.ContextAware);
                helperText = getString(R.string.ViewPort);
                int i1 = flowIndex + 77;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
            }
            // Same call as prepareDispatch; it needs titleText and toolbar, both assigned above.
            dispatch(new Object[]{this}, 807587915, -807587915,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020309)
                    .substring(115, 118).length() - 2002305547);
            // Logged only after the layout, fields and toolbar have been set up without an
            // exception.
            AnalyticsWrapper.trackStringResource(R.string.Camera2PresenceSourceCompanion);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = flowIndex + 33;
        int i2 = flowSeed = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 93;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return true;
    }

    /**
     * Both parity branches log the same resource, so back always reports one event before running
     * the same confirmExit path as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        int i1 = flowSeed + 61;
        flowIndex = i1 % 128;
        if (i1 % 2 != 0) {
            AnalyticsWrapper.trackStringResource(R.string.Camera2UseCaseConfigFactory);
        } else {
            AnalyticsWrapper.trackStringResource(R.string.Camera2UseCaseConfigFactory);
        }
        confirmExit();
        int i2 = flowIndex + 67;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Inflates this screen's menu, then returns the superclass result.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int i = 2 % 2;
        int i1 = flowIndex + 49;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        getMenuInflater().inflate(R.menu.ArtificialStackFrames, menu);
        boolean created = super.onCreateOptionsMenu(menu);
        int i3 = flowIndex + 31;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return created;
    }

    /**
     * Only the item with id AppCompatDelegateImplActionModeCallbackWrapperV9 triggers
     * submitMessage; any other item is still reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = 2 % 2;
        int i1 = flowSeed + 103;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        if (menuItem.getItemId() == R.id.AppCompatDelegateImplActionModeCallbackWrapperV9) {
            int i3 = flowSeed + 103;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            submitMessage();
        }
        int i3 = flowIndex + 35;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    final void confirmExit() {
        try {
            int i = 2 % 2;
            // Empty input finishes without a prompt, and the result code follows the parity of
            // flowIndex + 61: flowIndex 3 gives 64, even, so 1; flowIndex 4 gives 65, odd, so 0.
            if (TextUtils.isEmpty(messageInput.getText().toString())) {
                int i1 = flowIndex + 61;
                flowSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    setResult(1);
                } else {
                    setResult(0);
                }
                finish();
                int i2 = flowIndex + 25;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            // The dialog and its two listeners are built only once; later calls just show the same
            // fragment again.
            if (this.dialogFragment == null) {
                this.dialogFragment = StandardDialogFragment.newInstance();
                SendMessageActivity activity = this;
                // Logs a message-tagged event when message is non-empty and a plain event
                // otherwise, then finishes with result 0 (RESULT_CANCELED) and drops the typed
                // text.
                View.OnClickListener discardListener = new View.OnClickListener() {
                    private static int clickIndex;
                    private static int clickStep = 1;

                    @Override
                    public void onClick(View view) {
                        int i4 = 2 % 2;
                        int i5 = clickIndex;
                        int i6 = (i5 & 0x38) + (i5 | 0x38);
                        int i7 = ~i6 + (i6 << 1);
                        clickStep = i7 % 128;
                        int i8 = i7 % 2;
                        if (!SendMessageActivity.getMessage(activity).isEmpty()) {
                            Context context = activity;
                            int i9 = R.string.CameraCaptureSessionStateCallbacks;
                            String tag = SendMessageActivity.getMessage(activity);
                            int step = clickStep;
                            int i10 = ((step | 0x43) << 1) - (step ^ 0x43);
                            clickIndex = i10 % 128;
                            // The formatted resource receives message as its single argument; both
                            // parity branches build the same array.
                            AnalyticsWrapper.trackEvent(context.getString(2132020126,
                                    i10 % 2 != 0 ? new Object[]{tag} : new Object[]{tag}));
                            int i11 = clickIndex;
                            int i12 = i11 & ~0x6d | ~i11 & 0x6d;
                            int i13 = -(-((i11 & 0x6d) << 1));
                            int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                            clickStep = i14 % 128;
                            int i15 = i14 % 2;
                        } else {
                            int step = clickStep;
                            int i9 = step & 7;
                            int i10 = -(-(step | 7));
                            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                            clickIndex = i11 % 128;
                            int i12 = i11 % 2;
                            Object[] eventArgs = new Object[2];
                            int eventRes = R.string.setLayoutResource;
                            AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                            eventArgs[0] = eventRes;
                            eventArgs[1] = entries;
                            AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
                            int i13 = clickIndex;
                            int i14 = i13 ^ 0x49;
                            int i15 = ((i13 & 0x49 | i14) << 1) - ~-i14 - 1;
                            clickStep = i15 % 128;
                            int i16 = i15 % 2;
                        }
                        activity.setResult(0);
                        activity.finish();
                        int i9 = clickStep + 5;
                        clickIndex = i9 % 128;
                        int i10 = i9 % 2;
                    }
                };
                // Logs an event and dismisses the dialog obtained through access$1500, leaving the
                // activity and the typed text in place.
                View.OnClickListener stayListener = new View.OnClickListener() {
                    private static int clickIndex;
                    private static int clickStep = 1;

                    @Override
                    public void onClick(View view) {
                        int i4 = 2 % 2;
                        int i5 = clickStep;
                        int i6 = i5 ^ 0x39;
                        int i7 = (i5 & 0x39 | i6) << 1;
                        int i8 = -i6;
                        int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
                        clickIndex = i9 % 128;
                        int i10 = i9 % 2;
                        Object[] eventArgs = new Object[2];
                        int eventRes = R.string.ViewStubCompatOnInflateListener;
                        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                        eventArgs[0] = eventRes;
                        eventArgs[1] = entries;
                        AnalyticsWrapper.dispatch(eventArgs, -1391956110, 1391956110, eventRes);
                        DialogFragment shownFragment = SendMessageActivity.access$1500(activity);
                        int i12 = clickStep + 35;
                        clickIndex = i12 % 128;
                        int i13 = i12 % 2;
                        shownFragment.dismiss();
                        if (i13 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        System.identityHashCode(this);
                        System.identityHashCode(this);
                    }
                };
                // Logged only when the dialog is first built, not on later shows.
                AnalyticsWrapper.trackStringResource(R.string.Camera2UseCaseConfigFactory);
                // setContent takes four strings and a layout, then stayListener before
                // discardListener.
                this.dialogFragment.setContent(getString(R.string.CascadingMenuPopup), getString(R.string.Toolbar4),
                        getString(R.string.CameraDeviceCompatBaseImplCameraDeviceCompatParamsApi21),
                        getString(R.string.RgbaImageProxy2), R.layout.MediaSessionCompatResultReceiverWrapper1,
                        stayListener, discardListener);
            }
            // The fragment tag is decoded like the extras keys, with an offset equal to the
            // resource string's tenth code point minus 115.
            DialogFragment fragment = this.dialogFragment;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019629).substring(9, 10)
                    .codePointAt(0) - 115;
            char[] tagChars = {};
            Object[] tag = new Object[1];
            decodeChars(i1, tagChars, tag);
            fragment.show(supportFragmentManager, ((String) tag[0]).intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the typed text, or shows helperText when there is none; no request is made for empty
     * input.
     */
    private void submitMessage() {
        int i = 2 % 2;
        int i1 = flowIndex + 121;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        if (!TextUtils.isEmpty(messageInput.getText().toString())) {
            int i3 = flowSeed + 25;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            // message feeds an analytics event only when it is non-empty.
            if (!message.isEmpty()) {
                int i5 = R.string.Camera2SessionOptionUnpacker;
                AnalyticsWrapper.trackEvent(getString(2132020124, message));
            }
            // The progress dialog is shown and its text set through CustomProgressDialog.dispatch
            // before the request starts; the SendMessageActivity$4 callback dismisses it when the
            // response arrives.
            progressDialog.show();
            Object[] dialogArgs = new Object[2];
            CustomProgressDialog dialog = (CustomProgressDialog) (dialogArgs[0] = progressDialog);
            dialogArgs[1] = getString(R.string.ImageCaptureBuilder);
            CustomProgressDialog.dispatch(dialogArgs, -511018870, 511018870, System.identityHashCode(dialog));
            // The callback holds this activity so it can finish on status 200 or show the error
            // dialog otherwise.
            restClient.sendMessage(messageInput.getText().toString(), new SendMessageActivity$4(this));
            return;
        }
        // Empty input: an untitled dialog shows helperText instead of sending.
        new CreditWiseDialogBuilder(this).setTitle("").setMessage(helperText).create().show();
        int i3 = flowSeed + 109;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Uses the inherited defaultTitle and defaultMessage; the positive button is given a null
     * listener.
     */
    final void showSendErrorDialog() {
        int i = 2 % 2;
        new CreditWiseDialogBuilder(this).setTitle(defaultTitle).setMessage(defaultMessage)
                .setPositiveButton(getString(R.string.ImageCaptureMetadata), null).create().show();
        int i1 = flowIndex + 29;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * EventBus subscriber: a retry event runs submitMessage again with whatever is currently in
     * the input.
     */
    @Subscribe
    public void onRetryOnNetworkError(RetryOnNetworkErrorEvent retryOnNetworkErrorEvent) {
        int i = 2 % 2;
        int i1 = flowIndex + 5;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        submitMessage();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onPause() {
        int i = 2 % 2;
        int i1 = flowIndex + 25;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        super.onPause();
        // Runs after super.onPause, so the progress dialog is closed each time the screen pauses,
        // even if a send is still pending.
        dismissProgressDialog();
        int i3 = flowSeed + 37;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Assigns the fixed key value read by decodeChars.
     */
    static void initKey() {
        key = -7081161056739786929L;
    }

    /**
     * Lets SendMessageActivity$4's onFailure handler reach the private progressDialog to dismiss
     * it.
     */
    static CustomProgressDialog access$1100(SendMessageActivity activity) {
        int i = 2 % 2;
        int i1 = flowIndex + 79;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        CustomProgressDialog dialog = activity.progressDialog;
        int i3 = flowIndex + 119;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return dialog;
    }

    /**
     * Fetches the progress dialog through dispatch with the same arguments SendMessageActivity$4's
     * onSuccess handler uses.
     */
    static CustomProgressDialog access$1200(SendMessageActivity activity) {
        return (CustomProgressDialog) dispatch(new Object[]{activity}, 195473769, -195473768,
                (int) System.currentTimeMillis());
    }

    /**
     * Lets the callback show the send-error dialog without access to the method itself.
     */
    static void access$1300(SendMessageActivity activity) {
        int i = 2 % 2;
        int i1 = flowSeed + 77;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        activity.showSendErrorDialog();
        int i3 = flowIndex + 75;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Used by SendMessageActivity$1 so the toolbar arrow reaches confirmExit.
     */
    static void access$1400(SendMessageActivity activity) {
        int i = 2 % 2;
        int i1 = flowSeed + 21;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        activity.confirmExit();
        int i3 = flowSeed + 99;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Read by the discard listener to choose between the tagged and the plain discard event.
     */
    static String getMessage(SendMessageActivity activity) {
        int i = 2 % 2;
        int state = SendMessageActivity.flowSeed;
        int i1 = state + 31;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        String result = activity.message;
        if (i2 != 0) {
            throw null;
        }
        state += 115;
        flowIndex = state % 128;
        if (state % 2 != 0) {
            int i3 = 99 / 0;
        }
        return result;
    }

    /**
     * Returns the dialog built by confirmExit; it is null before the first prompt.
     */
    static StandardDialogFragment access$1500(SendMessageActivity activity) {
        int i = 2 % 2;
        int i1 = flowIndex + 11;
        int i2 = flowSeed = i1 % 128;
        int i3 = i1 % 2;
        StandardDialogFragment fragment = activity.dialogFragment;
        int i4 = i2 + 7;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    /**
     * Builds length * 2 + 1 bytes: the first is base * 2 + 118, and each later one adds the next
     * DECODE_TABLE entry, starting at index start + 5.
     */
    private static String decodeString(short base, short start, int length) {
        byte[] table = DECODE_TABLE;
        int index = start + 4;
        int last = length * 2;
        int value = base * 2 + 118;
        byte[] out = new byte[last + 1];
        int position = -1;
        if (table == null) {
            value += index;
            position = -1;
        }
        while (true) {
            index++;
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) is the high-byte constructor, so each char is its byte
                // taken as 0..255 with a zero high byte.
                return new String(out, 0);
            }
            value += table[index];
        }
    }

    /**
     * Throws any Throwable unchecked through a generic cast; the RuntimeException return type only
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
