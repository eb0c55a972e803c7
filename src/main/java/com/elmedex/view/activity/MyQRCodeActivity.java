/*
 * Shows the logged-in user's QR code and lets the user scan another code. On creation it takes the
 * session store and repository from the application component. onLoginStart then shows a progress
 * dialog and builds the code off the main thread: buildQrCodeObservable encodes a small JSON
 * payload into a bitmap via createQrBitmap and compresses it to PNG bytes. showQrCode loads those
 * bytes into the bound image on the main thread. Scanning goes through the ZXing IntentIntegrator,
 * and onActivityResult parses the scanned text as JSON to decide whether to open the IMSI input
 * screen.
 */
package com.elmedex.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.binding.MyQrcodeBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.util.DensityUtil;
import com.elmedex.util.ProgressDialogHelper;
import com.elmedex.view.utils.ImageLoadUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MyQRCodeActivity extends BaseActivity {

    /**
     * Supplies the login check and the user id that goes into the QR payload.
     */
    private UserSessionStore userManager;
    private DeviceRepository dataRepository;
    /**
     * Created and shown in onLoginStart, and dismissed in onLoginCancel, which runs only when the
     * QR stream completes.
     */
    private ProgressDialogHelper loadingDialog;

    private MyQrcodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept so showQrCode can reach the image view later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_qrcode);
        ButterKnife.bind(this);

        userManager = AntilossApplication.from(this).getComponent().userSessionStore();
        dataRepository = AntilossApplication.from(this).getComponent().deviceRepository();

        // Runs QR generation once for each creation of the activity.
        onLoginStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled scan returns without RESULT_OK, and other request
        // codes belong to other launches.
        if (resultCode == RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            String contents = result.getContents();
            try {
                JSONObject jsonObject = new JSONObject(contents);
                // A missing "type" key falls back to 0, which the switch ignores. For example,
                // {"type":1} with no "imsi" gives an empty string and opens the IMSI screen.
                int type = jsonObject.has("type") ? jsonObject.getInt("type") : 0;
                switch (type) {
                    case 1:
                        String imis = jsonObject.has("imsi") ? jsonObject.getString("imsi") : "";
                        // Only an empty IMSI leads anywhere; a type-1 code that carries an IMSI
                        // does nothing here.
                        if (TextUtils.isEmpty(imis)) {
                            //跳转到 InputIMSIActivity
                            startActivity(new Intent(MyQRCodeActivity.this, InputIMSIActivity.class));
                            //不关闭该页面
                        }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                Timber.d("Failed to analysis qrcode result！");
                e.printStackTrace();
            }
        }
    }

    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Public so the generated binding class can call it from the scan button; the result arrives
     * in onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    public void onScanQrcode() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setOrientationLocked(true); // lock current Orientation
        intentIntegrator.setBeepEnabled(false);  // close beep
        intentIntegrator.setCaptureActivity(ScanQRCodeActivity.class);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    private void onLoginStart() {
        if (!userManager.isLoggedIn()) {
            finish();
        }

        loadingDialog = new ProgressDialogHelper(this);
        loadingDialog.show(getResources().getString(R.string.generating_qrcode));

        // The single true value only starts the chain. flatMap runs the encoding on the io
        // scheduler, and the result is delivered on the main thread. onLoginCancel runs only on
        // completion, not on error.
        Observable
                .just(true)
                .flatMap(this::buildQrCodeObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showQrCode, this::onQrCodeError, this::onLoginCancel);
    }

    /**
     * The argument is ignored and exists only to fit flatMap. Any exception, including an encoding
     * failure, is swallowed and gives a null item, which showQrCode treats as failure.
     */
    private Observable<byte[]> buildQrCodeObservable(Boolean isAgree) {
        byte[] qrBytes = null;
        try {
            // QR payload: type 0 carrying the user id
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 0);
            jsonObject.put("id", userManager.getUserId());
            Bitmap bitmap = createQrBitmap(jsonObject.toString());
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG at quality 100 keeps the code lossless, and the bitmap is recycled once its
                // bytes are copied out.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                qrBytes = baos.toByteArray();
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.just(qrBytes);
    }

    private void showQrCode(byte[] bytes) {
        // Null bytes mean generation failed, so the screen is left.
        if (bytes != null) {
            ImageLoadUtils.loadImage(binding.qrcodeImage, bytes);
        } else {
            onBackPressed();
        }
    }

    private void onQrCodeError(Throwable error) {
        onBackPressed();
    }

    private void onLoginCancel() {
        loadingDialog.dismiss();
    }

    /**
     * The target size is 400 dp converted to pixels and is used for both sides, so the requested
     * matrix is square.
     */
    private Bitmap createQrBitmap(String content) throws WriterException, IllegalArgumentException {
        Bitmap bitmap;
        int qrCodeSize = DensityUtil.dpToPx(this, 400.0F);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, null);
        } catch (IllegalArgumentException e) {
            throw e;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are laid out row by row at index y*width+x; with a width of 1050, the pixel at
        // (3,2) sits at 2103. Dark modules become opaque black and all others opaque white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ?
                        0xFF000000 : 0xFFFFFFFF;
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, width, height);
        return bitmap;
    }
}
