/*
 * Tests the main screen under Robolectric, relying on AppTest's helpers for reading texts and
 * running the main looper. The first test takes the launcher class from the package manager's
 * launch intent. It checks the home tiles and the two fragment pages, then taps the care-mode
 * button twice, checking both the swapped fragment classes and the stored isOld flag. The second
 * test recreates each page's view in both modes and counts the items in its lists. Screenshots are
 * drawn from the decor view into PNG files under target/screenshots.
 */
package com.dradarel.massforjiangsu2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.fragment.MainFragment;
import com.dradarel.massforjiangsu2021.fragment.MyFragment;
import com.dradarel.massforjiangsu2021.fragment.MyFragment_old;
import com.dradarel.massforjiangsu2021.old.MainFragment_old;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Start: the launcher as the manifest declares it shows home and the personal centre; the care-mode
 * button swaps both pages and back. Also the README's start command: it leaves
 * target/screenshots/home.png and prints the home screen's texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTest {

    @Test
    public void startsHomeAndPersonalCentreAndSwitchesCareMode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the activity the manifest marks as the launcher, so this follows
        // the manifest. If none is declared, launch is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cast is unchecked because Class.forName yields Class<?>. A launcher that is not an
        // AppCompatActivity fails only when the built activity is assigned below.
        @SuppressWarnings("unchecked")
        Class<? extends AppCompatActivity> launcher = (Class<? extends AppCompatActivity>)
                Class.forName(launch.getComponent().getClassName());
        AppCompatActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // texts skips views that are not VISIBLE, so this string holds only what is shown, one
        // text per line.
        String home = texts(root);
        System.out.println("== home screen ==\n" + home);
        for (String tile : new String[]{"投诉请求", "人民建议", "查询评价", "使用帮助", "语音投诉", "首页", "个人中心"}) {
            assertTrue(tile, home.contains(tile));
        }
        screenshot(root, "home");
        // pages lists fragments in the fragment manager's order, so this also checks that home
        // comes before the personal centre.
        assertEquals(List.of(MainFragment.class, MyFragment.class), pages(activity));

        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // With no login stored, the personal centre page is expected to show 请登录; waitFor keeps
        // running the looper until it does.
        waitFor(() -> texts(root).contains("请登录"));

        pager.setCurrentItem(0);
        // One tap is expected both to write isOld and to replace both pages with their care-mode
        // classes.
        activity.findViewById(R.id.ImageView_ghms).performClick();
        waitFor(() -> pages(activity).equals(List.of(MainFragment_old.class, MyFragment_old.class)));
        assertTrue(SharedPreferencesUtil.getBoolean(activity, "isOld"));
        screenshot(root, "home_old");

        activity.findViewById(R.id.ImageView_ghms).performClick();
        waitFor(() -> pages(activity).equals(List.of(MainFragment.class, MyFragment.class)));
        assertTrue(!SharedPreferencesUtil.getBoolean(activity, "isOld"));
    }

    /** A page whose view is made again (as when a pager or the back stack drops it) lists each entry once. */
    @Test
    public void pagesMadeAgainListTheirEntriesOnce() {
        for (boolean old : new boolean[]{false, true}) {
            // The flag is stored before the activity is built, so the activity reads the chosen
            // mode when it creates its pages.
            SharedPreferencesUtil.putBoolean(app(), "isOld", old);
            FragmentManager fm = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
            List<Fragment> pages = new ArrayList<>(fm.getFragments());
            for (Fragment f : pages) {
                // Detaching and reattaching with commitNow destroys and recreates each page's view
                // while keeping the fragment. A list that added its entries again would show a
                // larger count.
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
            }
            // The home list should hold 5 entries normally and 3 in care mode; the second page's
            // two lists hold 3 and 5 in both modes.
            assertEquals(old ? 3 : 5, entries(pages.get(0), R.id.recyclerView));
            assertEquals(3, entries(pages.get(1), R.id.recyclerView));
            assertEquals(5, entries(pages.get(1), R.id.recyclerView2));
        }
    }

    /**
     * getView is non-null only while the fragment's view exists, which holds here after the
     * reattach.
     */
    private static int entries(Fragment page, int list) {
        return ((RecyclerView) page.getView().findViewById(list)).getAdapter().getItemCount();
    }

    private static List<Class<?>> pages(AppCompatActivity activity) {
        List<Class<?>> classes = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            classes.add(f.getClass());
        }
        return classes;
    }

    private static void screenshot(View root, String name) throws Exception {
        // The bitmap takes the laid-out size of root; NATIVE graphics mode makes draw produce real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
