/*
 * Holds a single attachable reference; each attach call overwrites the previous one.
 */
package com.syvino.nationalexpress.presentation.common;

public class ViewAttacher<T extends ViewAttacher.ViewAttachable> {
    public static interface ViewAttachable {

    }

    private T view;

    public void attach(T view) {
        this.view = view;
    }


}
