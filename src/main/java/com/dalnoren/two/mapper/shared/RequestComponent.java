/*
 * Two constants, MAP and LIST, with no fields or behaviour.
 */
package com.dalnoren.two.mapper.shared;

public enum RequestComponent {
    MAP,
    LIST
}
