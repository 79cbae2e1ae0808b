package app.util2;

import com.syvino.nationalexpress.data.persistence.PersistCookieData;

import java.io.IOException;

import l7.d0_2;
import l7.f0_2;
import l7.y_2;

/**
 * Saves cookies from responses in the database
 */
public class SaveCookiesInterceptor implements y_2 {

	@Override
	public f0_2 a(y_2.a_2 chain) throws IOException {

		d0_2 originalRequest = chain.request();
		// The call proceeds first, so cookies are stored only after a response arrives.
		f0_2 originalResponse = chain.a(originalRequest);

		if (!(originalResponse.u("Set-Cookie").isEmpty())) {
			// Each value is stored verbatim as its own record; the response is returned unchanged.
			for (String header : originalResponse.u("Set-Cookie")) {
				PersistCookieData cookie = new PersistCookieData();
				cookie.setValue(header);
				PersistCookieData.storeToDatabase(cookie);
			}
		}
		return originalResponse;
	}
}
