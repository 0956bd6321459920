// Stand-in for the Zendesk Support SDK (not served here): zendesk.support.guide.ArticleConfiguration.
// Settings for the article screen, built from ViewArticleActivity.builder().
package zendesk.support.guide;

import zendesk.configurations.Configuration;

public class ArticleConfiguration implements Configuration {
    private final boolean contactUsButtonVisible;

    private ArticleConfiguration(boolean contactUsButtonVisible) {
        this.contactUsButtonVisible = contactUsButtonVisible;
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        Builder() {
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ArticleConfiguration(contactUsButtonVisible);
        }
    }
}
