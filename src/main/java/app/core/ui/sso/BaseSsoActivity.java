package app.core.ui.sso;

import com.evnenix.ui.mobile_sso.NavigationAggregationToWebTransitActivity;

/**
 * The single-sign-on web screen (NavigationAggregationToWebTransitActivity: asks the server for
 * the service's address and opens it) under the name of the screens that only change the
 * service's params in fillSsoParams.
 */
public class BaseSsoActivity extends NavigationAggregationToWebTransitActivity {
}
