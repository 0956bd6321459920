/*
 * Holds a nullable map of string keys to untyped values.
 */
package com.dalnoren.two.features.unifiedbanner

class DfpAdCategories{
    var values:Map<String,Any>? = null
}
