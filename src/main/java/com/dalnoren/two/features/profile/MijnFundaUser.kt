package com.dalnoren.two.features.profile

import com.dalnoren.two.features.serioussearcher.SeriousSearcherParameters
import com.google.gson.annotations.SerializedName

/**
 * Model defining a mijn.funda user and its corresponding tokens.
 */
class MijnFundaUser {
  /** The token assigned to a user to have authorization for mijn.funda. */
  @SerializedName("Token")
  var token: String? = null

  /** The secret for the token that represents the relation between a token and a user. */
  @SerializedName("TokenSecret")
  var tokenSecret: String? = null

  /** The user id for the currently authorized user */
  @SerializedName("UserId")
  var userId: String? = null

  /** The serious searcher parameters of this user. */
  var seriousSearcherParameters: SeriousSearcherParameters = SeriousSearcherParameters()
}
