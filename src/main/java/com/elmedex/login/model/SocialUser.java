package com.elmedex.login.model;

/**
 * Profile of a Facebook or Google account as the sign-in screens fill it in.
 */
public class SocialUser {
    /**
     * Every field stays null until a sign-in screen sets it.
     */
    public String accessToken;
    public String userId;
    public String email;
    public String gender;
    public String userBirthday;
    public String userName;
    public String photoUrl;
    public String pageLink;
}
