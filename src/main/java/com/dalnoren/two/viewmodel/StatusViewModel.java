/*
 * Holds groups of rich text lines and renders them into a LinearLayout through a data binding
 * adapter. displayMessages builds one RichTextLinesView per group, makes its links bold and dark
 * grey, and routes link clicks to the given listener. It puts a divider view between groups that
 * follow each other. hasMessages checks for a null or empty list, and getTitle picks a plural
 * string by the number of groups.
 */
package com.dalnoren.two.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import com.dalnoren.two.R;
import com.dalnoren.two.model.object.RichTextLine;
import com.dalnoren.two.utils.FundaRichTextView;
import com.dalnoren.two.utils.view.Utils;
import com.dalnoren.two.view.objectdetail.RichTextLinesView;

import java.util.Iterator;
import java.util.List;

public class StatusViewModel {
    public List<List<RichTextLine>> messages;

    /**
     * Views are only appended, so each call adds to whatever children the layout already has, and
     * a null messages list throws. Example: three groups give five children: view, divider, view,
     * divider, view.
     */
    @BindingAdapter({"messages", "linkClickListener"})
    public static void displayMessages(LinearLayout linearLayout, List<List<RichTextLine>> messages, FundaRichTextView.OnLinkClickedListener onLinkClickedListener) {
        Iterator<List<RichTextLine>> iterator = messages.iterator();
        while (iterator.hasNext()) {
            List<RichTextLine> richTextLines = iterator.next();
            RichTextLinesView richTextLinesView = new RichTextLinesView(linearLayout.getContext());
            richTextLinesView.setLinkColorRes(R.color.funda_grey_darker);
            richTextLinesView.setLinkTextStyle(Typeface.BOLD);
            richTextLinesView.setLinkClickListener(onLinkClickedListener);
            richTextLinesView.setRichTextLines(richTextLines);
            linearLayout.addView(richTextLinesView);
            // A divider is added only when another group follows, so none appears after the last
            // group.
            if (iterator.hasNext()) {
                View line = new View(linearLayout.getContext());
                line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = Utils.convertDpToPixel(8.0F, linearLayout.getContext());
                lp.bottomMargin = Utils.convertDpToPixel(8.0F, linearLayout.getContext());
                line.setLayoutParams(lp);
                line.setBackgroundResource(R.drawable.stroke_divider);
                linearLayout.addView(line);
            }
        }
    }

    public boolean hasMessages() {
        return messages != null && !messages.isEmpty();
    }

    /**
     * Passes messages.size() as the plural quantity, so the list must not be null; hasMessages can
     * check this first.
     */
    public String getTitle(Context context){
        return context.getResources().getQuantityString(R.plurals.storing, messages.size());
    }
}
