/*
 * Builds a feed screen from server-driven page components, tracks which of its views are seen for
 * analytics, and loads articles that match the user's first credit score factor. onCreateView
 * inflates the layout and observes the page LiveData. Each emitted page goes through dispatch to
 * renderComponents, which rebuilds contentLayout. Scroll changes, when a feature flag is on, go
 * through dispatch to updateVisibleViews, which shares the timers map and the resumed flag with
 * ViewTagAnalyticsManager. onResume sends analytics events, requests page data and syncs
 * components, and onPause clears resumed. The log tag and log messages are rebuilt at run time
 * from encoded char and byte tables, using step methods that MethodResolver resolves by
 * reflection.
 */
package com.velberen.credittracker.offer.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.compose.ui.layout.ContentScale;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.article.VantageCodeArticleCategory;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.page.ContainerComponent;
import com.velberen.credittracker.api.model.page.Image;
import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl;
import com.velberen.credittracker.article.ui.ArticlesSectionView;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.velberen.credittracker.coreapp.ui.CreditViewActivity;
import com.velberen.credittracker.databinding.FragmentForYouBinding;
import com.velberen.credittracker.shared.data.manager.FeatureManager;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.credittracker.shared.data.manager.PagesManagerApi;
import com.velberen.credittracker.shared.data.repository.ComponentRepository;
import com.velberen.credittracker.shared.ui.ComponentAction;
import com.velberen.credittracker.shared.ui.ComponentActionHandlerKt;
import com.velberen.credittracker.shared.ui.ComponentViewListener;
import com.velberen.credittracker.shared.ui.view.Presentable;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.JsonUtil;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsManager;
import com.velberen.credittracker.shared.util.ViewTagAnalyticsTimer;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import o.CharCursor;
import o.DecodeState;
import o.MethodResolver;
import o.PairCursor;

@AndroidEntryPoint
public class ForYouFragment extends Hilt_ForYouFragment implements ComponentViewListener {
    /**
     * Assigned once in the static initializer from decoded chars. It is the tag for every
     * LogInstrumentation call in this class and its callbacks.
     */
    public static final String TAG;
    /**
     * Step table read by decodeName, where each step is subtracted from the running byte value.
     * With a count of 0 no entry is read.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * The four round keys are set by initCharKeys. Keys 0 and 2 are folded into the mixing terms
     * of decodeChars, and keys 1 and 3 are passed as the last argument to the resolved step
     * method.
     */
    private static char roundKey0;
    private static char roundKey1;
    private static char roundKey2;
    private static char roundKey3;
    /**
     * Holds the view id that is boxed and set as the tag of each placeholder view added by
     * addPlaceholderView.
     */
    private static int placeholderTag;

    /**
     * Injected by the Hilt base class. Its dispatch call supplies the page-data future used by
     * onResume and loadCreditSummary, and loadArticles calls its fetchCreditView method.
     */
    @Inject
    AuthenticationManager authenticationManager;
    /**
     * Parent of every rendered component view. renderComponents empties and refills it, and the
     * future callbacks and static helpers read it directly.
     */
    LinearLayout contentLayout;
    /**
     * Used to publish unseen offers after a page fetch that asks for it, and to start a component
     * sync on every resume.
     */
    @Inject
    ComponentRepository componentRepository;
    /**
     * Set in onCreateView and set to null in onDestroyView, so it is only valid while the view
     * exists.
     */
    private FragmentForYouBinding binding;

    /**
     * Source of the Page LiveData that observeComponents watches for the life of the view.
     */
    @Inject
    PagesManagerApi pagesManager;

    /**
     * True from the end of onResume until onPause. updateVisibleViews passes it to
     * ViewTagAnalyticsManager.updateLayout.
     */
    private boolean resumed;
    /**
     * Scroll container whose scroll events drive visibility tracking. It is also handed to
     * updateLayout.
     */
    private NestedScrollView scrollView;
    /**
     * Per-view analytics timers, keyed by string. ViewTagAnalyticsManager reads and writes them.
     * They are reset when the view is created and after each successful page fetch, and cleared on
     * every resume.
     */
    private final HashMap<String, ViewTagAnalyticsTimer> timers = new HashMap<>();

    static {
        // The keys must be set before decodeChars runs, because every round reads them.
        initCharKeys();
        // Linux process ids stay below 2^22, so the shift gives 0 and tagLength is 52.
        int tagLength = (android.os.Process.myPid() >> 22) + 52;
        char[] tagChars = {};
        Object[] tagResult = new Object[1];
        // The decoded string comes back through the one-element array instead of a return value.
        decodeChars(tagLength, tagChars, tagResult);
        // Interning gives the canonical String instance for the tag.
        TAG = ((String) tagResult[0]).intern();
        placeholderTag = R.id.for_you_placeholder;
    }

