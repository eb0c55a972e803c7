package com.elmedex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elmedex.R;
import com.elmedex.login.model.User2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQRCodeActivityTest {

    @Before
    public void setUp() {
        User2 user = new User2();
        user.userId = "user-42";
        user.userName = "ann";
        user.session = "session-1";
        user.type = User2.LoginType.email;
        SettingsScreens.component().userSessionStore().saveUser(user);
    }

    @Test
    public void theCodeShownDecodesToTheUsersId() throws Exception {
        MyQRCodeActivity screen = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.qrcode);
        SettingsScreens.waitFor(() -> code.getDrawable() != null);

        Drawable drawable = code.getDrawable();
        Bitmap shown = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, shown.getWidth(), shown.getHeight());
        drawable.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();

        JSONObject payload = new JSONObject(text);
        assertEquals(0, payload.getInt("type"));
        assertEquals("user-42", payload.getString("id"));
    }

    @Test
    public void aScannedTrackerCodeWithoutImsiAsksForTheImsi() {
        MyQRCodeActivity screen = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        SettingsScreens.tap(screen.findViewById(R.id.scan_qrcode));
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());

        // the camera (a device) reads a tracker's code that carries no IMSI
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "{\"type\":1}"));

        assertEquals(InputIMSIActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
