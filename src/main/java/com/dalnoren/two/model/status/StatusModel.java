/*
 * Gson model of a status response. The JSON Messages array maps to messageList, and each message's
 * RichText array maps to lines of rich text.
 */
package com.dalnoren.two.model.status;

import com.dalnoren.two.model.base.BaseModel;
import com.dalnoren.two.model.object.RichTextLine;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StatusModel extends BaseModel
{
    @SerializedName ( "Messages" )
    public List<StatusMessage> messageList;
    
    public static class StatusMessage
    {
        @SerializedName ( "RichText" )
        public List<RichTextLine> richTextList;
    }
}
