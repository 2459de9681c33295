/*
 * Checks the joint-complainant list screen as the complaint form opens it, with one entry passed
 * in as JSON. It then checks AddLmrActivity's validation in the order problems are reported: name,
 * phone, ID number, address, sameness with the logged-in account, then duplicates within the list.
 * It ends by deleting an entry and reading the list handed back on the back key.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.AddLmrActivity;
import com.dradarel.massforjiangsu2021.activity.LmrActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;

/** 联名人: the list the complaint form hands over, and the rules of adding one. */
public class LmrActivityTest extends LoggedInTest {

    @Test
    public void addRefusesIncompleteOwnAndDuplicateEntriesAndDeleteRemoves() {
        LmrActivity lmr = start(LmrActivity.class, new Intent().putExtra("class", "TouSuFormActivity").putExtra("lmrList",
                "[{\"xm\":\"李四\",\"zjhm\":\"320102199001011232\",\"zz\":\"江苏省南京市玄武区\",\"xxzz\":\"\",\"sjh\":\"13900000002\"}]"));
        assertShows(lmr.getWindow().getDecorView(), "李四");
        click(lmr.findViewById(R.id.toAddLmrTextView));
        AddLmrActivity add = opened(lmr, AddLmrActivity.class);
        View ok = add.findViewById(R.id.addLmrTextView);
        click(ok, "姓名不能为空");
        type(add, R.id.xmMaterialEditText, "王".repeat(26));
        click(ok, "请填写姓名,并控制姓名的输入字数在25字以内");
        type(add, R.id.xmMaterialEditText, "王六");
        click(ok, "手机号不能为空");
        type(add, R.id.sjhmMaterialEditText, "12900000002");
        click(ok, "请输入正确的手机号");
        type(add, R.id.sjhmMaterialEditText, "13900000006");
        click(ok, "身份证号不能为空");
        type(add, R.id.sfzhMaterialEditText, "320102198505054566");
        // The number just typed differs from the one finally accepted only in its last character,
        // so the ID check reaches the final character.
        click(ok, "请输入正确的身份证号");
        type(add, R.id.sfzhMaterialEditText, "320102198001011238");
        // The number just typed passes the format check; it is refused only after the address is
        // set, as matching the logged-in account.
        click(ok, "请选择住址");
        click(add.findViewById(R.id.selectAddressTextView));
        View picker = dialogWith("请选择地区");
        tapWhenShown(picker, "江苏省");
        tapWhenShown(picker, "南京市");
        tapWhenShown(picker, "确定");
        waitForToast("请至少选择至县区一级");
        click(add.findViewById(R.id.selectAddressTextView));
        pickRegion("鼓楼区");
        click(ok, "请不要在联名人添加与当前帐号相同的信息");
        type(add, R.id.sfzhMaterialEditText, "320102199001011232");
        // The number just typed is 李四's from the list passed in, so it counts as a duplicate.
        click(ok, "请不要提交重复的联名人信息");
        type(add, R.id.sfzhMaterialEditText, "320102198505054565");
        click(ok);
        back(lmr, add);
        assertShows(lmr.getWindow().getDecorView(), "江苏省南京市鼓楼区");

        // The first 删除 shown belongs to 李四, so only 王六 remains afterwards.
        tapWhenShown(lmr.getWindow().getDecorView(), "删除");
        // Back hands the edited list to the caller as the lmrList extra of the result intent.
        lmr.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        JsonArray kept = JsonParser.parseString(Shadows.shadowOf(lmr).getResultIntent().getStringExtra("lmrList")).getAsJsonArray();
        assertEquals(1, kept.size());
        assertEquals("王六", kept.get(0).getAsJsonObject().get("xm").getAsString());
        // The address code the list keeps for the 鼓楼区 picked above.
        assertEquals("320106000000", kept.get(0).getAsJsonObject().get("zzdm").getAsString());
    }
}
