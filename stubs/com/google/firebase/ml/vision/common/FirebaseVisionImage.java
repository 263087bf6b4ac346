// Stand-in for Firebase ML Vision's FirebaseVisionImage: an NV21 camera frame; getBitmap gives it
// as an upright ARGB bitmap (turned by the metadata's rotation), which the detector decodes.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    private final ByteBuffer data;
    private final FirebaseVisionImageMetadata metadata;
    private Bitmap bitmap;

    private FirebaseVisionImage(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    /**
     * Bytes are always read as NV21 at the metadata's size; Firebase ML Vision takes the layout,
     * NV21 or YV12, from the metadata's format.
     */
    public static FirebaseVisionImage fromByteBuffer(ByteBuffer byteBuffer, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(byteBuffer, metadata);
    }

    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            int width = metadata.getWidth();
            int height = metadata.getHeight();
            int rotation = metadata.getRotation();
            byte[] nv21 = new byte[data.remaining()];
            data.duplicate().get(nv21);
            boolean turned = rotation % 2 == 1;
            int outWidth = turned ? height : width;
            int outHeight = turned ? width : height;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int lum = nv21[y * width + x] & 0xff;
                    int uv = width * height + (y >> 1) * width + (x & ~1);
                    int v = (nv21[uv] & 0xff) - 128;
                    int u = (nv21[uv + 1] & 0xff) - 128;
                    int r = clamp(Math.round(lum + 1.402f * v));
                    int g = clamp(Math.round(lum - 0.344f * u - 0.714f * v));
                    int b = clamp(Math.round(lum + 1.772f * u));
                    // Where the frame's pixel lands once the frame is turned clockwise by rotation * 90.
                    int outX = x;
                    int outY = y;
                    if (rotation == FirebaseVisionImageMetadata.ROTATION_90) {
                        outX = height - 1 - y;
                        outY = x;
                    } else if (rotation == FirebaseVisionImageMetadata.ROTATION_180) {
                        outX = width - 1 - x;
                        outY = height - 1 - y;
                    } else if (rotation == FirebaseVisionImageMetadata.ROTATION_270) {
                        outX = y;
                        outY = width - 1 - x;
                    }
                    pixels[outY * outWidth + outX] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            bitmap = Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
