/*
 * Turns a bitmap resource into a byte-array resource by compressing it with a fixed format and
 * quality, then recycles the source resource and wraps the encoded bytes.
 */
package com.bumptech.glide.load.d.f;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

/**
 * An {@link e_2} that converts {@link Bitmap}s to byte arrays using
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class a_2 implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * Format and quality are passed unchanged to Bitmap.compress on every transcode call.
     */
    private final Bitmap.CompressFormat a;
    private final int b;

    public a_2() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public a_2(Bitmap.CompressFormat format, int quality) {
        this.a = format;
        this.b = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(a, b, os);
        // Recycling must come after compress: once the resource is recycled its bitmap may be
        // released or reused, so the bytes are written first.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
