/*
 * Bundles three RxJava schedulers, named io, computation and main, into one object.
 */
package com.dalnoren.two.model

import io.reactivex.Scheduler

class AppRxSchedulers(
    val io: Scheduler,
    val computation: Scheduler,
    val main: Scheduler
)
