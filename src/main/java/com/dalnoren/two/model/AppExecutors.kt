/*
 * Holds one executor service, exposed as io, as an immutable value.
 */
package com.dalnoren.two.model

import java.util.concurrent.ExecutorService

data class AppExecutors(val io: ExecutorService)
