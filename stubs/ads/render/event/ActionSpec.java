// Stand-in for the ad SDK's action description (ads.render.event.ActionSpec).
package ads.render.event;

public class ActionSpec {
    public enum ActionType { OPEN_LINK }
}
