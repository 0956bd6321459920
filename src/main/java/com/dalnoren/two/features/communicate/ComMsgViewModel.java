/*
 * Parcelable holder for a message's display text and animation URL. ComMsgMapper builds it and it
 * is passed to PromptingScreen.showMessage. It also has a data-binding adapter that styles the
 * label view.
 */
package com.dalnoren.two.features.communicate;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dalnoren.two.R;

public class ComMsgViewModel implements Parcelable {
    public String lottieUrl;
    public String title;
    public String message;
    public String label;

    public ComMsgViewModel() {
    }

    /**
     * Reads the four strings in the same order that writeToParcel writes them. Changing one order
     * without the other shifts values into the wrong fields.
     */
    public ComMsgViewModel(Parcel source) {
        this.lottieUrl = source.readString();
        this.title = source.readString();
        this.message = source.readString();
        this.label = source.readString();
    }

    public static final Creator<ComMsgViewModel> CREATOR = new Creator<ComMsgViewModel>() {
        @Override
        public ComMsgViewModel createFromParcel(Parcel source) {
            return new ComMsgViewModel(source);
        }

        @Override
        public ComMsgViewModel[] newArray(int size) {
            return new ComMsgViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lottieUrl);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(label);
    }

    /**
     * Runs for a TextView bound with the label attribute. It sets the text, an orange rectangle
     * background, and horizontal and vertical padding from two spacing dimensions. The background
     * and padding are set even when the label is null or empty.
     */
    @BindingAdapter("label")
    public static void setupLabel(TextView textView, String label) {
        textView.setText(label);
        textView.setBackgroundResource(R.drawable.orange_rect);
        int hPadding = textView.getResources().getDimensionPixelSize(R.dimen.default_spacing_0_25);
        int vPadding = textView.getResources().getDimensionPixelSize(R.dimen.default_spacing_0_125);
        textView.setPadding(hPadding, vPadding, hPadding, vPadding);
    }
}
