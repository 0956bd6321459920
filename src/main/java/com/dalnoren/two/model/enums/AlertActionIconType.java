/*
 * Alert action icon types. Gson reads the JSON value "Email" as EMAIL.
 */
package com.dalnoren.two.model.enums;

import com.google.gson.annotations.SerializedName;

public enum  AlertActionIconType {
    @SerializedName("Email")
    EMAIL
}
