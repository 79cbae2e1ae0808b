/*
 * Binds the four views the face-selected page uses, looked up by id and type, and clears them
 * again in unbind. No click listener is set here: the action button gets its listener in
 * updateView each time the page is drawn.
 */
package com.syvino.nationalexpress.presentation.booking.reviews;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class ReviewFaceSelectedFragment_ViewBinding implements Unbinder {
  private ReviewFaceSelectedFragment target;

  @UiThread
  public ReviewFaceSelectedFragment_ViewBinding(ReviewFaceSelectedFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field named in the error, if the view is missing
    // or has the wrong type.
    target.imageFaceSelected = Utils.findRequiredViewAsType(source, R.id.face_selected, "field 'imageFaceSelected'", ImageView.class);
    target.reviewAction = Utils.findRequiredViewAsType(source, R.id.button_review_action, "field 'reviewAction'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.review_title, "field 'tvTitle'", TextView.class);
    target.tvTitleMargin = Utils.findRequiredViewAsType(source, R.id.review_title_margin, "field 'tvTitleMargin'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    ReviewFaceSelectedFragment target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment object lives on.
    target.imageFaceSelected = null;
    target.reviewAction = null;
    target.tvTitle = null;
    target.tvTitleMargin = null;
  }
}
