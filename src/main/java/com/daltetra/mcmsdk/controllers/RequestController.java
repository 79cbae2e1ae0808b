package com.daltetra.mcmsdk.controllers;

import android.content.Context;

import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.jobs.EventJob;
import com.daltetra.mcmsdk.io.jobs.ExceptionJob;
import com.daltetra.mcmsdk.io.jobs.RegiserGCMJob;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;

/**
 * Peticiones al servidor a traves de la cola de trabajos.
 * Tipos: 1 excepcion, 2 registro del dispositivo, 5 transaccion
 */
public class RequestController {

    public static final int REQUEST_EXCEPTION = 1;
    public static final int REQUEST_REGISTER = 2;
    public static final int REQUEST_TRANSACTION = 5;

    private Context mContext;
    private Mo2oApi mApi;
    private JobManager mJobManager;

    public RequestController(Context pContext, Mo2oApi pApi) {
        this.mContext = pContext;
        this.mApi = pApi;
        this.mJobManager = new JobManager(pContext);
    }

    public void sendRequestException(int pType, String pData) {
        addJob(new ExceptionJob(mApi, pData), true);
    }

    /**
     * pEnqueue: el trabajo se anade a la cola en segundo plano; si no, se anade antes de volver
     */
    public void sendRequest(int pType, Object pData, boolean pEnqueue) {
        switch (pType) {
            case REQUEST_REGISTER:
                addJob(new RegiserGCMJob(mApi, mContext), pEnqueue);
                break;
            case REQUEST_TRANSACTION:
                addJob(new EventJob(mApi, pType, pData), pEnqueue);
                break;
        }
    }

    private void addJob(Job pJob, boolean pEnqueue) {
        if (pEnqueue) {
            mJobManager.addJobInBackground(pJob);
        } else {
            mJobManager.addJob(pJob);
        }
    }
}
