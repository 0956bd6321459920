/*
 * Callback that WoningTypesHandler invokes with an analytics string after expanding.
 */
package com.dalnoren.two.viewmodel.objectdetail.listeners;

public interface OnExpandListener {

    void onExpand(String analytics);
}
