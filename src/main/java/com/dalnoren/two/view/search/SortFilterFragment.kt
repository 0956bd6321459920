/*
 * Shows a dialog where the user picks a sort order for the current search from an expandable list
 * of groups and their sub-options. On creation it reads the filter definition and search
 * parameters from Cache. It then works out the active sort option and the group that holds it, and
 * passes both to SortFilterAdapter so the current choice is marked. Group and child click
 * listeners change the shared selectedSortValue and selectedGroupValue, then refresh the adapter
 * so the marked row follows the tap. Only the submit button passes the selection to
 * HomeActivity.updateSortFilter, and it then dismisses the dialog.
 */
package com.dalnoren.two.view.search

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.DialogFragment
import com.dalnoren.two.R
import com.dalnoren.two.analytics.FundaAnalytics
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.features.search.mappers.ActiveSearchParametersMapper
import com.dalnoren.two.features.search.mappers.SortFilterViewModelMapper
import com.dalnoren.two.features.search.viewmodels.SortViewModel
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.utils.SelectedOption
import com.dalnoren.two.utils.view.FundaButton
import com.dalnoren.two.view.home.HomeActivity

//======================================================================
// SortFilterFragment
//======================================================================
class SortFilterFragment : DialogFragment() {

    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    private var activeSearchParametersMapper: ActiveSearchParametersMapper? = null
    /**
     * Stays null when either Cache lookup fails; the listeners' safe calls then change nothing.
     */
    private var selectedSortValue: SelectedOption? = null
    private var selectedGroupValue: String? = null

    /**
     * Walks the groups in list order and returns the value of the first group whose own value, or
     * any of whose sub-items' value, equals the selected sort value; returns null when nothing
     * matches.
     */
    private fun getGroupValue(sortFilterViewModel: SortViewModel): String? {
        for (group in sortFilterViewModel.sortOptions) {
            if (group.value == selectedSortValue?.value) {
                return group.value
            }
            for (child in group.subItems) {
                if (child.value == selectedSortValue?.value) {
                    return group.value
                }
            }
        }
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.CustomDialogTheme)
        dialog.setContentView(R.layout.sort_filter_container)

        // If either cached object is missing, the dialog shows the bare container layout with no
        // adapter or listeners attached.
        val filterDefinition = Cache.getFilterDefinition(requireActivity()) ?: return dialog
        val searchParameters = Cache.getSearchParameters(requireActivity()) ?: return dialog

        activeSearchParametersMapper = ActiveSearchParametersMapper(filterDefinition, searchParameters)
        selectedSortValue = activeSearchParametersMapper!!.selectedSort

        val sortViewModel = SortFilterViewModelMapper(filterDefinition, searchParameters).sortFilterViewModel
        selectedGroupValue = getGroupValue(sortViewModel)

        val expListView = dialog.findViewById<ExpandableListView>(R.id.sortingFilterListView)
        val listAdapter = SortFilterAdapter(
            activity,
            R.layout.sort_filter_adapter,
            sortViewModel.sortOptions,
            selectedGroupValue,
            selectedSortValue?.value
        )
        expListView.setAdapter(listAdapter)

        // Tapping group 0 clears the sort value to an empty string. Tapping any other group
        // selects that group's first child; for example, tapping group 2 copies the label and
        // value of child (2, 0). Returning false lets the list still expand or collapse the group.
        expListView.setOnGroupClickListener { _: ExpandableListView?, _: View?, groupPosition: Int, _: Long ->
            if (groupPosition != 0) {
                val child = listAdapter.getChild(groupPosition, 0)
                if (child != null) {
                    selectedSortValue?.label = child.label
                    selectedSortValue?.value = child.value
                }
            } else {
                selectedSortValue?.value = ""
            }

            val group = listAdapter.getGroup(groupPosition).value
            selectedGroupValue = group

            // The adapter refresh and the analytics event run only when the tapped group has a
            // value. The event carries the sort value under "sorteeroptie" only when that value is
            // non-null.
            group?.let {
                listAdapter.refresh(selectedSortValue?.value, selectedGroupValue)
                val fundaEvent = mutableMapOf<String, String>()
                selectedSortValue?.value?.let { sortOption -> fundaEvent["sorteeroptie"] = sortOption }
                FundaAnalytics.getInstance().eventName(R.string.analytics_event_sorteer_op).params(fundaEvent).track()
            }
            false
        }

        // This way the expanded group list closes when a new group object expands.
        expListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // -1 means no group has been expanded yet.
            var previousGroup = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup) {
                    expListView.collapseGroup(previousGroup)
                }
                previousGroup = groupPosition
            }
        })

        // A child tap changes only the sort value; selectedGroupValue keeps whichever group was
        // last tapped or derived at creation.
        expListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            listAdapter.getChild(groupPosition, childPosition)?.let {
                selectedSortValue?.label = it.label
                selectedSortValue?.value = it.value
                listAdapter.refresh(selectedSortValue?.value, selectedGroupValue)
            }
            false
        }

        (dialog.findViewById<View>(R.id.submitBtn) as FundaButton).setOnClickListener {
            // The sort filter key comes from the mapper; if either it or the selection is missing,
            // the button only dismisses the dialog.
            val selectedSort = activeSearchParametersMapper?.selectedSortFilter
            val sortFilterKey = selectedSort?.key
            if (sortFilterKey != null && selectedSortValue != null) {
                (activity as HomeActivity?)?.updateSortFilter(sortFilterKey, selectedSortValue!!)
            }
            dialog.dismiss()
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each time the dialog becomes visible it is tracked again as
        // SORT_SCREEN.
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.SORT_SCREEN)
    }
}
