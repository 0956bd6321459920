package com.dalnoren.two.model.enums;

// Cache method to be used for a fragment
public enum FragmentCachingMethod {
    CLEARCACHE,        // deletes the cached fragment
    USECACHE         // uses the cached fragment
}
