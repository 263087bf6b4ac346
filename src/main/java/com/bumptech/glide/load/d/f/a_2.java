package com.bumptech.glide.load.d.f;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.H;
import com.bumptech.glide.load.j_2;

import java.io.ByteArrayOutputStream;

/**
 * An {@link e_2} that converts {@link Bitmap}s to byte arrays using
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class a_2 implements e_2<Bitmap, byte[]> {
    private final Bitmap.CompressFormat a;
    private final int b;

    public a_2() {
        // Defaults to JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress
        // accepts.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public a_2(Bitmap.CompressFormat format, int quality) {
        this.a = format;
        this.b = quality;
    }

    @Override
    public H<byte[]> a(H<Bitmap> toTranscode, j_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        // The bitmap is fully encoded here before toTranscode.b() is called, so keep this order.
        bitmap.compress(a, b, os);
        toTranscode.b();
        return new com.bumptech.glide.load.d.b.b_2(os.toByteArray());
    }
}
