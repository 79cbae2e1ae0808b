/*
 * Plays a chained splash animation and then opens the home screen. Each step starts an animation
 * on a view, and that animation's end listener calls the next step: the parent fades in, the
 * titles appear as the rectangle slides in, the rectangle slides back, a delay runs, the national
 * and then the express logo scale in and fade out, and the rectangle makes a second pass and
 * returns. After that, goHome runs. The running flag is set when the chain starts and cleared only
 * in goHome, so onResume does not restart a sequence already playing. Any result from the home
 * activity then finishes this one.
 */
package com.syvino.nationalexpress.presentation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import app.util2.TransitionHelper;

public class SplashScreenActivity extends NXActivity {

  /**
   * Passed when starting HomeActivity; onActivityResult ignores the code it gets back and finishes
   * on any result.
   */
  public static int requestCode = 1;

  @BindView(R.id.containerParent)  RelativeLayout mContainerParent;
  @BindView(R.id.containerTitles)  LinearLayout mContainerTitles;
  @BindView(R.id.ivNational)       ImageView mIvNational;
  @BindView(R.id.ivExpress)        ImageView mIvExpress;
  @BindView(R.id.rectangleView)    View mRectangleView;

  private Animation parentFadeIn;
  private Animation titlesFadeIn;
  private Animation rectangleSlideIn;
  private Animation rectangleSlideBack;
  private Animation rectangleSlideSecond;
  private Animation rectangleSlideSecondBack;
  private Animation nationalScaleIn;
  private Animation expressScaleIn;
  private Animation nationalFadeOut;
  private Animation expressFadeOut;
  private Animation delayAnimation;

  /**
   * True from startSplash until goHome. onResume checks it so that resuming mid-sequence does not
   * start a second, overlapping chain.
   */
  private boolean running = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_screen_layout);
    ButterKnife.bind(this);
  }

  /**
   * onResume runs after onCreate and again on every return to the foreground, which is why the
   * running check is needed.
   */
  @Override public void onResume() {
    super.onResume();
    if (!running) {
      startSplash();
    }
  }

  /**
   * Each view gets its own Animation instance even where two share a resource (fade_in, scale_in,
   * scale_out_and_fade_out), because an Animation keeps a single listener. Reloading on every
   * start also drops the listeners left over from an earlier run.
   */
  private void initAnimations() {
    parentFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    titlesFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);

    rectangleSlideIn = AnimationUtils.loadAnimation(this, R.anim.translation_first);
    rectangleSlideBack = AnimationUtils.loadAnimation(this, R.anim.translation_first_back);
    rectangleSlideSecond = AnimationUtils.loadAnimation(this, R.anim.translation_second);
    rectangleSlideSecondBack = AnimationUtils.loadAnimation(this, R.anim.translation_second_back);

    nationalScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_in);
    expressScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_in);
    nationalFadeOut = AnimationUtils.loadAnimation(this, R.anim.scale_out_and_fade_out);
    expressFadeOut = AnimationUtils.loadAnimation(this, R.anim.scale_out_and_fade_out);

    delayAnimation = AnimationUtils.loadAnimation(this, R.anim.delay);
  }

  private void playParentFadeIn() {
    // The listener is attached after the start call; the end callback still arrives because the
    // animation finishes on later frames.
    mContainerParent.startAnimation(parentFadeIn);

    // FadeIn parent
    parentFadeIn.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        // After fade in render the other titles and start the rectangle animation
        showTitles();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void showTitles() {
    mContainerTitles.setVisibility(View.VISIBLE);
    mContainerTitles.startAnimation(titlesFadeIn);

    // The titles fade runs alongside the rectangle slide; only the rectangle's end listener moves
    // the chain forward.
    playRectangleSlideIn();
  }

  private void playRectangleSlideIn() {

    // Tilts the bar by 325 degrees before it first appears; the rotation stays in place for every
    // later rectangle animation.
    mRectangleView.setRotation(325);
    mRectangleView.setVisibility(View.VISIBLE);
    mRectangleView.startAnimation(rectangleSlideIn);

    rectangleSlideIn.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        playRectangleSlideBack();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void playRectangleSlideBack() {
    mRectangleView.startAnimation(rectangleSlideBack);

    rectangleSlideBack.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        //programmatically delay and show up the logotypes
        playParentDelay();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void playParentDelay() {
    // Runs on the parent only for its duration; its end listener is what moves on to the logos.
    mContainerParent.startAnimation(delayAnimation);

    delayAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        playNationalLogo();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void playNationalLogo() {
    mIvNational.startAnimation(nationalScaleIn);

    nationalScaleIn.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {

        // The national fade-out starts while playExpressLogo begins below, so the two logo
        // animations overlap.
        mIvNational.startAnimation(nationalFadeOut);
        nationalFadeOut.setAnimationListener(new Animation.AnimationListener() {
          @Override public void onAnimationStart(Animation animation) {
          }

          @Override public void onAnimationEnd(Animation animation) {

            // Once the fade ends, the national logo is hidden.
            mIvNational.setVisibility(View.INVISIBLE);
          }

          @Override public void onAnimationRepeat(Animation animation) {
          }
        });

        playExpressLogo();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void playExpressLogo() {
    mIvExpress.startAnimation(expressScaleIn);

    expressScaleIn.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {

        mIvExpress.startAnimation(expressFadeOut);
        expressFadeOut.setAnimationListener(new Animation.AnimationListener() {
          @Override public void onAnimationStart(Animation animation) {
          }

          @Override public void onAnimationEnd(Animation animation) {

            mIvExpress.setVisibility(View.INVISIBLE);
          }

          @Override public void onAnimationRepeat(Animation animation) {
          }
        });

        // The second rectangle pass starts when the express scale-in ends, without waiting for the
        // express fade-out.
        playRectangleSecond();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void playRectangleSecond() {
    mRectangleView.startAnimation(rectangleSlideSecond);

    rectangleSlideSecond.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {

        playRectangleSecondBack();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void playRectangleSecondBack() {
    mRectangleView.startAnimation(rectangleSlideSecondBack);

    rectangleSlideSecondBack.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
      }

      @Override public void onAnimationEnd(Animation animation) {
        // The last animation in the chain; only its end leads to the home screen.
        goHome();
      }

      @Override public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  private void startSplash() {
    running = true;
    initAnimations();
    playParentFadeIn();
  }

  private void goHome() {
    // Cleared here, so if this activity resumes again before a result arrives, onResume replays
    // the splash.
    running = false;
    Intent intent = new Intent(this, HomeActivity.class);
    // If HomeActivity is already in the task, the activities above it are cleared and that
    // instance is brought forward.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // On Lollipop and later, a scene transition is built from the TransitionHelper pairs. Older
    // versions instead override the window transition with slide_in_up over slide_stay.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
          TransitionHelper.createTransitionPairs(this, true));
      startActivityForResult(intent, requestCode, options.toBundle());
    } else {
      startActivityForResult(intent, requestCode);
      overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
    }
  }

  /**
   * Any result, whatever the request or result code, closes the splash, so it is removed from the
   * back stack.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    finish();
  }
}
