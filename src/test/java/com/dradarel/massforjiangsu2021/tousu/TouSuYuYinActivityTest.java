/*
 * Checks the voice complaint screen, a chat that asks one question at a time aloud and moves on as
 * each is answered: place, topic, facts, online reply, publication, then submission. fileByChat
 * answers every step and is shared with the care-mode tests. The other test checks each step's
 * refusals. Each spoken prompt is read from Robolectric's text-to-speech shadow.
 */
package com.dradarel.massforjiangsu2021.tousu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.dradarel.massforjiangsu2021.R;
import com.dradarel.massforjiangsu2021.activity.MainActivity;
import com.dradarel.massforjiangsu2021.activity.TouSuYuYinActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** 语音投诉: home tile → the step-by-step chat, each prompt spoken → submit. */
public class TouSuYuYinActivityTest extends LoggedInTest {

    /** What the screen's last speech engine says once ready (here it never gets ready by itself). */
    private static String spoken() {
        // The language is registered as available and the init callback fired by hand, so the
        // screen goes on to speak.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }

    /** Answers every step of the chat as a user would and submits. */
    static void fileByChat(TouSuYuYinActivity yy) {
        assertEquals("欢迎使用语音投诉,请选择您反映情况的事发地", spoken());
        click(yy.sfdView.sfdView_area);
        pickRegion("江苏省", "南京市", "玄武区");
        click(yy.sfdView.sfdView_sure);
        assertEquals("请说出您的主要诉求", spoken());
        click(yy.findViewById(R.id.yuyin_speak));
        dictate("公园厕所无人打扫");
        click(yy.findViewById(R.id.send));
        assertEquals("请说出事实和理由", spoken());
        // This button answers the facts step without typing; the stored zyss is 不清楚.
        click(yy.findViewById(R.id.send_bqc));
        click(yy.findViewById(R.id.send));
        assertEquals("是否选择网上直接回复", spoken());
        click(yy.wszjhfView.findViewById(R.id.jyblTextView));
        tapWhenShown(dialogWith("是否选择网上直接回复"), "是");
        tapWhenShown(dialogWith("网上直接答复"), "确定");
        click(yy.wszjhfView.findViewById(R.id.nextBtn));
        assertEquals("是否允许公开", spoken());
        // Moving on without choosing leaves publication unset, stored as gkbz 0.
        click(yy.gkView.findViewById(R.id.nextBtn));
        assertEquals("我们已了解您的投诉情况，请问是否提交？提交后我们会受理您的投诉请求。", spoken());
        click(yy.submitView.findViewById(R.id.nextBtn), "提交成功");
        later(1);
        assertEquals(true, yy.isFinishing());
    }

    @Test
    public void filesVoiceComplaintFromHomeTile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapWhenShown(home.getWindow().getDecorView(), "语音投诉");
        fileByChat(nextAfterAnswer(home, TouSuYuYinActivity.class));
        JsonObject xfj = detail(latest("0", "0")).getAsJsonObject("xfj");
        assertEquals("公园厕所无人打扫", xfj.get("tszt").getAsString());
        // Given by the send_bqc button in fileByChat.
        assertEquals("不清楚", xfj.get("zyss").getAsString());
        assertEquals("江苏省南京市玄武区", xfj.get("wtsdmc").getAsString());
        assertEquals(1, xfj.get("wszjhf").getAsInt());
        assertEquals(0, xfj.get("gkbz").getAsInt());
    }

    @Test
    public void refusesEmptyTooLongOrMissingAnswers() {
        TouSuYuYinActivity yy = start(TouSuYuYinActivity.class, new Intent().putExtra("xfjbh", ""));
        // Sending without a place is refused; the place picked next lets the chat reach the topic
        // step.
        click(yy.sfdView.sfdView_sure, "请选择事发地");
        click(yy.sfdView.sfdView_area);
        pickRegion("江苏省", "南京市", "玄武区");
        click(yy.sfdView.sfdView_sure);
        click(yy.findViewById(R.id.send), "输入您想说的话");
        type(yy, R.id.input_text, "长".repeat(101));
        click(yy.findViewById(R.id.send), "主要诉求不能为超过100字");
        type(yy, R.id.input_text, "长".repeat(100));
        // 100 characters pass the topic step and move on to the facts step.
        click(yy.findViewById(R.id.send));
        type(yy, R.id.input_text, "长".repeat(1501));
        click(yy.findViewById(R.id.send), "事实和理由不能为超过1500字");
        type(yy, R.id.input_text, "长".repeat(1500));
        click(yy.findViewById(R.id.send));
        click(yy.wszjhfView.findViewById(R.id.nextBtn), "请选择是否网上直接回复");
        // The publication step's view does not exist before the online-reply step is passed.
        assertEquals(null, yy.gkView);
    }
}
