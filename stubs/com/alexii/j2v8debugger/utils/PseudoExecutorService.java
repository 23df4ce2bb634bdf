package com.alexii.j2v8debugger.utils;

import android.content.Context;

import com.eclipsesource.v8.V8;

/**
 * STAND-IN for the J2V8 DevTools debugger's executor (see com.alexii.j2v8debugger.StethoHelper).
 */
public class PseudoExecutorService {
    public final Context context;
    public V8 runtime;

    public PseudoExecutorService(Context context) {
        this.context = context;
    }
}
