// Stand-in for the Zendesk Support SDK (not served here): zendesk.support.guide.HelpCenterActivity.
// An empty activity (no help center content is fetched) with the builder() entry point.
package zendesk.support.guide;

import android.app.Activity;

public class HelpCenterActivity extends Activity {
    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }
}
