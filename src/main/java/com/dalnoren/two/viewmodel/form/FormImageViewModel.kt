/*
 * Image form field holding a URL and a show flag; its companion binding adapter loads the bound
 * URL into an ImageView with Picasso.
 */
package com.dalnoren.two.viewmodel.form

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dalnoren.two.model.contact.Field
import com.squareup.picasso.Picasso

class FormImageViewModel(field: Field, savedValue: String?) : FormFieldViewModel(field, savedValue) {
    @JvmField
    val defaultNonEmptyUrl = "default_non_empty_url"
    @JvmField
    var imageUrl: String? = null
    @JvmField
    var showImage = false



    companion object {
        @JvmStatic
        @BindingAdapter(value = ["image"])
        fun loadImage(
            view: ImageView,
            imageUrl: String?
        ) {
            // Runs each time the bound image attribute is set, replacing the view's current
            // content.
            Picasso.get().load(imageUrl).into(view)
        }
    }
}
