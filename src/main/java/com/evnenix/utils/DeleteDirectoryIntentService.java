/*
 * Deletes a directory on the IntentService worker thread, taking the directory name, a list of
 * excepted directories and a delete-parent flag from the intent and handing all three to
 * SpanUtils.deleteDirectory.
 */
package com.evnenix.utils;

import android.app.IntentService;
import android.content.Intent;

import app.navigation.SpanUtils;

import java.util.ArrayList;

public class DeleteDirectoryIntentService extends IntentService {

    public DeleteDirectoryIntentService()
    {
        super("DeleteDirectoryIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        final String directoryName = intent.getStringExtra("DIRECTORY_NAME");
        // An intent without this extra falls back to false, so the parent directory is kept unless
        // the caller asks otherwise.
        final boolean shouldDeleteParentDirectory = intent.getBooleanExtra("SHOULD_DELETE_PARENT_DIRECTORY", false);
        SpanUtils.deleteDirectory(directoryName, (ArrayList<String>) intent.getSerializableExtra("EXCEPTED_DIRECTORIES"),
                shouldDeleteParentDirectory);

    }


}
