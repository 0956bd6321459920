/*
 * Gives each push provider its numeric token type; FIREBASE is 1.
 */
package com.dalnoren.two.features.pushnotification

enum class PushNotificationType {
    FIREBASE {
        override fun value() = 1
    };

    abstract fun value(): Int
}
