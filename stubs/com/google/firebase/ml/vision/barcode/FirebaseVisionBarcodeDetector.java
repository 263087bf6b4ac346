// Stand-in for Firebase ML Vision's FirebaseVisionBarcodeDetector: decodes every barcode in a frame
// with ZXing core on its own thread and answers with a play-services task.
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseVisionBarcodeDetector implements Closeable {
    private static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);

    static {
        FORMATS.put(BarcodeFormat.CODE_128, FirebaseVisionBarcode.FORMAT_CODE_128);
        FORMATS.put(BarcodeFormat.CODE_39, FirebaseVisionBarcode.FORMAT_CODE_39);
        FORMATS.put(BarcodeFormat.CODE_93, FirebaseVisionBarcode.FORMAT_CODE_93);
        FORMATS.put(BarcodeFormat.CODABAR, FirebaseVisionBarcode.FORMAT_CODABAR);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, FirebaseVisionBarcode.FORMAT_DATA_MATRIX);
        FORMATS.put(BarcodeFormat.EAN_13, FirebaseVisionBarcode.FORMAT_EAN_13);
        FORMATS.put(BarcodeFormat.EAN_8, FirebaseVisionBarcode.FORMAT_EAN_8);
        FORMATS.put(BarcodeFormat.ITF, FirebaseVisionBarcode.FORMAT_ITF);
        FORMATS.put(BarcodeFormat.QR_CODE, FirebaseVisionBarcode.FORMAT_QR_CODE);
        FORMATS.put(BarcodeFormat.UPC_A, FirebaseVisionBarcode.FORMAT_UPC_A);
        FORMATS.put(BarcodeFormat.UPC_E, FirebaseVisionBarcode.FORMAT_UPC_E);
        FORMATS.put(BarcodeFormat.PDF_417, FirebaseVisionBarcode.FORMAT_PDF417);
        FORMATS.put(BarcodeFormat.AZTEC, FirebaseVisionBarcode.FORMAT_AZTEC);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-detector");
        thread.setDaemon(true);
        return thread;
    });

    public FirebaseVisionBarcodeDetector() {
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(final FirebaseVisionImage image) {
        return Tasks.call(executor, new Callable<List<FirebaseVisionBarcode>>() {
            @Override
            public List<FirebaseVisionBarcode> call() {
                return decode(image.getBitmap());
            }
        });
    }

    @Override
    public void close() throws IOException {
        executor.shutdown();
    }

    /**
     * Decoding runs through ZXing's multi-barcode reader with TRY_HARDER over the thirteen mapped
     * formats, not through the ML Kit model. Which codes are found, and how small or damaged ones
     * fare, can therefore differ from the real detector. A frame with no code gives an empty list,
     * as in Firebase ML Vision.
     */
    private static List<FirebaseVisionBarcode> decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<>(FORMATS.keySet()));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return barcodes;
        }
        for (Result result : results) {
            barcodes.add(new FirebaseVisionBarcode(result.getText(), FORMATS.get(result.getBarcodeFormat()), boundingBox(result, image)));
        }
        return barcodes;
    }

    /**
     * Firebase ML Vision reports a box from its model, but this stub estimates one from ZXing's
     * result points. A code without points gets a null box. A QR code's box is pushed out 3.5
     * modules from its finder centres. A 1D code's box is grown along its row to the outer bars,
     * then up and down over rows where at least 9 pixels in 10 match. For example, a 100 pixel
     * wide box needs 90 matching pixels per row. If binarization fails, the box is one row high.
     */
    private static Rect boundingBox(Result result, BinaryBitmap image) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null || points.length == 0) {
            return null;
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i++) {
            ResultPoint point = points[i];
            // A QR code's first three points are the centres of its finder patterns, 3.5 modules
            // inside its corners.
            float margin = result.getBarcodeFormat() == BarcodeFormat.QR_CODE && i < 3 ? 3.5f * moduleSize(image, point) : 0;
            left = Math.min(left, point.getX() - margin);
            top = Math.min(top, point.getY() - margin);
            right = Math.max(right, point.getX() + margin);
            bottom = Math.max(bottom, point.getY() + margin);
        }
        Rect box = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        if (points.length == 2) {
            // A 1D code is read along one row, its two points the centres of its start and stop
            // patterns: its box spans from its first to its last bar on that row, and the rows
            // above and below that show the same bars.
            try {
                BitMatrix matrix = image.getBlackMatrix();
                int row = Math.max(0, Math.min(box.top, matrix.getHeight() - 1));
                int module = narrowestRun(matrix, row, box.left, box.right);
                box.left = outerBar(matrix, row, box.left, -1, module);
                box.right = outerBar(matrix, row, box.right, 1, module) + 1;
                int first = row;
                while (first > 0 && sameBars(matrix, box, row, first - 1)) {
                    first--;
                }
                int last = row;
                while (last < matrix.getHeight() - 1 && sameBars(matrix, box, row, last + 1)) {
                    last++;
                }
                box.top = first;
                box.bottom = last + 1;
            } catch (NotFoundException e) {
                box.bottom = box.top + 1;
            }
        }
        return box;
    }

    // A finder pattern's centre square is 3 modules wide.
    private static float moduleSize(BinaryBitmap image, ResultPoint point) {
        try {
            BitMatrix matrix = image.getBlackMatrix();
            int x = Math.round(point.getX());
            int y = Math.round(point.getY());
            if (x < 0 || y < 0 || x >= matrix.getWidth() || y >= matrix.getHeight() || !matrix.get(x, y)) {
                return 0;
            }
            int from = x;
            while (from > 0 && matrix.get(from - 1, y)) {
                from--;
            }
            int to = x;
            while (to < matrix.getWidth() - 1 && matrix.get(to + 1, y)) {
                to++;
            }
            return (to - from + 1) / 3f;
        } catch (NotFoundException e) {
            return 0;
        }
    }

    // The narrowest whole bar or space between the two points: one module.
    private static int narrowestRun(BitMatrix matrix, int row, int from, int to) {
        int narrowest = Integer.MAX_VALUE;
        int start = -1;
        for (int x = Math.max(0, from) + 1; x <= Math.min(matrix.getWidth() - 1, to); x++) {
            if (matrix.get(x, row) != matrix.get(x - 1, row)) {
                if (start >= 0) {
                    narrowest = Math.min(narrowest, x - start);
                }
                start = x;
            }
        }
        return narrowest == Integer.MAX_VALUE ? 1 : narrowest;
    }

    // Walks from a pattern's centre outward to the code's outermost bar: the quiet zone beyond it is
    // a white run of more than 6 modules, wider than any space inside a 1D code (at most 4).
    private static int outerBar(BitMatrix matrix, int row, int x, int step, int module) {
        int outer = Math.max(0, Math.min(matrix.getWidth() - 1, x));
        int white = 0;
        for (int i = outer; i >= 0 && i < matrix.getWidth() && white <= 6 * module; i += step) {
            if (matrix.get(i, row)) {
                outer = i;
                white = 0;
            } else {
                white++;
            }
        }
        return outer;
    }

    private static boolean sameBars(BitMatrix matrix, Rect box, int row, int other) {
        int from = Math.max(0, box.left);
        int to = Math.min(matrix.getWidth() - 1, box.right);
        int same = 0;
        for (int x = from; x <= to; x++) {
            if (matrix.get(x, row) == matrix.get(x, other)) {
                same++;
            }
        }
        return same * 10 >= (to - from + 1) * 9;
    }
}
