package com.dalnoren.two

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Like AppTest.settle, but the main looper's clock moves on as well, so layout passes, animations and
 * delayed posts run, for at most [seconds] or until [done].
 */
internal fun runClock(seconds: Int = 5, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
}
