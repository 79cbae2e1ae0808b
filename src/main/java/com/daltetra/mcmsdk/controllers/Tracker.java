/*
 * Singleton entry point of the SDK, bound to the application context. The constructor builds a
 * Retrofit API whose callbacks are posted to the main looper, so every response handler here runs
 * on the main thread. startConfig leads to onConfigFile, which stores and persists the config,
 * sets up analytics and the exception handler, then notifies the listener. doAlertVersionUpdate
 * leads to showAlertVersion, which needs a present activity from the lifecycle controller.
 * onMessageReceived saves the push ids and loads the image on the caller's thread, then on the
 * main thread broadcasts and shows either an in-app dialog or a system notification.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.GCMData;
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.daltetra.mcmsdk.datamodel.UserData;
import com.daltetra.mcmsdk.datamodel.VersionData;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;
import com.daltetra.mcmsdk.interfaces.INotificationsInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.events.EventConfigFile;
import com.daltetra.mcmsdk.io.events.EventNotificationsInbox;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;
import com.daltetra.mcmsdk.views.BigPictureLongSummaryBuilder;
import com.daltetra.mcmsdk.views.NotificationDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Punto de entrada del SDK: configuracion remota, alerta de version, buzon, push y peticiones
 */
public class Tracker {

    public static final String TAG = Tracker.class.getSimpleName();
    //Broadcast enviado al llegar un push
    public static final String ACTION_MESSAGE = "com.daltetra.mcm.message";
    /**
     * DeviceFeaturesData uses the same file name, so this one file holds the config JSON, the
     * device udid and the last push ids.
     */
    private static final String PREFS = "mo2o_config";
    private static final String PREF_CONFIG = "config";
    /**
     * Created again on API 26 and later each time a system notification is shown; recreating a
     * channel with the same id does not add a second channel.
     */
    private static final String CHANNEL_ID = "mcm";

    /**
     * Replaced by a new tracker, with fresh state, whenever a caller's application context differs
     * from the stored one.
     */
    private static Tracker sInstance;

    private Context mContext;
    private Handler mMainHandler;
    private Gson mGson = new Gson();
    private Mo2oApi mApi;
    private RequestController mRequest;
    private ApplicationLifecycleController mApplicationLifecycle = new ApplicationLifecycleController();

    private MobileSystemData mSystem;
    private DeviceFeaturesData mDevice;
    private ApplicationClientData mApplication;
    private UserData mUserData;
    private GCMData mGCMData;
    private String mGAUserId;
    private String mUserDoc;

    private ConfigData mConfigData;
    /**
     * Raw JSON text of the last config, read from preferences at construction and overwritten just
     * before onConfigFile persists it.
     */
    private String mMo2oConfigApp;
    //Descarga en curso: una segunda llamada a startConfig espera la misma respuesta
    private boolean mConfigLoading;
    /**
     * False until a successful config download turns it on.
     */
    private boolean mActivateGAEvents;
    /**
     * Null unless a downloaded config has enabled GA events.
     */
    private com.google.android.gms.analytics.Tracker mTrackerGAViews;

    private IAlertVersionAction mIAlertVersionAction;
    private IConfigurationWSFinish mIConfigurationWSFinish;

    /**
     * Compares by reference to the application context. Example: an Activity and a Service of the
     * same process both resolve to one application context, so both get the same tracker.
     */
    public static synchronized Tracker getInstance(Context pContext) {
        //Una instancia por aplicacion (proceso)
        if (sInstance == null || sInstance.mContext != pContext.getApplicationContext()) {
            // Construction reads preferences and builds the network layer on the caller's thread.
            sInstance = new Tracker(pContext.getApplicationContext());
        }
        return sInstance;
    }

