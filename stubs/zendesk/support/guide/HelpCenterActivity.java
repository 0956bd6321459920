// Stand-in for the Zendesk Support SDK (not served here): zendesk.support.guide.HelpCenterActivity.
// Shows the label names it lists articles for and, when the setting asks for it, a contact-us button;
// no help center content is fetched. builder() is the entry point.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HelpCenterActivity extends Activity {
    static final String LABEL_NAMES = "zendesk.support.guide.labelNames";
    static final String CONTACT_US_BUTTON_VISIBLE = "zendesk.support.guide.contactUsButtonVisible";

    public static HelpCenterConfiguration.Builder builder() {
        return new HelpCenterConfiguration.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        String[] labels = getIntent().getStringArrayExtra(LABEL_NAMES);
        for (String label : labels == null ? new String[0] : labels) {
            TextView text = new TextView(this);
            text.setText(label);
            screen.addView(text);
        }
        if (getIntent().getBooleanExtra(CONTACT_US_BUTTON_VISIBLE, true)) {
            Button contactUs = new Button(this);
            contactUs.setText("Contact us");
            screen.addView(contactUs);
        }
        setContentView(screen);
    }
}
