/*
 * Switches to another environment by saving it through Cache, then passing it, or its web API URL
 * prefix, to Environment, AuthConstants and UrlMapper.
 */
package com.dalnoren.two.utils.environment

import android.content.Context
import com.dalnoren.two.auth.AuthConstants
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.utils.Cache

object EnvironmentToggle {
    fun toggle(context: Context, environment: Environment) {
        Cache.storeEnvironment(context, environment)
        Environment.setCurEnvironment(environment)
        AuthConstants.setEnvironment(environment)
        UrlMapper.setWebAPIUrlPrefix(environment.webAPIUrlPrefix)
    }
}
