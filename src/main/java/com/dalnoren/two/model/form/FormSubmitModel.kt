/*
 * Pairs the URL a form is submitted to with its payload string.
 */
package com.dalnoren.two.model.form

data class FormSubmitModel(val submitUrl: String, val payload: String)
