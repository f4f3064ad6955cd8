// Stand-in for the support library's activity (android.support.v4.app.FragmentActivity), only as far
// as the image loader Glide names it: Glide checks a context against it and otherwise takes its
// framework-Activity path. No screen of the app extends it.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
