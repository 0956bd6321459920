/*
 * Adds a GlobalId, read by Gson from the JSON key "GlobalId", to the response status fields. It
 * defaults to 0.
 */
package com.dalnoren.two.model.base;

import com.google.gson.annotations.SerializedName;

public class BaseModel extends HttpErrorResponseModel {
    @SerializedName("GlobalId")
    public Long globalId = 0L;

}
