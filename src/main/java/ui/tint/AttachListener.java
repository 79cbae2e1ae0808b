package ui.tint;

import widget.Widget;

/**
 * Callback that receives a {@link Widget}.
 */
public interface AttachListener {

    /**
     * Receives the widget that was attached.
     */
    void onAttached(Widget widget);

}
