package widget;

/**
 * What ui.tint.AttachListener receives; no member of it is called.
 */
public interface Widget {
}
