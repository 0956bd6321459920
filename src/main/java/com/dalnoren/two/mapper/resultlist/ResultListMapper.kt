package com.dalnoren.two.mapper.resultlist

/**
 * Image size suffixes. Being private, they are visible only in this file.
 */
private const val IMAGE_SUFFIX_KLEIN: String = "klein"
private const val IMAGE_SUFFIX_GROTERE: String = "grotere"
private const val IMAGE_SUFFIX_GROOT: String = "groot"
