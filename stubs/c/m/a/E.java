// Stand-in for the shrunk image loader's request (c.m.a.E); only its builder a_2 is used: e is
// centre-crop, f centre-inside, a(w, h) the size to resize to.
package c.m.a;

public class E {
    public static class a_2 {
        public boolean e;
        public boolean f;
        int width;
        int height;

        public a_2 a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
