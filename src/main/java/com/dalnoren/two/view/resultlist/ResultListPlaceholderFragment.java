/*
 * Shows a placeholder version of the result list screen. The ARGUMENT_MIJN_OBJECT_LIST flag in the
 * arguments selects a saved-objects variant, and that changes the toolbar. onViewCreated reads the
 * flag, installs the toolbar in the hosting HomeActivity, sets up a vertical RecyclerView and
 * gives it a newly built ResultListAdapter.
 */
package com.dalnoren.two.view.resultlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.two.R;
import com.dalnoren.two.view.home.HomeActivity;
import com.dalnoren.two.view.shared.CustomToolBarProvider;
import com.dalnoren.two.view.shared.ToolBarManager;
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel;

public class ResultListPlaceholderFragment extends Fragment implements CustomToolBarProvider {
    private static final int MAX_PLACEHOLDERS = 5;
    /**
     * Boolean argument key; true selects the saved-objects toolbar layout.
     */
    public static final String ARGUMENT_MIJN_OBJECT_LIST = "mijnObjectList";

    private RecyclerView recyclerView;

    /**
     * False until onViewCreated reads the arguments, so the toolbar model must be requested after
     * that.
     */
    private boolean isSavedFragmentPlaceholder;

    @Override
    public ToolBarViewModel getToolBarViewModel() {
        // Each flag flips with the variant: the saved variant hides the logo and toggles and
        // centres the text, and the default one does the opposite. The toggle texts are set either
        // way.
        return new ToolBarViewModel()
                .setIsLogoVisible(!isSavedFragmentPlaceholder)
                .setIsTextCentered(isSavedFragmentPlaceholder)
                .setToggleVisible(!isSavedFragmentPlaceholder)
                .setFirstToggleText(getString(R.string.foto_switch_text_toolbar))
                .setSecondToggleText(getString(R.string.list_switch_text_toolbar))
                .setThirdToggleTextAndVisibility(getString(R.string.kaart_switch_text_toolbar), View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_list_placeholder, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setCustomToolBar below, which reads getToolBarViewModel and so this
        // flag; getArguments must be non-null.
        isSavedFragmentPlaceholder = getArguments().getBoolean(ResultListPlaceholderFragment.ARGUMENT_MIJN_OBJECT_LIST);

        // Set the custom made toolbar
        ViewGroup resultListToolBar = ((HomeActivity)getActivity()).resultListToolBar;
        new ToolBarManager(resultListToolBar).setCustomToolBar(this);

        initRecyclerView(view);
        showPlaceholderViews();
    }

    private void initRecyclerView(View view){
        recyclerView = view.findViewById(R.id.recyclerListView);
        recyclerView.setEnabled(true);
        // Tells the RecyclerView that adapter changes won't alter its own size, so it can skip
        // remeasuring itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
    }

    private void showPlaceholderViews() {
        // A new adapter is built on each view creation, so no earlier list state carries over. Two
        // arguments are null and the last is false; which rows these produce is decided inside
        // ResultListAdapter.
        ResultListAdapter adapter = new ResultListAdapter(requireContext(), null, null, false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
