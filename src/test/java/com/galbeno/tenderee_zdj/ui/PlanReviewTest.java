/*
 * Drives each purchase-plan and project review screen through the TaskListBase helpers. A task is
 * opened by kind and id, and its shown text is checked as one pipe-joined string. Its detail
 * buttons are followed to the list screens they start, and the test then passes or returns it.
 * Sent requests are read back by endpoint name with sent(...), so each test also pins which
 * endpoint a screen calls and which fields it fills. Items reopened with open(true, ...) are
 * checked for the history of the action just taken.
 */
package com.galbeno.tenderee_zdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galbeno.tenderee_zdj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 27-35: the purchase-plan review screens, opened from 待办 and passed or returned. */
public class PlanReviewTest extends TaskListBase {

    /** Taps the view with this id and starts the list screen it asks for. */
    private static String listFrom(Activity screen, int id) {
        // The click has to come first so that follow(screen) has a started screen to return; the
        // joined text comes back so callers can check which rows that list kept.
        screen.findViewById(id).performClick();
        return texts(follow(screen));
    }

    @Test
    public void programPlanShowsItsPlanningListsAndGoesToThePickedReviewer() {
        Activity plan = open(false, "plan", "P01");
        String seen = texts(plan);
        // The header, the summary sentence and the two per-list totals are checked together; the
        // lists' 10万 and 2.5万 add up to the summary's 12.5万, so changing one fixture list breaks
        // this check.
        assertTrue(seen, seen.contains("物资部|计划编号|JH-2024-001|计划年度|2024|计划类型|紧急补充计划|计划季度|第二季度|")
                && seen.contains("本采购计划包含3项，预算总价为12.5万元(人民币壹拾贰万伍仟元整)|")
                && seen.contains("当前共有2条信息，预算总额为10万元|") && seen.contains("当前共有1条信息，预算总额为2.5万元|"));
        // Each button opens a list limited to its own kind: the device list keeps 变压器 and drops
        // 电缆, and the material list does the reverse.
        String devices = listFrom(plan, R.id.mLookDeviceDetails);
        assertTrue(devices, devices.contains("设备采购规划") && devices.contains("变压器") && !devices.contains("电缆"));
        String materials = listFrom(plan, R.id.mLookMaterialDetails);
        assertTrue(materials, materials.contains("物资采购规划") && materials.contains("电缆") && !materials.contains("变压器"));

        // Pressing pass with an empty opinion opens a reviewer dialog listing both candidates;
        // picking 孙七 must send sunqi as userValue.
        press(plan, "", R.id.mAllowLayout);
        String offered = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(offered, offered.contains("赵六|孙七|"));
        pick("孙七");
        confirm();
        assertEquals("sunqi", sent("getPlanDetailPass").get(0).get("userValue"));
        assertMoved(plan, "plan", "P01");
    }

    @Test
    public void planCheckPassesToItsOnlyReviewerAndReturnsWithAnOpinion() {
        Activity check = open(false, "plan", "P02");
        String seen = texts(check);
        // Each table row gives a type and then four counts, and the 合计 row is the sum of each
        // column; for example, the second column is 5+2+1 = 8.
        assertTrue(seen, seen.contains("计划编号|JH-2024-002|") && seen.contains("甲供|1|5|1|1|甲控|1|2|0|0|自采|1|1|0|0|合计|3|8|1|1|")
                && seen.contains("计划内容|招标文件.pdf|计划附件|审批意见.docx|关于2024年采购计划调整的批复|"));
        String devices = listFrom(check, R.id.mDeviceBtn);
        assertTrue(devices, devices.contains("设备采购计划") && devices.contains("变压器"));
        String materials = listFrom(check, R.id.mMaterialBtn);
        assertTrue(materials, materials.contains("物资采购计划") && materials.contains("电缆"));
        // This plan check has one reviewer, so nothing is picked, yet the pass still carries
        // zhaoliu as userValue.
        act(check, "同意", R.id.mAllowLayout);
        assertEquals("zhaoliu", sent("getPlanDetailPass").get(0).get("userValue"));
        assertMoved(check, "plan", "P02");

        // P04 has no 计划内容 block, and a return with an empty opinion is refused with a toast before
        // any getPlanDetailNotPass request is sent.
        Activity cancel = open(false, "plan", "P04");
        assertFalse(texts(cancel).contains("计划内容"));
        press(cancel, "", R.id.mCancelLayout);
        assertEquals("请填写审核建议！", toast());
        assertTrue(sent("getPlanDetailNotPass").isEmpty());
        act(cancel, "预算超标，请调整", R.id.mCancelLayout);
        assertMoved(cancel, "plan", "P04");
        // Reopened from the done list, the history names the handler, the 退回 result and the typed
        // reason.
        String done = history(open(true, "plan", "P04"));
        assertTrue(done, done.contains("张三") && done.contains("退回") && done.contains("预算超标，请调整"));
    }

