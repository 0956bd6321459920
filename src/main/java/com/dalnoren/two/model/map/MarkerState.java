/*
 * Three display states for a map marker: active, viewed or default.
 */
package com.dalnoren.two.model.map;

public enum MarkerState
{
	ACTIVE,
	VIEWED,
	DEFAULT;
}
