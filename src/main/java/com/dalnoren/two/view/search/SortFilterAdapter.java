package com.dalnoren.two.view.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.mappers.SortFilterViewModelMapper;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.viewmodels.SortOption;
import com.dalnoren.two.utils.view.FundaFonts;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.utils.view.Utils;

import java.util.List;

/**
 * A custom adapter  for showing the filters in an expandable list
 * <ul id="inflaters">
 * <li><b>{@link #inflater}: </b>general application inflater</li>
 * </ul>
 * <ul id="lists">
 * <li><b>{@link #objects}: </b>holds the filter data</li>
 * </ul>
 */
public class SortFilterAdapter extends BaseExpandableListAdapter {
    /**
     * Parent class / activity
     */
    private Context mContext;

    /**
     * Current inflation object for getView()
     */
    private LayoutInflater inflater;

    /**
     * Holds the data. All the bachground work regarding what are the selected filter/subfilter options should be ready beforehand
     * As a list in order to accept sub filters that have more than one optoin
     */
    private List<SortOption> objects;
    /**
     * Layout inflated for each group row. It must contain sortItemText, sortItemRadioButton and
     * sortItemCollapsed, because getGroupView looks these up by id.
     */
    private int resourceViewId;
    /**
     * Holds only the holder of the most recently bound group row. Each row keeps its own holder in
     * its view tag.
     */
    private UIContainer uiContainer;
    /**
     * Never stored in a tag. It is rebuilt on every getChildView call.
     */
    private ChildUIContainer childUIContainer;

    /**
     * Determines which group and which sort option are selected; the views are drawn accordingly.
     */
    private String selectedGroupValue, selectedSortFilterValue;

    /**
     * Creates the adapter to be used in the sort/filter option list.
     *
     * @param context                 parent activity
     * @param resourceViewId          layout resource id of a group item
     * @param objects                 holds the data containing filter text, value etc...
     * @param selectedGroupValue      value of the currently selected group
     * @param selectedSortFilterValue value of the currently selected sort option
     */
    public SortFilterAdapter(Context context, int resourceViewId, List<SortOption> objects, String selectedGroupValue, String selectedSortFilterValue) {
        // The list is kept as given, so getGroupCount and getChildrenCount read it live.
        super();
        this.mContext = context;
        this.resourceViewId = resourceViewId;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.objects = objects;
        this.selectedGroupValue = selectedGroupValue;
        this.selectedSortFilterValue = selectedSortFilterValue;
    }

    /**
     * Gets a child.
     *
     * @param groupPosition
     * @param childPosition
     * @return null if there no children otherwize the filters for the group
     */
    @Override
    @Nullable
    public FilterDefinition.Section.Filter.SubOptions getChild(int groupPosition, int childPosition) {
        // A group with null subItems yields null for every childPosition. Otherwise childPosition
        // must be within subItems, or List.get throws.
        return (objects.get(groupPosition).subItems == null) ? null : objects.get(groupPosition).subItems.get(childPosition);
    }

