// Stand-in for the image loader's disk-cache strategy (c.b.a.d.b.DiskCacheStrategy).
package c.b.a.d.b;

public enum DiskCacheStrategy {
    NONE
}
