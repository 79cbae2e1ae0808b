package app.util2;

import com.syvino.nationalexpress.data.persistence.PersistCookieData;

import java.io.IOException;
import java.util.List;

import l7.d0_2;
import l7.f0_2;
import l7.y_2;

/**
 * Adds saved cookies to this request
 */
public class AddCookiesInterceptor implements y_2 {

	@Override
	public f0_2 a(y_2.a_2 chain) throws IOException {

		d0_2.a_2 builder = chain.request().h();

		List<PersistCookieData> cookies = PersistCookieData.retrieveFromDatabase();

		// A null or empty list leaves the request unchanged.
		if (cookies != null && cookies.size() > 0) {
			for (PersistCookieData cookie : cookies) {
				// Each stored value is passed under the name "Cookie" separately, in stored order.
				builder.a("Cookie", cookie.getValue());
			}
		}
		return chain.a(builder.b());
	}
}
