/*
 * Renders each OptionVM as a FundaButton in a list. The button shows the option's label, selected
 * state and colour, with a cross shown when the option is selected. Inflated rows carry a holder
 * in their tag, so recycled rows skip the findViewById lookup.
 */
package com.dalnoren.two.view.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.viewmodels.OptionVM;
import com.dalnoren.two.utils.view.FundaButton;
import com.dalnoren.two.utils.view.FundaButtonKt;

import java.util.List;

public class ExpandableSingleSelectAdapter extends ArrayAdapter<OptionVM> {

    /**
     * Row holder stored as the view tag. Only this adapter can create it, through the private
     * constructor.
     */
    public class UIContainer {
        public FundaButton option;

        private UIContainer() {}
    }
    private Context mContext;
    private int resourceViewId;
    private LayoutInflater inflater;

    public ExpandableSingleSelectAdapter(Context context, int resource, List<OptionVM> objects) {
        super(context, resource, objects);

        mContext = context;
        resourceViewId = resource;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        UIContainer uiContainer;
        View view;

        // A new row is inflated from the constructor's layout id and tagged with its holder. A
        // recycled row reuses the holder from its tag.
        if (convertView == null) {
            view = inflater.inflate(resourceViewId, parent, false);
            uiContainer = new UIContainer();
            uiContainer.option = view.findViewById(R.id.option);
            view.setTag(uiContainer);
        } else {
            view = convertView;
            uiContainer = (UIContainer) convertView.getTag();
        }

        // A recycled view without a holder is returned unchanged, without binding the item.
        if (uiContainer == null) {
            return view;
        } else { // modify the views
            OptionVM optionVM = getItem(position);
            if (optionVM != null) {
                uiContainer.option.setText(optionVM.label);
                uiContainer.option.setSelected(optionVM.isSelected);
                uiContainer.option.setTextColor(ContextCompat.getColor(mContext, optionVM.color));
                // The cross follows the same flag as the selected state, so selected options show
                // it.
                FundaButtonKt.toggleCross(uiContainer.option, optionVM.isSelected);
            }
        }

        return view;
    }
}
