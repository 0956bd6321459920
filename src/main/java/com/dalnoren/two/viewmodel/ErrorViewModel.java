/*
 * Holds the text of an error message and the text of its button.
 */
package com.dalnoren.two.viewmodel;

public class ErrorViewModel {
    public String errorText;
    public String errorButtonText;
}
