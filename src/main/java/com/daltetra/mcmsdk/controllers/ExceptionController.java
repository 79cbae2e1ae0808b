/*
 * Installs a process-wide handler for uncaught exceptions, but only when crash handling was
 * switched on in the constructor. On a crash, the handler copies the throwable's class name,
 * message and stack trace into a new ExceptionData and sends it as XML through the Tracker's
 * request controller. A private SharedPreferences file, named after the package, keeps the time of
 * the last restart and a running crash count. If that restart was more than RESTART_MINUTES ago,
 * an alarm relaunches the given activity; otherwise the app just closes. Either way the process is
 * then killed.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.daltetra.mcmsdk.datamodel.ExceptionData;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Clase que controla las excepciones de usuario
 */
public class ExceptionController {
    public static final String TAG = ExceptionController.class.getSimpleName();


    /**
     * Características de la clase
     */
    //Objeto de excepciones encapsulado
    private ExceptionData mExceptionData;
    //Restart value
    private static final int RESTART_MINUTES = 1;
    //Pointer context
    private Context mContext;
    //Pointer crash activate
    private boolean mCrashActivate;

    //Constructor
    public ExceptionController(final Context pContext, final boolean pCrashActivate) {
        this.mContext = pContext;
        this.mCrashActivate = pCrashActivate;
    }


    /**
     * Metodo para determinar  el handle para controlar excepciones no capturadas
     *
     * @param pActivity to run
     */
    public void setDefaultUncaughtExceptionHandler(final Class<?> pActivity) {
        // When false, no handler is installed and whatever default handler was already set stays
        // in effect.
        if (mCrashActivate) {
            Intent intentHome = new Intent(mContext, pActivity);
            // The PendingIntent is built up front, at install time, so the crash path only has to
            // schedule it; FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this
            // intent's extras.
            final PendingIntent pendingIntentHome = PendingIntent.getActivity(mContext, 0, intentHome, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Replaces the default handler for all threads; the earlier handler is not called from
            // here.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread pthread, Throwable pe) {
                    try {
                        Tracker tracker = Tracker.getInstance(mContext);
                        mExceptionData = new ExceptionData(mContext);
                        final StringWriter writer = new StringWriter();
                        final PrintWriter printWriter = new PrintWriter(writer);
                        pe.printStackTrace(printWriter);
                        final String stacktrace = writer.toString();
                        // getMessage can be null, and that null goes straight into the
                        // ExceptionData.
                        final String message = pe.getMessage();
                        final String nameException = pe.getClass().getName();
                        mExceptionData.setmStack(stacktrace);
                        mExceptionData.setmMessage(message);
                        mExceptionData.setmNameException(nameException);
                        SharedPreferences sPrefs = mContext.getSharedPreferences(mContext.getPackageName() + "_mo2o_exceptions", mContext.MODE_PRIVATE);
                        long timestamp = System.currentTimeMillis();
                        // With no earlier record the stored time defaults to 0, so the first crash
                        // always takes the restart branch.
                        long t = sPrefs.getLong("uncaught_exception_timestamp", 0);
                        int n = sPrefs.getInt("uncaught_exception_number", 0);
                        SharedPreferences.Editor e = sPrefs.edit();
                        Log.d("DEBUG", "Exception captured");

                        tracker.getmRequest().sendRequestException(RequestController.REQUEST_EXCEPTION, mExceptionData.serializeExceptionToXML());
                        // Example: crash at 1,000,000 ms with a 60,000 ms window restarts only if
                        // the last restart was before 940,000 ms; a crash within a minute of a
                        // restart closes the app instead.
                        if (t < (timestamp - RESTART_MINUTES * 60 * 1000)) {
                            e.putLong("uncaught_exception_timestamp", timestamp);
                            e.putInt("uncaught_exception_number", n + 1);
                            // commit writes synchronously, so the new time and count are on disk
                            // before the process is killed below.
                            e.commit();
                            AlarmManager mgr = (AlarmManager) mContext.getSystemService(mContext.ALARM_SERVICE);
                            // An RTC alarm 1 ms ahead fires almost at once and relaunches the
                            // activity in a new process after this one is killed.
                            mgr.set(mgr.RTC, System.currentTimeMillis() + 1, pendingIntentHome);
                            Log.e(TAG, "Application restarted after uncaught exception");
                            Log.e(TAG, stacktrace);
                        } else {
                            // Only the count grows here; the timestamp keeps pointing at the last
                            // restart, so the window is measured from that restart.
                            e.putInt("uncaught_exception_number", n + 1);
                            e.commit();
                            Log.e(TAG, "Application closed by uncaught exception");
                            Log.e(TAG, stacktrace);
                        }
                    } catch (Exception pe1) {
                        // Any failure while reporting is only logged, so the process is still
                        // killed below.
                        Log.e(TAG, pe1.getMessage());
                    }
                    // Ends the process on every path through the handler, whether or not the
                    // report succeeded.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });

        }
    }

}
