/*
 * Queued job that sends one tracking event: it keeps the API, the integer type and the event body,
 * and when the queue runs it issues sendEvent. The queue holds it at priority 1 and starts it only
 * with a network connection. The request is enqueued asynchronously, so onRun returns at once and
 * the outcome, success or failure, is only logged.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventJob extends Job {

    private Mo2oApi mo2oApi;
    private int mType;
    private Object mEvent;

    public EventJob(Mo2oApi mo2oApi, int type, Object event) {
        super(new Params(1).requireNetwork());
        this.mo2oApi = mo2oApi;
        this.mType = type;
        this.mEvent = event;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // onRun finishes as soon as the call is queued, so the job counts as done even if the
        // request later fails; nothing retries it.
        Call<Void> call = mo2oApi.sendEvent(mType, mEvent);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d(Tracker.TAG, "Event " + mType + " sent " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d(Tracker.TAG, "Event " + mType + " sent onFailure");
            }
        });
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A throwable from onRun is not retried; the job is dropped.
        return false;
    }
}
