/*
 * Maps each channel to the id string used both when registering it and when posting.
 */
package com.dalnoren.two.features.pushnotification

enum class PushNotificationChannelType {
    NAF {
        override fun value() = "naf"
    };

    abstract fun value(): String
}
