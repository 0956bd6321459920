/*
 * Callback that receives a string when an expand happens.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public interface OnExpandListener {
    void onExpand(String data);
}
