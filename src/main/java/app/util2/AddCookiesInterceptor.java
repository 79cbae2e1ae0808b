/*
 * Adds every stored cookie to an outgoing OkHttp request, one Cookie header per stored record,
 * then continues the chain. SaveCookiesInterceptor fills the same PersistCookieData store from
 * responses.
 */
package app.util2;

import com.syvino.nationalexpress.data.persistence.PersistCookieData;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Adds saved cookies to this request
 */
public class AddCookiesInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {

		Request.Builder builder = chain.request().newBuilder();

		List<PersistCookieData> cookies = PersistCookieData.retrieveFromDatabase();

		// A null or empty store leaves the request's headers unchanged.
		if (cookies != null && cookies.size() > 0) {
			for (PersistCookieData cookie : cookies) {
				// addHeader appends rather than replaces, so a request that already carries a
				// Cookie header ends up with several.
				builder.addHeader("Cookie", cookie.getValue());
			}
		}
		return chain.proceed(builder.build());
	}
}
