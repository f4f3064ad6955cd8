// Stand-in for the ad SDK's server-side reward data (sdk.network.ads.RewardServerData).
package sdk.network.ads;

/** Reward data of a rewarded ad; no rewarded ad loads in the stand-in. */
public class RewardServerData {
}
