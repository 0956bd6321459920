// Stand-in for the Zendesk Support SDK (not served here): zendesk.support.guide.HelpCenterConfiguration.
// Settings for the help center screen; its Builder's show() starts the stand-in HelpCenterActivity
// with the label names and the contact-us setting.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zendesk.configurations.Configuration;

public class HelpCenterConfiguration implements Configuration {
    private final List<String> labelNames;
    private final boolean contactUsButtonVisible;

    private HelpCenterConfiguration(List<String> labelNames, boolean contactUsButtonVisible) {
        this.labelNames = labelNames;
        this.contactUsButtonVisible = contactUsButtonVisible;
    }

    public static class Builder {
        private List<String> labelNames = Collections.emptyList();
        private boolean contactUsButtonVisible = true;

        Builder() {
        }

        public Builder withLabelNames(String... labelNames) {
            this.labelNames = Collections.unmodifiableList(Arrays.asList(labelNames.clone()));
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        /** Starts HelpCenterActivity with the label names and the contact-us setting; no articles are fetched. */
        public void show(Context context, Configuration... configurations) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra(HelpCenterActivity.LABEL_NAMES, labelNames.toArray(new String[0]));
            intent.putExtra(HelpCenterActivity.CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
