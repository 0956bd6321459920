/*
 * Turns an exception from an API call into a model whose response code is SERVER_ERROR. It logs
 * the exception message under the runtime class's simple name, so a subclass logs under its own
 * name.
 */
package com.dalnoren.two.model.exception;

import android.util.Log;

import com.dalnoren.two.model.base.BaseModel;
import com.dalnoren.two.utils.ResponseCode;

public class ExceptionBaseModel extends BaseModel {

    public ExceptionBaseModel(Exception e) {
        responseCode = ResponseCode.Type.SERVER_ERROR;
        Log.e(this.getClass().getSimpleName(), "API error :" + e.getMessage());
    }
}
