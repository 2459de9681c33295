// Stand-in for tech.gujin's ToastUtil (library not served here): shows a short android.widget.Toast
// with the application context given once to initialize(), from any thread.
package tech.gujin.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    private static Context context;

    public static void initialize(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    public static void show(final CharSequence text) {
        if (context == null) {
            throw new IllegalStateException("ToastUtil.initialize(Context) was not called");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
