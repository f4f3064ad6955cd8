/*
 * Deprecated empty subclass that only inherits the imported activity's behaviour.
 */
package ads.view;

import com.facebook.ads.AudienceNetworkActivity;

@Deprecated
public class LegacyAdActivity extends AudienceNetworkActivity {
}
