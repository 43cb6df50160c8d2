// Stand-in (working) for wasabeef's Fresco BlurPostprocessor: blurs the decoded bitmap in place
// with the given number of box-blur passes (radius 2 each; three passes come close to a Gaussian).
package jp.wasabeef.fresco.processors;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostprocessor extends BasePostprocessor {

    private static final int RADIUS = 2;

    private final int iterations;

    public BlurPostprocessor(Context context, int iterations) {
        this.iterations = iterations;
    }

    @Override
    public void process(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < iterations; i++) {
            boxBlur(pixels, tmp, w, h, 1, w);   // rows
            boxBlur(tmp, pixels, h, w, w, 1);   // columns
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** One pass along `lines` lines of `len` pixels; step moves along a line, lineStep to the next. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        int window = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -RADIUS; k <= RADIUS; k++) {
                int p = in[base + Math.max(0, Math.min(len - 1, k)) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < len; x++) {
                out[base + x * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                int add = in[base + Math.min(len - 1, x + RADIUS + 1) * step];
                int sub = in[base + Math.max(0, x - RADIUS) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("blur=" + iterations);
    }
}
