/*
 * Message record read by Gson, whose capitalized JSON keys map onto these fields through
 * @SerializedName.
 */
package com.dalnoren.two.features.communicate;

import com.google.gson.annotations.SerializedName;

public class ComMsgModel {
    @SerializedName("Id")
    public String id; // used to keep track of which messages were shown

    @SerializedName("Title")
    public String title;
    @SerializedName("Message")
    public String message;
    @SerializedName("Label")
    public String label;
    /**
     * Compared by PromptingScreen.isPromptable to decide which resumed screen may show the
     * message.
     */
    @SerializedName("Screen")
    public String screenName;
    @SerializedName("LottieUrl")
    public String lottieUrl;
}
