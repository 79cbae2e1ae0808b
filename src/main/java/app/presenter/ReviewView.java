package app.presenter;

import base.BaseView2;
import model.PurchaseAck;

public interface ReviewView extends BaseView2 {
    void showItems(PurchaseAck m);
    void showError(PurchaseAck message);
    void showEmpty();
}
