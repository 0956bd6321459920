/*
 * Holds one video URL string.
 */
package com.dalnoren.two.viewmodel;

public class VideoViewModel {
    public String videoURL;
}
