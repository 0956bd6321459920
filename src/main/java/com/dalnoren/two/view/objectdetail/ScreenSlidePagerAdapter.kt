/*
 * Pages through every DetailPhoto, video thumbnails included, with one ObjectDetailPhotoFragment
 * each, and turns fragment clicks into listener calls. onFragmentClicked reads the clicked view's
 * DetailPhoto tag, finds its list index through urlToIndex and passes it to handleClick. That
 * either reports the video thumbnail or reports an image index with the thumbnail slot removed, so
 * the index lines up with a list that leaves thumbnails out.
 */
package com.dalnoren.two.view.objectdetail

import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalnoren.two.model.objectdetail.sections.DetailPhoto
import com.dalnoren.two.model.objectdetail.sections.PhotoType

class ScreenSlidePagerAdapter(fm: FragmentManager,
                              private val detailPhotos: List<DetailPhoto>,
                              private val listener: OnMediaClickListener) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), OnPhotoFragmentClickListener {

    interface OnMediaClickListener {
        fun onImageClicked(index: Int)
        fun onVideoThumbnailClicked(detailPhoto: DetailPhoto)
    }

    // Relation between DetailPhoto and its position in the detailPhotos list - used to map detailPhotos
    // when a view is clicked
    private val urlToIndex: MutableMap<DetailPhoto, Int>
    /**
     * Stays -1 when there is no thumbnail; with several thumbnails the loop keeps the last one.
     */
    private var videoThumbnailIndex: Int = -1


    init {
        // Equal DetailPhotos share one key, so the later index wins.
        urlToIndex = LinkedHashMap()
        detailPhotos.forEachIndexed { index, detailPhoto ->
            urlToIndex[detailPhoto] = index
            if (detailPhoto.photoType == PhotoType.VIDEO_THUMBNAIL) {
                videoThumbnailIndex = index
            }
        }
    }

    override fun getCount(): Int {
        return detailPhotos.size
    }

    override fun getItem(position: Int): Fragment {
        return ObjectDetailPhotoFragment.newInstance(detailPhotos[position], this)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { (it as? ObjectDetailPhotoFragment)?.listener = this }

    @VisibleForTesting
    internal fun handleClick(index: Int) {
        val detailPhoto = detailPhotos[index]
        var fragmentPosition = index
        // With the thumbnail at 1, clicking 0 reports image 0, clicking 1 reports the thumbnail,
        // and clicking 3 reports image 2.
        if (videoThumbnailIndex != -1 && index >= videoThumbnailIndex) {
            if (videoThumbnailIndex == index) {
                listener.onVideoThumbnailClicked(detailPhoto)
                return
            } else {
                fragmentPosition = index - 1
            }
        }
        listener.onImageClicked(fragmentPosition)
    }

    override fun onFragmentClicked(view: View) {
        // A click on a view with no DetailPhoto tag, or an unknown photo, is ignored.
        val detailPhoto = view.tag as? DetailPhoto ?: return
        val index = urlToIndex[detailPhoto] ?: return
        handleClick(index)
    }
}
