/*
 * Shows an error screen for the object result list. It installs a toolbar with a logo and three
 * toggles in the hosting activity and looks up the error text for the error type in the fragment
 * arguments. Taps on the reload button go to onReload, which subclasses implement. The host must
 * be a HomeActivity and the arguments must be set, because both are used without checks.
 */
package com.dalnoren.two.view.resultlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnoren.two.R;
import com.dalnoren.two.mapper.shared.ErrorViewModelMapper;
import com.dalnoren.two.utils.ResponseCode;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.view.home.HomeActivity;
import com.dalnoren.two.view.shared.CustomToolBarProvider;
import com.dalnoren.two.view.shared.ToolBarManager;
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel;

public abstract class BaseObjectsListErrorFragment extends Fragment implements CustomToolBarProvider {

    @Override
    public ToolBarViewModel getToolBarViewModel() {
        return new ToolBarViewModel()
                .setIsLogoVisible(true)
                .setToggleVisible(true)
                .setFirstToggleText(getString(R.string.foto_switch_text_toolbar))
                .setSecondToggleText(getString(R.string.list_switch_text_toolbar))
                .setThirdToggleTextAndVisibility(getString(R.string.kaart_switch_text_toolbar), View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_list_error, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set the custom made toolbar
        ViewGroup resultListToolBar = ((HomeActivity) getActivity()).resultListToolBar;
        // Passing this lets the manager read the toolbar settings from getToolBarViewModel.
        new ToolBarManager(resultListToolBar).setCustomToolBar(this);

        // Update error message
        FundaTextView errorText = view.findViewById(R.id.errorText);

        // The key is the simple class name of ResponseCode.Type, so whoever creates the fragment
        // must store the type under that same key.
        ResponseCode.Type errorType= (ResponseCode.Type) getArguments().getSerializable(ResponseCode.Type.class.getSimpleName());

        // The mapper turns the error type into display text, using the view's context for
        // resources.
        errorText.setText(ErrorViewModelMapper.getErrorViewModel(errorType, view.getContext()).errorText);

        View reloadButton = view.findViewById(R.id.reload);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReload();
            }
        });
    }

    /**
     * Called on every reload tap; subclasses decide what reloading does.
     */
    public abstract void onReload();
}
