// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableTrampolineActivity.
// Opened by a tap on an Iterable notification: hands the message's default action, unless it is
// "openUrl", to the app's custom action handler, then closes.
package com.iterable.iterableapi;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class IterableTrampolineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IterableConfig config = IterableApi.getInstance().config;
        try {
            JSONObject action = new JSONObject(getIntent().getStringExtra("itbl")).optJSONObject("defaultAction");
            String type = action == null ? "" : action.optString("type");
            if (!type.isEmpty() && !type.equals("openUrl") && config != null && config.customActionHandler != null) {
                config.customActionHandler.handleIterableCustomAction(
                        new IterableAction(type, action.has("data") ? action.getString("data") : null), new IterableActionContext());
            }
        } catch (JSONException ignored) {
            // Not an Iterable payload: nothing to run.
        }
        finish();
    }
}
