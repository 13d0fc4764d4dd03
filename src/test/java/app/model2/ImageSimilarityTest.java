/*
 * Checks two pixel-byte measures. Similarity is the share of equal bytes between two bitmaps, and
 * it is 0 for a null bitmap, another size or another pixel format. Blank ratio is the share of
 * bytes that are zero.
 */
package app.model2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageSimilarityTest {

    /**
     * ARGB_8888 stores four bytes per pixel, so a 2 by 2 bitmap has 16 bytes to compare.
     */
    static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void similarityIsShareOfEqualBytes() {
        Bitmap red = filled(2, 2, Color.RED);
        assertEquals(1f, ImageSimilarity.getSimilarity(red, filled(2, 2, Color.RED)), 0f);

        // One of four pixels turns cyan: its three colour bytes differ, alpha stays, 13 of 16 equal
        Bitmap changed = filled(2, 2, Color.RED);
        changed.setPixel(1, 1, Color.CYAN);
        assertEquals(13f / 16, ImageSimilarity.getSimilarity(red, changed), 1e-6f);

        // Two rows of pixels against three: any difference in size yields 0 rather than a partial
        // share.
        assertEquals(0f, ImageSimilarity.getSimilarity(red, filled(2, 3, Color.RED)), 0f);
        assertEquals(0f, ImageSimilarity.getSimilarity(red, null), 0f);
        // Same size, narrower rows
        assertEquals(0f, ImageSimilarity.getSimilarity(red, Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565)), 0f);
    }

    @Test
    public void blankRatioIsShareOfZeroBytes() {
        // A fresh bitmap holds only zero bytes, so all 16 count as blank.
        assertEquals(1f, ImageSimilarity.getBlankRatio(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)), 0f);
        assertEquals(0f, ImageSimilarity.getBlankRatio(filled(2, 2, Color.WHITE)), 0f);

        Bitmap half = filled(2, 2, Color.WHITE);
        half.setPixel(0, 0, Color.TRANSPARENT);
        half.setPixel(1, 0, Color.TRANSPARENT);
        // Two of four pixels are set to transparent, which is zero in every byte, giving 8 of 16
        // zero bytes.
        assertEquals(0.5f, ImageSimilarity.getBlankRatio(half), 0f);
    }
}
