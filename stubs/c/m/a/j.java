// Stand-in for the shrunk image loader's callback (c.m.a.j): onSuccess() once the image is shown,
// a() when it could not be loaded.
package c.m.a;

public interface j {
    void onSuccess();

    void a();
}
