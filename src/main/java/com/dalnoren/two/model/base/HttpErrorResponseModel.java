/*
 * Shared response status fields: a code that starts as OK and an optional error text.
 */
package com.dalnoren.two.model.base;

import com.dalnoren.two.utils.ResponseCode;

public class HttpErrorResponseModel {
    public ResponseCode.Type responseCode = ResponseCode.Type.OK;
    public String errorText;
}
