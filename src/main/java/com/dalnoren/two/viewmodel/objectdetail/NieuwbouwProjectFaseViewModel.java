/*
 * Holds a title, a text and a list of phases. Each phase has a circle drawable, colors for the
 * line above and below it, flags for shortening those lines, and rich text lines. The nested class
 * also registers data binding adapters for android:layout_height and android:background, which
 * apply a float height or a drawable id to any view.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.dalnoren.two.model.object.RichTextLine;

import java.util.List;

public class NieuwbouwProjectFaseViewModel {

    public String title;
    public String text;
    public List<FaseViewModel> projectFases;

    public static class FaseViewModel {

        @BindingAdapter("android:layout_height")
        public static void setLayoutHeight(View view, float height) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // The float is truncated toward zero, so 12.9 becomes 12 pixels. The view must already
            // have layout params, or this line throws.
            layoutParams.height = (int) height;

            view.setLayoutParams(layoutParams);
        }

        @BindingAdapter("android:background")
        public static void setBackground(View view, int drawableId) {
            view.setBackgroundResource(drawableId);
        }

        public @DrawableRes int circleDrawable;

        //Linecolours
        public @ColorRes int topLineColor;
        public @ColorRes int bottomLineColor;

        //Divides the line into top and bottom halves
        public boolean isTopLineShortened;
        public boolean isBottomLineShortened;

        public List<RichTextLine> richTextLines;
    }
}
