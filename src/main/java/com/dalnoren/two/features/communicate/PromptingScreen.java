package com.dalnoren.two.features.communicate;

import androidx.annotation.NonNull;

/**
 * Implemented by fragments; ComMsgLifecycleListener checks isPromptable on each resume and calls
 * showMessage for at most one message.
 */
public interface PromptingScreen {
    /**
     * Checks if the screen is promptable. If yes, the system will try to show a {@link ComMsgViewModel} using {@link #showMessage(ComMsgViewModel)}
     *
     * @param screen to check for
     * @return whether it is promptable
     */
    boolean isPromptable(@NonNull String screen);

    /**
     * Shows a {@link ComMsgViewModel} if it is promptable using {@link #isPromptable(String)}
     *
     * @param commMsg to show
     */
    void showMessage(@NonNull ComMsgViewModel commMsg);
}
