/*
 * Plain data holder for a social login: an email, a network name and a token, all public and
 * unchecked.
 */
package com.dalnoren.two.model;

public class SocialLoginPayload {
    public String Email;
    public String SocialNetwork;
    public String Token;
}
