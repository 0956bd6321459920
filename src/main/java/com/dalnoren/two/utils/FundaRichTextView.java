/*
 * Renders markdown from a RichText object as HTML in a text view, turns its links into taps
 * reported to a listener, and then styles the view from a small semicolon-separated CSS string.
 * The public setRichText picks the path. With a listener already set, the text goes through
 * removeHtmlTags, then setTextViewHTML, then makeLinkClickable for each link, then setCssParams.
 * Without one, the raw text is shown and only setCssParams runs. setCssParams writes the
 * fontWeight field, which setCustomFont reads right after, so the two must run in that order.
 */
package com.dalnoren.two.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.commonsware.cwac.anddown.AndDown;
import com.dalnoren.two.R;
import com.dalnoren.two.model.object.RichText;
import com.dalnoren.two.utils.view.FundaFonts;
import com.dalnoren.two.utils.view.Utils;

import java.util.HashMap;
import java.util.Map;

public class FundaRichTextView extends AppCompatTextView {

    /**
     * Set through setOnLinkClickedListener. While it is null, setRichText skips markdown parsing
     * and link handling entirely.
     */
    private OnLinkClickedListener onLinkClickedListener;

    /**
     * Typeface style applied as a StyleSpan over each link. The default of 0 adds no span.
     */
    private int linkTextStyle;
    /**
     * Last font-weight value seen by setCssParams, possibly null or empty. It persists across
     * calls and is read by setCustomFont.
     */
    private String fontWeight;

    public FundaRichTextView(Context context) {
        super(context);
    }

    public FundaRichTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundaRichTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads a CSS four-value shorthand in top, right, bottom, left order, split on whitespace.
     * Fewer than four tokens throws ArrayIndexOutOfBoundsException, and a non-numeric token throws
     * NumberFormatException. For "8px 4px 8px 4px", the numbers 8, 4, 8 and 4 go to top, right,
     * bottom and left, each passed through Utils.convertDpToPixel after the px suffix is removed.
     */
    public static Bounds getBounds(String css, Context context){
        String[] values = css.split("\\s+");
        Bounds result = new Bounds();
        result.top = Utils.convertDpToPixel(Float.parseFloat(values[0].replace("px", "")), context);
        result.right = Utils.convertDpToPixel(Float.parseFloat(values[1].replace("px", "")), context);
        result.bottom = Utils.convertDpToPixel(Float.parseFloat(values[2].replace("px", "")), context);
        result.left = Utils.convertDpToPixel(Float.parseFloat(values[3].replace("px", "")), context);
        return result;
    }

    /**
     * Takes a single length such as "6px": the suffix is dropped and 6 is passed through
     * Utils.convertDpToPixel.
     */
    public static int getCornerRadius(String css, Context context){
        return Utils.convertDpToPixel(Float.parseFloat(css.replace("px","")), context);
    }

    /**
     * Swaps a URLSpan for a ClickableSpan on the same range and with the same flags, so a tap
     * calls the listener with the span's URL instead of the default URL handling. The original
     * span is removed afterwards; the click handler keeps the captured span object only to read
     * its URL.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final OnLinkClickedListener onLinkClickedListener) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onLinkClickedListener.onClicked(span.getURL());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.funda_blue));
            }
        };

        strBuilder.setSpan(clickable, start, end, flags);
        // Adds optional emphasis on the same range, for example Typeface.BOLD to make links bold.
        if (linkTextStyle != 0)
            strBuilder.setSpan(new StyleSpan(linkTextStyle), start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Pre-fills ten property names with empty strings so they are always present. The switch in
     * setCssParams then visits them even when the CSS omits them, and cssMap.get("border-radius")
     * returns "" rather than null.
     */
    private void populateCssMappings(HashMap<String, String> hashMap){
        String[] mappings = new String[]{"text-decoration", "margin", "padding", "font-size", "text-alignment", "color", "background-color", "font-weight", "border-radius", "line-spacing"};
        for(int i=0; i<10; i++)
            hashMap.put(mappings[i], "");
    }

