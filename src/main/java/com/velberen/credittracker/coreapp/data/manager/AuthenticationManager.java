package com.velberen.credittracker.coreapp.data.manager;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.appversion.BootstrappingResponse;
import com.velberen.credittracker.api.model.appversion.UnauthenticatedApiResponse;
import com.velberen.credittracker.api.model.enrollment.Subscriber;
import com.velberen.credittracker.api.model.login.VerifyEnrollmentResponse;
import com.velberen.credittracker.api.model.page.PagesResponse;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in session: its state (logged in, enrolled, the acceptances the account status
 * reports) and the futures of the server calls the screens wait on (credit view, pages, API info
 * with the encryption key, account status, bootstrapping). The calls go through the app's
 * RestClient and its CreditTrackerApi service; every future completes with the ApiResponse the
 * RestClient builds, errors included (1000 network, 1001 other), as the ApiCallback delivers them.
 */
public class AuthenticationManager {
    /**
     * Replaced by a new manager after reset(). Any caller still holding the old one keeps its
     * state.
     */
    private static AuthenticationManager instance;

    private boolean loggedIn;
    private boolean enrolled;
    private boolean enrollmentChecked;
    private boolean phoneNumberChecked;
    private boolean existingUserITPTDAcceptance;
    private boolean existingUserCWTDAcceptance;
    private Boolean partialEnrollment;
    private UnauthenticatedApiResponse apiInfo;
    private ListenableFuture creditViewFuture;

    /**
     * Synchronized so that two first callers cannot each build a manager.
     */
    public static synchronized AuthenticationManager getInstance() {
        if (instance == null) {
            instance = new AuthenticationManager();
        }
        return instance;
    }

