// Stand-in for the image loader's callback (c.m.a.Callback): onSuccess() once
// the image is shown, onError() when it could not be loaded.
package c.m.a;

public interface Callback {
    void onSuccess();

    void onError();
}
