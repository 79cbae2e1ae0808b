/*
 * Runs the splash screen: a chained logo animation plays while a remote configuration and version
 * check complete, and the home screen opens only after both are done. onCreate builds the
 * presenter and starts the Tracker configuration; onResume starts the animation chain once. Each
 * animation's end listener starts the next: container fade-in, titles with the first rectangle
 * pass and return, a delay, the mIvNational pulse overlapping the mIvExpress pulse, then the
 * second rectangle pass and return, which sets splashAnimationDone. tryFinishSplash then navigates
 * if the presenter reports ready.
 */
package com.syvino.nationalexpress.presentation.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsee.Appsee;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;

import app.util2.TransitionHelper;
import splash.SplashPresenter;
import splash.SplashPresenterImpl;
import splash.SplashView;

import crypto.Encoder;

public class SplashScreenActivity extends NXActivity implements SplashView, IConfigurationWSFinish, IAlertVersionAction {


    @BindView(R.id.containerParent)
    RelativeLayout mContainerParent;

    @BindView(R.id.containerTitles)
    LinearLayout mContainerTitles;

    @BindView(R.id.ivNational)
    ImageView mIvNational;

    @BindView(R.id.ivExpress)
    ImageView mIvExpress;

    @BindView(R.id.rectangleView)
    View mRectangleView;

    /**
     * Created in onCreate, so it exists before onResume starts the animation chain that ends in
     * tryFinishSplash.
     */
    private SplashPresenter presenter;

    /**
     * Each Animation is loaded separately, even when two share a resource, because an Animation
     * holds a single listener and its own timing, and each step of the chain needs its own
     * listener.
     */
    private Animation fadeInContainer;
    private Animation fadeInTitles;

    private Animation translationFirst;
    private Animation translationFirstBack;

    private Animation translationSecond;
    private Animation translationSecondBack;

    private Animation scaleInNational;
    private Animation scaleInExpress;
    private Animation scaleOutNational;
    private Animation scaleOutExpress;

    private Animation delayAnimation;

    /**
     * Request code for the home screen; onActivityResult finishes regardless of its value.
     */
    private static int requestCode = 1;

    /**
     * animationsStarted keeps onResume from restarting the chain on every resume;
     * splashAnimationDone is set only at the very end of the chain and is one of the two
     * conditions checked in tryFinishSplash.
     */
    private boolean animationsStarted = false;
    private boolean splashAnimationDone = false;