    /** Drops the session: the next getInstance() starts from a new, signed-out manager. */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * The two keys add up to the route: 0 the instance; 3 the pages of args[0]; 5 refreshes the
     * credit view of args[0]; 7 the encryption key of args[0]; 11 drops the cached responses of
     * args[0]; 12 resets the session.
     */
    public static Object dispatch(Object[] args, int code, int check, int identity) {
        // Only the sum matters. An unknown sum throws rather than falling through to another
        // route.
        switch (code + check) {
            case 0:
                return getInstance();
            case 3:
                return ((AuthenticationManager) args[0]).fetchPages();
            case 5:
                return ((AuthenticationManager) args[0]).refreshCreditView();
            case 7:
                return ((AuthenticationManager) args[0]).getEncryptionKey();
            case 11:
                ((AuthenticationManager) args[0]).refreshToken();
                return null;
            case 12:
                reset();
                return null;
            default:
                throw new IllegalArgumentException(String.valueOf(code + check));
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isAuthenticated() {
        return isLoggedIn();
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void startSession() {
        loggedIn = true;
    }

    public void onReauthenticated() {
        loggedIn = true;
    }

    /** A 200 from the server: the session cookie was accepted. */
    public void onSuccessfulResponse() {
        // Sets the same flag as startSession and onReauthenticated.
        loggedIn = true;
    }

    public void markEnrolled() {
        enrolled = true;
    }

    public void onEnrollmentSuccess() {
        enrolled = true;
    }

    public void setPartialEnrollment(Boolean partialEnrollment) {
        this.partialEnrollment = partialEnrollment;
    }

    public void setExistingUserITPTDAcceptance(boolean accepted) {
        existingUserITPTDAcceptance = accepted;
    }

    public void setExistingUserCWTDAcceptance(boolean accepted) {
        existingUserCWTDAcceptance = accepted;
    }

    public void completeEnrollmentCheck() {
        enrollmentChecked = true;
    }

    public void completePhoneNumberCheck() {
        phoneNumberChecked = true;
    }

    /** Drops the cached credit view, so the next fetch asks the server again. */
    public synchronized void refreshToken() {
        // A future already handed out stays with its holders. Only later fetches start anew.
        creditViewFuture = null;
    }

    /** Ends the session on the server (DELETE /api/session) and here. */
    public void logout(Context context) {
        // The server's answer is not waited on, and its future is dropped. The local session is
        // cleared at once, whatever that answer is.
        RestClient.Builder.create().logout(new SettableFutureCallback(SettableFuture.create()));
        clearSession(context);
    }

    /** Ends the session here only. */
    public void clearSession(Context context) {
        // enrollmentChecked, phoneNumberChecked and the two acceptances are left as they are.
        loggedIn = false;
        enrolled = false;
        partialEnrollment = null;
        apiInfo = null;
        // Clearing the cached credit view makes the next session fetch its own.
        refreshToken();
    }

    /** The credit view (GET /api/credit-data), fetched once per session and shared. */
    public synchronized ListenableFuture fetchCreditView() {
        // Synchronized, so callers arriving together share one GET instead of sending several.
        if (creditViewFuture == null) {
            SettableFuture future = SettableFuture.create();
            creditViewFuture = future;
            enqueue(RestClient.getApi().getCreditData(), future);
        }
        return creditViewFuture;
    }

    /** Sends the subscriber's data (PUT /api/credit-data); its answer becomes the credit view. */
    public synchronized ListenableFuture fetchCreditView(Subscriber subscriber) {
        SettableFuture future = SettableFuture.create();
        // Takes the cache's place at once. Callers of an earlier GET keep that future, and later
        // fetches get this PUT's answer.
        creditViewFuture = future;
        RestClient.Builder.create().updateCreditData(subscriber, new SettableFutureCallback(future));
        return future;
    }

    synchronized ListenableFuture refreshCreditView() {
        // Runs inside this lock, which Java locks allow to be taken again, so nobody can slip in
        // between the drop and the new fetch.
        refreshToken();
        return fetchCreditView();
    }

    public ListenableFuture<ApiResponse<PagesResponse>> fetchPages() {
        SettableFuture<ApiResponse<PagesResponse>> future = SettableFuture.create();
        RestClient.Builder.create().getPages(new SettableFutureCallback(future));
        return future;
    }

    /** The API info (GET /api/); its encryption key is kept for the enrolment forms. */
    public ListenableFuture<ApiResponse<UnauthenticatedApiResponse>> refreshSession() {
        final SettableFuture<ApiResponse<UnauthenticatedApiResponse>> future = SettableFuture.create();
        RestClient.Builder.create().getApiInfo(new SettableFutureCallback(future) {
            @Override
            public void onSuccess(ApiResponse response) {
                // Keeps the key only when the answer holds UnauthenticatedApiResponse. An error
                // leaves the earlier apiInfo as it was.
                if (response.getResponseObject() instanceof UnauthenticatedApiResponse) {
                    apiInfo = (UnauthenticatedApiResponse) response.getResponseObject();
                }
                // apiInfo is stored before the future completes, so listeners on it already see
                // the new key.
                super.onSuccess(response);
            }
        });
        return future;
    }

    public String getEncryptionKey() {
        // Null until refreshSession has succeeded, and again after clearSession.
        return apiInfo == null ? null : apiInfo.getEncryptionKey();
    }

    /** The account status (GET /api/account/status). */
    public ListenableFuture<ApiResponse<VerifyEnrollmentResponse>> requestAppUpdateInfo() {
        SettableFuture<ApiResponse<VerifyEnrollmentResponse>> future = SettableFuture.create();
        RestClient.Builder.create().getAccountStatus(new SettableFutureCallback(future));
        return future;
    }

    /** The bootstrapping file (GET /static/bootstrapping.json). */
    public ListenableFuture<ApiResponse<BootstrappingResponse>> bootstrapFuture() {
        SettableFuture<ApiResponse<BootstrappingResponse>> future = SettableFuture.create();
        enqueue(RestClient.getApi().getBootstrapping(), future);
        return future;
    }

    public void log(String message) {
        // Logs under this class's simple name as the tag.
        LogInstrumentation.d(AuthenticationManager.class.getSimpleName(), message);
    }

    public void logException(Exception exception) {
        NewRelic.recordHandledException(exception);
    }

    public void reportError(Exception exception) {
        NewRelic.recordHandledException(exception);
    }

    /** Runs a service call and completes the future with its ApiResponse, as RestClient does. */
    private static void enqueue(Call call, final SettableFuture future) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Every HTTP status comes here, 4xx and 5xx included, so the future completes with
                // an error ApiResponse. Retrofit gives a null body for a status outside 2xx.
                future.set(new ApiResponse<>(response.code(), RestClient.getHeaderMessage(response),
                        RestClient.getHeaderDescription(response), RestClient.getHeaderValue(response),
                        response.headers(), response.body()));
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                // Transport failures are turned into the same error ApiResponses RestClient
                // builds, so waiters see one shape either way.
                RestClient.deliverFailure(th, new SettableFutureCallback(future));
            }
        });
    }

    /** Completes a future with the ApiResponse an ApiCallback receives, success or error. */
    private static class SettableFutureCallback implements ApiCallback {
        private final SettableFuture future;

        SettableFutureCallback(SettableFuture future) {
            this.future = future;
        }

        @Override
        public void onSuccess(ApiResponse response) {
            // SettableFuture takes only the first set, so a second answer for the same future is
            // ignored.
            future.set(response);
        }

        @Override
        public void onError(ApiResponse response) {
            future.set(response);
        }
    }
}