    @Test
    public void equipmentSummaryShowsItsTaskPlanRowsAndPasses() {
        Activity summary = open(false, "plan", "P05");
        String seen = texts(summary);
        assertTrue(seen, seen.contains("计划编号|HZ-2024-001|") && seen.contains("本采购计划包含2项，预算总价为20万元(人民币贰拾万元整)|"));
        String rows = listFrom(summary, R.id.lookDetails);
        assertTrue(rows, rows.contains("操作信息") && rows.contains("变压器"));
        act(summary, "同意", R.id.mAllowLayout);
        // The summary pass sends no userValue, unlike the plan screens above, which send a chosen
        // reviewer.
        assertNull(sent("getPlanDetailPass").get(0).get("userValue"));
        assertMoved(summary, "plan", "P05");
    }

    @Test
    public void materialSummaryShowsItsTaskPlanRowsAndPasses() {
        Activity summary = open(false, "plan", "P06");
        String seen = texts(summary);
        assertTrue(seen, seen.contains("计划编号|HZ-2024-002|") && seen.contains("本采购计划包含3项，预算总价为8.6万元(人民币捌万陆仟元整)|"));
        // The material summary's rows in the fixture also contain 变压器, so only the 操作信息 header and
        // a row are checked, not the kind.
        String rows = listFrom(summary, R.id.mLookMaterialDetails);
        assertTrue(rows, rows.contains("操作信息") && rows.contains("变压器"));
        act(summary, "同意", R.id.mAllowLayout);
        assertMoved(summary, "plan", "P06");
    }

    @Test
    public void engineeringProjectPassesWithTheOpinion() {
        Activity project = open(false, "plan", "P07");
        String seen = texts(project);
        assertTrue(seen, seen.contains("工程部|项目编号|GC-2024-001|项目性质|投资建设类|采购属性|依法必须招标类采购|")
                && seen.contains("建设单位名称|示例建设单位|工程名称|示例变电站新建工程|") && seen.contains("项目预算|3200|所属区域|北京市|"));
        act(project, "同意立项", R.id.mAllowLayout);
        // Engineering projects pass through datagridPass and carry the typed opinion as reason.
        assertEquals("同意立项", sent("datagridPass").get(0).get("reason"));
        assertMoved(project, "plan", "P07");
    }

    /** The screen once declared its own, always empty, type: a done item then asked the pending endpoint. */
    @Test
    public void investmentProjectReturnedThenOpensFromDoneThroughTheHistoryEndpoint() {
        // The investment project is returned through datagridNotPass and keyed by the task id
        // P08-task, not by the item id.
        Activity project = open(false, "plan", "P08");
        String seen = texts(project);
        assertTrue(seen, seen.contains("计划部|项目编号|GC-2024-001|") && seen.contains("项目类型|工程建设|"));
        act(project, "请补充投资估算", R.id.mCancelLayout);
        assertEquals("P08-task", sent("datagridNotPass").get(0).get("taskId"));
        assertMoved(project, "plan", "P08");

        // The projectInfoDatagrid count is taken before reopening, so the test can prove the done
        // screen makes no extra call to it and asks getAllHiTaskDetailByType instead.
        int before = sent("projectInfoDatagrid").size();
        Activity done = open(true, "plan", "P08");
        String shown = texts(done);
        assertTrue(shown, shown.contains("项目类型|工程建设|") && !shown.contains("通过"));
        // A done item hides the opinion field, and its text shows no 通过 result.
        assertFalse(done.findViewById(R.id.auditReply).isShown());
        assertTrue(history(done).contains("请补充投资估算"));
        assertEquals(before, sent("projectInfoDatagrid").size());
        assertEquals("P08", sent("getAllHiTaskDetailByType").get(0).get("mainId"));
        // The keyword sent to the history endpoint is 08 for this item.
        assertEquals("08", sent("getAllHiTaskDetailByType").get(0).get("keyword"));
    }
}
