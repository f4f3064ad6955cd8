// Stand-in for the image loader's simple target (c.b.a.h.b.SimpleTarget): onResourceReady(resource,
// animation) receives the loaded image.
package c.b.a.h.b;

public abstract class SimpleTarget<Z> {
    public abstract void onResourceReady(Z resource, c.b.a.h.a.GlideAnimation glideAnimation);
}
