/*
 * Holds the subject and text for a share.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public class ShareViewModel {
    public String subject;
    public String text;
}
