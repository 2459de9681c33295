/*
 * Exercises the evaluation tab (XfjPingJiaFragment) inside the detail screen. handled files a
 * complaint and takes it through two office steps so both the office and the unit may be rated.
 * Tests pick levels with choose, select reasons by tapping rows in the two reason lists, type
 * comments, and call submit, which fills in the captcha and taps the button. The submit button's
 * visibility is the readiness signal: VISIBLE while rating is open, GONE once an evaluation is
 * stored. Results are checked on screen and through the mydpjList returned by xfj/detail.
 */
package com.dradarel.massforjiangsu2021.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.dradarel.massforjiangsu2021.activity.XfjMydRecordActivity;
import com.dradarel.massforjiangsu2021.bean.MydpjResultBean;
import com.dradarel.massforjiangsu2021.fragment.XfjPingJiaFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import officeserver.OfficeServer;

/** 评价: levels, reasons, comments and captcha, saved logged in and by query code. */
public class XfjPingJiaFragmentTest extends RecordsTest {

    @Test
    public void evaluatesFromToEvaluateListAndRecordLeavesIt() throws Exception {
        String token = logIn("13800000001", "Abc12345");
        String xfjbh = handled(token);
        XfjMydRecordActivity list = start(XfjMydRecordActivity.class, new Intent());
        RecyclerView rows = view(list, R.id.recyclerView);
        // Two rows: the complaint just handled comes first, ahead of the account's seeded one.
        waitFor(() -> rows.getChildCount() == 2);
        row(rows, 0).performClick();
        XfjDetailActivity detail = next(list, XfjDetailActivity.class);
        XfjPingJiaFragment f = fragment(detail, XfjPingJiaFragment.class);
        View pj = f.getView();
        waitFor(() -> pj.findViewById(R.id.submitBtn).getVisibility() == View.VISIBLE);

        choose(pj, R.id.xfbm_level, "不满意");
        row(pj.findViewById(R.id.recyclerView), 1).performClick();                        // 工作效率低
        // Selecting by the whole row and by its icon alone are both exercised.
        row(pj.findViewById(R.id.recyclerView), 4).findViewById(R.id.item_bmyyy_icon).performClick(); // 其他
        type(pj, R.id.xfbmMaterialEditText, "拖了两个月");
        choose(pj, R.id.zrdw_level, "不满意");
        ImageView icon = row(pj.findViewById(R.id.recyclerView2), 0).findViewById(R.id.item_bmyyy_icon);
        icon.performClick();
        // Once its reason is selected, the icon's drawable switches to icon_selected.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_selected);
        type(pj, R.id.zrdwMaterialEditText, "态度差");
        submit(f);
        waitForToast("提交成功");
        // Success shows both a toast and a dialog containing 评价成功.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("评价成功")));

        JsonObject saved = call("xfj/detail", token, json("xfjbh", xfjbh)).getAsJsonObject("data");
        // mydlx 1 holds the office's rating and 2 the unit's, both pjmyz 3 for 不满意. Office reasons
        // are joined by commas in tap order. Fields the server assigns are stripped before the
        // comparison, along with the commas they leave behind.
        assertEquals("[{\"mydlx\":1,\"pjmyz\":3,\"pjnr\":\"拖了两个月\",\"bmyyy\":\"工作效率低,其他\"},"
                        + "{\"mydlx\":2,\"pjmyz\":3,\"pjnr\":\"态度差\",\"bmyyy\":\"工作人员的服务态度不好\"}]",
                saved.get("mydpjList").toString().replaceAll("\"(xfjbh|id|pjsj|pjzt|pjfs)\":(\"[^\"]*\"|\\d+),?", "").replace(",}", "}"));
        // the detail fetched again shows the evaluation, read-only
        waitFor(() -> pj.findViewById(R.id.submitBtn).getVisibility() == View.GONE);
        assertEquals("不满意", text(pj, R.id.zrdw_level));
        // The stored evaluation disables the level fields and hides the captcha row.
        assertFalse(pj.findViewById(R.id.xfbm_level).isEnabled());
        assertEquals(View.GONE, pj.findViewById(R.id.yzmLinearLayout).getVisibility());

        XfjMydRecordActivity again = start(XfjMydRecordActivity.class, new Intent());
        RecyclerView rows2 = view(again, R.id.recyclerView);
        waitFor(() -> rows2.getChildCount() == 1);
        // The rated complaint is dropped from the to-evaluate list, leaving only the seeded one.
        assertFalse(texts(rows2).contains("路灯不亮"));
    }

