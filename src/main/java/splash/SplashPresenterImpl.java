package splash;

import app.startup.PermissionChecker;
import base.BaseView2;
import repository.Dispatchers;

/**
 * Runs the start-up work (the one-time encryption of stored data) while the splash plays; ready
 * when that work and the SDK's remote configuration have both finished.
 */
public class SplashPresenterImpl implements SplashPresenter, PermissionChecker.Listener {

    private SplashView view;
    private boolean configurationFinished;
    private boolean startupDone;

    @Override
    public void initialize() {
        PermissionChecker checker = new PermissionChecker();
        checker.setListener(this);
        Dispatchers.getInstance().execute(true, checker);
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (SplashView) view;
    }

    @Override
    public boolean isReady() {
        return configurationFinished && startupDone;
    }

    @Override
    public void navigate() {
        view.navigateToHome();
    }

    @Override
    public void onConfigurationFinished() {
        configurationFinished = true;
        view.tryFinishSplash();
    }

    @Override
    public void onDone() {
        startupDone = true;
        if (view != null) {
            view.tryFinishSplash();
        }
    }
}
