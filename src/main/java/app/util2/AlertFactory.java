/*
 * Builds and immediately shows Material dialogs from a context: plain text, HTML-rendered text
 * through HtmlUtils, or a list backed by a RecyclerView adapter. Each builder returns the dialog
 * it showed, or null when anything during building or showing throws, so callers must check for
 * null.
 */
package app.util2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.syvino.nationalexpress.R;

public class AlertFactory {

	public static MaterialDialog buildAlert(Context context, String title, String message, String buttonLabel) {
		try {
			return new MaterialDialog.Builder(context)
					.title(title)
					.content(message)
					.positiveText(buttonLabel)
					.contentColor(context.getResources().getColor(R.color.darkGray))
					.positiveColorRes(R.color.colorPrimary)
					.show();
		} catch (Exception ex) {
			return null;
		}
	}

	public static MaterialDialog buildAlertWithHtml(Context context, String title, String message, String buttonLabel) {
		try {
			return new MaterialDialog.Builder(context)
					.title(title)
					.content(HtmlUtils.fromHtml(message))
					.positiveText(buttonLabel)
					.contentColor(context.getResources().getColor(R.color.colorPrimary))
					.positiveColorRes(R.color.colorPrimary)
					.show();
		} catch (Exception ex) {
			return null;
		}
	}

	public static MaterialDialog buildAlertWithAdapter(Context context,
											String title,
											RecyclerView.Adapter adapter) {
		try {
			return new MaterialDialog.Builder(context)
					.title(title)
					.positiveColorRes(R.color.colorPrimary)
					.adapter(adapter, null)
					.show();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Gives the same dialog as buildAlertWithAdapter, including the null result on failure.
	 */
	public static MaterialDialog showListDialog(Context context, String title, RecyclerView.Adapter adapter) { return buildAlertWithAdapter(context, title, adapter); }
}
