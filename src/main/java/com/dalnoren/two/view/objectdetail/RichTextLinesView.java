/*
 * A vertical LinearLayout that builds text views from RichText data, inflating the richtext
 * data-binding layout once per RichText. setRichTextLine stacks the pieces of one line vertically
 * and can apply a line spacing read from XML attributes. setRichTextLines gives each line its own
 * horizontal row, applies the link colour and link style, and styles the row from the line's Css.
 * The link listener, colour and style setters only affect views inflated afterwards, so they must
 * be called before the content setters. Neither content setter removes existing children, so
 * repeated calls append.
 */
package com.dalnoren.two.view.objectdetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalnoren.two.R;
import com.dalnoren.two.databinding.RichtextBinding;
import com.dalnoren.two.model.object.RichText;
import com.dalnoren.two.model.object.RichTextLine;
import com.dalnoren.two.utils.FundaRichTextView;
import com.dalnoren.two.utils.view.Utils;

import java.util.List;

public class RichTextLinesView extends LinearLayout {

    /**
     * Extra spacing added between text lines; 0 means none, which is also the value when no
     * attribute was given.
     */
    private float mLineSpacing;
    private FundaRichTextView.OnLinkClickedListener linkClickListener;
    @ColorRes
    private int linkColorRes;
    private int linkTextStyle;

    public RichTextLinesView(Context context) {
        // This constructor reads no XML attributes, so line spacing stays 0.
        super(context);
    }

    public RichTextLinesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public RichTextLinesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(@Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.RichTextLinesView, 0, 0);

        try {
            // Index 0 of the styleable is taken as a reference to a dimension resource; 0 means it
            // was not set.
            int lineSpacingStyleRes = typedArray.getResourceId(0, 0);
            if (lineSpacingStyleRes != 0) {
                mLineSpacing = getResources().getDimension(lineSpacingStyleRes);
            }
        } finally {
            // A TypedArray must be recycled after use, and finally does this even when
            // getDimension throws.
            typedArray.recycle();
        }
    }

    public void setLinkClickListener(FundaRichTextView.OnLinkClickedListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setLinkColorRes(@ColorRes int linkColorRes) {
        this.linkColorRes = linkColorRes;
    }

    public void setLinkTextStyle(int linkTextStyle) {
        this.linkTextStyle = linkTextStyle;
    }

    public void setRichTextLine(RichTextLine richTextLine) {
        // Null or empty input leaves the view untouched, including its orientation.
        if (richTextLine == null || richTextLine.Line == null || richTextLine.Line.isEmpty()) {
            return;
        }

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (RichText richText : richTextLine.Line) {
            // attachToParent is true, so each inflated text view is added to this layout in order.
            RichtextBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.richtext, this, true);
            binding.setOnLinkClickListener(linkClickListener);
            binding.setRichText(richText);

            // Skipped when no spacing was configured; the multiplier 1f keeps the normal line
            // height and only adds mLineSpacing.
            if (Float.compare(mLineSpacing, 0f) != 0) {
                TextView textView = (TextView) binding.getRoot();
                textView.setLineSpacing(mLineSpacing, 1f);
            }
        }
    }

    public void setRichTextLines(List<RichTextLine> richTextLines) {
        if (richTextLines == null || richTextLines.isEmpty()) {
            return;
        }

        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (RichTextLine richTextLine : richTextLines) {
            // Created with the context-only constructor, so it reads no attributes; each line
            // becomes its own horizontal row of text pieces.
            LinearLayout linearLayout = new RichTextLinesView(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (RichText richText : richTextLine.Line) {
                RichtextBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.richtext, linearLayout, true);
                FundaRichTextView textView = (FundaRichTextView) binding.getRoot();

                if (linkColorRes != 0) {
                    textView.setLinkTextColor(ContextCompat.getColor(getContext(), linkColorRes));
                }

                if (linkTextStyle != 0) {
                    // Any non-zero linkTextStyle gives Typeface.BOLD, so the stored value only
                    // acts as an on/off switch.
                    textView.setLinkTextStyle(Typeface.BOLD);
                }

                binding.setOnLinkClickListener(linkClickListener);
                binding.setRichText(richText);
            }

            // Row styling comes from the line's Css and is applied after the row's text views are
            // in place.
            Utils.setupRichTextLineCss(richTextLine.Css, linearLayout, getContext());

            addView(linearLayout);
        }
    }
}
