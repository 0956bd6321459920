package com.dalnoren.two.view.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.FundaRichTextView;
import com.dalnoren.two.viewmodel.AlertViewModel;

/**
 * {@link android.view.View}-s of this type are used to show a message to the user, message consisting of icon and styled text
 * Style options:
 * 1. Icon.
 * 2. Background color.
 * 3. Text color.
 * 4. Support of Markdown inside the message.
 * Different styles can be aplied using method {@link #loadViewModel(AlertViewModel)}
 * The layout that inflates this {@link android.view.View} should have two id's attached to two inner views
 * 1. @id/notification_text
 * 2. @id/notification_icon
 * See layout file alert_bar.xml for reference.
 */
public class AlertView extends LinearLayout {

    /**
     * Both fields are only set in onFinishInflate. An AlertView works only when inflated from a
     * layout holding both ids; the constructors alone leave them null.
     */
    private ImageView icon;
    private FundaRichTextView richTextView;

    public AlertView(Context context) {
        this(context, null);
    }

    public AlertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The link listener is attached only when richText is non-null. Each clicked link is passed to
     * it unchanged.
     */
    public AlertView loadCustomAlert(AlertViewModel vm, final FundaRichTextView.OnLinkClickedListener linkClickedListener) {

        loadViewModel(vm);
        if (vm.richText != null) {
            richTextView.setOnLinkClickedListener(new FundaRichTextView.OnLinkClickedListener() {
                @Override
                public void onClicked(String link) {
                    linkClickedListener.onClicked(link);
                }
            }, vm.richText, FundaRichTextView.TextType.MARKDOWN);
        }
        return this;
    }

    /**
     * Adds the appropriate text color, background color and icon programmatically.
     * This method makes sure that all the other customization like styling,
     * padding, etc. are done in the XML.
     *
     * @param vm view model with text, color icon and tint info
     */
    public void loadViewModel(@NonNull AlertViewModel vm) {
        // set actual message//text
        richTextView.setRichText(vm.richText);

        // set right text color from the Text View
        richTextView.setTextColor(ContextCompat.getColor(getContext(), vm.textColor));

        // set icon draw
        if (vm.icon != 0) {
            // An icon of 0 means no resource, and the previous image is kept. Tinting only happens
            // when an icon was set.
            icon.setImageResource(vm.icon);
            // set icon tint
            if (vm.iconColor != 0) {
                // SRC_IN paints the colour over the drawable's opaque pixels only, keeping its
                // shape.
                icon.getDrawable().setColorFilter(ContextCompat
                        .getColor(getContext(), vm.iconColor), PorterDuff.Mode.SRC_IN);
            }
        }

        // in case we have a Rich Text Message
        if (vm.richText != null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.funda_grey_lighter));
            if (vm.icon != 0) {
                icon.setImageResource(vm.icon);
            }
        }

        // set right background color from alert layout
        setBackgroundColor(ContextCompat.getColor(getContext(), vm.color));
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Missing ids fail at inflation time instead of later inside loadViewModel.
        richTextView = (FundaRichTextView) findViewById(R.id.notification_text);
        if (richTextView == null) {
            throw new IllegalStateException("The layout must have a view with id 'notification_text'");
        }
        icon = (ImageView) findViewById(R.id.notification_icon);
        if (icon == null) {
            throw new IllegalStateException("The layout must have a view with id 'notification_icon'");
        }
    }
}
