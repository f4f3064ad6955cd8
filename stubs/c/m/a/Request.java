// Stand-in for the image loader's request (c.m.a.Request); only its Builder is
// used: centerCrop, centerInside, and resize(w, h) the size to resize to.
package c.m.a;

public class Request {
    public static class Builder {
        public boolean centerCrop;
        public boolean centerInside;
        int width;
        int height;

        public Builder resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
