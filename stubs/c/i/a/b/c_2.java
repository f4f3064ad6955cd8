// Stand-in for the crop view's load callback (c.i.a.b.c_2): a() once the image is shown,
// a(Throwable) when it could not be loaded.
package c.i.a.b;

public interface c_2 {
    default void a() {
    }

    void a(Throwable error);
}
