/*
 * A bare exception, with no message or cause, that the breadcrumb extensions attach to errors.
 */
package com.dalnoren.two.api.breadcrumb

class BreadcrumbException : Exception()
