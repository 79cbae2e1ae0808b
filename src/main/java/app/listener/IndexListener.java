/*
 * Callback contract for views told that an index has changed.
 */
package app.listener;

import base.BaseView2;

public interface IndexListener extends BaseView2 {

    void onIndexChanged(int index);

}
