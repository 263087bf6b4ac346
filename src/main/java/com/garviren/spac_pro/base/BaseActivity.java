/*
 * Base activity that plays a slide-in animation whenever startActivity is called and a slide-out
 * one whenever finish is called, and builds the shared please-wait dialog.
 */
package com.garviren.spac_pro.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garviren.spac_pro.R;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    private final void applyForwardTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private final void applyBackTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @SuppressLint("InflateParams")
    public final AlertDialog createLoadingDialog(Context ctx) {
        View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog, null);
        View findViewById = dialogView.findViewById(R.id.message);
        ((TextView) findViewById).setText(getString(R.string.please_wait));
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(dialogView);
        // Back press and outside touches cannot cancel it, so the caller that shows it must also
        // dismiss it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // Returned unshown; callers decide when to show and dismiss it.
        return dialog;
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition takes effect only when called right after finish or
        // startActivity, hence this order.
        applyBackTransition();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        applyForwardTransition();
    }
}
