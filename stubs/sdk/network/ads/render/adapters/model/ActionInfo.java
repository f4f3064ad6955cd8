// Stand-in for the ad SDK's ad action (sdk.network.ads.render.adapters.model.ActionInfo).
package sdk.network.ads.render.adapters.model;

import java.io.Serializable;

/** The command an ad's button runs and the button's text. */
public class ActionInfo implements Serializable {
  public final String command;
  public final String callToAction;

  public ActionInfo(String command, String callToAction) {
    this.command = command;
    this.callToAction = callToAction;
  }
}
