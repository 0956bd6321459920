/*
 * Copies the four display fields of a message into a new view model; id and screenName are not
 * copied.
 */
package com.dalnoren.two.features.communicate;

import androidx.annotation.NonNull;

final class ComMsgMapper {

    private ComMsgMapper() {
    }

    @NonNull
    public static ComMsgViewModel mapToViewModel(@NonNull ComMsgModel model) {
        ComMsgViewModel viewModel = new ComMsgViewModel();
        viewModel.lottieUrl = model.lottieUrl;
        viewModel.title = model.title;
        viewModel.message = model.message;
        viewModel.label = model.label;
        return viewModel;
    }
}
