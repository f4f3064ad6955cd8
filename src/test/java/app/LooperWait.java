package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The image loaders decode on their own threads and hand the image to the main looper (Picasso
 * after a short delay on its dispatcher's looper): runs the main looper, moving the clock on 10 ms
 * at a time, until the condition holds, for at most ten seconds (then the caller's check fails).
 */
public final class LooperWait {
    private LooperWait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
