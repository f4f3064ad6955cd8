// Stand-in for the shrunk image loader's transition handed to targets (c.b.a.h.a.c_2); the loader
// shows bitmaps at once, so it hands none (null).
package c.b.a.h.a;

public interface c_2 {
}