    /**
     * Trims the text, drops paragraph tags and turns newlines into <br>, because Html.fromHtml
     * collapses plain newlines. For example, "<p>a\nb</p>\n" becomes "a<br>b".
     */
    private String removeHtmlTags(String text){
        String str = text.trim();
        return str.replace("<p>", "").replace("</p>","").replace("\n", "<br>");
    }

    /**
     * Declarations are split on ';' and then on ':', and any piece that does not give exactly two
     * parts, such as a value containing a colon, is ignored. HashMap order is unspecified, so no
     * case may depend on another having run first; for this reason background-color reads
     * border-radius straight from the map.
     */
    private void setCssParams(RichText richText, Context context){
        // Resetting first makes em sizes relative to 16sp on every call, and leaves 16sp when the
        // CSS sets no size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        String css = richText.Css;
        HashMap<String, String> cssMap = new HashMap<>();
        populateCssMappings(cssMap);

        if (css != null && css.length() > 0) {
            String[] strCss = css.split("\\;");
            for (int i = 0; i < strCss.length; i++) {
                String[] s = strCss[i].split("\\:");
                if (s.length == 2) {
                    String cssProp = s[0].trim();
                    String value = s[1].trim();
                    cssMap.put(cssProp, value);
                }
            }
            for (Map.Entry<String, String> entry : cssMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                switch (key) {
                    case "text-align":
                        if (!value.isEmpty()) {
                            if (value.equalsIgnoreCase("center")) {
                                setGravity(Gravity.CENTER_HORIZONTAL);
                            }
                        }
                        break;

                    // Adds extra spacing in dp with the multiplier kept at 1. For example, "4px"
                    // gives 4 dp converted to pixels using the display metrics.
                    case "line-spacing":
                        if (!value.isEmpty()) {
                            float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value.replace("px", "")), getResources().getDisplayMetrics());
                            setLineSpacing(spacing, 1F);
                        }
                        break;

                    // Uses the value as a multiplier with no extra spacing, so "1.5em" gives 1.5
                    // times the normal line height.
                    case "line-height":
                        if (!value.isEmpty()) {
                            setLineSpacing(0, Float.parseFloat(value.replace("em", "")));
                        }
                        break;

                    // Sizes relative to the 16sp base: "1.25em" gives 16 × 1.25 = 20sp.
                    case "font-size":
                        if (!value.isEmpty()) {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16 * Float.parseFloat(value.replace("em", "")));
                        }
                        break;

                    // Only line-through is acted on. The strike flag is ORed in and never cleared
                    // here, so it stays set on a reused view.
                    case "text-decoration":
                        if (value.equalsIgnoreCase("line-through")) {
                            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        break;

                    // Stored rather than applied; setCustomFont uses it after the loop.
                    case "font-weight":
                        fontWeight = value;
                        break;

                    // Replaces the layout params with new LinearLayout params, which assumes a
                    // LinearLayout parent and discards any earlier width, height or weight.
                    case "margin":
                        if (!value.isEmpty()) {
                            LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            Bounds bounds = getBounds(value, context);
                            marginParams.setMargins(bounds.left, bounds.top, bounds.right, bounds.bottom);
                            marginParams.gravity = Gravity.TOP;
                            setLayoutParams(marginParams);
                        }
                        break;

                    case "padding":
                        if (!value.isEmpty()) {
                            Bounds bounds = getBounds(value, context);
                            setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        }
                        break;

                    // Runs whenever any CSS is present, because the key is pre-filled. An empty
                    // value falls back to the darker grey colour resource, and Color.parseColor
                    // throws IllegalArgumentException on an unknown colour.
                    case "color":
                        int color = (value.isEmpty()) ? ContextCompat.getColor(getContext(), R.color.funda_grey_darker) : Color.parseColor(value);
                        setTextColor(color);
                        break;

                    case "background-color":
                        if (!value.isEmpty()) {
                            String radius = cssMap.get("border-radius");
                            // Without a radius, a mutated copy of bg_richtext is tinted so that
                            // other users of the same resource keep their state; the cast requires
                            // that resource to inflate as a GradientDrawable. With a radius, a new
                            // GradientDrawable gets the colour and the corners.
                            if (radius.isEmpty()) {
                                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_richtext).mutate();
                                ((GradientDrawable) drawable).setColor(Color.parseColor(value));
                                setBackground(drawable);
                            } else {
                                GradientDrawable drawable = new GradientDrawable();
                                drawable.setColor(Color.parseColor(value));
                                drawable.setCornerRadius(getCornerRadius(radius, context));
                                setBackground(drawable);
                            }
                        }
                        break;

                }
            }
        }
        // Runs even when the CSS is empty, so the typeface follows whatever fontWeight was left
        // from an earlier call.
        setCustomFont(context);

    }

    private void setCustomFont(Context context){
        setTypeface(FundaFonts.get(context, Utils.getFontFamily(fontWeight)));
    }

    /**
     * Only MARKDOWN is rendered; HTML and REGULAR leave the view unchanged.
     */
    private void setRichText(RichText richText, TextType type, OnLinkClickedListener onLinkClickedListener) {
        if(type == TextType.MARKDOWN){
            AndDown andDown = new AndDown();
            String html = andDown.markdownToHtml(richText.Text);
            html = removeHtmlTags(html);

            setTextViewHTML(richText, html, onLinkClickedListener);
        }
    }

    private void setTextViewHTML(RichText richText, String html, OnLinkClickedListener onLinkClickedListener) {
        CharSequence sequence;
        // The overload with flags exists from Android N onward, and older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            sequence = Html.fromHtml(html);
        }
        // A mutable copy lets makeLinkClickable add and remove spans. The array of spans is taken
        // before the loop changes them.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, onLinkClickedListener);
        }
        setText(strBuilder);

        // Without a movement method, the ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setCssParams(richText, getContext());
    }

    public void setLinkTextStyle(int textStyle) {
        linkTextStyle = textStyle;
    }

    public void setOnLinkClickedListener(OnLinkClickedListener onLinkClickedListener) {
        this.onLinkClickedListener = onLinkClickedListener;
    }

    /**
     * Renders the text with the given listener but does not store it in onLinkClickedListener. A
     * later setRichText(RichText) therefore takes the plain-text path unless the setter above has
     * been called.
     */
    @Deprecated
    public void setOnLinkClickedListener(OnLinkClickedListener onLinkClickedListener, RichText richText, TextType type) {
        setRichText(richText, type, onLinkClickedListener);
    }

    /**
     * A null value hides the view, and nothing here makes it visible again for a later non-null
     * value. The listener must be set before this call for markdown and links to be handled.
     */
    public void setRichText(RichText richText) {
        if (richText == null) {
            setVisibility(GONE);
        } else {
            if (onLinkClickedListener != null) {
                setRichText(richText, TextType.MARKDOWN, onLinkClickedListener);
            }
            else{
                // On the plain path the text is shown as-is, and a color value in the CSS can
                // override the grey set here.
                setText(richText.Text);
                setTextColor(ContextCompat.getColor(getContext(), R.color.funda_grey_darker));
                setCssParams(richText, getContext());
            }
        }
    }

    /**
     * Only MARKDOWN has a rendering branch in setRichText.
     */
    public enum TextType {
        HTML,
        MARKDOWN,
        REGULAR
    }

    /**
     * Receives the raw URL of a tapped link.
     */
    public interface OnLinkClickedListener {
        void onClicked(String url);
    }

    /**
     * Holds the pixel offsets returned by getBounds, one per side.
     */
    public static class Bounds{
        public int top;
        public int right;
        public int bottom;
        public int left;
    }
}
