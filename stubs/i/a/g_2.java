/*
 * Stand-in for PermissionsDispatcher's PermissionRequest under its obfuscated name `i.a.g_2`
 * (the library is not served): a() is proceed(), b() is cancel(). The real-named
 * permissions.dispatcher.PermissionRequest is one of these.
 */
package i.a;

public interface g_2 {

    /** proceed(). */
    void a();

    /** cancel(). */
    void b();
}
