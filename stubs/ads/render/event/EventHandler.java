// Stand-in for the ad SDK's typed event handler (ads.render.event.EventHandler).
package ads.render.event;

public abstract class EventHandler<T> {
    public abstract Class<T> getEventClass();

    public abstract void onEvent(T event);
}
