/*
 * Produces filtered copies of a bitmap, one public method per effect. Per-pixel colour effects
 * pass a lambda to map, which copies every pixel into an int array, transforms each one and writes
 * a new ARGB_8888 bitmap; formulas that can leave 0–255 go through argb, which clamps them. Kernel
 * effects hand 3×3 weights, a divisor and an offset to ConvolutionFilter through kernel. Vignette
 * and blur walk the pixel array themselves because they need each pixel's position or its
 * neighbours.
 */
package app.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.photos.viewer.ConvolutionFilter;

import java.util.function.IntUnaryOperator;

/**
 * The editor's picture effects; each returns a new bitmap.
 */
public class ImageEffects {

    /**
     * Truncates toward zero and pins to the channel range: -5 gives 0, 300 gives 255, 127.9 gives
     * 127.
     */
    private static int clamp(double x) {
        return x < 0 ? 0 : x > 255 ? 255 : (int) x;
    }

    private static int argb(int a, double r, double g, double b) {
        return Color.argb(a, clamp(r), clamp(g), clamp(b));
    }

    /** Runs op over every ARGB pixel of a copy of src. */
    private static Bitmap map(Bitmap src, IntUnaryOperator op) {
        int w = src.getWidth(), h = src.getHeight();
        // Pixels are packed row by row, so pixel (x, y) sits at y * w + x; the output is ARGB_8888
        // whatever the source's config.
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) px[i] = op.applyAsInt(px[i]);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static Bitmap kernel(Bitmap src, double[][] k, double divisor, double offset) {
        ConvolutionFilter cf = new ConvolutionFilter(3);
        cf.setKernel(k);
        cf.divisor = divisor;
        cf.offset = offset;
        return ConvolutionFilter.applyKernel(src, cf);
    }

