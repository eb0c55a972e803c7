/*
 * Shows three QR codes, one per app-store link held in constants, each produced by its own
 * pipeline started from onCreate. For each link a builder encodes the URL with ZXing into a
 * black-and-white bitmap, compresses it to PNG bytes and recycles the bitmap; the matching show
 * method loads the bytes into its image view. A null result or an error from any of the three
 * calls onBackPressed, so one failed code closes the screen.
 */
package com.elmedex.view.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.R;
import com.elmedex.binding.DownloadBinding;
import com.elmedex.util.DensityUtil;
import com.elmedex.view.utils.ImageLoadUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;

public class DownloadActivity extends BaseActivity {
    private static final String ITUNES_URL = "https://itunes.apple.com/cn/app/r-guardian/idAPP_STORE_ID?l=en&mt=8";
    private static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=APP_PACKAGE_NAME";
    private static final String QQ_URL = "http://app.qq.com/#id=detail&appid=QQ_APP_ID";
    /**
     * Supplies the three image views the show methods fill; set in onCreate before any pipeline
     * starts.
     */
    private DownloadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout and returns the binding, so
        // ButterKnife must bind after it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        ButterKnife.bind(this);
        onLoginStart();
        onLoginCancel();
        loadQqQrCode();
    }

    public void onBackClick() {
        onBackPressed();
    }

    private void onLoginStart() {
        rx.g_2.b(true).n(b -> {
            return buildItunesQrBytes(b);
        }).d(rx.h.c_2.e()).a(rx.a.b.a_2.a()).b(bs -> {
            showItunesQr(bs);
        }, e -> {
            onItunesQrError(e);
        });
    }

    /**
     * Returns null bytes when encoding yields no bitmap or throws. The exception is only printed,
     * and the null then makes showItunesQr close the screen.
     */
    private rx.g_2<byte[]> buildItunesQrBytes(Boolean b) {
        byte[] bs = null;
        try {
            Bitmap bitmap = encodeQrCode(ITUNES_URL);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                bs = stream.toByteArray();
                // The bitmap is recycled once its bytes are captured, since only the bytes go on
                // to the view.
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rx.g_2.b(bs);
    }

    private void showItunesQr(byte[] bs) {
        if (bs != null) {
            ImageLoadUtils.loadImage(this.binding.appStoreImage, bs);
        } else {
            onBackPressed();
        }
    }

    private void onItunesQrError(Throwable e) {
        onBackPressed();
    }

    private void onLoginCancel() {
        rx.g_2.b(true).n(b -> {
            return buildGooglePlayQrBytes(b);
        }).d(rx.h.c_2.e()).a(rx.a.b.a_2.a()).b(bs -> {
            showGooglePlayQr(bs);
        }, e -> {
            onGooglePlayQrError(e);
        });
    }

    /**
     * Same steps as buildItunesQrBytes, for the Google Play link.
     */
    private rx.g_2<byte[]> buildGooglePlayQrBytes(Boolean b) {
        byte[] bs = null;
        try {
            Bitmap bitmap = encodeQrCode(GOOGLE_PLAY_URL);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                bs = stream.toByteArray();
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rx.g_2.b(bs);
    }

    private void showGooglePlayQr(byte[] bs) {
        if (bs != null) {
            ImageLoadUtils.loadImage(this.binding.googlePlayImage, bs);
        } else {
            onBackPressed();
        }
    }

    private void onGooglePlayQrError(Throwable e) {
        onBackPressed();
    }

    private void loadQqQrCode() {
        rx.g_2.b(true).n(b -> {
            return buildQqQrBytes(b);
        }).d(rx.h.c_2.e()).a(rx.a.b.a_2.a()).b(bs -> {
            showQqQr(bs);
        }, e -> {
            onQqQrError(e);
        });
    }

    /**
     * Same steps as buildItunesQrBytes, for the third store's link.
     */
    private rx.g_2<byte[]> buildQqQrBytes(Boolean b) {
        byte[] bs = null;
        try {
            Bitmap bitmap = encodeQrCode(QQ_URL);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                bs = stream.toByteArray();
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rx.g_2.b(bs);
    }

    private void showQqQr(byte[] bs) {
        if (bs != null) {
            ImageLoadUtils.loadImage(this.binding.yingyongbaoImage, bs);
        } else {
            onBackPressed();
        }
    }

    private void onQqQrError(Throwable e) {
        onBackPressed();
    }

    private Bitmap encodeQrCode(String url) throws WriterException, IllegalArgumentException {
        // The requested side is 400 dp in pixels; at a density of 2.0 that gives an 800 px square.
        int length = DensityUtil.dpToPx(this, 400.0F);
        BitMatrix result = null;
        try {
            result = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, length, length, null);
        } catch (IllegalArgumentException iae) {
            throw iae;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[(w * h)];
        // Fills the pixels row by row: a set module becomes opaque black, anything else opaque
        // white. With w = 800, point (3, 2) lands at index 2 * 800 + 3 = 1603.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        // ARGB_8888 stores the opaque black and white values exactly.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, length, 0, 0, w, h);
        return bitmap;
    }
}
