package base;

/**
 * A view that a presenter (BaseView) drives.
 */
public interface BaseView2 {
}
