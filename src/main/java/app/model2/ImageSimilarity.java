package app.model2;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class ImageSimilarity {
    /**
     * This returns the share of equal raw pixel bytes, from 0 to 1. Null bitmaps, and bitmaps that
     * differ in size or in row byte width, give 0. For example, 75 equal bytes out of 100 gives 0.75.
     */
    public static float getSimilarity(Bitmap image1, Bitmap image2) {
        if (image1 == null || image2 == null)
            return 0f;
        if (image1.getWidth() != image2.getWidth() || image1.getHeight() != image2.getHeight()
                || image1.getRowBytes() != image2.getRowBytes()) {
            return 0f;
        }
        // The buffer covers every row at its full row byte width, so any row padding bytes are
        // counted too.
        ByteBuffer b1 = ByteBuffer.allocate(image1.getHeight() * image1.getRowBytes());
        image1.copyPixelsToBuffer(b1);
        ByteBuffer b2 = ByteBuffer.allocate(image2.getHeight() * image2.getRowBytes());
        image2.copyPixelsToBuffer(b2);

        byte[] bytes1 = b1.array();
        byte[] bytes2 = b2.array();
        int total = bytes1.length;
        int count = 0;
        for (int i = 0; i < total; i++) {
            if (bytes1[i] == bytes2[i])
                count++;
        }

        return (float) count / total;
    }

    /**
     * This returns the share of bytes that are zero. For example, 40 zero bytes out of 160 gives
     * 0.25.
     */
    public static float getBlankRatio(Bitmap image) {
        if (image == null)
            return 0f;
        ByteBuffer b1 = ByteBuffer.allocate(image.getHeight() * image.getRowBytes());
        image.copyPixelsToBuffer(b1);
        byte[] bytes1 = b1.array();
        int total = bytes1.length;
        int count = 0;
        for (int i = 0; i < total; i++) {
            if (bytes1[i] == 0)
                count++;
        }
        return (float) count / total;
    }
}
