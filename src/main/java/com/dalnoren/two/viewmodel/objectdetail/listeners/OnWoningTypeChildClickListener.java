/*
 * Click callback taking a type id, handed to each inflated child binding.
 */
package com.dalnoren.two.viewmodel.objectdetail.listeners;

public interface OnWoningTypeChildClickListener {
    void onItemClicked(String idType);
}
