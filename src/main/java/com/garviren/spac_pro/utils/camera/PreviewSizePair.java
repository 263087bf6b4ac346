/*
 * Pairs a camera preview size with a picture size of the same aspect ratio. Both are stored as gms
 * Size, whose text form such as "1920x1080" is what settings and tests use.
 */
package com.garviren.spac_pro.utils.camera;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

/**
 * A camera preview size with the picture size of the same aspect ratio (null when none matched).
 */
public final class PreviewSizePair {
    private final Size previewSize;
    private final Size pictureSize;

    public PreviewSizePair(Camera.Size previewSize, Camera.Size pictureSize) {
        // A null picture size stays null instead of being converted.
        this(new Size(previewSize.width, previewSize.height),
                pictureSize != null ? new Size(pictureSize.width, pictureSize.height) : null);
    }

    public PreviewSizePair(Size previewSize, Size pictureSize) {
        this.previewSize = previewSize;
        this.pictureSize = pictureSize;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public Size getPictureSize() {
        return pictureSize;
    }
}
