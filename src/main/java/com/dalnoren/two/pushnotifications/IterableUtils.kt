/*
 * Wraps the Iterable SDK singleton to set it up and to switch push on or off. initIterable
 * configures the SDK with the current environment's API key and push integration name. It turns
 * off automatic push registration, so a device registers only when enablePushNotification sets an
 * email and registers it. Custom actions from Iterable are turned into an ACTION_VIEW intent aimed
 * at DeepLinkResolutionActivity.
 */
package com.dalnoren.two.pushnotifications

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalnoren.two.features.deeplink.DeepLinkResolutionActivity
import com.dalnoren.two.model.cache.Environment
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig

object IterableUtils {

    fun disablePushNotification() {
        IterableApi.getInstance().disablePush()
    }

    fun enablePushNotification(emailAddress: String) {
        IterableApi.getInstance().setEmail(emailAddress)
        IterableApi.getInstance().registerForPush()
    }

    fun initIterable(application: Application) {

        val config = IterableConfig.Builder()
            .setAutoPushRegistration(false)
            .setPushIntegrationName(Environment.curEnvironment.iterableConfig.pushIntegrationName)
            .setCustomActionHandler { action, _ ->
                action.type?.let { type -> startDeepLinkResolutionActivity(type, action.data, application) }
                // Returning true reports the action as handled, even when the action has no type
                // and no activity is started.
                true
            }
            .build()

        IterableApi.initialize(application, Environment.curEnvironment.iterableConfig.apiKey, config)
    }

    private fun startDeepLinkResolutionActivity(uri: String, data: String?, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, null, context, DeepLinkResolutionActivity::class.java)

        intent.data = Uri.parse(uri)
        if (data != null && data.contains("savedsearch")) {
            // Saved search links are delivered in the data field
            intent.data = Uri.parse(data)
        }
        // NEW_TASK is needed because the context passed in from initIterable is the Application,
        // not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
