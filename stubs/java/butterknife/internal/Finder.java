/*
 * Stand-in for butterknife.internal.Finder (ButterKnife 8.0/8.1): finds a view by id in the
 * source handed to an X$$ViewBinder (a View, an Activity or a Dialog), failing with the field or
 * method name the binder gives when the view is absent.
 */
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public enum Finder {
    VIEW {
        @Override
        protected View findView(Object source, int id) {
            return ((View) source).findViewById(id);
        }
    },
    ACTIVITY {
        @Override
        protected View findView(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }
    },
    DIALOG {
        @Override
        protected View findView(Object source, int id) {
            return ((Dialog) source).findViewById(id);
        }
    };

    protected abstract View findView(Object source, int id);

    @SuppressWarnings("unchecked")
    public <T> T findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who
                    + " was not found in the " + name().toLowerCase() + ".");
        }
        return (T) view;
    }

    /** The cast itself happens where the caller assigns the result. */
    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
        return (T) view;
    }
}
