/*
 * Keeps the logged-in user's session, id, name and login type, plus a separate record of the last
 * social login, as strings in one SharedPreferences file. The two groups use different keys, so
 * clearUser logs the user out while the last social id, type and name survive for the next
 * sign-in. Login types are stored by enum name and read back through LoginType.nameOf; the string
 * getters fall back to an empty string, so callers see "" rather than null for a missing value.
 */
package com.elmedex.auth;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elmedex.login.model.User2;

/**
 * Store User Session data into SharedPreferences
 */
public class UserSessionStore {

    /**
     * Name of the preferences file; PrefsModule opens it in private mode.
     */
    public static final String PREFS_NAME = "r_guardian_antiloss_user_prefs";

    private static final String USER_SESSION_KEY  = "user_session";
    private static final String USER_ID_KEY       = "user_id";
    private static final String USER_NAME_KEY     = "user_name";
    private static final String USER_TYPE_KEY     = "user_type";

    private static final String LAST_SOCIAL_ID_KEY     = "last_user_social_id";
    private static final String LAST_LOGIN_TYPE_KEY    = "last_user_login_type";
    private static final String LAST_USER_NAME_KEY     = "last_user_name";

    private final SharedPreferences prefs;

    public UserSessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Save login user attributes to local storage.
     * @param user Login user authenticated from remote
     * @return True if saved
     */
    public boolean saveUser(User2 user) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null user or an empty session or id returns false before any put, leaving stored
        // values untouched.
        if (user == null || TextUtils.isEmpty(user.session) || TextUtils.isEmpty(user.userId)) {
            return false;
        }
        try {
            editor.putString(USER_ID_KEY, user.userId);
            editor.putString(USER_NAME_KEY, user.userName);
            editor.putString(USER_SESSION_KEY, user.session);
            // type.name() throws if type is null; the catch below then returns false.
            editor.putString(USER_TYPE_KEY, user.type.name());
            // apply writes asynchronously and returns nothing, so true means the edits were
            // queued, not that they reached disk.
            editor.apply();
            return true;
        } catch (Exception e) {
            editor.clear();
            editor.apply();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Remove session data from local storage.
     * @return True if cleared
     */
    public boolean clearUser() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(USER_SESSION_KEY);
        editor.remove(USER_ID_KEY);
        editor.remove(USER_NAME_KEY);
        editor.remove(USER_TYPE_KEY);
        // Unlike saveUser, commit writes synchronously and its result is returned; the last-login
        // keys are kept.
        return editor.commit();
    }

    /**
     * Save user session to preferences.
     *
     * @param session Session string returned by login server
     * @return True if saved, False if failed
     */
    public boolean saveSession(String session) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(USER_SESSION_KEY, session);
        // Only the session is replaced; isLoggedIn still needs a stored user id.
        return editor.commit();
    }

    public void saveLastSocialLogin(String id, User2.LoginType loginType, String userName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(LAST_SOCIAL_ID_KEY, id);
        editor.putString(LAST_LOGIN_TYPE_KEY, loginType.name());
        editor.putString(LAST_USER_NAME_KEY, userName);
        editor.apply();
    }

    public String getLastSocialId() {
        return prefs.getString(LAST_SOCIAL_ID_KEY, "");
    }

    public boolean isLastSocialId(String id) {
        String last = prefs.getString(LAST_SOCIAL_ID_KEY, "");
        // An empty argument or an empty stored id gives false, so two missing ids never count as a
        // match.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(last) && last.equals(id);
    }

    public String getLastUserName() {
        return prefs.getString(LAST_USER_NAME_KEY, "");
    }

    public boolean hasLastLoginInfo() {
        String lastLoginType = prefs.getString(LAST_LOGIN_TYPE_KEY, "");
        String lastSocialId = prefs.getString(LAST_SOCIAL_ID_KEY, "");
        User2.LoginType lastType = User2.LoginType.nameOf(lastLoginType);
        // Needs both a non-empty social id and a type that nameOf resolves to non-null; a stored
        // but unrecognised type name counts as no info.
        return !TextUtils.isEmpty(lastSocialId) && lastType != null;
    }

    public boolean isLastLoginType(User2.LoginType type) {
        User2.LoginType last = User2.LoginType.nameOf(prefs.getString(LAST_LOGIN_TYPE_KEY, ""));
        return last != null && type != null && last == type;
    }

    public User2.LoginType getLastLoginType() {
        return User2.LoginType.nameOf(prefs.getString(LAST_LOGIN_TYPE_KEY, ""));
    }

    public User2.LoginType getUserType() {
        return User2.LoginType.nameOf(prefs.getString(USER_TYPE_KEY, ""));
    }

    public String getSession() {
        return prefs.getString(USER_SESSION_KEY, "");
    }

    public boolean isLoggedIn() {
        String session = prefs.getString(USER_SESSION_KEY, "");
        String uid = prefs.getString(USER_ID_KEY, "");
        // Both session and id must be non-empty; a stored name or type alone does not count.
        return !TextUtils.isEmpty(session) && !TextUtils.isEmpty(uid);
    }

    public String getUserId() {
        return prefs.getString(USER_ID_KEY, "");
    }

    public String getUserName() {
        return prefs.getString(USER_NAME_KEY, "");
    }
}
