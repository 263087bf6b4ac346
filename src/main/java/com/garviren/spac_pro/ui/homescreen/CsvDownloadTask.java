/*
 * Passes a downloaded CSV response body to HomeActivity.saveCsv on a background thread. When that
 * work ends, it shows an alert on the main thread that names the file and offers Open and Dismiss
 * buttons from DownloadDoneDialogBuilder.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.os.AsyncTask;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.jetbrains.anko.AndroidDialogsKt;

public final class CsvDownloadTask extends AsyncTask<Void, Void, Void> {
    final HomeActivity activity;
    final ResponseBody data;

    CsvDownloadTask(HomeActivity homeActivity, ResponseBody p) {
        this.activity = homeActivity;
        this.data = p;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Intrinsics.checkNotNullParameter(voids, "voids");
        HomeActivity.saveCsv(this.activity, this.data);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so the alert must be shown here and not in
        // doInBackground. The message is the activity's file name followed by .csv.
        AndroidDialogsKt.alert(this.activity,
                HomeActivity.getFileName(this.activity) + ".csv sucessfully downloaded.",
                null,
                new DownloadDoneDialogBuilder(this)).show();
    }
}
