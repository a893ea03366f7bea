/*
 * Checks behaviour that the review screens share. It covers choosing the next reviewer after a
 * pass, the approval history and its colours, opening attachments by file type, and surviving
 * answers with missing or null data. Several tests rewrite the server fixture with server.reload
 * before opening screens, either by plain string replacement or by parsing it with Gson, so each
 * case is set up by editing data. Sent requests are read back by endpoint name, and fields(...)
 * joins the chosen values with spaces for one comparison.
 */
package com.galbeno.tenderee_zdj.ui;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.tenderee_zdj.Constants;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.FilesGenerate;
import com.galbeno.tenderee_zdj.entity.CgUploadEntitys;
import com.galbeno.tenderee_zdj.entity.EaluationPicBean;
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.ui.dialog.ReviewDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** Jobs 44-46, shared by every review screen: next reviewer, approval history, attachments; and answers without data. */
public class ReviewActionsTest extends TaskListBase {

    @Test
    public void aPassTheServerForwardsGoesToTheOneOrThePickedNextReviewer() throws Exception {
        // H06 has a single next reviewer, so passing shows no ReviewDialog and needs only the
        // confirmation.
        Activity one = open(false, "handle", "H06");
        press(one, "同意发布", R.id.mAllowLayout);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReviewDialog);
        confirm();
        assertMoved(one, "handle", "H06");

