/*
 * Shows the options of a PickerViewModel as rows with a text view and a radio button, and
 * highlights and checks each option by its own selected flag. Rows are recycled through a
 * UIElements holder kept in the view tag. A tap flips that option's flag, then passes the option
 * to the view model's setSelected and then to the OnClickListener. The listener is called without
 * a check, so it must be set before the first tap. No redraw is requested here, so repainting
 * after a tap is left to the view model or the listener.
 */
package com.dalnoren.two.view.objectdetail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.viewmodel.PickerViewModel;

public class PickerAdapter extends ArrayAdapter<PickerViewModel.PickerOption> {
    private Context mContext;
    private int resourceViewId;
    private LayoutInflater inflater;
    private UIElements uiElements;
    /**
     * Kept so rows can read options by position from its pickerOptions list, the same list given
     * to the superclass.
     */
    private PickerViewModel pickerViewModel;

    private OnClickListener onClickListener;

    public PickerAdapter(Context context, int resourceViewId, PickerViewModel viewModel) {
        super(context, resourceViewId, viewModel.pickerOptions);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resourceViewId = resourceViewId;
        mContext = context;
        this.pickerViewModel = viewModel;
    }

    @Override
    @NonNull
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        if (view == null) {
            uiElements = new UIElements();
            view = inflater.inflate(resourceViewId, parent, false);

            uiElements.itemText = view.findViewById(R.id.itemText);
            uiElements.radioButton = view.findViewById(R.id.selectionRadioButton);
            // Saved before any highlight is applied, so a recycled row can return to the layout's
            // own colours.
            uiElements.defaultTextColors = uiElements.itemText.getTextColors();


            view.setTag(uiElements);
        } else {
            uiElements = (UIElements) view.getTag();
        }

        if (uiElements != null) {
            // Final so the click listener below keeps this position's option even after later
            // binds overwrite uiElements.
            final PickerViewModel.PickerOption selectedPickerOption = pickerViewModel.pickerOptions.get(position);

            // Selected options get the highlight colour and checked radio button; others are reset.
            if (selectedPickerOption.selected) {
                uiElements.itemText.setTextColor(ContextCompat.getColor(mContext, R.color.funda_blue));
                uiElements.radioButton.setChecked(true);
            } else {
                uiElements.itemText.setTextColor(uiElements.defaultTextColors);
                uiElements.radioButton.setChecked(false);
            }

            uiElements.itemText.setText(selectedPickerOption.text);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This toggles rather than sets: tapping a selected option turns its flag from
                    // true to false before the view model is told.
                    selectedPickerOption.selected = !selectedPickerOption.selected;
                    pickerViewModel.setSelected(selectedPickerOption);

                    onClickListener.onSelectedValue(selectedPickerOption);
                }
            });
        }
        return view;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /*  InnerClass that represents all UI Elements inside the view. */
    public class UIElements {
        public FundaTextView itemText;
        public RadioButton radioButton;
        public ColorStateList defaultTextColors;
    }

    public interface OnClickListener {
        void onSelectedValue(PickerViewModel.PickerOption newSelectedValue);
    }
}
