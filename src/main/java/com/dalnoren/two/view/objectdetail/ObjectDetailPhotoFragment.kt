/*
 * Shows one photo or video thumbnail from a DetailPhoto parcelled into the fragment's arguments,
 * switching between progress, content and error panels. newInstance stores the DetailPhoto and
 * sets the click listener directly. onCreateView reads the DetailPhoto back and, once layout has
 * run, loads the image with Picasso. Video thumbnails load from their own URI with FIT_XY and a
 * play button. Photos go through AdaptativeImageProvider, using progressView as the measured view.
 * The Picasso callback picks the visible panel, and clicks on the image go to the listener.
 */
package com.dalnoren.two.view.objectdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalnoren.two.R
import com.dalnoren.two.model.objectdetail.sections.DetailPhoto
import com.dalnoren.two.model.objectdetail.sections.PhotoType
import com.dalnoren.two.utils.view.AdaptativeImageProvider
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ObjectDetailPhotoFragment : Fragment() {
    /**
     * Set by newInstance and not saved in arguments; after the system recreates the fragment
     * ScreenSlidePagerAdapter.instantiateItem sets it again.
     */
    internal var listener: OnPhotoFragmentClickListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_object_photo, container, false) as ViewGroup
        val objectImage: ImageView = view.findViewById(R.id.objectImage)
        val progressView: ViewGroup = view.findViewById(R.id.progressView)
        val contentView: ViewGroup = view.findViewById(R.id.contentView)
        val errorView: ViewGroup = view.findViewById(R.id.errorView)
        val playButton: ImageView = view.findViewById(R.id.playButton)

        val arguments = arguments
        // The key is the class simple name, the same key newInstance writes.
        val detailPhoto: DetailPhoto? = arguments?.getParcelable(ObjectDetailPhotoFragment::class.java.simpleName)

        // With no photo or no URI, the layout is returned as inflated, with no load and no click
        // handling.
        if (detailPhoto?.uri == null) {
            return view
        }
        if (detailPhoto.uri.isEmpty()) {
            /* Empty url, show error */
            contentView.visibility = View.GONE
            progressView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            return view
        }
        val isVideoThumb = detailPhoto.photoType == PhotoType.VIDEO_THUMBNAIL

        playButton.visibility = when {
            isVideoThumb -> View.VISIBLE
            else -> View.GONE
        }

        val uri = detailPhoto.uri
        // The tag carries the DetailPhoto, so the listener, which receives this view, can tell
        // which photo was clicked.
        objectImage.tag = detailPhoto

        if (isVideoThumb) {
            objectImage.scaleType = ImageView.ScaleType.FIT_XY
        }

        // Runs after layout, so progressView has a measured size when passed to getUrlForWidth.
        objectImage.post {
            val thumbnailUrl = when {
                isVideoThumb -> uri
                else -> AdaptativeImageProvider.getUrlForWidth(progressView, uri)
            }

            /*
             *   Adaptive image sizes are not used for video thumbnails.
             */
            Picasso.get().load(thumbnailUrl).into(objectImage, object : Callback {
                override fun onSuccess() {
                    progressView.visibility = View.GONE
                    errorView.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                }

                override fun onError(e: Exception) {
                    contentView.visibility = View.GONE
                    progressView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                }
            })

            // The listener is read at click time, so a listener set after creation still receives
            // clicks, and a null one drops them.
            objectImage.setOnClickListener { v ->
                listener?.onFragmentClicked(v)
            }
        }
        return view
    }

    companion object {
        fun newInstance(
                detailPhoto: DetailPhoto?,
                listener: OnPhotoFragmentClickListener
        ): ObjectDetailPhotoFragment {
            val myFragment = ObjectDetailPhotoFragment()
            myFragment.listener = listener
            val args = Bundle()
            // detailPhoto may be null, in which case onCreateView reads back null and shows the
            // bare layout.
            args.putParcelable(ObjectDetailPhotoFragment::class.java.simpleName, detailPhoto)
            myFragment.arguments = args
            return myFragment
        }
    }
}
