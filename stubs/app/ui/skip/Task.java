// Stand-in for the ad SDK's runnable task base (app.ui.skip.Task).
package app.ui.skip;

public abstract class Task implements Runnable {
}
