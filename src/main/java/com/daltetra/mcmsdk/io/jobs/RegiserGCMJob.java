/*
 * Job that registers this device's push token with the server once the network is available. onRun
 * reads the Tracker singleton when the job runs, not when it was queued. From it, the job gathers
 * device, application, system, location and user fields and sends them in one
 * Mo2oApi.registerDevice call.
 */
package com.daltetra.mcmsdk.io.jobs;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegiserGCMJob extends Job {

    private Mo2oApi mo2oApi;
    private Context mContext;

    public RegiserGCMJob(Mo2oApi mo2oApi, Context context) {
        super(new Params(1).requireNetwork());
        this.mContext = context;
        this.mo2oApi = mo2oApi;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        final Tracker tracker = Tracker.getInstance(mContext);
        Log.d("Register GCM", "Sending job...Token: " + tracker.getmGCMData().getRegId());

        // A null GA user id or user document is replaced by an empty string, so the call always
        // gets a string for these two; every other value is passed exactly as the Tracker returns
        // it, null included.
        String gaUserId = tracker.getGAUserId() == null ? "" : tracker.getGAUserId();
        String userDoc = tracker.getUserDoc() == null ? "" : tracker.getUserDoc();
        Call<Void> call = mo2oApi.registerDevice(tracker.getmDevice().getmDeviceUDID(), tracker.getmGCMData().getRegId(), tracker.getmApplication().getmAppId()
                , tracker.getmApplication().getmLanguageCode(), tracker.getmDevice().getmDeviceBrand(), tracker.getmDevice().getmDeviceModel(), tracker.getmSystem().getmOSPlatform()
                , tracker.getmSystem().getmOSKernel(), tracker.getmApplication().getmAppVersion(), tracker.getmUserData().getLatitude(), tracker.getmUserData().getLongitude(),
                tracker.getmApplication().getmContryCode(), Utils.isTablet(mContext), "6.0.2", gaUserId, userDoc);
        // The call runs asynchronously and its result is only logged, so a failed registration is
        // neither retried nor reported back to the Tracker.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Register GCM response " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Register GCM response onFailure ");
            }
        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A throwable from onRun, for example when Tracker data is missing, ends the job without
        // it being run again.
        return false;
    }
}
