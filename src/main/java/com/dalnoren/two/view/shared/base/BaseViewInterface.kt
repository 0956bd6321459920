/*
 * Marker interface with no members, for views to implement.
 */
package com.dalnoren.two.view.shared.base

interface BaseViewInterface
