// Stand-in for the ad SDK's request task (sdk.network.ads.render.loader.RequestTask).
package sdk.network.ads.render.loader;

/** One ad request. The stand-in contacts no server: every request ends as NO_FILL. */
public class RequestTask implements Runnable {
  private final AdRequestHandler handler;
  private final RequestEnvironment environment;

  public RequestTask(AdRequestHandler handler, RequestEnvironment environment) {
    this.handler = handler;
    this.environment = environment;
  }

  @Override
  public void run() {
    handler.noFill(environment);
  }
}
