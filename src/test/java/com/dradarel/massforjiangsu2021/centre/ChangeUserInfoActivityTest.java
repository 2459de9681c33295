/*
 * Checks the user-info screen opened from the first row of the centre's second list. It starts
 * filled from the logged-in user, and a save goes to the server, into stored state and back onto
 * the screen when it is reopened. The second test shows that a region picked only down to city
 * level is refused, and that a save without a new pick keeps the stored region.
 */
package com.dradarel.massforjiangsu2021.centre;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.ChangeUserInfoActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Change user info (完善个人资料): filled from the stored user; region, detail address, household
 * register and email saved on the server, stored, and shown when the screen is opened again.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ChangeUserInfoActivityTest extends CentreTest {

    static ChangeUserInfoActivity open(MainActivity main) {
        tapRow(centre(main).findViewById(R.id.recyclerView2), 0);
        return next(main, ChangeUserInfoActivity.class);
    }

    @Test
    public void changesAddressDetailHouseholdAndEmail() {
        logIn(PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class, null);
        ChangeUserInfoActivity screen = open(main);
        assertEquals("张三", text(screen, R.id.xmMaterialEditText));
        assertEquals("江苏省南京市玄武区", text(screen, R.id.selectAddressTextView));
        assertEquals("中山路1号", text(screen, R.id.xxzzMaterialEditText));
        assertEquals("zhangsan@example.com", text(screen, R.id.dzyxMaterialEditText));
        // The ID type label fills in later than the other fields, so it is waited for.
        waitFor(() -> text(screen, R.id.zjlxTextView).equals("居民身份证"));

        click(screen.findViewById(R.id.selectAddressTextView));
        // Province, city and district are picked in order; the address text only changes once a
        // district is chosen.
        pickRegion("江苏省", "无锡市", "锡山区");
        waitFor(() -> text(screen, R.id.selectAddressTextView).equals("江苏省无锡市锡山区"));
        View root = screen.getWindow().getDecorView();
        type(root, R.id.xxzzMaterialEditText, "东亭路8号");
        type(root, R.id.hjMaterialEditText, "江苏省无锡市锡山区");
        type(root, R.id.dzyxMaterialEditText, "zs@example.com");
        click(screen.findViewById(R.id.regBtn));
        waitForToast("修改个人信息成功");
        waitFor(screen::isFinishing);

        // The server's copy is fetched with the stored token, so the saved values are checked
        // apart from what the screen shows.
        JsonObject onServer = call("user/info", SharedPreferencesUtil.getString(app(), "token", ""), null)
                .getAsJsonObject("data");
        assertEquals("江苏省无锡市锡山区", onServer.get("prop15").getAsString());
        // prop16 follows the district: 320205 here after 锡山区, while the other test expects 320102
        // with 玄武区 kept.
        assertEquals("320205", onServer.get("prop16").getAsString());
        assertEquals("江苏省无锡市锡山区", onServer.get("prop3").getAsString());

        // reopened, it shows what the server now holds
        ChangeUserInfoActivity again = open(main);
        assertEquals("江苏省无锡市锡山区", text(again, R.id.selectAddressTextView));
        assertEquals("东亭路8号", text(again, R.id.xxzzMaterialEditText));
        assertEquals("zs@example.com", text(again, R.id.dzyxMaterialEditText));
    }

    @Test
    public void refusesAnAddressAboveDistrictAndKeepsTheOldOneWhenNotRepicked() {
        logIn(PHONE, PASSWORD);
        ChangeUserInfoActivity screen = open(start(MainActivity.class, null));
        click(screen.findViewById(R.id.selectAddressTextView));
        pickRegion("江苏省", "南京市");
        // Confirming with only two levels picked gives the toast and leaves the old address text
        // in place.
        tapInDialog("确定");
        waitForToast("请至少选择至县区一级");
        assertEquals("江苏省南京市玄武区", text(screen, R.id.selectAddressTextView));

        type(screen.getWindow().getDecorView(), R.id.hjMaterialEditText, "南京");
        // Only the household field is changed; the stored user must keep the old prop15 and prop16
        // and take the new prop3.
        click(screen.findViewById(R.id.regBtn));
        waitFor(screen::isFinishing);
        assertEquals("江苏省南京市玄武区", storedUser().getProp15());
        assertEquals("320102", storedUser().getProp16());
        assertEquals("南京", storedUser().getProp3());
    }
}
