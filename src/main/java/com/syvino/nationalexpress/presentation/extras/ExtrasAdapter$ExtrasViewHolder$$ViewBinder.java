/*
 * Binds the four row views of an extras list entry by id onto an ExtrasViewHolder and returns an
 * unbinder that clears them again. bind finds each view through the Finder, casts it to the
 * field's type and assigns it. The unbinder keeps the holder until unbind runs once.
 */
package com.syvino.nationalexpress.presentation.extras;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class ExtrasAdapter$ExtrasViewHolder$$ViewBinder<T extends ExtrasAdapter.ExtrasViewHolder> implements ViewBinder<T> {
	@SuppressWarnings("unchecked")
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		ExtrasViewHolderUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.checkbox_extra, "field 'checkBoxExtra'");
		target.checkBoxExtra = finder.castView(view, R.id.checkbox_extra, "field 'checkBoxExtra'");
		view = finder.findRequiredView(source, R.id.extra_title, "field 'extraTitle'");
		target.extraTitle = finder.castView(view, R.id.extra_title, "field 'extraTitle'");
		view = finder.findRequiredView(source, R.id.extra_price, "field 'extraPrice'");
		target.extraPrice = finder.castView(view, R.id.extra_price, "field 'extraPrice'");
		view = finder.findRequiredView(source, R.id.extra_info, "field 'extraInfo'");
		target.extraInfo = finder.castView(view, R.id.extra_info, "field 'extraInfo'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to supply their own unbinder, and bind returns whatever it
	 * gives.
	 */
	protected ExtrasViewHolderUnbinder<T> createUnbinder(T target) {
		return new ExtrasViewHolderUnbinder<T>(target);
	}

	protected static class ExtrasViewHolderUnbinder<T extends ExtrasAdapter.ExtrasViewHolder>
			implements Unbinder {
		private T target;

		protected ExtrasViewHolderUnbinder(T target) {
			this.target = target;
		}

		@Override public void unbind() {
			T target = this.target;
			// A second unbind finds target already null and fails here, so each unbinder clears
			// its holder only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.checkBoxExtra = null;
			target.extraTitle = null;
			target.extraPrice = null;
			target.extraInfo = null;

			this.target = null;
		}
	}
}
