package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradarel.massforjiangsu2021.AppTest;
import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.adapter.MeAdapter;
import com.dradarel.massforjiangsu2021.bean.UserInfBean;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.io.File;

/** Personal-centre tests: the stored user, the centre's page, menu rows and badge, dialogs' texts. */
public abstract class CentreTest extends AppTest {

    static UserInfBean.DataBean storedUser() {
        return new Gson().fromJson(SharedPreferencesUtil.getString(app(), "userInfo", ""), UserInfBean.DataBean.class);
    }

    static boolean loggedIn() {
        return SharedPreferencesUtil.getBoolean(app(), "login_state");
    }

    /** The asset the WebView loaded, which must be among the app's assets. */
    static String loadedAsset(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        String name = url.substring("file:///android_asset/".length());
        assertTrue(name, new File("src/main/assets", name).length() > 0);
        return name;
    }

    /** Taps the row at this position of a list of menu rows. */
    static void tapRow(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_click));
    }

    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (View d : dialogs()) sb.append(texts(d));
        return sb.toString();
    }

    /** The personal centre, the launcher's second page. */
    static View centre(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** The badge the personal centre has for 待评价. */
    static String badge(View centre) {
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        return ((MeAdapter) list.getAdapter()).getData().get(0).getBadgeNum();
    }
}
