package com.dalnoren.two.model.cache

/**
 * The server environments the app can talk to. Both are reached at the server address given by the
 * system property "api.server" (https://127.0.0.1:8080 when unset), each under its own path prefix.
 */
enum class Environment(
        private val path: String,
        val clientApiSecret: String,
        val nameOnMultiChoiceDialog: String,
        val iterableConfig: IterableConfiguration
) {
    PRODUCTION("", "production-secret", "PRODUCTION", IterableConfiguration("production-key", "production-push")),
    ACCEPTATION("acc/", "acceptation-secret", "ACCEPTATION", IterableConfiguration("acceptation-key", "acceptation-push"));

    val webAPIUrlPrefix: String
        get() = "${server()}/${path}api/v2/"

    val accountsAPIUrlPrefix: String
        get() = "${server()}/${path}accounts/connect/token"

    companion object {
        @get:JvmName("currentEnvironment")
        @set:JvmName("currentEnvironment")
        var curEnvironment: Environment = PRODUCTION

        fun getCurEnvironment(): Environment = curEnvironment

        fun setCurEnvironment(environment: Environment) {
            curEnvironment = environment
        }

        private fun server(): String = System.getProperty("api.server", "https://127.0.0.1:8080").trimEnd('/')
    }
}
