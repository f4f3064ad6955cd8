// Stand-in for the support library's fragment (android.support.v4.app.Fragment), only as far as the
// image loader Glide names it (an overload of Glide.with and Glide's own support fragment). The app's
// fragments are framework fragments, so Glide takes its framework-Fragment path.
package android.support.v4.app;

public class Fragment {
}
