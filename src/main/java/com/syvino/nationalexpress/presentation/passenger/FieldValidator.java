/*
 * Works as the field's TextWatcher. The constructor scores the current text and afterTextChanged
 * rescores it after each edit. afterTextChanged and setStrictValidation then ask the callback to
 * update the continue button.
 */
package com.syvino.nationalexpress.presentation.passenger;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks one form field as it is typed and asks the form to update its continue button: an e-mail
 * field needs an e-mail address, a strict field a UK postcode, any other field some text.
 */
public class FieldValidator implements TextWatcher {

    public interface ValidationCallback {
        void updateContinueButton();
    }

    /**
     * One or two letters, a digit and an optional letter or digit, an optional single space, then
     * a digit and two letters; case is ignored, so lower case passes too.
     */
    private static final Pattern UK_POSTCODE =
            Pattern.compile("^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$", Pattern.CASE_INSENSITIVE);

    private final EditText field;
    private final ValidationCallback callback;
    private boolean strictValidation;
    private boolean valid;

    public FieldValidator(EditText field, ValidationCallback callback) {
        this(field, callback, false);
    }

    public FieldValidator(EditText field, ValidationCallback callback, boolean strictValidation) {
        this.field = field;
        this.callback = callback;
        this.strictValidation = strictValidation;
        // Scored at once so a prefilled field counts as valid, without calling back before any
        // edit.
        this.valid = check(field.getText());
    }

    public boolean isValid() {
        return valid;
    }

    public void setStrictValidation(boolean strictValidation) {
        this.strictValidation = strictValidation;
        // The rule changed while the text did not, so the score is redone and the button updated
        // here.
        valid = check(field.getText());
        callback.updateContinueButton();
    }

    private boolean check(CharSequence text) {
        // Null and whitespace-only text are invalid, and surrounding spaces are ignored by the
        // checks below.
        String value = text == null ? "" : text.toString().trim();
        if (value.isEmpty()) {
            return false;
        }
        // Masking keeps only the variation bits, so the text class bits in the input type do not
        // spoil the comparison. An e-mail field is checked as e-mail even when strict.
        int variation = field.getInputType() & InputType.TYPE_MASK_VARIATION;
        if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            return Patterns.EMAIL_ADDRESS.matcher(value).matches();
        }
        if (strictValidation) {
            return UK_POSTCODE.matcher(value).matches();
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        valid = check(s);
        callback.updateContinueButton();
    }
}
