/*
 * Listens to fragment resumes. For a fragment that implements PromptingScreen, it walks the cached
 * communication messages in order and shows the first one whose screen the fragment accepts and
 * whose id is not yet marked shown. It then marks that id shown in the cache. At most one message
 * appears per resume, and the next pending one waits for a later resume.
 */
package com.dalnoren.two.features.communicate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalnoren.two.utils.Cache;

public class ComMsgLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {

        if (!(f instanceof PromptingScreen))
            return;
        PromptingScreen promptingScreen = (PromptingScreen) f;
        for (ComMsgModel commMessage : Cache.getCommMessages(f.getContext())) {
            boolean isPromptable = promptingScreen.isPromptable(commMessage.screenName);
            if (isPromptable && !Cache.wasMessageIdShown(f.getContext(), commMessage.id)) {
                promptingScreen.showMessage(ComMsgMapper.mapToViewModel(commMessage));
                Cache.setMessageIdWasShown(f.getContext(), commMessage.id);
                break;
            }
        }

    }
}
