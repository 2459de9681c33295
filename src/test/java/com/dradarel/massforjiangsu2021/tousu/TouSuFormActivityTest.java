/*
 * Drives the 投诉请求 complaint flow on Robolectric as the seed account, starting each test from a
 * freshly built home screen. One test files a new complaint using dictation, photo text, a joint
 * complainant and an attachment. Another continues the open complaint under its number. A third
 * checks the history popup's links and its absence once no record is open. The last two walk the
 * form's refusals in order and check that dictated or photo-read text goes in at the cursor.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.AddLmrActivity;
import com.dradarel.massforjiangsu2021.activity.FuJianListActivity;
import com.dradarel.massforjiangsu2021.activity.LmrActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuFormActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuRecordActivity;
import com.dradarel.massforjiangsu2021.activity.XfjDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import officeserver.OfficeServer;

/** 投诉请求: home tile → daily check → history popup → form → submit → 投诉记录. */
public class TouSuFormActivityTest extends LoggedInTest {

    private MainActivity home;

    @Before
    public void home() {
        // Granted up front so the microphone and photo buttons do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void filesComplaintFromHomeTile() throws Exception {
        tapWhenShown(home.getWindow().getDecorView(), "投诉请求");
        View popup = dialogWith("重复投诉提醒");
        // The popup lists the open complaint 小区门口道路破损; 新的事项 leaves it and opens an empty form.
        assertShows(popup, "小区门口道路破损");
        tapWhenShown(popup, "新的事项");
        TouSuFormActivity form = next(home, TouSuFormActivity.class);
        View root = form.getWindow().getDecorView();
        click(form.findViewById(R.id.sfdTextView));
        pickRegion("江苏省", "南京市", "玄武区");
        assertEquals("江苏省南京市玄武区", text(form, R.id.sfdTextView));
        // The microphone beside the topic field fills it with what is dictated, later stored as
        // tszt 路灯不亮.
        click(form.findViewById(R.id.mkf_tsztImageView));
        dictate("路灯不亮");
        // The picture button beside the facts field reads the photo's text into that field.
        click(form.findViewById(R.id.tupian_tsnrImageView));
        pick(form, png("中山路1号门口路灯坏了一个月"));
        assertShows(root, "中山路1号门口路灯坏了一个月");
        click(form.findViewById(R.id.sfgkLinearLayout));
        tapWhenShown(dialogWith("是否允许公开"), "是");
        tapWhenShown(dialogWith("投诉事项及办理结果在网上公开"), "确定");
        click(form.findViewById(R.id.jyblLinearLayout));
        // Declining online reply needs no further confirmation, unlike choosing publication above.
        tapWhenShown(dialogWith("是否选择网上直接回复"), "否");

        click(form.findViewById(R.id.toAddLmrLinearLayout));
        LmrActivity lmr = opened(form, LmrActivity.class);
        click(lmr.findViewById(R.id.toAddLmrTextView));
        AddLmrActivity add = opened(lmr, AddLmrActivity.class);
        type(add, R.id.xmMaterialEditText, "李四");
        type(add, R.id.sjhmMaterialEditText, "13900000002");
        type(add, R.id.sfzhMaterialEditText, "320102199001011232");
        click(add.findViewById(R.id.selectAddressTextView));
        pickRegion("江苏省", "南京市", "玄武区");
        click(add.findViewById(R.id.addLmrTextView));
        back(lmr, add);
        click(lmr.findViewById(R.id.nav_left));
        back(form, lmr);
        // The form counts joint complainants, so the one added shows as 1人.
        assertShows(root, "1人");

        click(form.findViewById(R.id.toAddFuJianLinearLayout));
        FuJianListActivity fj = opened(form, FuJianListActivity.class);
        click(fj.findViewById(R.id.toAddFuJianTextView));
        pick(fj, png("现场照片"));
        assertShows(fj.getWindow().getDecorView(), ".png"); // uploaded
        click(fj.findViewById(R.id.nav_left));
        back(form, fj);
        assertShows(root, "1件");

        click(form.findViewById(R.id.submitBtn), "提交成功");
        later(1);
        assertEquals(true, form.isFinishing());
        // contentType "0" is complaints and listType "0" all of them; the first entry is taken as
        // the one just filed.
        JsonObject d = detail(latest("0", "0")), xfj = d.getAsJsonObject("xfj");
        assertEquals("路灯不亮", xfj.get("tszt").getAsString());
        // The place code the server keeps for the 玄武区 picked above.
        assertEquals("320102000000", xfj.get("btWtsddm").getAsString());
        assertEquals(1, xfj.get("gkbz").getAsInt());
        assertEquals("李四", d.getAsJsonArray("lmrList").get(0).getAsJsonObject().get("xm").getAsString());
        assertEquals(1, d.getAsJsonArray("xfrFjList").size());
        assertShows(start(TouSuRecordActivity.class, new Intent()).getWindow().getDecorView(), "路灯不亮");
    }