    private void playTranslationFirstBack() {
        mRectangleView.startAnimation(translationFirstBack);
        // Attaching the listener right after startAnimation still catches the end, because the
        // animation only begins when the view is next drawn on this same UI thread.
        translationFirstBack.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playDelay();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void playTranslationSecondBack() {
        mRectangleView.startAnimation(translationSecondBack);
        translationSecondBack.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Last step of the chain: marks the animation done and navigates if the presenter
                // is already ready; otherwise navigation waits for a later tryFinishSplash call.
                splashAnimationDone = true;
                tryFinishSplash();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void playTranslationFirst() {
        // Tilts the rectangle to 325 degrees, that is 35 degrees anticlockwise, and makes it
        // visible just before its first pass.
        mRectangleView.setRotation(325);
        mRectangleView.setVisibility(View.VISIBLE);
        mRectangleView.startAnimation(translationFirst);
        translationFirst.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playTranslationFirstBack();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void playTranslationSecond() {
        mRectangleView.startAnimation(translationSecond);
        translationSecond.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playTranslationSecondBack();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void playScaleInNational() {
        mIvNational.startAnimation(scaleInNational);
        scaleInNational.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts this logo's shrink-and-fade and, without waiting for it, the other logo's
                // scale-in, so the two overlap; setting INVISIBLE when the fade ends keeps the
                // logo hidden afterwards.
                mIvNational.startAnimation(scaleOutNational);
                scaleOutNational.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mIvNational.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                playScaleInExpress();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void showTitles() {
        mContainerTitles.setVisibility(View.VISIBLE);
        mContainerTitles.startAnimation(fadeInTitles);
        playTranslationFirst();
    }

    private void playScaleInExpress() {
        mIvExpress.startAnimation(scaleInExpress);
        scaleInExpress.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Same overlap as for the first logo: this logo shrinks out while the second
                // rectangle pass starts.
                mIvExpress.startAnimation(scaleOutExpress);
                scaleOutExpress.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mIvExpress.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                playTranslationSecond();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void playDelay() {
        // Runs the delay resource on the parent container as a pause between the first rectangle
        // return and the logo pulses.
        mContainerParent.startAnimation(delayAnimation);
        delayAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playScaleInNational();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void startAnimations() {
        // Set before the animations are loaded, so a resume while the chain is running does not
        // start a second chain.
        animationsStarted = true;
        loadAnimations();
        playFadeIn();
    }

    private void loadAnimations() {
        fadeInContainer = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInTitles = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        translationFirst = AnimationUtils.loadAnimation(this, R.anim.translation_first);
        translationFirstBack = AnimationUtils.loadAnimation(this, R.anim.translation_first_back);

        translationSecond = AnimationUtils.loadAnimation(this, R.anim.translation_second);
        translationSecondBack = AnimationUtils.loadAnimation(this, R.anim.translation_second_back);

        scaleInNational = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        scaleInExpress = AnimationUtils.loadAnimation(this, R.anim.scale_in);

        scaleOutNational = AnimationUtils.loadAnimation(this, R.anim.scale_out_and_fade_out);
        scaleOutExpress = AnimationUtils.loadAnimation(this, R.anim.scale_out_and_fade_out);

        delayAnimation = AnimationUtils.loadAnimation(this, R.anim.delay);
    }

    private void playFadeIn() {
        mContainerParent.startAnimation(fadeInContainer);
        fadeInContainer.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showTitles();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void tryFinishSplash() {
        //Check if everything is done
        if (presenter.isReady() && splashAnimationDone) {
            presenter.navigate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes the splash whenever a started activity returns, whatever the request or result
        // code, so the splash is not shown again.
        finish();
    }

    @Override
    public void onAlertVersionContinue() {
        presenter.onConfigurationFinished();
    }


    @Override
    public void onAlertVersionUpdate() {
    }

    /**
     * With no version alert shown the flow continues at once; when an alert was shown it waits for
     * onAlertVersionContinue.
     */
    @Override
    public void onAlertVersionShowed(boolean showed) {
        if (!showed) {
            presenter.onConfigurationFinished();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        ButterKnife.bind(this);
        Appsee.start();
        Encoder.init();
        // The presenter is created and attached before the Tracker listeners are registered, since
        // those callbacks call into it.
        presenter = new SplashPresenterImpl();
        presenter.initialize();
        presenter.attachView(this);
        // Both listeners are set before startConfig so they are in place for the callbacks it
        // produces.
        Tracker.getInstance(this).setmIAlertVersionAction(this);
        Tracker.getInstance(this).setmIConfigurationWSFinish(this);
        Tracker.getInstance(this).startConfig();
    }

    @Override
    public void onFinishConfigurationWS(boolean cargado) {
        // A loaded configuration goes on to the version check, whose outcome arrives in
        // onAlertVersionShowed or onAlertVersionContinue; a failed load ends configuration
        // directly.
        if (cargado) {
            Tracker.getInstance(this).doAlertVersionUpdate();
        } else {
            presenter.onConfigurationFinished();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!animationsStarted) {
            startAnimations();
        }
    }

    @Override
    public void navigateToHome() {
        // Cleared so that onResume would replay the animations if this activity resumes again.
        animationsStarted = false;
        Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Lollipop on, a scene transition built from TransitionHelper's pairs is used; older
        // versions fall back to slide animations set right after the start call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true));
            startActivityForResult(i, requestCode, transitionActivityOptions.toBundle());
        } else {
            startActivityForResult(i, requestCode);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
        }
    }
}
