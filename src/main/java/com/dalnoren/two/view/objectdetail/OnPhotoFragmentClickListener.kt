package com.dalnoren.two.view.objectdetail

import android.view.View

/*
     Notified when the image of a photo fragment is clicked.
*/
interface OnPhotoFragmentClickListener {
    /**
     * Receives the clicked image view, whose tag holds its DetailPhoto.
     */
    fun onFragmentClicked(view: View)
}
