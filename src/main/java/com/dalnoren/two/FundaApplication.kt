package com.dalnoren.two

import android.app.Application
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.features.communicate.ComMsgsLoader
import com.dalnoren.two.features.pushnotification.PushNotificationChannelManager
import com.dalnoren.two.flutter.FlutterRouter
import com.dalnoren.two.pushnotifications.IterableUtils
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.environment.EnvironmentToggle
import com.google.firebase.FirebaseApp

/**
 * The application: applies the stored environment before anything reads a URL, sets up Firebase
 * (from the google_* string resources), builds the Koin graph once, then sets up analytics, push and
 * the Flutter engines, and fetches the in-app communication messages.
 */
class FundaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        EnvironmentToggle.toggle(this, Cache.getEnvironment(this))
        FirebaseApp.initializeApp(this)
        ProjectDependencies(this).initDependencies()
        FundaAnalytics.getInstance().injectAppContext(this)
        IterableUtils.initIterable(this)
        FlutterRouter.initFlutterEngine(this)
        PushNotificationChannelManager(this).createNotificationChannel()
        ComMsgsLoader.load(this)
    }
}
