/*
 * Two static helpers: one renders a string as a square black-and-white QR code bitmap, the other
 * derives a device identifier. The identifier comes from the IMEI on versions before Android Q and
 * from ANDROID_ID afterwards. If that is empty, it falls back to a UUID that is built once from
 * build properties and the Wi-Fi MAC and then kept in MMKV. A shared WeChatShare instance is
 * exposed as well.
 */
package app.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.UUID;

public abstract class QrAndDeviceUtil {
    /**
     * Taken from WeChatShareHolder.INSTANCE when this class is first loaded.
     */
    public static final WeChatShare wechatShare = WeChatShareHolder.INSTANCE;

    /**
     * Returns null when encoding throws WriterException. The size is used for both width and
     * height in pixels.
     */
    public static Bitmap createQrCode(int size, String url) {
        int[] pixels;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//内容所使用编码
            // Highest error-correction level, so the code stays readable with more damage at the
            // cost of more modules.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);//设置二维码边的空度，非负数
            // The writer scales the matrix to size × size, so each matrix cell maps to exactly one
            // pixel below.
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are row-major: the pixel at (x, y) goes to index y*size + x. For
                        // example, with size 200, pixel (3, 2) is index 403.
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array has no row padding.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null through the fallback path: if the platform id is empty, a persisted or
     * newly generated UUID is used.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            TelephonyManager tm;
            try {
                tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                Class<?> clazz = tm.getClass();
                // Looked up by reflection. Any failure, such as a missing method or denied
                // permission, is caught, and deviceId stays empty so the fallback runs.
                Method method = clazz.getMethod("getImei");

                deviceId = (String) method.invoke(tm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // From Android Q onward the IMEI path is skipped entirely.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (TextUtils.isEmpty(deviceId)) {
            // Reading the stored value first keeps the fallback id stable across calls and
            // restarts.
            deviceId = MMKV.defaultMMKV().getString("UUID_KEY", "");

            if (TextUtils.isEmpty(deviceId)) {
                // Concatenating build properties gives the same string on the same device build,
                // so the name-based UUID is repeatable.
                String devInfo = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE
                        + Build.DISPLAY + Build.FINGERPRINT + Build.HOST + Build.ID
                        + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS
                        + Build.TYPE + Build.USER;

                String smac = ((WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
                        .getMacAddress();
                // nameUUIDFromBytes is deterministic: the same bytes always yield the same UUID.
                // The MAC is included only when the Wi-Fi service reports a non-empty one.
                deviceId = TextUtils.isEmpty(smac) ? UUID
                        .nameUUIDFromBytes(devInfo.getBytes()).toString()
                        : UUID.nameUUIDFromBytes((devInfo + smac).getBytes()).toString();

                // Persisted so later calls take the stored branch instead of regenerating.
                MMKV.defaultMMKV().putString("UUID_KEY", deviceId);
            }
        }
        return deviceId;
    }
}
