/*
 * An Activity titled "crash" when created, whose clearState removes every entry in the app's
 * private "state" preferences file.
 */
package com.zenrivik.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class CrashHandler extends Activity {
    public static final String TAG = "CrashHandler";

    public void clearState() {
        SharedPreferences.Editor state = getSharedPreferences("state", Context.MODE_PRIVATE).edit();
        state.clear();
        // commit writes to storage before returning, unlike apply.
        state.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("crash");
    }
}
