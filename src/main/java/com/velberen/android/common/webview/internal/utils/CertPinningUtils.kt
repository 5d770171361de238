package com.velberen.android.common.webview.internal.utils

import android.app.Application
import android.webkit.WebResourceRequest
import com.velberen.android.common.certrotation.TrustedDataRepository
import com.velberen.android.common.webview.CertPinnedWebViewMonitoring
import com.velberen.core.APIApplicationProvider
import com.velberen.core.utils.Log
import com.velberen.ease.environment.di.ClientEnvironmentHolder
import com.velberen.monitoring.Monitoring
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * This is a utility class for obtaining resources necessary for performing http
 * requests with certificate pinning.
 */
internal object CertPinningUtils {

    private val canonicalName = CertPinningUtils::class.java.canonicalName

    /** The platform's trust manager, whose trust store is read once and serves every pinned connection. */
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Returns the application's configured trusted repository, or null if it could
     * not be located.
     *
     * @return the trusted repository in a ClientEnvironment, or null if it could not be located
     */
    val trustedRepository: TrustedDataRepository?
        @JvmStatic get() {
            if (APIApplicationProvider.isInitialized) {
                val app = APIApplicationProvider.contextPT as? Application
                val holder = app as? ClientEnvironmentHolder
                if (holder != null) {
                    val env = holder.clientEnvironment
                    var trustedRepository: TrustedDataRepository? = null
                    if (env != null) {
                        trustedRepository = env.trustedDataRepository
                    }
                    if (trustedRepository != null) {
                        return trustedRepository
                    }
                }
            }

            return null
        }

    @JvmStatic
    private fun findMonitoring(): Monitoring? {
        if (APIApplicationProvider.isInitialized) {
            val app = APIApplicationProvider.contextPT as? Application
            val holder = app as? ClientEnvironmentHolder
            if (holder != null) {
                val env = holder.clientEnvironment
                var monitoring: Monitoring? = null
                if (env != null) {
                    monitoring = env.monitoring
                }
                if (monitoring != null) {
                    return monitoring
                }
            }
        }

        return null
    }

    /**
     * Tries to return an instance of [CertPinnedWebViewMonitoring] using the application's
     * configured [com.velberen.monitoring.Monitoring] implementation. Returns null if the implementation cannot be located.
     *
     * @return an instance of [CertPinnedWebViewMonitoring], or `null`
     */
    @JvmStatic
    fun createCertPinnedWebViewMonitoring(): CertPinnedWebViewMonitoring? {
        val mon = findMonitoring()

        return if (mon != null) {
            CertPinnedWebViewMonitoring(mon)
        } else {
            null
        }
    }

    /**
     * Returns true if the request uses one of the hosts in hostsWithTrustedJars. This is an indication that the request
     * should be using certificate pinning when fetching resources.
     *
     * @param request the current outgoing [WebResourceRequest] from the WebView
     * @param hostUrlsWithTrustedJars the hosts that are using certificate pinning
     * @return true if the request occurs with a host listed in hostsWithTrustedJars, false otherwise
     */
    @JvmStatic
    fun isPinnedRequest(request: WebResourceRequest, hostUrlsWithTrustedJars: List<String>): Boolean {
        val isTopLevelNavigation = request.isForMainFrame
        if (isTopLevelNavigation) {
            val hosts = ArrayList<String>()
            for (urlWithTrustedJars in hostUrlsWithTrustedJars) {
                try {
                    hosts.addAll(listOf(URL(urlWithTrustedJars).host))
                } catch (e: MalformedURLException) {
                    Log.e()
                    hosts.addAll(emptyList())
                }

            }

            if (hosts.isNotEmpty()) {
                for (host in hosts) {
                    if (host.equals(request.url.host, ignoreCase = true)) {
                        return true
                    }
                }
            }

        }

        return false
    }

    /**
     * Constructs an [HttpURLConnection] that should be used for servicing
     * the specified request to the WebView.
     *
     * @param request the request from the WebView
     * @param repository the trusted repository to use
     * @return the connection to use for processing the request
     * @throws IOException if the URL failed to load
     * @throws GeneralSecurityException if SSL initialization failed
     */
    @JvmStatic
    @Throws(IOException::class, GeneralSecurityException::class)
    fun openPinnedConnection(
        request: WebResourceRequest,
        repository: TrustedDataRepository
    ): HttpURLConnection {
        val url = URL(request.url.toString())

        val connection = URLConnectionInstrumentation.openConnection(url.openConnection())
        val httpConnection = connection as HttpURLConnection
        // Certificate pinning only applies to https connections
        if (httpConnection is HttpsURLConnection) {

            val sc = SSLContext.getInstance("TLSv1.2")

            sc.init(null, createTrustManagers(repository), SecureRandom())

            httpConnection.sslSocketFactory = sc.socketFactory
        }

        httpConnection.requestMethod = request.method // optional default is GET

        for ((key, value) in request.requestHeaders) {
            httpConnection.setRequestProperty(key, value)
        }

        return httpConnection
    }

    /**
     * Builds the trust managers for the given repository: a server's chain is trusted only while the
     * repository is pinned and the platform's trust store accepts the chain (the repository offers
     * no certificates to compare a chain with).
     *
     * @return a list of trust managers that should be used.
     */
    private fun createTrustManagers(repository: TrustedDataRepository): Array<TrustManager> {
        return arrayOf(object : X509TrustManager {

            override fun checkClientTrusted(x509Certificates: Array<X509Certificate>, s: String) {}

            @Throws(CertificateException::class)
            override fun checkServerTrusted(x509Certificates: Array<X509Certificate>, s: String) {
                for (x509Certificate in x509Certificates) {
                    if (repository.isPinned()) {
                        platformTrustManager.checkServerTrusted(x509Certificates, s)
                        Log.i()
                        return
                    }
                }
                Log.i()
                throw CertificateException("Could not locate valid certificate")
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return emptyArray()
            }
        })
    }
}