    @Test
    public void evaluatesByQueryCode() throws Exception {
        // The app is not logged in here, so the detail screen is opened and rated by query code.
        String xfjbh = handled(token("13800000001", "Abc12345"));
        XfjDetailActivity detail = XfjDetailActivityTest.open(xfjbh, OfficeServer.queryCode(xfjbh));
        XfjPingJiaFragment f = fragment(detail, XfjPingJiaFragment.class);
        View pj = f.getView();
        waitFor(() -> pj.findViewById(R.id.submitBtn).getVisibility() == View.VISIBLE);
        // 满意 and 基本满意 are saved without reasons or comments, unlike 不满意 in the other tests.
        choose(pj, R.id.xfbm_level, "满意");
        choose(pj, R.id.zrdw_level, "基本满意");
        submit(f);
        waitForToast("提交成功");
        waitFor(() -> pj.findViewById(R.id.submitBtn).getVisibility() == View.GONE);
        assertEquals("满意", text(pj, R.id.xfbm_level));
        assertEquals("基本满意", text(pj, R.id.zrdw_level));
    }

    @Test
    public void refusesIncompleteEvaluationAndWrongCaptcha() throws Exception {
        String token = logIn("13800000001", "Abc12345");
        String xfjbh = handled(token);
        XfjDetailActivity detail = XfjDetailActivityTest.open(xfjbh, "");
        XfjPingJiaFragment f = fragment(detail, XfjPingJiaFragment.class);
        View pj = f.getView();
        waitFor(() -> pj.findViewById(R.id.submitBtn).getVisibility() == View.VISIBLE);
        // Each submit stops at the first missing item in this order: office level, office reasons,
        // office comment, unit level.
        submit(f);
        waitForToast("请对信访部门进行评价");
        choose(pj, R.id.xfbm_level, "不满意");
        submit(f);
        waitForToast("请选择信访部门不满意原因");
        row(pj.findViewById(R.id.recyclerView), 0).performClick();
        submit(f);
        waitForToast("请输入信访部门不满意内容");
        type(pj, R.id.xfbmMaterialEditText, "拖了两个月");
        submit(f);
        waitForToast("请对责任单位进行评价");
        choose(pj, R.id.zrdw_level, "满意");
        // A wrong captcha is typed and the button tapped directly, because submit would type the
        // right code.
        type(pj, R.id.yzmMaterialEditText, "x0x0");
        pj.findViewById(R.id.submitBtn).performClick();
        waitForToast("图片验证码错误");
        // A captcha error clears the field, and nothing is stored.
        assertEquals("", text(pj, R.id.yzmMaterialEditText));
        assertEquals(0, call("xfj/detail", token, json("xfjbh", xfjbh)).getAsJsonObject("data").getAsJsonArray("mydpjList").size());
    }

    /** One stored evaluation, the unit's, shows its level and reasons in the unit's section. */
    @Test
    public void singleUnitEvaluationShowsInItsSection() throws Exception {
        XfjDetailActivity detail = XfjDetailActivityTest.open(handled(logIn("13800000001", "Abc12345")), "");
        XfjPingJiaFragment f = fragment(detail, XfjPingJiaFragment.class);
        View pj = f.getView();
        waitFor(() -> pj.findViewById(R.id.submitBtn).getVisibility() == View.VISIBLE);
        // The list is set directly and loadUI is called, so no server data is involved. A single
        // entry with mydlx 2 fills only the unit's section.
        f.mydList = List.of(new Gson().fromJson("{\"mydlx\":2,\"pjmyz\":3,\"pjnr\":\"态度差\",\"bmyyy\":\"工作人员的服务态度不好\"}",
                MydpjResultBean.class));
        f.loadUI();
        assertEquals("不满意", text(pj, R.id.zrdw_level));
        // With no office evaluation stored, the office's reason list is hidden.
        assertEquals(View.GONE, pj.findViewById(R.id.recyclerView).getVisibility());
        ImageView icon = row(pj.findViewById(R.id.recyclerView2), 0).findViewById(R.id.item_bmyyy_icon);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_selected);
    }

    /** A complaint handled by the office and closed, so both the office and the unit may be rated. */
    String handled(String token) throws Exception {
        String xfjbh = file(token, false, "路灯不亮", null);
        OfficeServer.handle(xfjbh, "转办", "", "江苏省信访局", "南京市玄武区人民政府", null, false);
        OfficeServer.handle(xfjbh, "办结", "", "南京市玄武区人民政府", "", "路灯已修复。", true);
        return xfjbh;
    }

    /**
     * Tapping a level field opens a dialog, and tapInDialog picks the option with that text.
     */
    static void choose(View pj, int level, String text) {
        pj.findViewById(level).performClick();
        tapInDialog(text);
    }

    /** Types the captcha shown and taps 提交评价. */
    static void submit(XfjPingJiaFragment f) {
        // Old toasts are cleared so the next waitForToast matches only this submit's message.
        ShadowToast.reset();
        // The code typed is derived from the fragment's lastTupianData, the captcha image it
        // loaded last.
        type(f.getView(), R.id.yzmMaterialEditText, captcha(() -> f.lastTupianData));
        f.getView().findViewById(R.id.submitBtn).performClick();
    }

    static View row(RecyclerView rv, int i) {
        // The wait only checks that position i has been laid out, so i must be on screen.
        waitFor(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }
}
