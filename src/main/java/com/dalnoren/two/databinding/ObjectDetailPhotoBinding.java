/*
 * Holds the two image views of the object_detail_photo layout and the media viewer view model
 * bound to it. It also offers static factories that inflate that layout or wrap a view that is
 * already inflated. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and pass on to the overloads that take one, and those
 * resolve the layout id through ViewDataBinding. A concrete subclass implements the setter and
 * turns each new view model into view updates.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaImageView;
import com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel;

public abstract class ObjectDetailPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final FundaImageView objectMainImage;

  /**
   * Read by the subclass each time bindings execute; assigning it directly bypasses the setter, so
   * no rebind is requested.
   */
  @Bindable
  public MediaViewerViewModel mMediaViewerViewModel;

  /**
   * Takes views that the subclass has already located in the inflated hierarchy, so they are never
   * looked up again here.
   */
  public ObjectDetailPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, FundaImageView objectMainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.objectMainImage = objectMainImage;
  }

  public abstract void setMediaViewerViewModel(@Nullable MediaViewerViewModel mediaViewerViewModel);

  @Nullable
  public MediaViewerViewModel getMediaViewerViewModel() {
    return mMediaViewerViewModel;
  }

  @NonNull
  public static ObjectDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjectDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params and becomes the parent of the inflated views
    // if attachToRoot is true.
    return ViewDataBinding.<ObjectDetailPhotoBinding>inflateInternal(inflater, R.layout.object_detail_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ObjectDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ObjectDetailPhotoBinding>inflateInternal(inflater, R.layout.object_detail_photo, null, false, component);
  }

  public static ObjectDetailPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from object_detail_photo, because that layout id is
    // what selects the binding class.
    return (ObjectDetailPhotoBinding)bind(component, view, R.layout.object_detail_photo);
  }
}
