/*
 * Opens expert tasks from 待办 or 已办 with the open helper and checks what each screen shows, which
 * endpoint it reads, and what a pass or return sends. Each action is followed by assertMoved. The
 * exit case is then reopened from 已办 to check the read-only form and where its data comes from.
 */
package com.galbeno.tenderee_zdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galbeno.tenderee_zdj.R;

import org.junit.Test;

/** Job 36: ExpertAddActivity, the expert tasks opened from 待办 and 已办. */
public class ExpertReviewTest extends TaskListBase {

    /** 资格审查 reads its own endpoint and shows the expert only, though the record holds an application too. */
    @Test
    public void qualificationCheckShowsTheExpertAndPasses() {
        Activity check = open(false, "expert", "E00");
        String seen = texts(check);
        assertTrue(seen, seen.contains("专家入库审核|专家信息|姓名|周专家|性别|男|证件类型|身份证|")
                && seen.contains("职称|高级工程师|专业|电气工程|专家类别|电建内部专家|所属地区|北京市|"));
        assertFalse(seen, seen.contains("申请类型"));
        // Exactly one detail request, so the screen loads the record once.
        assertEquals(1, sent("getExpertStorageDetail").size());
        act(check, "资料齐全", R.id.mAllowLayout);
        // The opinion typed is sent unchanged as the pass reason.
        assertEquals("资料齐全", sent("datagridPass").get(0).get("reason"));
        assertMoved(check, "expert", "E00");
    }

    @Test
    public void invitationShowsTheApplicationAndPasses() {
        Activity invite = open(false, "expert", "E02");
        String seen = texts(invite);
        assertTrue(seen, seen.contains("邀请/推荐/返聘说明|申请类型|邀请|专家姓名|周专家|"));
        assertEquals(1, sent("getReInRehireExpertDetail").size());
        act(invite, "同意邀请", R.id.mAllowLayout);
        assertMoved(invite, "expert", "E02");
    }

    @Test
    public void exitExplanationReturnedThenOpensReadOnlyFromDone() {
        Activity exit = open(false, "expert", "E04");
        act(exit, "请补充退出原因", R.id.mCancelLayout);
        assertMoved(exit, "expert", "E04");
        // The count taken before reopening shows that the read-only screen makes no further
        // quit-detail request; its data comes from getAllHiTaskDetailByType with keyword 04
        // instead.
        int before = sent("getQuitExpertDetail").size();
        Activity done = open(true, "expert", "E04");
        String seen = texts(done);
        assertTrue(seen, seen.contains("专家退出审核|退出/退休说明|申请类型|退出|专家姓名|周专家|")
                && seen.contains("说明|工作调动，申请退出专家库|专家信息|姓名|周专家|"));
        assertFalse(seen, seen.contains("通过"));
        // The reply box is hidden on the read-only screen.
        assertFalse(done.findViewById(R.id.auditReply).isShown());
        assertEquals(before, sent("getQuitExpertDetail").size());
        assertEquals("04", sent("getAllHiTaskDetailByType").get(0).get("keyword"));
        assertTrue(history(done).contains("请补充退出原因"));
    }
}
