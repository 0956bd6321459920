/*
 * Image view whose measured size ignores the parent's constraints. Its width is the default
 * display's width and its height follows a width-to-height ratio, 3:2 unless layout attributes
 * override it. The ratio is read once in the attribute constructors, and the context-only
 * constructor keeps the defaults.
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnoren.two.R;

public class FundaImageView extends AppCompatImageView {

    /**
     * Reused by every measure pass instead of allocating a new point each time.
     */
    private Point measurePoint = new Point();

    private int mAspectRatioWidth = 3;
    private int mAspectRatioHeight = 2;

    public FundaImageView(Context context) {
        super(context);
    }

    public FundaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FundaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        int[] attrsArray = R.styleable.FundaImageView;

        TypedArray styleAttrs = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);
        try {
            // Index 1 of the styleable array sets the width part of the ratio and index 0 the
            // height part.
            mAspectRatioWidth = styleAttrs.getInteger(1, 3);
            mAspectRatioHeight = styleAttrs.getInteger(0, 2);
        } finally {
            styleAttrs.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;

        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (Utils.isApiVersionLowerThan(14)) {
            width = display.getWidth();
        } else {
            display.getSize(measurePoint);
            width = measurePoint.x;
        }
        // Integer math: a 1080-pixel display at 3:2 gives 1080 * 2 / 3 = 720, and a width part of
        // 0 throws ArithmeticException.
        int height = width * mAspectRatioHeight / mAspectRatioWidth;
        setMeasuredDimension(width, height);
    }
}
