package com.velberen.credittracker.coreapp.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.velberen.core.activity.tracker.ActivityTracker;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.appversion.UnauthenticatedApiResponse;
import com.velberen.credittracker.coreapp.repository.ContentKeyRepository;
import com.velberen.credittracker.shared.util.EnvironmentChecker;
import com.velberen.credittracker.shared.util.SharedPreferenceUtils;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import dagger.hilt.android.HiltAndroidApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The program's application. It starts the parts that the screens rely on (the activity tracker,
 * preferences, the REST client, the Play Integrity token, the environment report), asks the server
 * for the API info and the content strings, and tells the screens waiting on it when that start
 * has ended, whatever its outcome. It also holds the content strings by key.
 */
@HiltAndroidApp
public class CreditTrackerApplication extends Hilt_CreditTrackerApplication {
    /**
     * The manifest's meta-data entry that holds the server's base URL. The manifest points it at
     * this machine; a test may point it at its own server before the client is built.
     */
    public static final String BASE_URL_KEY = "com.velberen.credittracker.BASE_URL";

    private static CreditTrackerApplication instance;

    // Content strings from the server, by content key.
    private final Map<String, String> apiContent = new ConcurrentHashMap<>();
    // Completes with the API info response once that request has ended, successful or not.
    private SettableFuture<ApiResponse> startup = SettableFuture.create();
    private volatile boolean ready;
    // The screen callback that the start's end should run, until the screen clears it.
    private Function0<Unit> startupCallback;

    public static CreditTrackerApplication getInstance() {
        return instance;
    }

    public static CreditTrackerApplication getApplicationInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * The application, as the first element of the argument arrays its routes take.
     */
    public static Object getAppKey() {
        return instance;
    }

    /**
     * The two keys of a call add up to its route: 4 looks up the content string for args[1] in the
     * application args[0], 5 answers whether the application args[0] has finished its start, and 2
     * makes a file URL of args[0].
     */
    public static Object dispatch(Object[] args, int code, int check, int identity) {
        switch (code + check) {
            case 4:
                return ((CreditTrackerApplication) args[0]).contentFor((String) args[1]);
            case 5:
                return ((CreditTrackerApplication) args[0]).ready;
            default:
                return getFileURL((String) args[0]);
        }
    }

    public static Object invokeAppMethod(Object[] args, int code, int check, int identity) {
        return dispatch(args, code, check, identity);
    }

    /**
     * The server's base URL, from the manifest's meta-data.
     */
    public static String getBaseUrl() {
        try {
            return instance.getPackageManager().getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(BASE_URL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The prefix of the server's file and image URLs.
     */
    public static String appPrefix() {
        return getBaseUrl();
    }

    public static String getFileURL(String path) {
        return path == null ? null : appPrefix() + path;
    }

    /**
     * The environment report, run on a thread of its own, since it sends its report as it goes.
     */
    static void scheduleWork(CreditTrackerApplication application) {
        EnvironmentChecker.INSTANCE.run();
    }

    /**
     * Every later request carries the Play Integrity token.
     */
    static void handleTokenResponse(IntegrityTokenResponse response) {
        SessionRequestInterceptor.getInstance(instance).setExtraHeader(response.token());
    }

    /**
     * Without a token, requests go on without it.
     */
    static void handleFailure(Exception exception) {
        SessionRequestInterceptor.getInstance(instance).setExtraHeader(null);
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityTracker.getActivityTracker());
        SharedPreferenceUtils.initialize(this);
        RestClient.init(this);
        byte[] nonce = new byte[24];
        new SecureRandom().nextBytes(nonce);
        IntegrityManagerFactory.create(this)
                .requestIntegrityToken(IntegrityTokenRequest.builder()
                        .setNonce(Base64.encodeToString(nonce, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))
                        .build())
                .addOnSuccessListener(new CreditTrackerApplication$$ExternalSyntheticLambda0())
                .addOnFailureListener(new CreditTrackerApplication$$ExternalSyntheticLambda1());
        new Thread(new CreditTrackerApplication$$ExternalSyntheticLambda2(this)).start();
        initialize();
    }

    /**
     * Starts over: asks for the API info and the content strings again, and the screens wait for
     * that to end.
     */
    private void initialize() {
        ready = false;
        SettableFuture<ApiResponse> request = SettableFuture.create();
        startup = request;
        RestClient restClient = RestClient.Builder.create();
        restClient.getApiInfo(new ApiCallback<UnauthenticatedApiResponse>() {
            @Override
            public void onSuccess(ApiResponse<UnauthenticatedApiResponse> response) {
                request.set(response);
            }

            @Override
            public void onError(ApiResponse<UnauthenticatedApiResponse> response) {
                request.set(response);
            }
        });
        new ContentKeyRepository().fetchApiContent(restClient);
    }

    public void reinitialize() {
        initialize();
    }

    /**
     * The content strings are per language, so they are asked for again.
     */
    public void onLocaleChanged() {
        clearApiContent();
        initialize();
    }

    /**
     * Runs the callback once the start has ended: at once if it has, else when it does.
     */
    public void setOnReady(Function0<Unit> callback) {
        if (ready) {
            callback.invoke();
            return;
        }
        Futures.addCallback(startup, new CreditTrackerApplication$2(this, callback), ContextCompat.getMainExecutor(this));
    }

    /**
     * Runs the callback when the start ends, unless it has been cleared or replaced by then.
     */
    public void registerStartupCallback(Function0<Unit> callback) {
        startupCallback = callback;
        setOnReady(new CreditTrackerApplication$1(this, callback));
    }

    public void clearStartupCallback() {
        startupCallback = null;
    }

    void invokeCallback(Function0<Unit> callback) {
        if (startupCallback == callback) {
            startupCallback = null;
            callback.invoke();
        }
    }

    void completeRequest(Function0<Unit> callback) {
        ready = true;
        callback.invoke();
    }

    public void saveApiContent(HashMap<String, String> content) {
        if (content != null) {
            apiContent.putAll(content);
        }
    }

    public void clearApiContent() {
        apiContent.clear();
    }

    /**
     * The content string for a key, or the key itself where the content holds none.
     */
    private String contentFor(String key) {
        if (key == null) {
            return null;
        }
        String value = apiContent.get(key);
        return value != null ? value : key;
    }

    public String resolveHeaderMessage(String key) {
        return contentFor(key);
    }

    public String resolveHeaderDescription(String key) {
        return contentFor(key);
    }

    public String mapTraceId(String key) {
        return contentFor(key);
    }

    public String mapBodyValue(String key) {
        return contentFor(key);
    }

    /**
     * Drops the server session: its cookies.
     */
    public void clearUserSession() {
        RestClient.clearCookies();
    }

    /**
     * After a sign-out: no session, and the start runs again for the next screen.
     */
    public void resetSession() {
        clearUserSession();
        initialize();
    }
}
