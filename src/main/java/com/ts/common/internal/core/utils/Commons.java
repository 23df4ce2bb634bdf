/*
 * Reads Android system properties by running the getprop command, and uses them together with
 * Build.MANUFACTURER to detect a particular vendor's device and UI layer.
 */
package com.ts.common.internal.core.utils;

import android.os.Build;
import android.text.TextUtils;

import com.ts.common.internal.core.logger.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Commons
{
    public static final String TAG = Log.getLogTag(Commons.class);

    public static boolean isMiUi()
    {
        // True only when the property exists with a non-empty value; a null result from
        // getSystemProperty counts as false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isXiaomiDevice()
    {
        return Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");
    }

    public static String getSystemProperty(String propName)
    {
        String line;
        BufferedReader input = null;
        try
        {
            // Spawns a separate process on every call, and only the first line of its output is
            // kept as the value.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        }
        catch (IOException ex)
        {
            // Returns null on I/O failure; readLine also yields null when the command prints
            // nothing.
            return null;
        }
        finally
        {
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    Log.w(TAG, "failed to close property reader", e);
                }
            }
        }
        return line;
    }
}
