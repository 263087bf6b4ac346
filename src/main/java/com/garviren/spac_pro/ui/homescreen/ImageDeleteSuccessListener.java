package com.garviren.spac_pro.ui.homescreen;

import android.widget.Toast;

/**
 * Closes the loading dialog before the short confirmation toast, so the spinner is never left up
 * after success.
 */
final class ImageDeleteSuccessListener<TResult> implements d.d.a.a.i.g_2<Void> {
    final PartDataDetailsActivity activity;
    
    
    ImageDeleteSuccessListener(final PartDataDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void c(final Void result) {
        PartDataDetailsActivity.getLoadingDialog(this.activity).dismiss();
        final Toast show = Toast.makeText(this.activity, (CharSequence)"Image has beed removed from database", 0);
        show.show();
    }
}