    private static int luma(int c) {
        // Pure red (255, 0, 0) gives 76 after truncation.
        return (int) (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c));
    }

    /** Vignette: darkens towards the corners. */
    public static Bitmap vignette(Context context, Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        // max is the squared distance from the centre to pixel (0, 0), so the distance ratio runs
        // from 0 at the centre to 1 there.
        double cx = w / 2.0, cy = h / 2.0, max = cx * cx + cy * cy;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                // In a 100 by 100 picture pixel (0, 0) has ratio 5000 / 5000, so f is 0.3 and each
                // channel keeps 30 percent; alpha is kept.
                double f = 1 - 0.7 * (((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max);
                px[y * w + x] = argb(Color.alpha(c), Color.red(c) * f, Color.green(c) * f, Color.blue(c) * f);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Sepia. */
    public static Bitmap sepia(Context context, Bitmap src) {
        return map(src, c -> {
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            // The red and green rows sum above 1, so bright pixels saturate: white becomes 255,
            // 255, 238 after clamping.
            return argb(Color.alpha(c), 0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b, 0.272 * r + 0.534 * g + 0.131 * b);
        });
    }

    /** Emboss. */
    public static Bitmap emboss(Context context, Bitmap src) {
        // The weights sum to 0, negative towards the top-left and positive towards the
        // bottom-right.
        return kernel(src, new double[][]{{-1, -1, 0}, {-1, 0, 1}, {0, 1, 1}}, 1, 127);
    }

    /** Blur: a two-pass box blur, its radius growing with the picture. */
    public static Bitmap blur(Context context, Bitmap src) {
        // The radius is a fiftieth of the shorter side, at least 2: 1000 by 800 gives 16, 100 by
        // 100 gives 2.
        int w = src.getWidth(), h = src.getHeight(), r = Math.max(2, Math.min(w, h) / 50);
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        // The inner pass runs along rows (step 1, rows w apart), the outer along columns (step w,
        // columns 1 apart).
        px = boxPass(boxPass(px, w, h, r, 1, w), w, h, r, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with r neighbours either side along one axis (step), lines spaced by lineStep. */
    private static int[] boxPass(int[] in, int w, int h, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        // For columns (step w) a line holds h pixels and there are w lines.
        int len = step == 1 ? w : h, lines = step == 1 ? h : w;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                long a = 0, rr = 0, g = 0, b = 0;
                int n = 0;
                // Near an edge the window is cut to the picture and n counts only the pixels
                // taken: pixel 0 with r = 2 averages 3 pixels, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = in[base + k * step];
                    // The unsigned shift reads alpha as 0 to 255 rather than negative for opaque
                    // pixels.
                    a += c >>> 24; rr += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
                }
                // Averages truncate, and alpha is averaged too.
                out[base + i * step] = Color.argb((int) (a / n), (int) (rr / n), (int) (g / n), (int) (b / n));
            }
        }
        return out;
    }

    /** Sharpen. */
    public static Bitmap sharpen(Context context, Bitmap src) {
        // The weights sum to 3, the same as the divisor.
        return kernel(src, new double[][]{{0, -2, 0}, {-2, 11, -2}, {0, -2, 0}}, 3, 0);
    }

    /** Edge detection. */
    public static Bitmap detectEdges(Context context, Bitmap src) {
        return kernel(src, new double[][]{{-1, -1, -1}, {-1, 8, -1}, {-1, -1, -1}}, 1, 0);
    }

    /** Saturation boost. */
    public static Bitmap saturate(Context context, Bitmap src) {
        return map(src, c -> {
            int l = luma(c);
            // Each channel moves 1.8 times as far from the luma: pure red has luma 76 and gets
            // 398.2 and -60.8, clamped to 255 and 0.
            return argb(Color.alpha(c), l + 1.8 * (Color.red(c) - l), l + 1.8 * (Color.green(c) - l), l + 1.8 * (Color.blue(c) - l));
        });
    }

    /** Engrave. */
    public static Bitmap engrave(Context context, Bitmap src) {
        return kernel(src, new double[][]{{-2, 0, 0}, {0, 2, 0}, {0, 0, 0}}, 1, 95);
    }

    /** Black and white (threshold). */
    public static Bitmap blackAndWhite(Context context, Bitmap src) {
        return map(src, c -> {
            int l = luma(c) < 128 ? 0 : 255;
            return Color.argb(Color.alpha(c), l, l, l);
        });
    }

    /** Grayscale. */
    public static Bitmap grayscale(Bitmap src) {
        return map(src, c -> {
            int l = luma(c);
            return Color.argb(Color.alpha(c), l, l, l);
        });
    }

    /** Invert. */
    public static Bitmap invert(Bitmap src) {
        return map(src, c -> Color.argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c)));
    }

    /** Brightness up. */
    public static Bitmap brighten(Bitmap src) {
        return map(src, c -> argb(Color.alpha(c), Color.red(c) + 60, Color.green(c) + 60, Color.blue(c) + 60));
    }

    /** Contrast up. */
    public static Bitmap increaseContrast(Bitmap src) {
        return map(src, c -> argb(Color.alpha(c), (Color.red(c) - 128) * 1.6 + 128, (Color.green(c) - 128) * 1.6 + 128, (Color.blue(c) - 128) * 1.6 + 128));
    }

    /** Posterize: four levels a channel. */
    public static Bitmap posterize(Bitmap src) {
        // Integer division maps 0–63, 64–127, 128–191 and 192–255 to 0, 85, 170 and 255: 100 gives
        // 85.
        return map(src, c -> Color.argb(Color.alpha(c), Color.red(c) / 64 * 85, Color.green(c) / 64 * 85, Color.blue(c) / 64 * 85));
    }

    /** Gamma (lightens the mid tones). */
    public static Bitmap lightenMidtones(Bitmap src) {
        int[] t = new int[256];
        // The table is built once per call, so pow does not run per pixel; 0 and 255 stay fixed
        // and 64 becomes about 118.
        for (int i = 0; i < 256; i++) t[i] = clamp(255 * Math.pow(i / 255.0, 1 / 1.8));
        return map(src, c -> Color.argb(Color.alpha(c), t[Color.red(c)], t[Color.green(c)], t[Color.blue(c)]));
    }

    /** Cool tone: less red, more blue. */
    public static Bitmap coolTone(Bitmap src) {
        // Blue 200 becomes 270 and clamps to 255; red 200 becomes 160.
        return map(src, c -> argb(Color.alpha(c), Color.red(c) * 0.8, Color.green(c), Color.blue(c) * 1.25 + 20));
    }

    /** Tint: multiplies each channel by the colour's. */
    public static Bitmap tint(Bitmap src, int colour) {
        int tr = Color.red(colour), tg = Color.green(colour), tb = Color.blue(colour);
        // The product never exceeds 255 * 255, so no clamping is needed: red 200 with tint red 128
        // gives 100.
        return map(src, c -> Color.argb(Color.alpha(c), Color.red(c) * tr / 255, Color.green(c) * tg / 255, Color.blue(c) * tb / 255));
    }

    /** Colour overlay: blends the colour in at 40 percent. */
    public static Bitmap colourOverlay(Bitmap src, int colour) {
        int tr = Color.red(colour), tg = Color.green(colour), tb = Color.blue(colour);
        return map(src, c -> argb(Color.alpha(c), Color.red(c) * 0.6 + tr * 0.4, Color.green(c) * 0.6 + tg * 0.4, Color.blue(c) * 0.6 + tb * 0.4));
    }

    /** Boosts one channel (1 red, 2 green, 3 blue) by percent. */
    public static Bitmap boostChannel(Bitmap src, int channel, float percent) {
        // A percent of 50 gives f = 1.5; any channel number other than 1, 2 or 3 multiplies every
        // channel by 1.
        double f = 1 + percent / 100.0;
        return map(src, c -> argb(Color.alpha(c), Color.red(c) * (channel == 1 ? f : 1), Color.green(c) * (channel == 2 ? f : 1), Color.blue(c) * (channel == 3 ? f : 1)));
    }
}
