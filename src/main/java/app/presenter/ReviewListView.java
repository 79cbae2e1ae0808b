/*
 * View contract for redrawing the list and showing one ticket's detail.
 */
package app.presenter;

import base.BaseView2;
import model.Ticket;

public interface ReviewListView extends BaseView2 {
    void refresh();
    void showDetail(Ticket ticket);
}
