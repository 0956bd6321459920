package com.dalnoren.two.utils.mijnfunda

/**
 * This is a string key. The numeric codes it accompanies are in LoginFlowRequestCode.
 */
const val LOGIN_FLOW_REQUEST_CODE = "login_flow_request_code"
