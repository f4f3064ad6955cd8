// Stand-in for the ad SDK's impression reporter (ads.render.ui.reporting.ImpressionReporter).
package ads.render.ui.reporting;

public interface ImpressionReporter {
}
