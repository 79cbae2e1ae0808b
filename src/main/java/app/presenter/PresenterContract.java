/*
 * Marker contract over BaseView that ReviewPresenter implements for its lifecycle calls.
 */
package app.presenter;

import base.BaseView;

public interface PresenterContract extends BaseView {
}
