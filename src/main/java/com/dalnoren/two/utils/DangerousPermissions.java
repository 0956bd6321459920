/*
 * Holds the int code FINE_LOCATION, 0; the private constructor stops instantiation.
 */
package com.dalnoren.two.utils;

public class DangerousPermissions {
    private DangerousPermissions() {}

    public static final int FINE_LOCATION = 0;
}
