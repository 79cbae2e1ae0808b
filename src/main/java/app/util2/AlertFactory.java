package app.util2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.nationalexpress.R;

public class AlertFactory {

	/**
	 * Any exception while building returns null, so callers must check for null.
	 */
	public static f.f_2 buildAlert(Context context, String title, String message, String buttonLabel) {
		try {
			return new f.f_2.d_2(context)
					.u(title)
					.e(message)
					.s(buttonLabel)
					.m(context.getResources().getColor(R.color.darkGray))
					.r(R.color.colorPrimary)
					.t();
		} catch (Exception ex) {
			return null;
		}
	}

	public static f.f_2 buildAlertWithHtml(Context context, String title, String message, String buttonLabel) {
		try {
			// The message is interpreted as HTML before it is shown.
			return new f.f_2.d_2(context)
					.u(title)
					.e(HtmlUtils.fromHtml(message))
					.s(buttonLabel)
					.m(context.getResources().getColor(R.color.colorPrimary))
					.r(R.color.colorPrimary)
					.t();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Returns null if building fails, like the other builders.
	 */
	public static f.f_2 buildAlertWithAdapter(Context context,
											String title,
											RecyclerView.Adapter adapter) {
		try {
			return new f.f_2.d_2(context)
					.u(title)
					.r(R.color.colorPrimary)
					.a(adapter, null)
					.t();
		} catch (Exception ex) {
			return null;
		}
	}

	public static f.f_2 showListDialog(Context context, String title, RecyclerView.Adapter adapter) { return buildAlertWithAdapter(context, title, adapter); }
}
