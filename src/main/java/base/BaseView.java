package base;

/**
 * A presenter: it is started (init, start or initialize, as each presenter names it), gets its
 * view, and follows the screen's pause, resume and destroy.
 */
public interface BaseView {

    default void init() {}
    default void start() {}
    default void initialize() {}

    void attachView(BaseView2 view);

    default void pause() {}
    default void resume() {}
    default void destroy() {}
}
