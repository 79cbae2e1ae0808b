package splash;

/**
 * The splash screen as its presenter sees it.
 */
public interface SplashView {

    void tryFinishSplash();

    void navigateToHome();
}
