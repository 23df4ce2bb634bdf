package com.alexii.j2v8debugger;

import java.util.Collection;

/**
 * STAND-IN for the J2V8 DevTools debugger's script source hook (a JitPack-only library; see
 * StethoHelper).
 */
public interface ScriptSourceProvider {
    String getSource(String scriptId);

    Collection<String> getAllScriptIds();
}