    @Test
    public void continuesEarlierComplaintUnderItsNumber() throws Exception {
        String earlier = latest("0", "1");
        tapWhenShown(home.getWindow().getDecorView(), "投诉请求");
        tapWhenShown(dialogWith("重复投诉提醒"), "继续投诉");
        // Continuing an open complaint first shows a notice that it is being handled, which must
        // be confirmed.
        tapWhenShown(dialogWith("该事项正在办理中"), "确认");
        TouSuFormActivity form = next(home, TouSuFormActivity.class);
        assertShows(form.getWindow().getDecorView(), "小区门口道路破损");
        // The form is filled from the earlier record, including its online-reply choice of 是.
        assertEquals("是", text(form, R.id.jyblTextView));
        type(form, R.id.tsztMaterialEditText, "小区门口道路破损仍未修复");
        click(form.findViewById(R.id.submitBtn), "提交成功");
        // Still two complaints in all: continuing rewrote the earlier record, as the next line
        // checks, rather than adding one.
        assertEquals(2, records("0", "0").size());
        assertEquals("小区门口道路破损仍未修复", detail(earlier).getAsJsonObject("xfj").get("tszt").getAsString());
    }

    @Test
    public void historyPopupLooksAtRecordClosesAndIsSkippedWithoutOpenRecords() throws Exception {
        String earlier = latest("0", "1");
        tapWhenShown(home.getWindow().getDecorView(), "投诉请求");
        View popup = dialogWith("重复投诉提醒");
        tapWhenShown(popup, "小区门口道路破损");
        // Tapping the listed complaint opens its detail screen with that record's number as xfjbh.
        Intent look = assertNextStarted(home, XfjDetailActivity.class);
        assertEquals(earlier, look.getStringExtra("xfjbh"));
        tapWhenShown(popup, "取消");
        assertEquals(false, popup.isShown());

        // Closing the open complaint on the server (办结) leaves nothing for the popup to list, so
        // the next tap goes straight to a form with an empty xfjbh.
        OfficeServer.handle(earlier, "办结", "<p>已修复</p>", "玄武区", "", "已修复", true);
        tapWhenShown(home.getWindow().getDecorView(), "投诉请求");
        assertEquals("", nextAfterAnswer(home, TouSuFormActivity.class).getIntent().getStringExtra("xfjbh"));
    }

    @Test
    public void refusesMissingOrTooLongFields() {
        TouSuFormActivity form = start(TouSuFormActivity.class, new Intent().putExtra("xfjbh", ""));
        View submit = form.findViewById(R.id.submitBtn);
        // One problem per tap, in this order: place, topic, facts, then the online-reply choice;
        // 100 and 1500 characters pass, one more is refused.
        click(submit, "请选择事发地");
        click(form.findViewById(R.id.sfdTextView));
        pickRegion("江苏省", "南京市", "玄武区");
        click(submit, "主要诉求不能为空");
        type(form, R.id.tsztMaterialEditText, "长".repeat(101));
        click(submit, "主要诉求不能为超过100字");
        type(form, R.id.tsztMaterialEditText, "长".repeat(100));
        click(submit, "事实和理由不能为空");
        type(form, R.id.tsnrMaterialEditText, "长".repeat(1501));
        click(submit, "事实和理由不能为超过1500字");
        type(form, R.id.tsnrMaterialEditText, "长".repeat(1500));
        click(submit, "请选择是否网上直接回复");
    }

    @Test
    public void dictationAndPhotoTextGoInAtTheCursorAndTextlessPhotoIsRefused() throws Exception {
        TouSuFormActivity form = start(TouSuFormActivity.class, new Intent().putExtra("xfjbh", ""));
        EditText facts = form.findViewById(R.id.tsnrMaterialEditText);
        facts.setText("路灯。至今未修。");
        // Cursor after 路灯。, the third character, so the dictated words should land between the two
        // sentences.
        facts.setSelection(3);
        click(form.findViewById(R.id.mkf_tsnrImageView));
        dictate("坏了一个月");
        // 路灯。 + 坏了一个月 + 至今未修。 shows the words went in at index 3 and replaced nothing.
        assertEquals("路灯。坏了一个月至今未修。", facts.getText().toString());
        facts.setSelection(0);
        click(form.findViewById(R.id.tupian_tsnrImageView));
        pick(form, png("中山路"));
        waitFor(() -> facts.getText().toString().startsWith("中山路"));
        click(form.findViewById(R.id.tupian_tsnrImageView));
        // png(null) writes no text chunk, so there is nothing to read and the field must stay as
        // it was.
        pick(form, png(null));
        waitForToast("识别图片失败");
        assertEquals("中山路路灯。坏了一个月至今未修。", facts.getText().toString());
    }
}
