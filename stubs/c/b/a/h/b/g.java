// Stand-in for the shrunk image loader's simple target (c.b.a.h.b.g): a(resource, transition)
// receives the loaded image.
package c.b.a.h.b;

public abstract class g<Z> {
    public abstract void a(Z resource, c.b.a.h.a.c_2 transition);
}
