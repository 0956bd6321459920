/*
 * Pages through a list of image URLs, giving each page its own full-screen, zoomable fragment. The
 * adapter builds each page by packing the URL, the size-adapt flag and the maximum zoom into the
 * fragment's arguments. The fragment reads them back once its view exists. It then waits for
 * layout with post, picks the URL and loads it with Picasso, bypassing the memory cache. Only
 * after a successful load are taps and zoom changes forwarded to the hosting context, and only if
 * that context implements PhotoViewInteractionCallbacks.
 */
package com.dalnoren.two.view.objectdetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalnoren.two.R
import com.dalnoren.two.utils.view.AdaptativeImageProvider
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen, while neighbouring pages
 * are held at STARTED.
 */
class MediaViewerAdapter(
    fragmentManager: FragmentManager,
    private val mImages: List<String>,
    private val shouldAdaptImgSize: Boolean = true,
    private val maxScale: Float = DEFAULT_MAX_SCALE
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = mImages.size

    /**
     * Each call builds a new fragment, and FragmentPagerAdapter only calls getItem when it has no
     * fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment =
        ObjectDetailMediaViewerFragment.newInstance(
            mImages[position],
            shouldAdaptImgSize,
            maxScale
        )

    /**
     * Found with a safe cast on the view's context, so a host that does not implement it gets no
     * tap or zoom events and no error.
     */
    interface PhotoViewInteractionCallbacks {
        fun onSingleTap()
        fun updateAdViewVisibility()
        fun hideAd()
    }

    class ObjectDetailMediaViewerFragment : Fragment() {
        var objectImage: PhotoView? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The root of the inflated layout must itself be a PhotoView, otherwise the cast
            // throws ClassCastException.
            val view = inflater.inflate(R.layout.fragment_media_viewer, container, false)
            view.also {
                objectImage = it as PhotoView
            }
            return objectImage as PhotoView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val arguments = requireArguments()
            val imageUrl = arguments.getString(IMAGE_URL)
            val shouldAdaptImgSize = arguments.getBoolean(SHOULD_ADAPT_IMG_SIZE)
            val objectImage = this.objectImage ?: return
            // If the bundle has no MAX_SCALE, the PhotoView keeps its current maximum, though
            // newInstance always writes one.
            objectImage.maximumScale = arguments.getFloat(MAX_SCALE, objectImage.maximumScale)

            // Deferring to post lets the view finish layout before it is passed to
            // AdaptativeImageProvider.getUrlForWidth.
            view.post {
                val mediaUrl = if (shouldAdaptImgSize) {
                    AdaptativeImageProvider.getUrlForWidth(view, imageUrl)
                } else {
                    imageUrl
                }

                // NO_CACHE skips both reading from and writing to Picasso's memory cache, so every
                // page load fetches again.
                Picasso.get().load(mediaUrl).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(this.objectImage, object : Callback {
                            override fun onSuccess() {
                                // Listeners are attached only here, so an image that failed to
                                // load has no tap or zoom handling.
                                val listener = view.context as? PhotoViewInteractionCallbacks
                                        ?: return

                                listener.updateAdViewVisibility()
                                objectImage.setOnPhotoTapListener { _, _, _ ->
                                    listener.onSingleTap()
                                }
                                // For example, pinching to scale 2.0 calls hideAd, and returning
                                // to 1.0 calls updateAdViewVisibility again.
                                objectImage.setOnScaleChangeListener { scaleFactor, _, _ ->
                                    when {
                                        /* Hide the ad while zooming in */
                                        scaleFactor > 1.0F -> listener.hideAd()
                                        else -> listener.updateAdViewVisibility()
                                    }
                                }
                            }

                            // Only a fixed message is logged; the exception itself is not passed
                            // to Log.e.
                            override fun onError(e: Exception) {
                                Log.e(
                                    ObjectDetailMediaViewerFragment::class.java.simpleName,
                                        "error while loading image"
                                )
                            }
                        })
            }
        }

        companion object {
            private const val IMAGE_URL = "url"
            private const val SHOULD_ADAPT_IMG_SIZE = "should_adapt_img_size"
            private const val MAX_SCALE = "max_scale"

            /**
             * Values go into the arguments bundle so the fragment can read them again after the
             * system recreates it.
             */
            fun newInstance(
                imageUrl: String?,
                shouldAdaptImgSize: Boolean,
                maxScale: Float
            ): ObjectDetailMediaViewerFragment {
                val myFragment = ObjectDetailMediaViewerFragment()

                val args = Bundle()
                args.putString(IMAGE_URL, imageUrl)
                args.putBoolean(SHOULD_ADAPT_IMG_SIZE, shouldAdaptImgSize)
                args.putFloat(MAX_SCALE, maxScale)
                myFragment.arguments = args

                return myFragment
            }
        }
    }

    companion object {
        private const val DEFAULT_MAX_SCALE = 3.0F
    }
}
