/*
 * Sends a purchase transaction event. execute copies the id, affiliation, tax, currency and cost
 * set on this object into a private Transaction payload. It then attaches any notification id and
 * tracking id waiting in the "mo2o_config" preferences, consuming them, adds the inherited JSON,
 * and sets the lifecycle status to sell. The payload goes out through the Tracker's request
 * controller, queued according to the inherited enqueue flag. When Tracker has Google Analytics
 * events turned on, a GA transaction hit is sent as well, after the screen name is set to the
 * current activity's class. The setters must be called before execute.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.JsonObject;
import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.RequestController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import java.util.Map;

/**
 * Clase donde se encapsula los datos del evento de transacción y se envia
 */
public class TrackinEventTransaction extends TrackingEvent {

    public final static String TAG = TrackinEventTransaction.class.getSimpleName();


    /**
     * Caracteristicas de la clase Transaction
     */
    //Attributes
    private String mTrackingId;
    /**
     * Sent as the affiliation of both the payload and the GA hit.
     */
    private String mAffiliation;
    /**
     * May be null; the payload keeps null while the GA hit sends 0 instead.
     */
    private Double mTax;
    private String mCurrency;
    /**
     * Sent as cost in the payload and as revenue in the GA hit.
     */
    private Double mCost;


    //Getter & Setter
    public String getmTrackingId() {
        return mTrackingId;
    }


    public void setmTrackingId(String mTrackingId) {
        this.mTrackingId = mTrackingId;
    }

    public Double getmTax() {
        return mTax;
    }

    public void setmTax(Double mTax) {
        this.mTax = mTax;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public Double getmCost() {
        return mCost;
    }

    public void setmCost(Double mCost) {
        this.mCost = mCost;
    }

    public String getmAffiliation() {
        return mAffiliation;
    }

    public void setmAffiliation(String mAffiliation) {
        this.mAffiliation = mAffiliation;
    }


    /**
     * Datos campo trakingId
     */
    //Notification Id
    public static final String VALUE_SELL_NOTIFICATION_ID = "notificationId";
    //Notification tracking id
    public static final String VALUE_SELL_NOTIFICATION_TRACKING_ID = "trackingId";


    /**
     * Constructor
     *
     * @param pEventKey
     * @param pContext
     */
    public TrackinEventTransaction(ApplicationLifecycleController.Status pEventKey, Context pContext) {
        // The event key and context are handed to TrackingEvent, which supplies mContext, getmJson
        // and getmEnqueue used in execute.
        super(pEventKey, pContext);
    }

    @Override
    public void execute() {
        Log.d(TAG, "Evento TapTransaction capturado...");
        //Data
        Transaction transaction = new Transaction();
        // The transaction's own id goes into trackid; trackingId in the payload is kept for the
        // notification's tracking id read below.
        transaction.setTrackid(mTrackingId);
        transaction.setAffiliation(mAffiliation);
        transaction.setTax(mTax);
        transaction.setCurrency(mCurrency);
        transaction.setCost(mCost);
        //Recuperamos de las cookie si hay algo para notificationId
        SharedPreferences sPref = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        // Null as the default means a missing key skips the block; an empty stored value is
        // skipped as well by the length check.
        String cookieNotificationId = sPref.getString(VALUE_SELL_NOTIFICATION_ID, null);
        //si existe introducir los campos
        if (cookieNotificationId != null && cookieNotificationId.length() > 0) {
            //En este caso se le pasa el notificationId en un campo
            String cookieTrackingNotificationId = sPref.getString(VALUE_SELL_NOTIFICATION_TRACKING_ID, "");
            // The tracking id defaults to an empty string, so a stored notification id is always
            // sent with a non-null tracking id.
            transaction.setNotificationId(cookieNotificationId);
            transaction.setTrackingId(cookieTrackingNotificationId);
            //Borramos las cookie de las shared
            SharedPreferences.Editor prefEditor = sPref.edit();
            // Both keys are removed after use, so one notification is tied to at most one
            // transaction and later transactions go without these ids.
            prefEditor.remove(VALUE_SELL_NOTIFICATION_ID);
            prefEditor.remove(VALUE_SELL_NOTIFICATION_TRACKING_ID);
            prefEditor.commit();
        }
        //Enviamos los datagroups
        transaction.setAdditional(getmJson());
        // The lifecycle status is set to sell before the payload is sent, so the purchase state is
        // already recorded when the request controller gets the transaction.
        Log.d(TAG, "Envío MO2O Evento TapTransaction...");
        //Enviamos evento de proceso de compra
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.sell);
        //Enviamos a mo2o
        Tracker.getInstance(mContext).getmRequest().sendRequest(RequestController.REQUEST_TRANSACTION, transaction, getmEnqueue());
        //Enviamos el task a ga
        if (Tracker.getInstance(mContext).ismActivateGAEvents()) {
            Log.d(TAG, "Envío GA Evento TapTransaction...");
            // Requires the lifecycle controller to hold a current activity, whose class name
            // becomes the GA screen name before the hit is sent.
            Tracker.getInstance(mContext).getmTrackerGAViews().setScreenName(Tracker.getInstance(mContext).getmApplicationLifecycle().getmActivityPresent().getClass().getName());
            //Evento transaction
            Map<String, String> gaTransactionParams = new HitBuilders.TransactionBuilder()
                    .setTransactionId(mTrackingId)
                    .setAffiliation(mAffiliation)
                    .setRevenue(mCost)
                    .setTax(mTax != null ? mTax : 0D)
                    .setShipping(0D)
                    .setCurrencyCode(mCurrency)
                    .build();
            //Send event
            Tracker.getInstance(mContext).getmTrackerGAViews().send(gaTransactionParams);
        }
    }


    /**
     * Clase usada para serialzar la estructura de los eventos de pago
     */
    private class Transaction {

        /**
         * Payload object for the request controller; each send gets a fresh instance, filled only
         * with the values copied in execute.
         */
        private String trackid;
        private String affiliation;
        private Double tax;
        private String currency;
        private Double cost;
        private String notificationId;
        /**
         * Holds the tracking id of the notification taken from preferences, not the transaction's
         * own id, which is in trackid.
         */
        private String trackingId;
        /**
         * Carries the inherited JSON from getmJson, so extra data added to the event travels with
         * the transaction.
         */
        private JsonObject additional;

        //Getter & setter

        public JsonObject getAdditional() {
            return additional;
        }

        public void setAdditional(JsonObject additional) {
            this.additional = additional;
        }

        public String getTrackid() {
            return trackid;
        }

        public void setTrackid(String trackid) {
            this.trackid = trackid;
        }

        public String getAffiliation() {
            return affiliation;
        }

        public void setAffiliation(String affiliation) {
            this.affiliation = affiliation;
        }

        public Double getTax() {
            return tax;
        }

        public void setTax(Double tax) {
            this.tax = tax;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Double getCost() {
            return cost;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        public String getNotificationId() {
            return notificationId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public String getTrackingId() {
            return trackingId;
        }

        public void setTrackingId(String trackingId) {
            this.trackingId = trackingId;
        }
    }
}
