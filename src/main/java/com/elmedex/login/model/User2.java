package com.elmedex.login.model;

/**
 * A signed-in user as the login screens and the session store hold it. While the e-mail login
 * screen is open, extra holds the e-mail address typed in.
 */
public class User2 {

    /**
     * nameOf matches the constant names, so renaming a constant stops stored names from resolving.
     */
    public enum LoginType {
        email,
        facebook,
        wechat,
        kakao;

        /**
         * The type stored under this name, or null for an empty or unknown name.
         */
        public static LoginType nameOf(String name) {
            // This is an exact, case-sensitive match, and a null name never matches.
            for (LoginType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    public String userId;
    public String userName;
    public String session;
    public LoginType type;
    public String extra;
}
