/*
 * Stand-in for ButterKnife 8.8.1's internal.Utils under its obfuscated name `butterknife.a.e_2`:
 * hands each call on to the real Utils.
 */
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class e_2 {

    private e_2() {
    }

    /** findRequiredView(source, id, who). */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType(source, id, who, cls). */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
