/*
 * Exercises the personal-centre page of MainActivity, in normal and care mode, by tapping its two
 * menu lists and its shortcut views and checking which activity each one starts. The logged-in
 * tests wait for the server-fed badge, open every row through opens() and end with logout through
 * a yes/no dialog. The logged-out test checks that rows needing a user ask to log in or show a
 * toast instead of opening a screen. Care mode is switched on by the isOld preference before
 * MainActivity starts, and large() tells the care layouts apart by their 22sp text.
 */
package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.BindNewMobileActivity;
import com.dradarel.massforjiangsu2021.activity.ChangePasswordActivity;
import com.dradarel.massforjiangsu2021.activity.ChangeUserInfoActivity;
import com.dradarel.massforjiangsu2021.activity.JianYiRecordActivity;
import com.dradarel.massforjiangsu2021.activity.LoginActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjMydRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjResultRecordActivity;
import com.dradarel.massforjiangsu2021.activity.ZhuXiaoActivity;
import com.dradarel.massforjiangsu2021.activity.ZhuXiaoTipActivity;
import com.dradarel.massforjiangsu2021.fragment.MyFragment_old;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal centre (MyFragment, and MyFragment_old in care mode): name, to-evaluate badge, menu rows,
 * logout; logged out, the login prompt and the logout/cancellation toasts. In care mode the screens
 * it opens that have an _old layout open in it (22sp instead of 16sp). A phone-sized screen shows
 * all the rows.
 */
@Config(qualifiers = "w360dp-h800dp")
public class MyFragmentTest extends CentreTest {

    /**
     * The screens opened by rows 0 to 2 of the first list, in row order; both logged-in tests
     * share it.
     */
    static final Class<?>[] FIRST = {XfjMydRecordActivity.class, TouSuRecordActivity.class, JianYiRecordActivity.class};

    /** Taps each row of the list and checks the screen it opens. */
    static void opens(MainActivity main, RecyclerView list, Class<?>... screens) {
        // Position i in screens is row i of the list. A null skips that row; it is used for
        // logout, row 3 of the second list, which opens a dialog instead of a screen.
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            tapRow(list, i);
            assertNextStarted(main, screens[i]);
        }
    }

    @Test
    public void showsUserAndBadgeOpensRowsAndLogsOut() {
        logIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        View centre = centre(main);
        TextView name = centre.findViewById(R.id.usernameTextView);
        assertEquals("张三", name.getText().toString());
        // 张三 has one handled complaint still to evaluate
        waitFor(() -> "1".equals(badge(centre)));

        RecyclerView list = centre.findViewById(R.id.recyclerView);
        RecyclerView list2 = centre.findViewById(R.id.recyclerView2);
        opens(main, list, FIRST);
        opens(main, list2, ChangeUserInfoActivity.class, BindNewMobileActivity.class,
                ChangePasswordActivity.class, null, ZhuXiaoTipActivity.class);
        // The two shortcut views outside the lists open the result records and the satisfaction
        // records.
        click(centre.findViewById(R.id.XfjResultLinearLayout));
        assertNextStarted(main, XfjResultRecordActivity.class);
        click(centre.findViewById(R.id.xfjMydLinearLayout));
        assertNextStarted(main, XfjMydRecordActivity.class);

        // Row 3 of the second list is logout; answering 是 logs out, and the name falls back to
        // 请登录.
        tapRow(list2, 3);
        assertTrue(dialogTexts().contains("请问是否退出当前账号"));
        tapInDialog("是");
        assertFalse(loggedIn());
        assertEquals("请登录", name.getText().toString());
    }

    @Test
    public void loggedOutAsksToLogInAndRefusesLogoutAndCancellation() {
        MainActivity main = start(MainActivity.class, null);
        View centre = centre(main);
        assertEquals("请登录", text(centre, R.id.usernameTextView));
        RecyclerView list2 = centre.findViewById(R.id.recyclerView2);

        // Row 1 of the first list needs a login, so only a dialog shows, and answering 否 must
        // start nothing.
        tapRow(centre.findViewById(R.id.recyclerView), 1);
        assertTrue(dialogTexts().contains("当前模块需登录才能访问，请问是否登录？"));
        tapInDialog("否");
        assertNull(shadowOf(main).getNextStartedActivity());
        tapRow(list2, 2);
        tapInDialog("是");
        assertNextStarted(main, LoginActivity.class);

        tapRow(list2, 3);
        waitForToast("当前无任何账号登录");
        // Clears the recorded toasts so that the check for row 4 cannot be met by row 3's toast.
        ShadowToast.reset();
        tapRow(list2, 4);
        waitForToast("当前无任何账号登录");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    static boolean large(View v) {
        // 22sp is turned into pixels with the view's own display metrics, in the same unit
        // getTextSize reports, so a 16sp view gives a different number. v must be a TextView, or
        // the cast fails.
        float sp22 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, v.getResources().getDisplayMetrics());
        return ((TextView) v).getTextSize() == sp22;
    }

    @Test
    public void personalCentreAndItsScreensUseTheCareLayouts() {
        // Set before MainActivity starts, so the pager builds MyFragment_old as its second page.
        SharedPreferencesUtil.putBoolean(app(), "isOld", true);
        logIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        View centre = centre(main);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MyFragment_old);
        assertEquals("张三", text(centre, R.id.usernameTextView));
        waitFor(() -> "1".equals(badge(centre)));
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        RecyclerView list2 = centre.findViewById(R.id.recyclerView2);
        assertTrue(large(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_title)));
        opens(main, list, FIRST);

        tapRow(list2, 0);
        Activity info = next(main, ChangeUserInfoActivity.class);
        assertTrue(large(info.findViewById(R.id.xmMaterialEditText)));
        tapRow(list2, 1);
        Activity bind = next(main, BindNewMobileActivity.class);
        assertTrue(large(bind.findViewById(R.id.mmMaterialEditText)));
        tapRow(list2, 2);
        ChangePasswordActivity pwd = next(main, ChangePasswordActivity.class);
        // Both pager pages of the change-password screen are checked, through
        // ChangePasswordActivityTest.page.
        for (int i = 0; i < 2; i++) {
            View page = ChangePasswordActivityTest.page(pwd, i).getView();
            assertTrue(large(page.findViewById(R.id.tupianMaterialEditText)));
        }
        tapRow(list2, 4);
        ZhuXiaoTipActivity tip = next(main, ZhuXiaoTipActivity.class);
        assertTrue(large(tip.findViewById(R.id.submitBtn)));
        click(tip.findViewById(R.id.submitBtn));
        assertTrue(large(next(tip, ZhuXiaoActivity.class).findViewById(R.id.sjhMaterialEditText)));

        // In care mode a tap on the name opens the logout dialog.
        click(centre.findViewById(R.id.usernameTextView));
        tapInDialog("是");
        assertFalse(loggedIn());
        assertEquals("请登录", text(centre, R.id.usernameTextView));
    }
}
