package com.dalnoren.two.view.shared;

/**
 * Interface for actions that can be reverted.
 */
public interface RevertibleAction {

    /**
     * Undoes the effect of an action already performed.
     */
    void revert();
}
