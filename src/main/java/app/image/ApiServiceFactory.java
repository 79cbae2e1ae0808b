/*
 * Builds, on first use, a Retrofit instance over a TLS 1.2 OkHttp client and the APIService
 * created from it, and keeps both in static fields so later calls return the same service.
 * parseError reads from the stored Retrofit instance, so getApiService must have run first or the
 * retrofit field is still null. The client's key and trust managers come from SslCertificates and
 * its timeouts from integer resources. Each request passes through a logging interceptor and two
 * cookie interceptors.
 */
package app.image;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.services.APIService;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.util2.AddCookiesInterceptor;
import app.util2.SaveCookiesInterceptor;
import app.util2.SslCertificates;

import app.config.ApiConfig;
import exception.ConnectionException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {

    private static Retrofit retrofit;
    private static APIService apiService;

    /**
     * Parses the error body of a response into the server error.
     * @param response the response with errors to parse
     * @return the server error that arrives from the server
     * @throws ConnectionException if the error body can't be read
     */
    public static ServerError parseError(Response<?> response) throws ConnectionException {
        try {
            // Uses the Gson converter registered on the stored Retrofit instance to turn the error
            // body into a ServerError; a read failure becomes a ConnectionException.
            return (ServerError)retrofit
                    .responseBodyConverter(ServerError.class,new Annotation[0])
                    .convert(response.errorBody());
        } catch (IOException e) {
            throw new ConnectionException();
        }
    }

    /**
     * Generates the connection instance
     * @return the APIService with the configured instance
     */
    public static APIService getApiService() {

        // Both fields must be set to reuse the cache; otherwise the whole client is built again
        // and both are overwritten.
        if (apiService != null && retrofit != null) {
            return apiService;
        }
        else {
            try {

                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                KeyManager[] keyManagers = SslCertificates.createKeyManagers(NXApplication.getInstance());
                TrustManager[] trustManagers = SslCertificates.createTrustManagers(NXApplication.getInstance());
                // A null random source lets the context use its default one.
                sc.init(keyManagers, trustManagers, null);

                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                // Both resource values are read as whole seconds.
                builder.readTimeout(NXApplication.getInstance().getResources().getInteger(R.integer.socketTimeout), TimeUnit.SECONDS);
                builder.connectTimeout(NXApplication.getInstance().getResources().getInteger(R.integer.connectionTimeout), TimeUnit.SECONDS);
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(ApiConfig.INTERCEPTOR_LEVEL);

                // OkHttp runs application interceptors in the order added, so logging sees each
                // request before the two cookie interceptors handle it.
                builder.addInterceptor(interceptor);
                builder.addInterceptor(new AddCookiesInterceptor());
                builder.addInterceptor(new SaveCookiesInterceptor());
                // OkHttp takes the socket factory together with the X509 trust manager that backs
                // it, found among the same trust managers passed to the context.
                builder.sslSocketFactory(sc.getSocketFactory(), findTrustManager(trustManagers));

                OkHttpClient client = builder.build();

                retrofit = new Retrofit.Builder()
                        .baseUrl(APIService.BASE_URL)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                apiService = retrofit.create(APIService.class);

            } catch (CertificateException c) {
                throw new IllegalStateException("Could not build the TLS context", c);
            } catch (NoSuchAlgorithmException na) {
                throw new IllegalStateException("Could not build the TLS context", na);
            } catch (KeyStoreException k) {
                throw new IllegalStateException("Could not build the TLS context", k);
            } catch (KeyManagementException km) {
                throw new IllegalStateException("Could not build the TLS context", km);
            } catch (IOException e) {
                throw new IllegalStateException("Could not build the TLS context", e);
            } catch (UnrecoverableKeyException e) {
                throw new IllegalStateException("Could not build the TLS context", e);
            }
        }
        return apiService;
    }

    /**
     * Returns the first X509 trust manager of the given ones, or else the platform's default one.
     */
    private static X509TrustManager findTrustManager(TrustManager[] trustManagers)
            throws NoSuchAlgorithmException, KeyStoreException {
        // A null array skips straight to the platform default.
        if (trustManagers != null) {
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        }
        // Initialising with a null KeyStore makes the factory use the platform's default trusted
        // certificates.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

}
