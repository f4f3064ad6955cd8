// Stand-in for the image loader's animation handed to targets (c.b.a.h.a.GlideAnimation); the loader
// shows bitmaps at once, so it hands none (null).
package c.b.a.h.a;

public interface GlideAnimation {
}
