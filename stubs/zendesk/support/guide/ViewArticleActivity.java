// Stand-in for the Zendesk Support SDK (not served here): zendesk.support.guide.ViewArticleActivity.
// An empty activity (no article is fetched) with the builder() entry point.
package zendesk.support.guide;

import android.app.Activity;

public class ViewArticleActivity extends Activity {
    public static ArticleConfiguration.Builder builder() {
        return new ArticleConfiguration.Builder();
    }
}
