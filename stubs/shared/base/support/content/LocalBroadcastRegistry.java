// Stand-in for the shrunk support library's local broadcasts (shared.base.support.content.LocalBroadcastRegistry).
package shared.base.support.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers receivers for this app's own broadcasts, through the framework, not exported. */
public class LocalBroadcastRegistry {
  private final Context context;

  private LocalBroadcastRegistry(Context context) {
    this.context = context;
  }

  public static LocalBroadcastRegistry getInstance(Context context) {
    return new LocalBroadcastRegistry(context.getApplicationContext());
  }

  public void register(BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }
}