        Activity screen = open(false, "handle", "H03");
        press(screen, "同意抽取", R.id.mAllowLayout);
        // H03 offers two reviewers in a ReviewDialog; pressing 确定 with nothing chosen only shows a
        // toast, and the pass goes on after 孙七 is picked and confirmed.
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick instanceof ReviewDialog && pick.isShowing());
        View choices = pick.getWindow().getDecorView();
        assertThat(texts(choices), containsString("请选择|赵六|孙七|取消|确定|"));
        tap(choices, "确定");
        assertEquals("先选择审核人员", toast());
        tap(choices, "孙七");
        tap(choices, "确定");
        confirm();
        assertMoved(screen, "handle", "H03");

        // The two determine requests come in test order: the single-reviewer pass sent zhaoliu,
        // and the picked pass sent sunqi with its user id U102.
        assertEquals("zhaoliu 同意发布", fields(sent("determine").get(0), "usersValue", "reason"));
        assertEquals("sunqi U102 同意抽取", fields(sent("determine").get(1), "usersValue", "usersId", "reason"));

        // the server refuses the picked reviewer: its message shows and the choice stays open
        Activity refused = open(false, "handle", "H04B");
        press(refused, "已办理", R.id.mAllowLayout);
        Dialog people = ShadowDialog.getLatestDialog();
        // The fixture is marked done only after the picker is open, so the pick's request is the
        // one that meets the finished record; the server's message is shown, and neither the
        // dialog nor the screen closes.
        server.reload(json -> json.replace("{\"id\": \"H04B\",", "{\"id\": \"H04B\", \"status\": \"done\","));
        pick("赵六");
        assertEquals("记录不存在或已处理", toast());
        assertTrue(people.isShowing() && !refused.isFinishing());
    }

    @Test
    public void approvalHistoryShowsEveryStepPassedInGreenAndReturnedInRed() throws Exception {
        // Both colours are read from the app's resources, so the checks follow any change to the
        // colour values themselves.
        int green = color(R.color.green_text_02), red = color(R.color.red_text_5f);
        Activity screen = open(false, "supplier", "U04");
        // On the detail screen, the opinion of a passed step already uses the green colour.
        assertEquals(green, ((TextView) screen.findViewById(R.id.handlerOpinion)).getCurrentTextColor());
        tap(screen.getWindow().getDecorView(), "查看审批记录");
        Activity history = follow(screen);
        assertThat(texts(history), containsString("李四|"));
        assertThat(texts(history), containsString("办理说明|材料齐全，提交审核|审核意见|通过|办理人|赵六|"));
        assertThat(texts(history), containsString("办理说明|请补充预算说明|审核意见|退回|"));
        // In the history list, 通过 is green and 退回 is red.
        assertEquals(green, ((TextView) withText(history.getWindow().getDecorView(), "通过")).getCurrentTextColor());
        assertEquals(red, ((TextView) withText(history.getWindow().getDecorView(), "退回")).getCurrentTextColor());

        // a returned item: the link in its 退回原因 block opens the history
        server.reload(json -> json.replace("\"showStatus\": \"01\", \"reason\": \"\"", "\"showStatus\": \"02\", \"reason\": \"请补充材料\"")
                .replace("\"model\": \"02\", \"labelReason\": \"\"", "\"model\": \"04\", \"labelReason\": \"请补充材料\""));
        // String.replace changes every match, so each of these handle items becomes returned with
        // 请补充材料, and each must show the reason block with its history link.
        for (String id : new String[]{"H05", "H06", "H08", "H09"}) {
            Activity returned = open(false, "handle", id);
            assertThat(texts(returned), containsString("请补充材料|查看审批记录|"));
            assertThat(history(returned), containsString("办理说明|请补充预算说明|审核意见|退回|"));
        }

        // Started with an empty intent, the history screen has no steps and shows 暂无数据 instead of
        // rows.
        Activity none = start(ProcessReasonListActivity.class, new Intent());
        assertThat(texts(none), containsString("暂无数据"));
        assertThat(texts(none), not(containsString("办理人")));
    }

    @Test
    public void aRecycledHistoryRowDropsTheColourOfItsFormerStep() {
        // Two steps are built, only the first of which (通过) gets the green colour, so rebinding
        // can be checked against the second.
        ArrayList<TBProcessReasonVo> steps = new ArrayList<>();
        for (String node : new String[]{"通过", "提交"}) {
            TBProcessReasonVo step = new TBProcessReasonVo();
            step.nodeName = node;
            step.endTime = "1700000000000";
            steps.add(step);
        }
        // The steps go in as the "process" extra, the same list the history screen otherwise
        // receives from a detail screen.
        RecyclerView list = start(ProcessReasonListActivity.class, new Intent().putExtra("process", steps)).findViewById(R.id.recycle);
        RecyclerView.ViewHolder passed = list.findViewHolderForAdapterPosition(0);
        int plain = opinion(list.findViewHolderForAdapterPosition(1)).getCurrentTextColor();
        assertEquals(color(R.color.green_text_02), opinion(passed).getCurrentTextColor());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Rebinding the green holder with row 1's data must set the text to 提交 and the plain
        // colour read from row 1; if the colour were left unchanged, a recycled row would stay
        // green.
        adapter.bindViewHolder(passed, 1);
        assertEquals("提交", opinion(passed).getText().toString());
        assertEquals(plain, opinion(passed).getCurrentTextColor());
    }

    @Test
    public void attachmentsOpenByTheirType() {
        Activity screen = open(false, "supplier", "U05");
        View root = screen.getWindow().getDecorView();
        // Every download link starts with this prefix, and the assertions add each file's stored
        // name after it.
        String link = Constants.SERVER_URL + "cgUploadController.do?downLoadFileApp&objId=";

        // A .docx opens OfficeActivity in place; waitUntil retries until the file name appears in
        // its text.
        tap(root, "审批意见.docx");
        Activity office = follow(screen);
        assertTrue(office instanceof OfficeActivity);
        waitUntil(() -> texts(office).contains("审批意见.docx\n"));

        // A .pdf also starts OfficeActivity, but with its link in the extra2_pdf_url extra.
        tap(root, "招标文件.pdf");
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(OfficeActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("extra2_pdf_url").startsWith(link + "zbwj.pdf&"));

        // An image opens the picture viewer with one page, and the image URL is built from the
        // same download prefix.
        tap(root, "现场照片.png");
        Activity picture = follow(screen);
        assertTrue(picture instanceof LookBigPicActivity);
        assertEquals(1, ((ViewPager) picture.findViewById(R.id.mPicPager)).getChildCount());
        List<?> pictures = (List<?>) picture.getIntent().getSerializableExtra("extra_to_lookbigpic_list");
        assertTrue(((EaluationPicBean) pictures.get(0)).imageUrl.startsWith(link + "xczp.png&"));

        // Any other type asks for confirmation and then starts ACTION_VIEW on the bare link, which
        // has no trailing & part.
        tap(root, "补充说明.txt");
        assertEquals("是否确认下载该文件", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link + "bcsm.txt", view.getDataString());

        // a list given its own click listener calls it on a tap, not while the links are made
        List<CgUploadEntitys> picked = new ArrayList<>();
        // With its own listener, FilesGenerate must not call it while building the links; the
        // listener fires once per tap.
        LinearLayout links = new LinearLayout(screen);
        FilesGenerate.generate(screen, links, Arrays.asList(new CgUploadEntitys()), picked::add);
        assertTrue(picked.isEmpty());
        links.getChildAt(0).performClick();
        assertEquals(1, picked.size());
    }

    @Test
    public void reviewScreensSurviveAnAnswerWithoutData() throws Exception {
        // The fixture is parsed so fields can be removed or set to JSON null: U02 loses its
        // detail, S00 and S01 get a null detail, and H04 gets a null actData.
        server.reload(json -> {
            JsonObject data = JsonParser.parseString(json).getAsJsonObject();
            for (JsonElement task : data.getAsJsonArray("tasks")) {
                String id = task.getAsJsonObject().get("id").getAsString();
                if (id.equals("U02")) task.getAsJsonObject().remove("detail");
                if (id.equals("S00") || id.equals("S01")) task.getAsJsonObject().add("detail", JsonNull.INSTANCE);
                if (id.equals("H04")) task.getAsJsonObject().add("actData", JsonNull.INSTANCE);
            }
            return data.toString();
        });
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava sends to its global handler are collected here, so the last check can
        // require that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            for (String[] task : new String[][]{{"supplier", "U02"}, {"specialTask", "S00"}, {"specialTask", "S01"}}) {
                Activity screen = open(false, task[0], task[1]);
                // Each screen with missing data leaves no dialog showing and stays open.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertFalse(screen.isFinishing());
            }
            // H04 still passes and finishes even though its actData is null.
            Activity passed = open(false, "handle", "H04");
            act(passed, "同意", R.id.mAllowLayout);
            assertTrue(passed.isFinishing());
            assertEquals("[]", crashes.toString());
        } finally {
            // The handler is reset in finally, so later tests get RxJava's default handling even
            // when an assertion fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    private static TextView opinion(RecyclerView.ViewHolder row) {
        return row.itemView.findViewById(R.id.handlerOpinion);
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}
