/*
 * Records, for each logon id, when it was marked as used, and counts an id as recent while that
 * time is at most 29 whole days away from now. Days are truncated, so an entry 29 days and 23
 * hours old is still recent while one 30 days old is not. Because of Math.abs, future timestamps
 * are measured the same way. markUserUsed stores a new time only for ids that are not recent, so
 * the first mark in a window is kept.
 */
package com.ralvilix.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LastUsersData
{

    @Keep
    @SerializedName("userList")
    public HashMap<String, Long> userList;

    public boolean isUserRecent(String logonId)
    {
        if (userList != null && userList.get(logonId) != null)
        {
            long difference = Math.abs(System.currentTimeMillis() - userList.get(logonId));
            long dateDifference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            return dateDifference <= 29L;
        }
        else
            return false;
    }

    public void markUserUsed(String logonId)
    {
        if (userList == null)
            userList = new HashMap<>();
        if (!isUserRecent(logonId))
            userList.put(logonId, System.currentTimeMillis());
    }
}
