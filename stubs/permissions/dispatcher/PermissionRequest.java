/*
 * Small working replacement for PermissionsDispatcher's permissions.dispatcher.PermissionRequest
 * (the library is not served): the rationale callback. It is also the obfuscated `i.a.g_2` that
 * other callers take, whose a()/b() are proceed()/cancel().
 */
package permissions.dispatcher;

public interface PermissionRequest extends i.a.g_2 {

    void proceed();

    void cancel();

    @Override
    default void a() {
        proceed();
    }

    @Override
    default void b() {
        cancel();
    }
}
