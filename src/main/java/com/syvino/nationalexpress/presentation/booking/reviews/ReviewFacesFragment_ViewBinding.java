/*
 * Wires the three face images of the review prompt to faceAction, passing the tapped view as an
 * ImageView. No fields are bound; the binding keeps the three views only so that unbind can remove
 * their click listeners, which otherwise keep a reference to the fragment.
 */
package com.syvino.nationalexpress.presentation.booking.reviews;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewFacesFragment_ViewBinding implements Unbinder {
  private ReviewFacesFragment target;

  private View viewHappyFace;

  private View viewUnhappyFace;

  private View viewNormalFace;

  @UiThread
  public ReviewFacesFragment_ViewBinding(final ReviewFacesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted method name appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.happy_face, "method 'faceAction'");
    viewHappyFace = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reports one face, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam checks that the clicked view is an ImageView before passing it on, and throws
        // a descriptive error if it is not. faceAction then tells the faces apart by the view's
        // id.
        target.faceAction(Utils.castParam(clickedView, "doClick", 0, "faceAction", 0, ImageView.class));
      }
    });
    // The same handler is reused for each face; only the view and the field that stores it differ.
    view = Utils.findRequiredView(source, R.id.unhappy_face, "method 'faceAction'");
    viewUnhappyFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.faceAction(Utils.castParam(clickedView, "doClick", 0, "faceAction", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_face, "method 'faceAction'");
    viewNormalFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.faceAction(Utils.castParam(clickedView, "doClick", 0, "faceAction", 0, ImageView.class));
      }
    });
  }

  @CallSuper
  public void unbind() {
    ReviewFacesFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listeners and the stored views drops their references to the fragment.
    viewHappyFace.setOnClickListener(null);
    viewHappyFace = null;
    viewUnhappyFace.setOnClickListener(null);
    viewUnhappyFace = null;
    viewNormalFace.setOnClickListener(null);
    viewNormalFace = null;
  }
}
