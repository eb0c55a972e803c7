/*
 * Holds permission name strings built from the application ID, once as a suffix and once as a
 * prefix, so each name is specific to this package.
 */
package com.elmedex;

/**
 * Permission names declared by the app.
 */
public final class PushConfig {

    public static final class Permissions {

        public static final String BAIDU_PUSH_PERMISSION = "baidu.push.permission.WRITE_PUSHINFOPROVIDER."
                + BuildConfig.APPLICATION_ID;

        public static final String C2D_MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
    }

}
