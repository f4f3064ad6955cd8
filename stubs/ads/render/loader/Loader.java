// Stand-in for the ad SDK's loader handed to ad actions (ads.render.loader.Loader).
package ads.render.loader;

public interface Loader {
}
