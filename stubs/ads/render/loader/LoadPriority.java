// Stand-in for the ad SDK's load priorities (ads.render.loader.LoadPriority).
package ads.render.loader;

public enum LoadPriority { IMMEDIATE }
