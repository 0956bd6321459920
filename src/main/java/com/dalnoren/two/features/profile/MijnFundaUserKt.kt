@file:JvmName("MijnFundaUserKt")

package com.dalnoren.two.features.profile

import com.dalnoren.two.utils.FundaTextUtils

/**
 * A user counts as logged in when it is set and has a non-empty user id.
 */
fun MijnFundaUser?.isLoggedIn(): Boolean {
  // A null receiver gives false, and so does an empty user id.
  return this != null && FundaTextUtils.isNotEmpty(userId)
}
