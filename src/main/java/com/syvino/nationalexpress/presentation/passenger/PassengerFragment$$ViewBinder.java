/*
 * Connects a PassengerFragment to the views of its inflated layout. bind looks up each required
 * view by id, casts it into the matching fragment field, and hangs a debounced click handler on
 * the login button that calls onClickLoginFB. bind returns a ViewUnbinder that holds the fragment
 * and that button. Its unbind clears every field bind set and removes the click listener, so the
 * fragment stops referring to views once they are torn down. unbind works only once after bind: a
 * second call throws, because the first call clears the target reference.
 */
package com.syvino.nationalexpress.presentation.passenger;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syvino.nationalexpress.R;

public class PassengerFragment$$ViewBinder<T extends PassengerFragment> implements butterknife.internal.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so all of these ids must exist in the layout
   * passed as source. The quoted description names the field or method that needed the view, and
   * it is reported if the view is missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the login button found below can be stored on
    // it for later listener removal.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etEmail, "field 'mEtEmail'");
    // castView turns the plain View into the declared type of the target field, such as EditText,
    // SwitchCompat, AppCompatSpinner, ViewGroup or TextView.
    target.mEtEmail = finder.castView(view, R.id.etEmail, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.etName, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.etName, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.etLastName, "field 'mEtLastName'");
    target.mEtLastName = finder.castView(view, R.id.etLastName, "field 'mEtLastName'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.etAddress, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.etPostCode, "field 'mEtPostCode'");
    target.mEtPostCode = finder.castView(view, R.id.etPostCode, "field 'mEtPostCode'");
    view = finder.findRequiredView(source, R.id.etTown, "field 'mEtTown'");
    target.mEtTown = finder.castView(view, R.id.etTown, "field 'mEtTown'");
    view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.swBilling, "field 'mSwBilling'");
    target.mSwBilling = finder.castView(view, R.id.swBilling, "field 'mSwBilling'");
    view = finder.findRequiredView(source, R.id.swSaveData, "field 'mSwSaveData'");
    target.mSwSaveData = finder.castView(view, R.id.swSaveData, "field 'mSwSaveData'");
    view = finder.findRequiredView(source, R.id.etBillingAddress, "field 'mEtBillingAddress'");
    target.mEtBillingAddress = finder.castView(view, R.id.etBillingAddress, "field 'mEtBillingAddress'");
    view = finder.findRequiredView(source, R.id.etBillingPostCode, "field 'mEtBillingPostCode'");
    target.mEtBillingPostCode = finder.castView(view, R.id.etBillingPostCode, "field 'mEtBillingPostCode'");
    view = finder.findRequiredView(source, R.id.etBillingTown, "field 'mEtBillingTown'");
    target.mEtBillingTown = finder.castView(view, R.id.etBillingTown, "field 'mEtBillingTown'");
    view = finder.findRequiredView(source, R.id.spinnerTitle, "field 'spinnerTitle'");
    target.spinnerTitle = finder.castView(view, R.id.spinnerTitle, "field 'spinnerTitle'");
    view = finder.findRequiredView(source, R.id.spinnerCountry, "field 'spinnerCountry'");
    target.spinnerCountry = finder.castView(view, R.id.spinnerCountry, "field 'spinnerCountry'");
    view = finder.findRequiredView(source, R.id.spinnerCounty, "field 'spinnerCounty'");
    target.spinnerCounty = finder.castView(view, R.id.spinnerCounty, "field 'spinnerCounty'");
    view = finder.findRequiredView(source, R.id.spinnerBillingCountry, "field 'spinnerBillingCountry'");
    target.spinnerBillingCountry = finder.castView(view, R.id.spinnerBillingCountry, "field 'spinnerBillingCountry'");
    view = finder.findRequiredView(source, R.id.spinnerBillingCounty, "field 'spinnerBillingCounty'");
    target.spinnerBillingCounty = finder.castView(view, R.id.spinnerBillingCounty, "field 'spinnerBillingCounty'");
    view = finder.findRequiredView(source, R.id.countyContainer, "field 'countyContainer'");
    target.countyContainer = finder.castView(view, R.id.countyContainer, "field 'countyContainer'");
    view = finder.findRequiredView(source, R.id.billingCountyContainer, "field 'billingCountyContainer'");
    target.billingCountyContainer = finder.castView(view, R.id.billingCountyContainer, "field 'billingCountyContainer'");
    view = finder.findRequiredView(source, R.id.billingAddressContainer, "field 'mBillingAddressContainer'");
    target.mBillingAddressContainer = finder.castView(view, R.id.billingAddressContainer, "field 'mBillingAddressContainer'");
    view = finder.findRequiredView(source, R.id.titleLabel, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.titleLabel, "field 'titleLabel'");
    // The login button has no field on the fragment; it is looked up only to attach the click
    // handler, which is why the unbinder keeps it.
    view = finder.findRequiredView(source, R.id.btFbLogin, "method 'onClickLoginFB'");
    // Kept so unbind can detach the listener; without it the button would keep a reference to the
    // fragment through the anonymous listener.
    unbinder.view = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap starts only one
    // Facebook login.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickLoginFB();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds what bind attached, so the bindings can be released in one call when the fragment's view
   * is destroyed.
   */
  protected static class ViewUnbinder<T extends PassengerFragment> implements Unbinder {
    private T target;

    /**
     * The login button from bind, held only so its click listener can be removed.
     */
    View view;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // A null target means unbind already ran, so a repeated call fails fast instead of touching
      // a cleared fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mEtEmail = null;
      target.mEtName = null;
      target.mEtLastName = null;
      target.mEtAddress = null;
      target.mEtPostCode = null;
      target.mEtTown = null;
      target.mEtPhoneNumber = null;
      target.mSwBilling = null;
      target.mSwSaveData = null;
      target.mEtBillingAddress = null;
      target.mEtBillingPostCode = null;
      target.mEtBillingTown = null;
      target.spinnerTitle = null;
      target.spinnerCountry = null;
      target.spinnerCounty = null;
      target.spinnerBillingCountry = null;
      target.spinnerBillingCounty = null;
      target.countyContainer = null;
      target.billingCountyContainer = null;
      target.mBillingAddressContainer = null;
      target.titleLabel = null;

      // The listener is removed before the reference is dropped; afterwards the button no longer
      // points back at the fragment.
      view.setOnClickListener(null);
      view = null;
      // Clearing target is what makes the guard at the top reject any later call.
      target = null;
    }
  }
}
