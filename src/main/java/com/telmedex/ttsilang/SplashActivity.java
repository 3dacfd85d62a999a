package com.telmedex.ttsilang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher. The package check opens MainActivity on a match, or shows its blocking dialog.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, which an AppCompatActivity needs before it can show a dialog.
        AntiCloneByIlusiCode.setAntiCloneSplash(this);
    }
}
