/*
 * Enum of five request kinds, with no values or JSON names.
 */
package com.dalnoren.two.model.enums

enum class RequestType {
    RESULTLIST, OBJECTCOUNT, INTERACTIONLOGGING, MAP, COMPACT_LIST
}
