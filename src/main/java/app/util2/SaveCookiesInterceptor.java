/*
 * Sends the request first, then stores each Set-Cookie header of the response as a separate
 * PersistCookieData record for AddCookiesInterceptor to send on later requests.
 */
package app.util2;

import com.syvino.nationalexpress.data.persistence.PersistCookieData;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Saves cookies from responses in the database
 */
public class SaveCookiesInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {

		Request originalRequest = chain.request();
		Response originalResponse = chain.proceed(originalRequest);

		// Each header is stored whole, attributes included, and no lookup for an earlier cookie of
		// the same name is made here, so every response with Set-Cookie adds records; the response
		// itself is returned unchanged.
		if (!(originalResponse.headers("Set-Cookie").isEmpty())) {
			for (String header : originalResponse.headers("Set-Cookie")) {
				PersistCookieData cookie = new PersistCookieData();
				cookie.setValue(header);
				PersistCookieData.storeToDatabase(cookie);
			}
		}
		return originalResponse;
	}
}