    private Tracker(Context pContext) {
        this.mContext = pContext;
        this.mMainHandler = new Handler(Looper.getMainLooper());
        //Las respuestas se entregan en el hilo principal
        this.mApi = new Retrofit.Builder()
                .baseUrl(pContext.getString(Utils.getResourceIdentifier(pContext, "mcm_host", "string")))
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Every Retrofit callback passes through here, which is why onResponse and
                        // onFailure below always run on the main looper.
                        mMainHandler.post(command);
                    }
                })
                .build()
                .create(Mo2oApi.class);
        // The request controller shares this tracker's API and application context.
        this.mRequest = new RequestController(pContext, mApi);
        this.mSystem = new MobileSystemData();
        this.mDevice = new DeviceFeaturesData(pContext);
        this.mApplication = new ApplicationClientData(pContext);
        this.mUserData = new UserData(pContext);
        //Ultima configuracion descargada ("" si aun no hay ninguna)
        this.mMo2oConfigApp = pContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREF_CONFIG, "");
    }


    /**
     * Configuracion remota
     */
    public void startConfig() {
        if (mConfigLoading) {
            return;
        }
        // Set before enqueueing and cleared only in onConfigFile, which both the success and
        // failure paths reach, so a later call can try again.
        mConfigLoading = true;
        mApi.getConfig(mApplication.getmAppId(), mApplication.getmAppVersion(), mSystem.getmOSPlatform()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx status or an empty body counts as failure; the previous mConfigData
                // and stored JSON are kept.
                if (response.isSuccessful() && response.body() != null) {
                    // The raw text is captured before parsing so that onConfigFile can persist
                    // exactly what the server sent.
                    mMo2oConfigApp = response.body().toString();
                    onConfigFile(new EventConfigFile(true, mGson.fromJson(response.body(), ConfigData.class)));
                } else {
                    onConfigFile(new EventConfigFile(false, null));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "Config onFailure " + t);
                onConfigFile(new EventConfigFile(false, null));
            }
        });
    }

    /**
     * The flag is cleared first, so the listener notified at the end may call startConfig again.
     * The config is applied before that notification, so the listener already sees the new GA flag
     * and tracker.
     */
    private void onConfigFile(EventConfigFile pEvent) {
        mConfigLoading = false;
        if (pEvent.ismSuccess()) {
            mConfigData = pEvent.getmConfigFile();
            // apply writes to disk asynchronously; the in-memory mConfigData is already updated.
            mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(PREF_CONFIG, mMo2oConfigApp).apply();
            mActivateGAEvents = mConfigData.isGaEvents();
            if (mActivateGAEvents) {
                // The GA tracker is created only when the config enables events, using the
                // tracking id from that same config.
                mTrackerGAViews = GoogleAnalytics.getInstance(mContext).newTracker(mConfigData.getGaTrackingId());
            }
            // The host's launcher activity class is handed to ExceptionController together with
            // the crash flag. With no launch intent, no handler is installed.
            Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            if (launch != null) {
                try {
                    new ExceptionController(mContext, mConfigData.isCrashActivate())
                            .setDefaultUncaughtExceptionHandler(Class.forName(launch.getComponent().getClassName()));
                } catch (ClassNotFoundException e) {
                    Log.d(TAG, "Launcher not found " + e);
                }
            }
        }
        // Reached on success and on failure, but only if a listener was set before the response
        // arrived.
        if (mIConfigurationWSFinish != null) {
            mIConfigurationWSFinish.onFinishConfigurationWS(pEvent.ismSuccess());
        }
    }

    /**
     * Returns an empty string until a config has been downloaded or stored.
     */
    public String getMo2oConfigApp() {
        return mMo2oConfigApp;
    }


    /**
     * Comprobacion de version: muestra la alerta (opcional o forzada) en la actividad presente
     */
    public void doAlertVersionUpdate() {
        mApi.checkVersion(mApplication.getmAppId(), mApplication.getmAppVersion(), mSystem.getmOSPlatform()).enqueue(new Callback<VersionData>() {
            @Override
            public void onResponse(Call<VersionData> call, Response<VersionData> response) {
                // A non-2xx response becomes null, which showAlertVersion treats as nothing to
                // show.
                showAlertVersion(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<VersionData> call, Throwable t) {
                showAlertVersion(null);
            }
        });
    }

    /**
     * With no listener set, nothing happens at all. Otherwise the listener always gets
     * onAlertVersionShowed: false when there is no version data, no present activity, or an update
     * value that is neither optional nor forced. A forced update gets a one-button dialog; an
     * optional update also gets a continue button.
     */
    private void showAlertVersion(final VersionData pVersion) {
        if (mIAlertVersionAction == null) {
            return;
        }
        // Copied into a final local so the dialog's clicks report to the listener set at display
        // time, even if the setter is called again later.
        final IAlertVersionAction action = mIAlertVersionAction;
        final Activity activity = mApplicationLifecycle.getmActivityPresent();
        if (pVersion == null || activity == null
                || !(VersionData.UPDATE_OPTIONAL.equals(pVersion.getUpdate()) || VersionData.UPDATE_FORCED.equals(pVersion.getUpdate()))) {
            action.onAlertVersionShowed(false);
            return;
        }
        final boolean forced = VersionData.UPDATE_FORCED.equals(pVersion.getUpdate());
        final NotificationDialog dialog;
        if (forced) {
            dialog = new NotificationDialog(activity, 0, getString("mcm_version_title"), pVersion.getMessage(), getString("mcm_version_update"));
        } else {
            dialog = new NotificationDialog(activity, 0, getString("mcm_version_title"), pVersion.getMessage(), getString("mcm_version_update"), getString("mcm_version_continue"));
        }
        // Back presses and outside touches cannot close the dialog, so a forced alert can only be
        // left through its update button.
        dialog.setCancelable(false);
        dialog.setListener(new NotificationDialog.OnCLick() {
            @Override
            public void btn1Click() {
                // A forced dialog stays open after the store URL is opened, so returning to the
                // app still blocks it.
                if (!forced) {
                    dialog.dismiss();
                }
                openUrl(activity, pVersion.getUrl());
                action.onAlertVersionUpdate();
            }

            @Override
            public void btn2Click() {
                dialog.dismiss();
                action.onAlertVersionContinue();
            }
        });
        dialog.show();
        // Reported only after show has been called on the dialog.
        action.onAlertVersionShowed(true);
    }


    /**
     * Buzon de notificaciones
     */
    public void getNotificationsInbox(final INotificationsInbox pListener) {
        // The inbox is fetched for this app id and this device's persisted udid.
        mApi.getInbox(mApplication.getmAppId(), mDevice.getmDeviceUDID()).enqueue(new Callback<ArrayList<InboxNotificationMo2o>>() {
            @Override
            public void onResponse(Call<ArrayList<InboxNotificationMo2o>> call, Response<ArrayList<InboxNotificationMo2o>> response) {
                // The success flag is false on a non-2xx status or a null body. The listener is
                // called exactly once, on the main thread, and must not be null.
                pListener.onNotificationsInbox(new EventNotificationsInbox(response.isSuccessful() && response.body() != null, response.body()));
            }

            @Override
            public void onFailure(Call<ArrayList<InboxNotificationMo2o>> call, Throwable t) {
                pListener.onNotificationsInbox(new EventNotificationsInbox(false, null));
            }
        });
    }

    public void markNotificationAsRead(InboxNotificationMo2o pNotification) {
        // Marked as read locally before the request is sent, whatever the server answers; the
        // outcome is only logged and never retried.
        pNotification.setReadOnDevice("1");
        mApi.markAsRead(mApplication.getmAppId(), mDevice.getmDeviceUDID(), pNotification.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d(TAG, "Notification read " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d(TAG, "Notification read onFailure");
            }
        });
    }


    /**
     * Push recibido (MCMFirebaseMessagingService): se avisa a la app y se muestra
     */
    public void onMessageReceived(Map<String, String> pData) {
        final MCMNotification notification = new MCMNotification(pData);
        //Se guarda para asociar una venta posterior a la notificacion (TrackinEventTransaction)
        if (notification.getmNotificationId() != null) {
            mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString("notificationId", notification.getmNotificationId())
                    .putString("trackingId", notification.getmTrackingId())
                    .commit();
        }
        // Runs on the caller's thread and may block on the network, so this method must be called
        // off the main thread. The result is null when there is no image URL or the download
        // fails.
        final Bitmap picture = loadPicture(notification.getmImage());
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // setPackage limits the broadcast to receivers in this app.
                mContext.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(mContext.getPackageName()));
                // A present activity, set between its onResume and onStop, gets an in-app dialog;
                // otherwise a system notification is posted, and only that path uses the picture.
                Activity activity = mApplicationLifecycle.getmActivityPresent();
                if (activity != null) {
                    showNotificationDialog(activity, notification);
                } else {
                    showSystemNotification(notification, picture);
                }
            }
        });
    }

    /**
     * A notification with a URL gets open and close buttons; one without a URL gets a single close
     * button.
     */
    private void showNotificationDialog(final Activity pActivity, final MCMNotification pNotification) {
        final NotificationDialog dialog;
        if (pNotification.getmURL() != null) {
            dialog = new NotificationDialog(pActivity, 0, pNotification.getmTitle(), pNotification.getmMessage(), getString("mcm_notification_open"), getString("mcm_notification_close"));
        } else {
            dialog = new NotificationDialog(pActivity, 0, pNotification.getmTitle(), pNotification.getmMessage(), getString("mcm_notification_close"));
        }
        dialog.setListener(new NotificationDialog.OnCLick() {
            @Override
            public void btn1Click() {
                dialog.dismiss();
                if (pNotification.getmURL() != null) {
                    openUrl(pActivity, pNotification.getmURL());
                }
            }

            @Override
            public void btn2Click() {
                dialog.dismiss();
            }
        });
        // Runs on every dismissal, from either button or otherwise, and tells the activity only if
        // it implements INotificationClosed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (pActivity instanceof INotificationClosed) {
                    ((INotificationClosed) pActivity).onNotificationClosed(pNotification);
                }
            }
        });
        dialog.show();
    }

    private void showSystemNotification(MCMNotification pNotification, Bitmap pPicture) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels are required from Android O onward; older versions use the
        // channel-less builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString("mcm_notification_channel"), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(mContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        // Tapping the notification opens the app's launcher activity. With no launch intent, the
        // notification has no tap action.
        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(pNotification.getmTitle())
                .setContentText(pNotification.getmMessage())
                .setAutoCancel(true);
        if (launch != null) {
            // Every notification uses request code 0, so they all share one PendingIntent;
            // FLAG_IMMUTABLE is required on recent Android versions.
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (pPicture != null) {
            builder.setStyle(new BigPictureLongSummaryBuilder().bigPicture(pPicture).setSummaryText(pNotification.getmMessage()));
        }
        // Pushes with the same notification id replace each other. Example: two pushes without an
        // id both get id 0, so the second replaces the first.
        int id = pNotification.getmNotificationId() == null ? 0 : pNotification.getmNotificationId().hashCode();
        manager.notify(id, builder.build());
    }

    /**
     * Blocking download. Any exception yields null, and decodeStream also returns null for data it
     * cannot decode.
     */
    private Bitmap loadPicture(String pUrl) {
        if (pUrl == null) {
            return null;
        }
        try {
            // The stream is closed in the finally block even when decoding throws.
            InputStream in = new URL(pUrl).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.d(TAG, "Picture not loaded " + e);
            return null;
        }
    }

    private void openUrl(Activity pActivity, String pUrl) {
        try {
            // When no app can handle the URL, the failure is logged and nothing else happens.
            pActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)));
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "No activity for " + pUrl);
        }
    }

    private String getString(String pName) {
        // Resolves the string resource by name at runtime through Utils.getResourceIdentifier
        // rather than through a compiled R field.
        return mContext.getString(Utils.getResourceIdentifier(mContext, pName, "string"));
    }


    /**
     * Setter & getter
     */
    public void setmIAlertVersionAction(IAlertVersionAction mIAlertVersionAction) {
        // Only one listener is kept; a new one replaces the old and stays for every later version
        // check.
        this.mIAlertVersionAction = mIAlertVersionAction;
    }

    public void setmIConfigurationWSFinish(IConfigurationWSFinish mIConfigurationWSFinish) {
        // Kept for every later config download until replaced.
        this.mIConfigurationWSFinish = mIConfigurationWSFinish;
    }

    public RequestController getmRequest() {
        return mRequest;
    }

    public ApplicationLifecycleController getmApplicationLifecycle() {
        return mApplicationLifecycle;
    }

    public MobileSystemData getmSystem() {
        return mSystem;
    }

    public DeviceFeaturesData getmDevice() {
        return mDevice;
    }

    public ApplicationClientData getmApplication() {
        return mApplication;
    }

    public UserData getmUserData() {
        return mUserData;
    }

    public GCMData getmGCMData() {
        // Null until setmGCMData is called.
        return mGCMData;
    }

    public void setmGCMData(GCMData mGCMData) {
        this.mGCMData = mGCMData;
    }

    public String getGAUserId() {
        return mGAUserId;
    }

    public String getUserDoc() {
        return mUserDoc;
    }

    public boolean ismActivateGAEvents() {
        // Reflects the last successful config only; it is false before any.
        return mActivateGAEvents;
    }

    public com.google.android.gms.analytics.Tracker getmTrackerGAViews() {
        // Null unless a config with GA events enabled has been applied.
        return mTrackerGAViews;
    }
}
