/*
 * Intent extra key shared by the notification settings presenter and the push settings activity.
 */
@file:JvmName("PushNotificationSettingsActivityKt")

package com.dalnoren.two.features.notificationsettings

const val EXTRA_SAVED_SEARCH_MODEL = "EXTRA_SAVED_SEARCH_MODEL"
