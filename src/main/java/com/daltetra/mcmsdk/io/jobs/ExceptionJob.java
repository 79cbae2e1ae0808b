/*
 * Job-queue job that sends an exception payload string through Mo2oApi.sendException. Params(1)
 * gives it priority 1, and requireNetwork holds the job until a connection is available.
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

public class ExceptionJob extends Job {


    private Mo2oApi mo2oApi;
    private String mData;

    public ExceptionJob(Mo2oApi mo2oApi, String data) {
        super(new Params(1).requireNetwork());
        this.mo2oApi = mo2oApi;
        this.mData = data;
    }


    @Override
    public void onAdded() {
        Log.d("Exception  job on added");
    }

    @Override
    public void onRun() throws Throwable {
        Log.d("Exception job on onRun");
        Call<Void> call = mo2oApi.sendException(mData);
        // enqueue runs the Retrofit call asynchronously and onRun returns right away, so the job
        // counts as finished before any response arrives; the response code and any failure are
        // only logged.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("Exception job on onRun" + response.code());
                Log.d(Tracker.TAG, "Exception sent " + response.code());

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d(Tracker.TAG, "Exception sent onFailure");
                Log.d("Exception job on onFailure");

            }
        });


    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a throwable from onRun ends the job without a retry.
        return false;
    }
}
