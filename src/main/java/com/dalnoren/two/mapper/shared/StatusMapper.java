/*
 * Converts an optional StatusModel into a StatusViewModel holding one list of rich-text lines per
 * status message. The result is never null, and messages is only assigned when the model has at
 * least one message.
 */
package com.dalnoren.two.mapper.shared;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.model.object.RichTextLine;
import com.dalnoren.two.model.status.StatusModel;
import com.dalnoren.two.viewmodel.StatusViewModel;

import java.util.ArrayList;
import java.util.List;

public class StatusMapper {

    private StatusMapper(){}

    @NonNull
    public static StatusViewModel map(@Nullable StatusModel statusModel){
        StatusViewModel viewModel = new StatusViewModel();
        // With a null model or a missing or empty message list, messages keeps whatever value
        // StatusViewModel gives it by default.
        if(statusModel != null && statusModel.messageList != null && !statusModel.messageList.isEmpty()){
            viewModel.messages = new ArrayList<>();
            for(StatusModel.StatusMessage statusMessage : statusModel.messageList){
                List<RichTextLine> richTextList = statusMessage.richTextList;
                // Messages without rich text are skipped, so messages can be shorter than
                // messageList, or even empty.
                if(richTextList != null) {
                    viewModel.messages.add(richTextList);
                }
            }
        }

        return viewModel;
    }
}
