/*
 * Drives the 人民建议 suggestion flow on Robolectric as the seed account from LoggedInTest, checking
 * both the screens and the server's stored record. One test files a new suggestion from the home
 * tile. Another continues the account's open suggestion under its existing number. A third walks
 * the form's refusals in the order the form reports them. Each filing is read back through
 * records, latest and detail.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.FuJianListActivity;
import com.dradarel.massforjiangsu2021.activity.JianYiActivity;
import com.dradarel.massforjiangsu2021.activity.JianYiRecordActivity;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 人民建议: home tile → daily check → history popup → form → submit → 建议记录. */
public class JianYiActivityTest extends LoggedInTest {

    @Test
    public void filesSuggestionFromHomeTile() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapWhenShown(home.getWindow().getDecorView(), "人民建议");
        // The history popup lists the account's open suggestion, here 建议增设公交线路; 新的建议 leaves it and
        // opens an empty form instead of continuing it.
        View popup = dialogWith("重复建议提醒");
        assertShows(popup, "建议增设公交线路");
        tapWhenShown(popup, "新的建议");
        JianYiActivity jy = next(home, JianYiActivity.class);
        type(jy, R.id.tsztMaterialEditText, "增设公共自行车点");
        type(jy, R.id.tsnrMaterialEditText, "建议在地铁站出口增设公共自行车租赁点。");
        click(jy.findViewById(R.id.sfgkLinearLayout));
        // Choosing 是 for publication brings a second notice that must be confirmed; the stored
        // record later shows the choice as gkbz 1.
        tapWhenShown(dialogWith("是否允许公开"), "是");
        tapWhenShown(dialogWith("您的建议及办理情况"), "确定");
        click(jy.findViewById(R.id.jyblLinearLayout));
        tapWhenShown(dialogWith("是否网上直接回复"), "是");
        tapWhenShown(dialogWith("网上直接答复"), "确定");
        click(jy.findViewById(R.id.addFjLinearLayout));
        FuJianListActivity fj = opened(jy, FuJianListActivity.class);
        click(fj.findViewById(R.id.toAddFuJianTextView));
        pick(fj, png("站点示意图"));
        assertShows(fj.getWindow().getDecorView(), ".png"); // uploaded
        click(fj.findViewById(R.id.nav_left));
        back(jy, fj);
        // The form counts attachments, so one uploaded file reads 1件.
        assertShows(jy.getWindow().getDecorView(), "1件");

        click(jy.findViewById(R.id.submitBtn), "提交成功");
        later(1);
        assertEquals(true, jy.isFinishing());
        // Suggestions are contentType "1", and listType "0" lists all of them; latest takes the
        // first entry, which is expected to be the one just filed.
        JsonObject d = detail(latest("1", "0")), xfj = d.getAsJsonObject("xfj");
        assertEquals("网上建议", xfj.get("xfxsmc").getAsString());
        assertEquals(1, xfj.get("gkbz").getAsInt());
        assertEquals(1, xfj.get("wszjhf").getAsInt());
        assertEquals(1, d.getAsJsonArray("xfrFjList").size());
        assertShows(start(JianYiRecordActivity.class, new Intent()).getWindow().getDecorView(), "增设公共自行车点");
    }

    @Test
    public void continuesEarlierSuggestionUnderItsNumber() throws Exception {
        // The newest open suggestion, whose number the continued form should keep.
        String earlier = latest("1", "1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapWhenShown(home.getWindow().getDecorView(), "人民建议");
        tapWhenShown(dialogWith("重复建议提醒"), "继续建议");
        JianYiActivity jy = next(home, JianYiActivity.class);
        assertShows(jy.getWindow().getDecorView(), "建议增设公交线路");
        assertEquals("是", text(jy, R.id.sfgkTextView));
        type(jy, R.id.tsnrMaterialEditText, "建议增设社区公交线路，并延长末班车时间。");
        click(jy.findViewById(R.id.submitBtn), "提交成功");
        // Still one suggestion in all: continuing rewrote the earlier record instead of adding
        // one, as the next line confirms through its content.
        assertEquals(1, records("1", "0").size());
        assertEquals("建议增设社区公交线路，并延长末班车时间。", detail(earlier).getAsJsonObject("xfj").get("zyss").getAsString());
    }

    @Test
    public void refusesMissingOrTooLongTopicAndContent() {
        // An empty xfjbh starts the form as a fresh suggestion, without the home tile or its
        // popup.
        JianYiActivity jy = start(JianYiActivity.class, new Intent().putExtra("xfjbh", ""));
        View submit = jy.findViewById(R.id.submitBtn);
        click(submit, "建议主题不能为空");
        type(jy, R.id.tsztMaterialEditText, "长".repeat(101));
        // The topic limit is 100 characters: 101 is refused, and the next line's 100 passes on to
        // the content checks.
        click(submit, "建议主题不能为超过100字");
        type(jy, R.id.tsztMaterialEditText, "长".repeat(100));
        click(submit, "建议内容不能为空");
        type(jy, R.id.tsnrMaterialEditText, "长".repeat(1501));
        click(submit, "建议内容不能为超过1500字");
    }
}
