/*
 * Handles a tap in the image-source list on the part-details screen by comparing the tapped
 * entry's text with three fixed labels: Take Photo starts capture, Choose from Gallery opens the
 * picker, Cancel dismisses the dialog.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    final PartDataDetailsActivity activity;
    
    final CharSequence[] sequences;
    
    
    ImageSourceClickListener(final PartDataDetailsActivity activity, final CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // which indexes the array the list was built from. An entry whose text matches none of the
        // three labels does nothing.
        if (Intrinsics.areEqual(this.sequences[which], "Take Photo")) {
            PartDataDetailsActivity.captureImageFor(this.activity);
        }
        else if (Intrinsics.areEqual(this.sequences[which], "Choose from Gallery")) {
            PartDataDetailsActivity.launchImagePicker(this.activity);
        }
        else if (Intrinsics.areEqual(this.sequences[which], "Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