    // Decodes an encrypted string: every pair of chars runs through 16 rounds whose steps are
    // resolved by reflection, then the result is cut to the given length.
    private static void decodeChars(int length, char[] message, Object[] result) {
        // Every throwable, checked or not, is caught at the bottom and rethrown through
        // sneakyThrow, so the method declares no exceptions.
        try {
            // cursor.index is never advanced in this method. The loop ends only because the
            // resolved call at the end of each pass moves the cursor forward.
            PairCursor cursor = new PairCursor();
            // The buffer is sized to the whole message, and the result is cut to the requested
            // length at the end.
            char[] buffer = new char[message.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Two chars are read per pass, so an odd-length message would index one past the end
            // on its last pass.
            while (cursor.index < message.length) {
                pair[0] = message[cursor.index];
                pair[1] = message[cursor.index + 1];
                // sum is an int that starts at 58224 and drops by 40503 after each round. For
                // example, it is 17721 in round two and -22782 in round three.
                int sum = 58224;
                // Each of the 16 rounds first replaces the second char and then the first char.
                // The new second char feeds the mixing for the first.
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Addition binds tighter than XOR, so this is (first + sum) ^ ((first << 4) +
                    // key). The cast to char keeps only the low 16 bits of the key XOR.
                    int mixed = first + sum ^ (first << 4) + (char) (int) (roundKey0 ^ 0x234a556318e91bf6L);
                    // first is a char and so never negative, which makes the unsigned shift equal
                    // to a signed shift by 5.
                    int shifted = first >>> 5;
                    char newSecond;
                    try {
                        // The argument order is the char being replaced, the mixed term, the
                        // shifted term, and then the round key. The resolved method takes four
                        // ints in that order.
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey1;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // A non-null cached Method is reused. Otherwise lookupMethod is called
                        // with bounds and a key computed from platform calls.
                        Object method = MethodResolver.cached(-20413153);
                        if (method == null) {
                            // Thread ids also stay below 2^22, so the shift is 0 and the bounds
                            // are 35 and 695.
                            int start = 35 - (android.os.Process.myTid() >> 22);
                            int end = 695 - (android.os.Process.myTid() >> 22);
                            char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10528);
                            method = MethodResolver.lookupMethod(start, end, key, 436327759, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The resolved step must return a boxed Character, which is unboxed here.
                        newSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, and anything raised by invoke itself is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second char must be stored before the first is mixed, because the next
                    // lines build their terms from newSecond.
                    pair[1] = newSecond;
                    char firstAgain = pair[0];
                    // This has the same precedence as above: (newSecond + sum) ^ ((newSecond << 4)
                    // + key2 low 16 bits).
                    int mixedAgain = newSecond + sum ^ (newSecond << 4)
                            + (char) (int) (roundKey2 ^ 0x234a556318e91bf6L);
                    int shiftedAgain = newSecond >>> 5;
                    char newFirst;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey3;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) firstAgain;
                        // Both halves of a round use the same cache id and lookup arguments, so
                        // the same resolved step is called for each.
                        Object method = MethodResolver.cached(-20413153);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // When CPU time is positive, this subtracts its sign and gives 35,
                            // matching the start used for the first half.
                            int start = 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            // Key codes are far below 65536, so the shift is 0 and the end bound
                            // is 695, as in the first half.
                            int end = (KeyEvent.getMaxKeyCode() >> 16) + 695;
                            // lastIndexOf on an empty string returns -1, so the key is 10528, the
                            // same as the first half whenever the fade duration is under 65536.
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 10529);
                            method = MethodResolver.lookupMethod(start, end, key, 436327759, false,
                                    decodeName((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newFirst = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newFirst;
                    // sum changes only after both halves have used it, so the two halves of a
                    // round share one value.
                    sum -= 40503;
                }
                // The finished pair is written back at the same offset it was read from.
                buffer[cursor.index] = pair[0];
                buffer[cursor.index + 1] = pair[1];
                try {
                    // The cursor is passed as both arguments, and this call is what advances
                    // cursor.index to the next pair.
                    Object[] args = {cursor, cursor};
                    Object method = MethodResolver.cached(180711233);
                    if (method == null) {
                        int start = 25 - KeyEvent.getDeadChar(0, 0);
                        int end = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1809;
                        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        method = MethodResolver.lookupMethod(start, end, key, -301187311, false,
                                decodeName((byte) 1, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length must not exceed the buffer size, or the String constructor throws an index
            // exception.
            result[0] = new String(buffer, 0, length);
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw keyword is there only so the compiler treats
            // this path as ending.
            throw sneakyThrow(t);
        }
    }

    /**
     * Package-private and static. It assigns the four round keys that decodeChars reads.
     */
    static void initCharKeys() {
        roundKey2 = '\ue6fa';
        roundKey3 = '\u7f35';
        roundKey0 = '\ubbaf';
        roundKey1 = '\uf5e7';
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return super.onGetLayoutInflater(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and set to null in onDestroyView. The two view fields below
        // hold direct references to its children.
        binding = FragmentForYouBinding.inflate(inflater, container);
        contentLayout = binding.linearLayout;
        scrollView = binding.scrollView;

        // This relies on the layout already having a LayoutTransition, because getLayoutTransition
        // returns null otherwise. Enabling CHANGING also animates siblings when a child's size
        // changes.
        contentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of the monotonic clock is 1 once it is positive, so flagLength is 21.
        int flagLength = 22 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] flagChars = {};
        Object[] flagName = new Object[1];
        decodeChars(flagLength, flagChars, flagName);
        // The decoded feature name decides whether scroll-driven visibility tracking is installed
        // at all.
        if (FeatureManager.isFeatureEnabled(((String) flagName[0]).intern())) {
            // The view tree observer calls this on every scroll offset change. The lambda goes
            // through onScrollChanged, and dispatch with selector 1 then forwards to
            // updateVisibleViews.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> onScrollChanged(this));
        }
        // This runs while the layout may still have no children. It clears any timer state carried
        // over from an earlier view.
        ViewTagAnalyticsManager.resetTimers(contentLayout, timers);
        // Observation starts before the view is returned. LiveData delivers the current page only
        // once the view lifecycle reaches STARTED, so the first render happens later.
        observeComponents();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created. Its failure path adds a placeholder into
        // contentLayout, which must exist by then.
        loadCreditSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same call with the same keys is made again in onPause.
        PagesManager.dispatch(new Object[0], 530545940, -530545937, (int) System.currentTimeMillis());
        // Timers and tracking are cleared before this resume's events are sent, so visibility
        // timing restarts from zero.
        timers.clear();
        ViewTagAnalyticsManager.clearTracking();
        // Takes a snapshot of the current page. It is null until a page has been loaded, and then
        // no screen events are sent.
        Page page = (Page) ((LiveData) PagesManager.dispatch(new Object[0], 1871760867, -1871760865,
                (int) System.currentTimeMillis())).getValue();
        if (page != null && page.getPresentedAnalyticsTags() != null) {
            // Each presented analytics tag is tracked once per resume.
            for (String screenEvent : page.getPresentedAnalyticsTags()) {
                AnalyticsWrapper.trackEvent(screenEvent);
            }
        }
        // This makes the same authentication-manager request as loadCreditSummary, and its result
        // drives the badges and the re-presentation below.
        Object[] args = {authenticationManager};
        Futures.addCallback(
                (ListenableFuture) AuthenticationManager.dispatch(args, -1597188717, 1597188720,
                        System.identityHashCode(authenticationManager)),
                new FutureCallback<ApiResponse<PagesResponse>>() {
                    // Step table for decodeMethodName. METHOD_NAME_SEED is masked to its low bit,
                    // 103 & 1 = 1, where it is used below.
                    private static final byte[] METHOD_NAME_BYTES = {};
                    private static final int METHOD_NAME_SEED = 103;
                    // Round keys for decodeCallbackChars, used in the same positions as roundKey0
                    // to roundKey3 in decodeChars.
                    private static char callbackKey0 = '\u78f0';
                    private static char callbackKey1 = '\ud01b';
                    private static char callbackKey2 = '\udc20';
                    private static char callbackKey3 = '\ub374';

                    // Runs the same pairwise 16-round routine as decodeChars, but with this
                    // callback's own four keys.
                    private static void decodeCallbackChars(int length, char[] message, Object[] result) {
                        try {
                            PairCursor cursor = new PairCursor();
                            char[] buffer = new char[message.length];
                            cursor.index = 0;
                            char[] pair = new char[2];
                            while (cursor.index < message.length) {
                                int sum = 58224;
                                pair[0] = message[cursor.index];
                                pair[1] = message[cursor.index + 1];
                                for (int round = 0; round < 16; round++) {
                                    char second = pair[1];
                                    char first = pair[0];
                                    int mixed = first + sum
                                            ^ (first << 4) + (char) (int) (callbackKey0 ^ 0x234a556318e91bf6L);
                                    int shifted = first >>> 5;
                                    char newSecond;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) callbackKey1;
                                        args[2] = shifted;
                                        args[1] = mixed;
                                        args[0] = (int) second;
                                        Object method = MethodResolver.cached(-20413153);
                                        if (method == null) {
                                            // For a positive timeout the sign term is 1, giving a
                                            // start of 35, the same bound the outer decoder uses.
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            int start = (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 34;
                                            // resolveOpacity returns its first argument when both
                                            // are equal, so the end bound is 695.
                                            int end = 695 - Drawable.resolveOpacity(0, 0);
                                            // getOffsetAfter on an empty string returns 0, so the
                                            // key is 10528.
                                            char key = (char) (10528 - TextUtils.getOffsetAfter("", 0));
                                            method = MethodResolver.lookupMethod(start, end, key, 436327759, false,
                                                    decodeMethodName((byte) 0, (byte) 0, (byte) 0),
                                                    new Class[]{int.class, int.class, int.class, int.class});
                                        }
                                        newSecond = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    pair[1] = newSecond;
                                    char firstAgain = pair[0];
                                    int mixedAgain = newSecond + sum
                                            ^ (newSecond << 4) + (char) (int) (callbackKey2 ^ 0x234a556318e91bf6L);
                                    int shiftedAgain = newSecond >>> 5;
                                    char newFirst;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) callbackKey3;
                                        args[2] = shiftedAgain;
                                        args[1] = mixedAgain;
                                        args[0] = (int) firstAgain;
                                        Object method = MethodResolver.cached(-20413153);
                                        if (method == null) {
                                            // getMaxVolume is positive, which gives a start of 35.
                                            // getBitsPerPixel of format 0 returns -1, which gives
                                            // an end of 695. This repeats the first-half bounds by
                                            // another route.
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            int start = 36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                            int end = ImageFormat.getBitsPerPixel(0) + 696;
                                            char key = (char) (10528 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                            method = MethodResolver.lookupMethod(start, end, key, 436327759, false,
                                                    decodeMethodName((byte) 0, (byte) 0, (byte) 0),
                                                    new Class[]{int.class, int.class, int.class, int.class});
                                        }
                                        newFirst = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    pair[0] = newFirst;
                                    sum -= 40503;
                                }
                                buffer[cursor.index] = pair[0];
                                buffer[cursor.index + 1] = pair[1];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = MethodResolver.cached(180711233);
                                    if (method == null) {
                                        // indexOf of "" in "" is 0, giving a start of 25. A child
                                        // packed position has its top bit set, so its sign is -1
                                        // and the end is 1809. resolveSizeAndState(0, 0, 0) gives
                                        // a key of 0.
                                        int start = TextUtils.indexOf("", "", 0) + 25;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int end = 1808
                                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                        char key = (char) View.resolveSizeAndState(0, 0, 0);
                                        // This yields decodeMethodName(1, 0, 0), a one-byte name
                                        // one above the half-round name.
                                        byte nameSeed = (byte) (METHOD_NAME_SEED & 1);
                                        byte nameOffset = (byte) (nameSeed - 1);
                                        method = MethodResolver.lookupMethod(start, end, key, -301187311, false,
                                                decodeMethodName(nameSeed, nameOffset, nameOffset),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            result[0] = new String(buffer, 0, length);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<PagesResponse> response) {
                        try {
                            // If nothing has been rendered yet, there are no children, so timers
                            // are left alone and nothing is presented.
                            if (contentLayout != null && contentLayout.getChildCount() > 0) {
                                ViewTagAnalyticsManager.resetTimers(contentLayout, timers);
                                // Each Presentable child is told to present again after the timers
                                // are reset, which restarts its visibility tracking.
                                for (int i = 0; i < contentLayout.getChildCount(); i++) {
                                    if (contentLayout.getChildAt(i) instanceof Presentable) {
                                        ((Presentable) contentLayout.getChildAt(i)).present();
                                    }
                                }
                            }
                            // Each step of the chain may be null, and any null skips both the
                            // offers and the badge handling.
                            if (response != null && response.getResponseObject() != null
                                    && response.getResponseObject().getForYou() != null) {
                                if (response.getResponseObject().getForYou().getDisplayNew()) {
                                    // A response that asks for new items marks offers as unseen in
                                    // the repository.
                                    componentRepository.publishUnseenOffers();
                                }
                                // The badge call applies only when this fragment is hosted by
                                // CreditViewActivity, because it passes that activity as the first
                                // argument.
                                if (response.getResponseObject().getForYou().getDisplayNavBadge()
                                        && getActivity() instanceof CreditViewActivity) {
                                    // The application is reached by reflection on
                                    // ActivityThread.currentApplication. The second code point of
                                    // its package name plus a constant becomes the last dispatch
                                    // argument.
                                    CreditViewActivity.dispatch(new Object[]{(CreditViewActivity) getActivity(),
                                            Boolean.valueOf(false)}, 1841579628, -1841579616,
                                            ((Context) Class.forName("android.app.ActivityThread")
                                                    .getMethod("currentApplication").invoke(null, (Object[]) null))
                                                    .getApplicationContext().getPackageName().codePointAt(1)
                                                    + 1431307869);
                                }
                            }
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A long-press timeout under 65536 ms shifts to 0, so 36 chars are kept.
                        int length = 36 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char[] message = {};
                        Object[] result = new Object[1];
                        decodeCallbackChars(length, message, result);
                        LogInstrumentation.e(TAG, ((String) result[0]).intern());
                    }

                    // The output holds 1 - 3 × count bytes, and its first byte is seed + 98. With
                    // count 0, as in every call here, one byte is produced and the step table is
                    // never read.
                    private static String decodeMethodName(short seed, byte offset, int count) {
                        int length = 1 - count * 3;
                        int value = seed + 98;
                        byte[] data = METHOD_NAME_BYTES;
                        int position = 4 - offset * 2;
                        byte[] out = new byte[length];
                        int index;
                        if (data == null) {
                            int next = position;
                            next++;
                            index = 0;
                            value = position + length;
                            position = next;
                        } else {
                            index = 0;
                        }
                        // Each pass writes the running value, stops when the array is full, and
                        // otherwise adds the next step.
                        while (true) {
                            int nextIndex = index + 1;
                            out[index] = (byte) value;
                            if (nextIndex == length) {
                                // The String(byte[], int) constructor uses 0 as the high byte, so
                                // each char equals its byte masked to 0 to 255.
                                return new String(out, 0);
                            }
                            byte step = data[position];
                            position++;
                            index = nextIndex;
                            value += step;
                        }
                    }
                },
                ContextCompat.getMainExecutor(getContext()));
        // The sync starts after the callback is registered. It runs on every resume.
        componentRepository.syncComponents();
        // resumed is set last, so scroll-driven tracking sees true only after the resume work
        // above has been started.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the dispatch call, so any tracking during and after pausing sees the
        // fragment as not resumed.
        resumed = false;
        PagesManager.dispatch(new Object[0], 530545940, -530545937, (int) System.currentTimeMillis());
    }

    // Routes to one of the fragment's operations; the operation is selected from the two keys.
    public static Object dispatch(Object[] args, int lowKey, int highKey, int hash) {
        // The selector always reduces to lowKey + highKey in int arithmetic, and the hash term
        // cancels out. For example, trackVisibleViews passes 955298442 and -955298442, giving 0;
        // renderPage gives 2; onScrollChanged gives 1.
        int notLow = ~lowKey;
        int mask = ~(lowKey | ~highKey);
        int selector = lowKey * -520 + highKey * 522 + ~(notLow | highKey | hash) * 521 + mask * -1042
                + (mask | ~(highKey | (~hash | notLow))) * 521;
        Object result;
        // Selector 2 renders the page in args[1]. Any other value apart from 1 updates the visible
        // views.
        if (selector != 1) {
            result = selector != 2 ? updateVisibleViews(args) : renderComponents(args);
        } else {
            ForYouFragment fragment = (ForYouFragment) args[0];
            // Selector 1 re-dispatches with keys summing to 0, so a scroll event ends in
            // updateVisibleViews.
            dispatch(new Object[]{fragment}, 955298442, -955298442, System.identityHashCode(fragment));
            result = null;
        }
        return result;
    }

    /**
     * args[0] must be the fragment. Its resumed flag, layout, timers and scroll view go to
     * ViewTagAnalyticsManager.updateLayout.
     */
    private static Object updateVisibleViews(Object[] args) {
        ForYouFragment fragment = (ForYouFragment) args[0];
        ViewTagAnalyticsManager.updateLayout(fragment.resumed, fragment.contentLayout, fragment.timers, fragment.scrollView);
        return null;
    }

    private void observeComponents() {
        // The view lifecycle owner removes this observer when the view is destroyed. Each page
        // goes through onPageChanged to renderComponents.
        pagesManager.getPages().observe(getViewLifecycleOwner(), page -> onPageChanged(this, page));
    }

    /**
     * Expects args[0] to be the fragment and args[1] to be the Page or null.
     */
    private static Object renderComponents(Object[] args) {
        ForYouFragment fragment = (ForYouFragment) args[0];
        Page page = (Page) args[1];
        // A null page, or null components, leaves the current views in place instead of clearing
        // them.
        if (page != null && page.getComponents() != null) {
            List<Component> components = page.getComponents();
            // All views are removed first, so each new page replaces the content instead of adding
            // to it.
            fragment.contentLayout.removeAllViews();
            // Styles are applied before views are built, and the fragment is passed as the
            // listener that receives their actions in onAction.
            for (View componentView : new ComponentViewFactoryImpl().getComponentViews(fragment.getContext(),
                    fragment.applyComponentStyles(components), fragment)) {
                if (componentView instanceof Presentable) {
                    // A Presentable view supplies its own layout params, and other views get the
                    // layout's defaults.
                    fragment.contentLayout.addView(componentView, ((Presentable) componentView).layoutParams());
                } else {
                    fragment.contentLayout.addView(componentView);
                }
                if (componentView instanceof ArticlesSectionView) {
                    // Each articles section found starts its own credit-view fetch.
                    fragment.loadArticles((ArticlesSectionView) componentView);
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so it does not outlive the destroyed view.
        binding = null;
    }

    private void addPlaceholderView() {
        // attachToRoot is false, so the layout params come from contentLayout but the view is
        // added only once, on the next lines.
        View placeholderView = getLayoutInflater().inflate(R.layout.for_you_placeholder, contentLayout, false);
        // The id is boxed, so the tag is an Integer equal to placeholderTag.
        placeholderView.setTag(Integer.valueOf(placeholderTag));
        contentLayout.addView(placeholderView);
    }

    private void loadCreditSummary() {
        Object[] args = {authenticationManager};
        // The same request as in onResume. Only its failure changes the screen.
        Futures.addCallback(
                (ListenableFuture) AuthenticationManager.dispatch(args, -1597188717, 1597188720,
                        System.identityHashCode(authenticationManager)),
                new FutureCallback<ApiResponse>() {
                    // Step table for decodeLookupName. encodedChars is the source that
                    // decodeShuffledChars converts and then slices.
                    private static final byte[] LOOKUP_NAME_BYTES = {};
                    private static char[] encodedChars = {};

                    // params holds offset, length, shift and rotation, in that order. The steps
                    // run in order: convert each source char, slice, chain through flags, rotate,
                    // reverse, and subtract the shift.
                    private static void decodeShuffledChars(byte[] flags, boolean reverse, int[] params,
                            Object[] result) {
                        try {
                            CharCursor cursor = new CharCursor();
                            int offset = params[0];
                            int length = params[1];
                            int shift = params[2];
                            int rotation = params[3];
                            char[] source = encodedChars;
                            // Every source char is first converted through one resolved single-int
                            // method before any slicing.
                            if (source != null) {
                                int count = source.length;
                                char[] converted = new char[count];
                                for (int i = 0; i < count; i++) {
                                    char value = source[i];
                                    try {
                                        Object[] args = {(int) value};
                                        Object method = MethodResolver.cached(1596916003);
                                        if (method == null) {
                                            int start = View.MeasureSpec.getMode(0) + 40;
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            method = MethodResolver.lookupMethod(start,
                                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 117,
                                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31112),
                                                    -1142533773, false, "", new Class[]{int.class});
                                        }
                                        converted[i] = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                source = converted;
                            }
                            char[] chars = new char[length];
                            // offset + length must fit within the converted array, or arraycopy
                            // throws.
                            System.arraycopy(source, offset, chars, 0, length);
                            // Each flag picks one of two resolved two-int methods for its
                            // position. Both get the current char and the previous output char, so
                            // each output depends on the one before it.
                            if (flags != null) {
                                char[] mixed = new char[length];
                                cursor.position = 0;
                                char previous = '\0';
                                while (cursor.position < length) {
                                    int index = cursor.position;
                                    char current = chars[cursor.position];
                                    if (flags[cursor.position] == 1) {
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MethodResolver.cached(-1572799673);
                                            if (method == null) {
                                                int start = 35 - TextUtils.lastIndexOf("", '0');
                                                int end = (ViewConfiguration.getTouchSlop() >> 8) + 532;
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                char key = (char) (1
                                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                                method = MethodResolver.lookupMethod(start, end, key, 1183427351, false,
                                                        decodeLookupName((byte) 0, (byte) 0, (byte) 0),
                                                        new Class[]{int.class, int.class});
                                            }
                                            mixed[index] = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    } else {
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MethodResolver.cached(953205604);
                                            if (method == null) {
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                int start = 24 - (complexToFloat > 0.0F ? 1
                                                        : complexToFloat == 0.0F ? 0 : -1);
                                                int end = Drawable.resolveOpacity(0, 0) + 345;
                                                char key = (char) (3705
                                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                                method = MethodResolver.lookupMethod(start, end, key, -602303692, false,
                                                        decodeLookupName((byte) 0, (byte) 0, (byte) 1),
                                                        new Class[]{int.class, int.class});
                                            }
                                            mixed[index] = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    }
                                    // The chaining uses the output char just written, not the
                                    // input char.
                                    previous = mixed[cursor.position];
                                    // Nothing here increments cursor.position. This resolved call
                                    // is what moves the loop forward.
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = MethodResolver.cached(-898039892);
                                        if (method == null) {
                                            int start = 30 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            method = MethodResolver.lookupMethod(start,
                                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                            + 253,
                                                    (char) (1 - (elapsedRealtime < 0L ? -1
                                                            : elapsedRealtime == 0L ? 0 : 1)),
                                                    783396860, false, "", new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                chars = mixed;
                            }
                            // This rotates left by rotation places. For example, "abcde" with
                            // rotation 2 gives split 3, copy[0..1] goes to positions 3 and 4, and
                            // copy[2..4] goes to positions 0 to 2, giving "cdeab".
                            if (rotation > 0) {
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                int split = length - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            }
                            // The reversal runs after rotation, so the two steps combine in that
                            // order.
                            if (reverse) {
                                char[] reversed = new char[length];
                                cursor.position = 0;
                                while (cursor.position < length) {
                                    reversed[cursor.position] = chars[length - cursor.position - 1];
                                    cursor.position++;
                                }
                                chars = reversed;
                            }
                            // Each char is lowered by params[2], which is the same value as shift.
                            if (shift > 0) {
                                cursor.position = 0;
                                while (cursor.position < length) {
                                    chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                                    cursor.position++;
                                }
                            }
                            result[0] = new String(chars);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Runs on the main executor, so adding the placeholder view is allowed.
                        // The failure is logged first and the placeholder is added after.
                        byte[] flags = {};
                        int[] params = {};
                        Object[] result = new Object[1];
                        decodeShuffledChars(flags, false, params, result);
                        LogInstrumentation.e(TAG, ((String) result[0]).intern());
                        addPlaceholderView();
                    }

                    // The output holds 1 - 3 × seed bytes, and its first byte is 106 - count. With
                    // seed 0, count 0 and count 1 give the two distinct one-byte names used above.
                    private static String decodeLookupName(short seed, short offset, int count) {
                        int last = seed * 3;
                        int position = offset * 2 + 4;
                        int value = 106 - count;
                        byte[] data = LOOKUP_NAME_BYTES;
                        byte[] out = new byte[1 - last];
                        int end = 0 - last;
                        int index;
                        if (data == null) {
                            int next = position;
                            next++;
                            index = 0;
                            value = position + value;
                            position = next;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            out[index] = (byte) value;
                            if (index == end) {
                                return new String(out, 0);
                            }
                            index++;
                            byte step = data[position];
                            position++;
                            value = step + value;
                        }
                    }
                },
                ContextCompat.getMainExecutor(getContext()));
    }

    private void loadArticles(ArticlesSectionView articlesSectionView) {
        // directExecutor runs this callback on whichever thread completes the future.
        Futures.addCallback(authenticationManager.fetchCreditView(),
                new FutureCallback<ApiResponse<CreditViewResponse>>() {
                    // The three int keys are XORed with a long and cast back to int. Only the low
                    // 32 bits remain, so each acts as an XOR with 0x0bf406c7.
                    private static final byte[] HANDLER_NAME_BYTES = {};
                    private static short[] encodedShorts;
                    private static int indexKey = -758437448;
                    private static int lengthKey = 200541895;
                    private static int charKey = 1742761221;
                    private static byte[] encodedBytes = {};

                    // The length comes from a resolved call on lengthSeed and lengthKey. A result
                    // of -1 means the length is read from the table instead. A resolved call then
                    // supplies the first char, and each later char is previous + ((entry + addend)
                    // ^ xorKey), with the table read backwards.
                    private static void decodeBytes(byte xorKey, int start, short addend, int seed, int lengthSeed,
                            Object[] result) {
                        try {
                            DecodeState state = new DecodeState();
                            StringBuilder builder = new StringBuilder();
                            int length;
                            try {
                                Object[] args = new Object[2];
                                args[1] = lengthKey;
                                args[0] = lengthSeed;
                                Object method = MethodResolver.cached(-1843677316);
                                if (method == null) {
                                    int first = 41 - Color.green(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1218;
                                    char key = (char) KeyEvent.normalizeMetaState(0);
                                    method = MethodResolver.lookupMethod(first, second, key, 1993533228, false,
                                            decodeHandlerName((byte) 0, (byte) 0, (byte) 3),
                                            new Class[]{int.class, int.class});
                                }
                                length = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // -1 is the only value that makes the length come from the table. Any
                            // other value is used directly.
                            boolean packed = length == -1;
                            if (packed) {
                                byte[] bytes = encodedBytes;
                                if (bytes != null) {
                                    int count = bytes.length;
                                    byte[] converted = new byte[count];
                                    for (int i = 0; i < count; i++) {
                                        byte value = bytes[i];
                                        try {
                                            Object[] args = {(int) value};
                                            Object method = MethodResolver.cached(821933093);
                                            if (method == null) {
                                                int first = (byte) KeyEvent.getModifierMetaStateMask() + 35;
                                                int second = 1982 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                char key = (char) (8567
                                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                                method = MethodResolver.lookupMethod(first, second, key, -734731147,
                                                        false, decodeHandlerName((byte) 0, (byte) 0, (byte) 2),
                                                        new Class[]{int.class});
                                            }
                                            converted[i] = (Byte) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    }
                                    bytes = converted;
                                }
                                // The byte table is used whenever it is non-null, and the short
                                // table only when it is null.
                                if (bytes != null) {
                                    byte[] source = encodedBytes;
                                    int index;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = indexKey;
                                        args[0] = start;
                                        Object method = MethodResolver.cached(-1843677316);
                                        if (method == null) {
                                            int first = ExpandableListView.getPackedPositionType(0L) + 41;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            int second = 1219 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                            long uptimeMillisAgain = SystemClock.uptimeMillis();
                                            char key = (char) ((uptimeMillisAgain < 0L ? -1
                                                    : uptimeMillisAgain == 0L ? 0 : 1) - 1);
                                            method = MethodResolver.lookupMethod(first, second, key, 1993533228, false,
                                                    decodeHandlerName((byte) 0, (byte) 0, (byte) 3),
                                                    new Class[]{int.class, int.class});
                                        }
                                        index = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The length is one table entry at the resolved index,
                                    // adjusted by the low-bit form of lengthKey.
                                    length = (byte) ((byte) (int) (source[index] ^ 0x386a4e3d0bf406c7L)
                                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                                } else {
                                    length = (short) ((short) (int) (encodedShorts[start
                                            + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                                }
                            }
                            // A length of zero or less appends nothing, so the result is the empty
                            // string.
                            if (length > 0) {
                                // sourceIndex starts at the far end of the run and counts down
                                // once per char after the first.
                                state.sourceIndex = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L)
                                        + (packed ? 1 : 0);
                                Object appended;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = builder;
                                    args[2] = charKey;
                                    args[1] = seed;
                                    args[0] = state;
                                    Object method = MethodResolver.cached(1530849184);
                                    if (method == null) {
                                        int first = TextUtils.indexOf("", '0', 0) + 22;
                                        int second = 2042 - TextUtils.lastIndexOf("", '0');
                                        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12290);
                                        method = MethodResolver.lookupMethod(first, second, key, -1074284560, false,
                                                decodeHandlerName((byte) 0, (byte) 0, (byte) 0),
                                                new Class[]{Object.class, int.class, int.class, Object.class});
                                    }
                                    // The resolved call fills state.currentChar and returns the
                                    // builder, to which that first char is appended.
                                    appended = ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ((StringBuilder) appended).append(state.currentChar);
                                state.previousChar = state.currentChar;
                                byte[] bytes = encodedBytes;
                                if (bytes != null) {
                                    int count = bytes.length;
                                    byte[] converted = new byte[count];
                                    for (int i = 0; i < count; i++) {
                                        converted[i] = (byte) (int) (bytes[i] ^ 0x386a4e3d0bf406c7L);
                                    }
                                    bytes = converted;
                                }
                                // Decides once, before the loop, whether entries come from the
                                // byte table or the short table.
                                boolean hasBytes = bytes != null;
                                state.count = 1;
                                while (state.count < length) {
                                    if (hasBytes) {
                                        byte value = (byte) (int) (encodedBytes[state.sourceIndex--]
                                                ^ 0x386a4e3d0bf406c7L);
                                        // For example, previous 'A' (65), entry 3, addend 2 and
                                        // xorKey 0 give 65 + 5 = 70, which is 'F'.
                                        state.currentChar = (char) (state.previousChar + ((byte) (value + addend) ^ xorKey));
                                    } else {
                                        short value = (short) (int) (encodedShorts[state.sourceIndex--]
                                                ^ 0x386a4e3d0bf406c7L);
                                        state.currentChar = (char) (state.previousChar + ((short) (value + addend) ^ xorKey));
                                    }
                                    builder.append(state.currentChar);
                                    state.previousChar = state.currentChar;
                                    state.count++;
                                }
                            }
                            result[0] = builder.toString();
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<CreditViewResponse> response) {
                        // A missing response object, a missing score, or a detached fragment all
                        // lead to logging and hiding the section.
                        if (response.getResponseObject() == null || response.getResponseObject().getVantageScore() == null ||
                                getContext() == null) {
                            byte xorKey = (byte) Color.alpha(0);
                            int start = TextUtils.indexOf("", "") + 650170657;
                            short addend = (short) (105 - Color.argb(0, 0, 0, 0));
                            int seed = -1813277567 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int lengthSeed = Color.alpha(0) - 1;
                            Object[] message = new Object[1];
                            decodeBytes(xorKey, start, addend, seed, lengthSeed, message);
                            LogInstrumentation.e(TAG, ((String) message[0]).intern());
                            // The section is hidden, so an empty articles block is never shown.
                            articlesSectionView.setVisibility(View.GONE);
                            return;
                        }
                        // Only the first score factor is used. get(0) throws if the factor list is
                        // empty.
                        int scoreFactorCode = response.getResponseObject().getVantageScore()
                                .getScoreFactors().get(0).getScoreFactorCode();
                        Context context = getContext();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // For a positive zoom-controls timeout the sign is 1, so fileXorKey is 0.
                        byte fileXorKey = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int fileStart = 650170541 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        short fileAddend = (short) (-50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int fileSeed = MotionEvent.axisFromString("") - 1813277515;
                        int fileLengthSeed = -1 - Drawable.resolveOpacity(0, 0);
                        Object[] fileName = new Object[1];
                        decodeBytes(fileXorKey, fileStart, fileAddend, fileSeed, fileLengthSeed, fileName);
                        // The decoded name is an asset path, and JsonUtil reads that asset as a
                        // list of categories.
                        List<VantageCodeArticleCategory> vantageCodeArticleCategories =
                                (ArrayList<VantageCodeArticleCategory>) JsonUtil.readAsset(context,
                                        ((String) fileName[0]).intern(),
                                        VantageCodeArticleCategory.class);
                        if (vantageCodeArticleCategories != null) {
                            // Categories are checked in asset order, and the first whose codes
                            // contain the score factor code wins.
                            for (VantageCodeArticleCategory articleCategory : vantageCodeArticleCategories) {
                                if (articleCategory.getCodes() != null &&
                                        articleCategory.getCodes().contains(scoreFactorCode)) {
                                    byte matchXorKey = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int matchStart = 650170573 - Color.alpha(0);
                                    short matchAddend = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 114);
                                    int matchSeed = View.resolveSize(0, 0) - 1813277566;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int matchLengthSeed = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    Object[] message = new Object[1];
                                    decodeBytes(matchXorKey, matchStart, matchAddend, matchSeed, matchLengthSeed,
                                            message);
                                    // The score factor code is appended to the decoded message in
                                    // the debug log.
                                    LogInstrumentation.d(TAG, ((String) message[0]).intern() + scoreFactorCode);
                                    // The matched category's articles and this fragment go to the
                                    // section through its dispatch.
                                    ArticlesSectionView.dispatch(new Object[]{articlesSectionView,
                                            articleCategory.getArticles(), ForYouFragment.this},
                                            -1908960067, 1908960073, System.identityHashCode(articlesSectionView));
                                    // Returning here skips the no-match logging and hiding below.
                                    return;
                                }
                            }
                        }
                        // Reached when the asset held no list or no category matched. The code is
                        // logged and the section is hidden.
                        byte missXorKey = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int missStart = 650170613 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        short missAddend = (short) (TextUtils.getTrimmedLength("") + 97);
                        int missSeed = -1813277567 - View.combineMeasuredStates(0, 0);
                        int missLengthSeed = -1 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] message = new Object[1];
                        decodeBytes(missXorKey, missStart, missAddend, missSeed, missLengthSeed, message);
                        LogInstrumentation.e(TAG, ((String) message[0]).intern() + scoreFactorCode);
                        articlesSectionView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed fetch is only logged, and the section keeps its current
                        // visibility.
                        byte xorKey = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int start = View.getDefaultSize(0, 0) + 650170497;
                        short addend = (short) (-90 - TextUtils.indexOf("", '0'));
                        int seed = View.getDefaultSize(0, 0) - 1813277564;
                        int lengthSeed = (ViewConfiguration.getLongPressTimeout() >> 16) - 1;
                        Object[] message = new Object[1];
                        decodeBytes(xorKey, start, addend, seed, lengthSeed, message);
                        LogInstrumentation.e(TAG, ((String) message[0]).intern());
                    }

                    // The output holds 1 - 4 × seed bytes, and its first byte is 111 - count. With
                    // seed 0, counts 0, 2 and 3 give three distinct one-byte names.
                    private static String decodeHandlerName(short seed, byte offset, short count) {
                        byte[] data = HANDLER_NAME_BYTES;
                        int value = 111 - count;
                        int last = seed * 4;
                        int position = offset * 2 + 4;
                        byte[] out = new byte[1 - last];
                        int end = 0 - last;
                        int index;
                        if (data == null) {
                            int next = position;
                            next++;
                            index = 0;
                            value = position + end;
                            position = next;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            out[index] = (byte) value;
                            if (index == end) {
                                return new String(out, 0);
                            }
                            index++;
                            byte step = data[position];
                            position++;
                            value = step + value;
                        }
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * peek mutates each component in place, and collect returns a new list holding the same
     * objects. A null input returns null.
     */
    private List<Component> applyComponentStyles(List<Component> components) {
        if (components == null) {
            return null;
        }
        return components.stream()
                .peek(this::applyComponentStyle)
                .collect(Collectors.toList());
    }

    /**
     * Image components are set to fit scaling. Non-empty containers are walked recursively, so
     * nested images are styled too.
     */
    private void applyComponentStyle(Component component) {
        if (component instanceof Image) {
            ((Image) component).setContentScale(ContentScale.Companion.getFit());
        } else if (component instanceof ContainerComponent && component.getChildComponents() != null &&
                !component.getChildComponents().isEmpty()) {
            ((ContainerComponent) component).getChildComponents().forEach(this::applyComponentStyle);
        }
    }

    @Override
    public final void onAction(ComponentAction action) {
        if (!(action instanceof ComponentAction.HandleIntent)) {
            ComponentActionHandlerKt.handleComponentAction(this, action);
        } else {
            launchIntent(((ComponentAction.HandleIntent) action).getIntent());
        }
    }

    private void launchIntent(Intent intent) {
        // A null intent is logged and ignored instead of being started.
        if (intent == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29;
            char[] message = {};
            Object[] result = new Object[1];
            decodeChars(length, message, result);
            LogInstrumentation.e(TAG, ((String) result[0]).intern());
            return;
        }
        // Utils.dispatch returns the Intent to start. requireContext throws if the fragment is not
        // attached.
        startActivity((Intent) Utils.dispatch(new Object[]{requireContext(), intent},
                242098061, -242098059, (int) System.currentTimeMillis()));
    }

    private void trackVisibleViews() {
        // The keys sum to 0, which selects updateVisibleViews.
        dispatch(new Object[]{this}, 955298442, -955298442, System.identityHashCode(this));
    }

    private void renderPage(Page page) {
        // The keys sum to 2, which selects renderComponents with this page.
        dispatch(new Object[]{this, page}, 1584954943, -1584954941, System.identityHashCode(this));
    }

    /**
     * Static entry used by the LiveData observer. It makes the same selector-2 dispatch as
     * renderPage.
     */
    public static void onPageChanged(ForYouFragment fragment, Page page) {
        dispatch(new Object[]{fragment, page}, 1584954943, -1584954941, System.identityHashCode(fragment));
    }

    public static void styleComponent(ForYouFragment fragment, Component component) {
        // Static entry to the private per-component styling.
        fragment.applyComponentStyle(component);
    }

    public static void onScrollChanged(ForYouFragment fragment) {
        // The keys sum to 1, and that branch re-dispatches to updateVisibleViews.
        dispatch(new Object[]{fragment}, -1197567338, 1197567339, (int) System.currentTimeMillis());
    }

    /**
     * The output holds 3 × count + 1 bytes, and its first byte is seed + 98. Later bytes subtract
     * the next NAME_BYTES step. With count 0 the table is never read.
     */
    private static String decodeName(int seed, short offset, short count) {
        int value = seed + 98;
        int position = 3 - offset * 4;
        byte[] data = NAME_BYTES;
        int last = count * 3;
        byte[] out = new byte[last + 1];
        int index = -1;
        if (data == null) {
            value = -value + position;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            value = -data[position] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the exception is thrown unchanged. At `throw sneakyThrow(t)` call
        // sites T is inferred as RuntimeException, which lets checked throwables pass without a
        // throws clause.
        throw (T) thrown;
    }
}
