/*
 * Builds an ErrorViewModel for a response code type, resolving its texts from string resources
 * through the given Context. Every result gets the same reload button text, and only the error
 * text depends on the type.
 */
package com.dalnoren.two.mapper.shared;

import android.content.Context;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.ResponseCode;
import com.dalnoren.two.viewmodel.ErrorViewModel;

public class ErrorViewModelMapper {

    private ErrorViewModelMapper() { }

    /**
     * Method for getting the error text and button text by the error type
     *
     * @param errorType error type
     * @return the correspondent ErrorViewModel
     */
    public static ErrorViewModel getErrorViewModel(ResponseCode.Type errorType, Context context) {
        ErrorViewModel errorViewModel = new ErrorViewModel();
        // Set before the switch so all three branches share the same button text.
        errorViewModel.errorButtonText = context.getString(R.string.reload_page);
        switch (errorType){
            case NO_INTERNET:
                errorViewModel.errorText = context.getString(R.string.no_internet_text);
                break;
            case NO_RESULTS:
                errorViewModel.errorText = context.getString(R.string.no_results_text);
                break;
            // Every other type, including OK and the list-specific errors, falls here and shows
            // the server error text. A null errorType throws a NullPointerException at the switch.
            default:
                errorViewModel.errorText = context.getString(R.string.server_error_text);
                break;
        }
        return errorViewModel;
    }
}
