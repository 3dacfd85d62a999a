/*
 * Checks that the app runs under one fixed package name. On a match it only logs; the splash
 * variant also opens MainActivity after a delay. On a mismatch it shows a dialog that cannot be
 * cancelled, and its one button closes the app's activities. The context passed in must be an
 * Activity, since the button and the delayed task cast it to one.
 */
package com.telmedex.ttsilang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

public class AntiCloneByIlusiCode {
    /**
     * The package name the check compares against; it is public and not final, so callers can
     * change it before a check runs.
     */
    public static String yourpakagename = "com.belicode.ttsandroid";
    /**
     * The delay in milliseconds before the splash variant moves on: 2000 ms is two seconds.
     */
    private static int SPLASH_TIME_OUT=2000;
    /**
     * On success this starts no activity, so the caller stays on screen and carries on.
     */
    public static void setAntiClone(final Context context){
        String pkg = context.getPackageName();
        if (pkg.equals(yourpakagename)){
            Log.e("SUCCESS","SUCCESS INSTALL");
        }else {
            // With setCancelable(false), back presses and outside touches leave the dialog open.
            // The button is the only way out, and finishAffinity closes this activity together
            // with the ones below it in the same task.
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setMessage("Harap Tunggu").setCancelable(false)
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        @SuppressLint("NewApi")
                        public void onClick(DialogInterface dialog, int id) {
                            ((Activity)context).finish();
                            ((Activity)context).finishAffinity();
                        }
                    })
                    .show();
        }
    }
    public static void setAntiCloneSplash(final Context context){
        String pkg = context.getPackageName();
        if (pkg.equals(yourpakagename)) {
            // The Handler binds to the calling thread's Looper, so this must be called on a thread
            // that has one. After the delay it starts MainActivity and finishes the splash, so
            // back does not return to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i=new Intent(context, MainActivity.class);
                    context.startActivity(i);
                    ((Activity) context).finish();
                }
            }, SPLASH_TIME_OUT);
            // This log is written right away, before the delayed start runs.
            Log.e("SUCCESS", "SUCCESS INSTALL");
        }else {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setMessage("Harap Tunggu").setCancelable(false)
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        @SuppressLint("NewApi")
                        public void onClick(DialogInterface dialog, int id) {
                            ((Activity)context).finish();
                            ((Activity)context).finishAffinity();
                        }
                    })
                    .show();
        }
    }
}
