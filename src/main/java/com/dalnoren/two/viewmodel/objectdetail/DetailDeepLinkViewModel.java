/*
 * Holds one deep link string.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public class DetailDeepLinkViewModel {
    public String Deeplink;
}
