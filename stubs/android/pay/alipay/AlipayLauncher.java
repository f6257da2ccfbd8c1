/*
 * Stand-in for the Alipay SDK's launcher, which no registry serves. It only asks the package
 * manager whether the Alipay client is installed and hands that client a VIEW intent with the code;
 * no payment is made here.
 */
package android.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AlipayLauncher {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean hasAlipayClient(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startAlipayClient(Activity activity, String code) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(code));
        intent.setPackage(ALIPAY_PACKAGE);
        activity.startActivity(intent);
    }
}
