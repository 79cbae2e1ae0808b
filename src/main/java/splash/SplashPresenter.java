package splash;

import base.BaseView;

public interface SplashPresenter extends BaseView {

    /**
     * True once the remote configuration has finished and the start-up work is done.
     */
    boolean isReady();

    void navigate();

    void onConfigurationFinished();
}
