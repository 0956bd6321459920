/*
 * Binds a list of form options to rows holding a text view and a radio button, and keeps at most
 * one option marked selected. getView inflates or reuses a row, caches its views in a UIContainer
 * stored as the row's tag, and paints the row from the option's selected flag. A tap clears the
 * flag on the option last recorded as selected, sets it on the tapped option, asks the list to
 * redraw and then reports both options to the OnClickListener. That listener is called without a
 * null check, so setOnClickListener must run before the first tap.
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.form.FormOptionViewModel;

import java.util.List;

public class SingleSelectItemAdapter extends ArrayAdapter<FormOptionViewModel> {
    private Context mContext;
    private int resourceViewId;
    private LayoutInflater inflater;
    private UIContainer uiContainer;
    /**
     * The option last seen with its selected flag set while binding; null until such a row has
     * been bound. A tap uses it to clear the previous selection.
     */
    @Nullable
    private FormOptionViewModel currentSelected;
    private OnClickListener onClickListener;

    public SingleSelectItemAdapter(Context context, int resourceViewId, List<FormOptionViewModel> options) {
        super(context, resourceViewId, options);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resourceViewId = resourceViewId;
        mContext = context;
    }

    @Override
    @NonNull
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        if (view == null) {
            // uiContainer is one shared field that every call overwrites; the click listener below
            // captures only the final local curValue, so binding another row later does not change
            // what a tap acts on.
            uiContainer = new UIContainer();
            view = inflater.inflate(resourceViewId, parent, false);

            uiContainer.itemText = view.findViewById(R.id.itemText);
            uiContainer.radioButton = view.findViewById(R.id.selectionRadioButton);
            // Captured right after inflation, before any highlight colour is applied, so a
            // recycled row that was highlighted can be reset to the layout's original colours.
            uiContainer.defaultTextColors = uiContainer.itemText.getTextColors();

            view.setTag(uiContainer);
        } else {
            // Recycled row: reuse the views found when it was first inflated instead of searching
            // for them again.
            uiContainer = (UIContainer) view.getTag();
        }

        if (uiContainer != null) {
            final FormOptionViewModel curValue = getItem(position);

            // Should be present always, but just to be on the safe side
            if (curValue != null) {
                // Only the selected option gets its highlight colour and checked radio button
                // here; other rows get their default colour and an unchecked radio button.
                if (curValue.isSelected()) {
                    // Recorded during binding, so a selected option is only tracked once its row
                    // has been drawn.
                    currentSelected = curValue;
                    uiContainer.itemText.setTextColor(ContextCompat.getColor(mContext, R.color.funda_blue));
                    uiContainer.radioButton.setChecked(true);
                } else {
                    uiContainer.itemText.setTextColor(uiContainer.defaultTextColors);
                    uiContainer.radioButton.setChecked(false);
                }

                uiContainer.itemText.setText(curValue.getText());

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the old flag first keeps a single option selected; null on a
                        // tap made before any selected row was bound.
                        if (currentSelected != null) {
                            currentSelected.setSelected(false);
                        }
                        curValue.setSelected(true);
                        // Repaints the rows from the updated flags; those later getView calls
                        // record the tapped option in currentSelected.
                        SingleSelectItemAdapter.this.notifyDataSetChanged();

                        // currentSelected is not reassigned by this handler itself and is passed
                        // as previousSelectedValue.
                        onClickListener.onSelectedValue(curValue, currentSelected);
                    }
                });
            }
        }
        return view;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /*  InnerClass that represents all UI Elements inside the view. */
    public class UIContainer {
        public FundaTextView itemText;
        public RadioButton radioButton;
        public ColorStateList defaultTextColors;

        /**
         * The constructor is private, so only the enclosing adapter creates containers.
         */
        private UIContainer() {}
    }

    public interface OnClickListener {
        void onSelectedValue(@NonNull FormOptionViewModel newSelectedValue, @Nullable FormOptionViewModel previousSelectedValue);
    }
}
