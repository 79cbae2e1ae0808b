package splash;

import base.BaseView2;

/**
 * The splash screen as its presenter sees it.
 */
public interface SplashView extends BaseView2 {

    void tryFinishSplash();

    void navigateToHome();
}
