// Stand-in for the shrunk image loader's disk-cache strategy (c.b.a.d.b.b_2).
package c.b.a.d.b;

public enum b_2 {
    NONE
}
