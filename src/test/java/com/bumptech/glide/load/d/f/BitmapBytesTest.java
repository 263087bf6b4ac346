/*
 * Makes an 8 x 6 bitmap filled with red, wraps it in a BitmapResource backed by a
 * BitmapPoolAdapter, hands it to a_2().transcode with default Options and inspects the byte
 * resource returned. The test passes only when those bytes open with the two JPEG marker bytes,
 * decode back through BitmapFactory to a bitmap 8 pixels wide, and the source bitmap has been
 * recycled.
 */
package com.bumptech.glide.load.d.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bitmap transcoder gives the JPEG bytes of a bitmap resource and recycles the resource. */
@RunWith(RobolectricTestRunner.class)
public class BitmapBytesTest {
    @Test
    public void transcodesBitmapToJpegBytes() {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Resource<byte[]> bytes = new a_2().transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
        byte[] jpeg = bytes.get();
        // Every JPEG stream begins with the bytes 0xFF 0xD8, so these two checks tell a JPEG from
        // raw pixel data.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(8, decoded.getWidth());
        // Checked last because the source bitmap must be recycled after its bytes were taken, not
        // merely read.
        assertTrue(bitmap.isRecycled());
    }
}
