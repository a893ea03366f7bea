/*
 * Opens the special-task screens and checks their request and dispatch text, then passes them; for
 * one task it also reads the history from the done list. A last case checks that a task only the
 * platform may act on shows a disabled button instead of the pass controls.
 */
package com.galbeno.tenderee_zdj.ui;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.galbeno.tenderee_zdj.R;

import org.junit.Test;

/** Jobs 42-43: the special tasks, opened from 待办, passed, then found under 已办. */
public class SpecialTaskReviewTest extends TaskListBase {

    @Test
    public void specialRequestShowsTheRequestAndAnEmptyOpinionGoesToProcurement() {
        // When the detail is null (see the fixture from ReviewActionsTest), S00 shows no
        // leader-opinion block.
        assertThat(texts(open(false, "specialTask", "S00")), not(containsString("领导审批意见")));

        Activity screen = open(false, "specialTask", "S00B");
        assertThat(texts(screen), containsString("专项请示|公司|示例电力公司|申请人|李四|申请主题|关于增加采购预算的请示|申请内容|审批意见.docx|"
                + "附件|招标文件.pdf|审批意见.docx|现场照片.png|补充说明.txt|领导审批意见|同意上报|领导文件|招标文件.pdf|"));
        // An empty opinion is allowed here, and the field's hint names procurement as the next
        // handler.
        assertEquals("请采购处办理！", ((EditText) screen.findViewById(R.id.auditReply)).getHint().toString());
        act(screen, "", R.id.mAllowLayout);
        assertMoved(screen, "specialTask", "S00B");

        Activity done = open(true, "specialTask", "S00B");
        // The done history records 请采购处办理 as the handling note, even though the field was left
        // empty.
        assertThat(history(done), containsString("办理说明|请采购处办理|审核意见|通过|"));
    }

    @Test
    public void sharesDispatchShowsTheMemberCompanyAndIsPassedUnlessOnlyThePlatformMayAct() {
        Activity screen = open(false, "specialTask", "S01");
        assertThat(texts(screen), containsString("专项指示|公司|示例建设公司|"));
        act(screen, "已阅", R.id.mAllowLayout);
        assertMoved(screen, "specialTask", "S01");

        // S02 can only be handled on the platform, so its button shows that message but is
        // disabled, and the pass controls are hidden.
        Activity platform = open(false, "specialTask", "S02");
        Button upload = platform.findViewById(R.id.mUpload);
        assertEquals("请去平台进行操作", upload.getText().toString());
        assertTrue(upload.isShown());
        assertFalse(upload.isEnabled());
        assertFalse(platform.findViewById(R.id.mAllowLayout).isShown());
    }
}
