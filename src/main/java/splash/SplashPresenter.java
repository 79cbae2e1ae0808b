package splash;

public interface SplashPresenter {

    void initialize();

    void attachView(SplashView view);

    /**
     * True once the remote configuration has finished and the start-up work is done.
     */
    boolean isReady();

    void navigate();

    void onConfigurationFinished();
}