    /**
     * Ids are plain positions. With hasStableIds returning true, they only stay meaningful while
     * the order of objects does not change.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh child row is inflated on every call and convertView is ignored. No child state
        // carries over between rows, so nothing has to be reset.
        FilterDefinition.Section.Filter.SubOptions child = getChild(groupPosition, childPosition);
        if (child == null) return convertView;

        convertView = inflater.inflate(R.layout.sort_filter_subitem, parent, false);

        childUIContainer = new ChildUIContainer();
        childUIContainer.sortSubItemText = (FundaTextView) convertView.findViewById(R.id.sortSubItemText);
        childUIContainer.sortSubItemImage = convertView.findViewById(R.id.sortSubItemImage);
        childUIContainer.sortSubItemRadioButton = (RadioButton) convertView.findViewById(R.id.sortSubItemRadioButton);
        childUIContainer.view = convertView.findViewById(R.id.view);

        // Computed before the branches because both the selected and the unselected branch pick
        // their arrow from it.
        String sorting = SortFilterViewModelMapper.getSortingOrder(child.value);
        childUIContainer.sortSubItemText.setText(child.label);
        childUIContainer.view.setVisibility(View.GONE);

        // When no sort value is selected, the check state, colour, arrow and divider are all left
        // at the layout defaults, even for the last child.
        if (selectedSortFilterValue != null) {

            // Compared case-insensitively, unlike the group match in getGroupView, which uses
            // equals.
            if (selectedSortFilterValue.equalsIgnoreCase(child.value)) {

                childUIContainer.sortSubItemRadioButton.setChecked(true);
                childUIContainer.sortSubItemText.setTextColor(ContextCompat.getColor(mContext, R.color.funda_blue));
                childUIContainer.sortSubItemText.setTypeface(FundaFonts.get(mContext, Utils.getFontFamily(Utils.getTypeface(Typeface.BOLD))));
                // Only the exact value "op" gets the ascending arrow. Every other value gets the
                // descending one.
                if (sorting.equals("op")) {
                    childUIContainer.sortSubItemImage.setImageResource(R.drawable.ic_arrow_ascending_selected);
                } else {
                    childUIContainer.sortSubItemImage.setImageResource(R.drawable.ic_arrow_descending_selected);
                }
            } else {

                childUIContainer.sortSubItemRadioButton.setChecked(false);
                childUIContainer.sortSubItemText.setTextColor(ContextCompat.getColor(mContext, R.color.funda_grey_darker));
                childUIContainer.sortSubItemText.setTypeface(FundaFonts.get(mContext, Utils.getFontFamily(Utils.getTypeface(Typeface.NORMAL))));

                if (sorting.equals("op")) {
                    childUIContainer.sortSubItemImage.setImageResource(R.drawable.ic_arrow_ascending);
                } else {
                    childUIContainer.sortSubItemImage.setImageResource(R.drawable.ic_arrow_descending);
                }
            }
            if (isLastChild) {
                // show the view under the last item
                childUIContainer.view.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null subItems counts as zero children, so such a group has nothing to expand.
        return (objects.get(groupPosition).subItems == null) ? 0 : objects.get(groupPosition).subItems.size();
    }

    @Override
    public SortOption getGroup(int groupPosition) {
        return objects.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return objects.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Group rows are recycled through the view tag. Any attribute set for one row must be set
        // again on every path, or the next row bound to this view shows the old state.
        if (convertView == null) {
            uiContainer = new UIContainer();
            convertView = inflater.inflate(resourceViewId, parent, false);
            uiContainer.label = (TextView) convertView.findViewById(R.id.sortItemText);
            uiContainer.radioButton = (RadioButton) convertView.findViewById(R.id.sortItemRadioButton);
            uiContainer.sortItemCollapsed = convertView.findViewById(R.id.sortItemCollapsed);
            convertView.setTag(uiContainer);
        } else {
            uiContainer = (UIContainer) convertView.getTag();
        }

        if (uiContainer != null) {
            SortOption group = getGroup(groupPosition);
            uiContainer.label.setText(group.label);
            // An empty string is treated like null: both go to the branch where group 0 is drawn
            // as selected.
            if (selectedSortFilterValue != null && !selectedSortFilterValue.equals("")) {

                // hide the radio buttons
                uiContainer.radioButton.setVisibility(View.GONE);
                uiContainer.sortItemCollapsed.setVisibility(View.VISIBLE);

                // The unselected look is applied first. The group 0 block and the matching-group
                // block below then override parts of it, so this order matters.
                uiContainer.radioButton.setChecked(false);
                uiContainer.label.setTextColor(ContextCompat.getColor(mContext, R.color.funda_grey_darker));
                uiContainer.label.setTypeface(FundaFonts.get(mContext, Utils.getFontFamily(Utils.getTypeface(Typeface.NORMAL))));

                // the first group shows a radio button
                if (groupPosition == 0) {
                    uiContainer.radioButton.setVisibility(View.VISIBLE);
                    uiContainer.sortItemCollapsed.setVisibility(View.GONE);
                }

                // selectedGroupValue must be non-null whenever a sort value is set. The parent
                // must be the ExpandableListView, because it is cast to expand the matching group.
                if (selectedGroupValue.equals(group.value)) {
                    ((ExpandableListView) parent).expandGroup(groupPosition);

                    uiContainer.label.setTypeface(FundaFonts.get(mContext, Utils.getFontFamily(Utils.getTypeface(Typeface.BOLD))));
                    // The matching group turns bold and loses its arrow but keeps the grey colour
                    // set above.
                    uiContainer.sortItemCollapsed.setVisibility(View.GONE);
                }
            } else {
                // no sort option selected:
                // first item is already selected.
                if (groupPosition == 0) {
                    uiContainer.label.setTextColor(ContextCompat.getColor(mContext, R.color.funda_blue));
                    uiContainer.label.setTypeface(FundaFonts.get(mContext, Utils.getFontFamily(Utils.getTypeface(Typeface.BOLD))));
                    uiContainer.radioButton.setVisibility(View.VISIBLE);
                    uiContainer.radioButton.setChecked(true);
                    uiContainer.sortItemCollapsed.setVisibility(View.GONE);
                } else {
                    // hide the radio buttons
                    uiContainer.radioButton.setVisibility(View.GONE);
                    uiContainer.sortItemCollapsed.setVisibility(View.VISIBLE);
                    uiContainer.radioButton.setChecked(false);
                    uiContainer.label.setTextColor(ContextCompat.getColor(mContext, R.color.funda_grey_darker));

                    uiContainer.label.setTypeface(FundaFonts.get(mContext, Utils.getFontFamily(Utils.getTypeface(Typeface.NORMAL))));
                }
            }
        }

        return (convertView);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Refreshes/reconstructs the filter/sub-filter adapter screen. Reads which filter and filter option are selected and adjusts the UI accordingly.
     *
     * @param sortFIlterValue selected filter option
     * @param groupValue      selected group
     */
    public void refresh(String sortFIlterValue, String groupValue) {
        this.selectedSortFilterValue = sortFIlterValue;
        this.selectedGroupValue = groupValue;
        // The data list is unchanged. Only the selection changes, and every visible row is rebound
        // to draw it.
        this.notifyDataSetChanged();
    }

    /**
     * View holder for a group row, stored with setTag so recycled rows skip the id lookups.
     */
    public class UIContainer {
        /**
         * Filter text
         */
        public TextView label;

        /**
         * Is the immediate fitler selected
         */
        public RadioButton radioButton;

        /**
         * Display image for higher filter level
         */
        public ImageView sortItemCollapsed;
    }

    /**
     * View holder for a child row. It is recreated on every bind and never stored in a tag.
     */
    public class ChildUIContainer {
        public FundaTextView sortSubItemText;
        public ImageView sortSubItemImage;
        public RadioButton sortSubItemRadioButton;
        public View view;
    }
}
