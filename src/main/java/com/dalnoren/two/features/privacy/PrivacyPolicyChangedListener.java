package com.dalnoren.two.features.privacy;

import androidx.annotation.NonNull;

/**
 * Implemented by consumers that must react when the privacy policy URL changes.
 */
public interface PrivacyPolicyChangedListener {
    /**
     * Allows consumer to react to Privacy policy updates. Additionally, lets consumer to know
     * new Privacy URL that consumer can navigate to.
     * @param privacyPolicyUrl newly updated privacy policy url.
     */
    void onPrivacyPolicyChange(@NonNull String privacyPolicyUrl);
}
