package com.garviren.spac_pro.ui.homescreen;

import android.os.AsyncTask;

/**
 * Writes the CSV off the main thread. The dialog is built in onPostExecute, which runs on the main
 * thread.
 */
public final class CsvDownloadTask extends AsyncTask<Void, Void, Void> {
    final HomeActivity activity;
    final okhttp3.ResponseBody data;

    CsvDownloadTask(HomeActivity homeActivity, okhttp3.ResponseBody p) {
        this.activity = homeActivity;
        this.data = p;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voids, "voids");
        HomeActivity.saveCsv(this.activity, this.data);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // With a file name of "parts", the message reads "parts.csv sucessfully downloaded."
        org.jetbrains.anko.AndroidDialogsKt.alert(this.activity,
                HomeActivity.getFileName(this.activity) + ".csv sucessfully downloaded.",
                null,
                new DownloadDoneDialogBuilder(this)).show();
    }
}
