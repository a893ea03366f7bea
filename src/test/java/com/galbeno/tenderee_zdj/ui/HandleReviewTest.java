/*
 * Walks the handle category's review screens opened from 待办: the fields each shows, the detail
 * lists its links open, and the requests a pass or return sends, read back from the stub's log
 * through sent and fields. Audit lists for signups and fees are worked one item at a time,
 * restarting the list so audited entries drop out. Most tests end with assertMoved. Two shared
 * checks cover the rest: assertLoadMoreAddsNothing for lists that are not paged, and assertPdf for
 * downloading and showing the evaluation-method PDF.
 */
package com.galbeno.tenderee_zdj.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.entity.PackListDetailEntity;
import com.galbeno.tenderee_zdj.entity.SubjectMatterListDetaEntity;
import com.galbeno.tenderee_zdj.entity.TaskPlanSummaryPlanEntity;
import com.galbeno.tenderee_zdj.utils.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** Jobs 10-26: the review screens of category handle, opened from 待办, passed or returned. */
public class HandleReviewTest extends TaskListBase {

    @Test
    public void setupShowsTheProjectAndPasses() {
        Activity setup = open(false, "handle", "H00");
        String seen = texts(setup);
        assertTrue(seen, seen.contains("项目名称|示例变电站设备采购|交易编号|ZB-2024-001|项目属性|平台全流程项目|项目地区|北京市|采购方式|公开招标|")
                && seen.contains("最高限价|120|采购人信息|采购人名称|示例集团|") && seen.contains("办理人|李四|"));
        act(setup, "同意立项", R.id.mAllowLayout);
        // The opinion typed in the dialog is sent unchanged as the pass reason.
        assertEquals("同意立项", sent("datagridPass").get(0).get("reason"));
        assertMoved(setup, "handle", "H00");
    }

    /** Jobs 11-15, the package items showing the pack number and name they are given, a recycled plan row its own purchase type. */
    @Test
    public void setupLinksOpenNoticesFilesPackagesSubjectsAndPlan() throws Exception {
        // Adds a second plan device that has only a name, so one plan row has no purchase type.
        server.reload(json -> json.replace("\"personnelParticipate\": \"00\"}]}", "\"personnelParticipate\": \"00\"}, {\"deviceName\": \"开关柜\"}]}"));
        Activity setup = open(false, "handle", "H00");
        // Each pair holds a link label and text its target screen must contain; the loop keeps the
        // package and plan screens for the checks that follow.
        String[][] links = {{"招标公告", "公告标题|示例变电站设备采购招标公告|公告信息|招标文件.pdf|"},
                {"招标文件", "评标办法|综合评标法|合同申请单位|示例集团有限公司|"},
                {"标段详情", "包号|P1|包名称|变压器|总预算|60|查看明细|包号|P2|包名称|开关柜|总预算|30|"},
                {"标的详情", "标的名称|变压器|产品名称|干式变压器|规格型号|SCB11-1000|需求数量|2 台|"},
                {"采购计划文件详情", "委托方|物资部|招标项目|示例变电站设备采购|设备名称|变压器|"}};
        Activity packages = null, plan = null;
        for (String[] link : links) {
            tap(setup.getWindow().getDecorView(), link[0]);
            Activity list = follow(setup);
            assertTrue(link[0] + ": " + texts(list), texts(list).contains(link[1]));
            if (link[0].equals("标段详情")) packages = list;
            if (link[0].equals("采购计划文件详情")) plan = list;
        }
        RecyclerView planRows = plan.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder device = planRows.findViewHolderForAdapterPosition(1); // after the refresh header
        assertTrue(texts(device.itemView), texts(device.itemView).contains("|甲供|"));
        // Rebinding the same holder to the row without a purchase type shows whether the value
        // from the earlier bind is left behind.
        planRows.getAdapter().bindViewHolder(device, 2); // the second plan row, which has no purchase type
        assertFalse(texts(device.itemView), texts(device.itemView).contains("甲供"));
        RecyclerView rows = packages.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick(); // P2, after the refresh header
        String items = texts(follow(packages));
        assertTrue(items, items.contains("包号|P2|包名称|开关柜|标的编码|SB-002|标的名称|开关柜|"));
    }

    @Test
    public void signupsAuditedOneByOneUntilTheProjectLeavesToDo() {
        Activity list = open(false, "handle", "H01");
        // The list shows the project header followed by each signup's supplier.
        assertTrue(texts(list), texts(list).contains("项目名称|示例变电站设备采购|项目编号|ZB-2024-001|ZB-2024-001|供应商甲|"));
        tap(list.getWindow().getDecorView(), "供应商甲");
        Activity first = follow(list);
        String seen = texts(first);
        assertTrue(seen, seen.contains("周九") && seen.contains("13900000001") && seen.contains("变压器,开关柜"));
        // An empty opinion is accepted when passing a signup.
        act(first, "", R.id.mAllowLayout);
        assertTrue(first.isFinishing());
        // Restarting the list makes it reload, so the supplier just audited must be gone.
        new Instrumentation().callActivityOnRestart(list);
        settle();
        assertNull(withText(list.getWindow().getDecorView(), "供应商甲"));
        tap(list.getWindow().getDecorView(), "供应商乙");
        Activity second = follow(list);
        assertTrue(texts(second), texts(second).contains("钱八"));
        // A return needs an opinion; an empty one only shows a toast.
        press(second, "", R.id.mCancelLayout);
        assertEquals("请填写审核建议", toast());
        act(second, "身份证件不清晰", R.id.mCancelLayout);
        // Passing and returning use separate endpoints: the joined fields give SU1 for the pass,
        // then SU2 and the reason for the return.
        assertEquals("SU1 SU2 身份证件不清晰", fields(sent("getSignupAudit").get(0), "id") + " " + fields(sent("getSignupNotAudit").get(0), "id", "reason"));
        assertMoved(second, "handle", "H01");
    }

    @Test
    public void feesAuditedOneByOneUntilTheProjectLeavesToDo() {
        Activity list = open(false, "handle", "H02");
        // The fee list shows no status column.
        assertFalse(texts(list), texts(list).contains("状态"));
        tap(list.getWindow().getDecorView(), "供应商甲");
        Activity first = follow(list);
        String seen = texts(first);
        assertTrue(seen, seen.contains("供应商甲") && seen.contains("缴费凭证") && seen.contains("500"));
        // As with signups, a pass with an empty opinion finishes the detail screen.
        act(first, "", R.id.mAllowLayout);
        assertTrue(first.isFinishing());
        new Instrumentation().callActivityOnRestart(list);
        settle();
        assertNull(withText(list.getWindow().getDecorView(), "供应商甲"));
        tap(list.getWindow().getDecorView(), "供应商乙");
        Activity second = follow(list);
        assertTrue(texts(second), texts(second).contains("网付"));
        act(second, "凭证金额不符", R.id.mCancelLayout);
        // Same pattern: DP1 comes from the pass request, then DP2 and the reason from the return
        // request.
        assertEquals("DP1 DP2 凭证金额不符", fields(sent("getDocPayAudit").get(0), "id") + " " + fields(sent("getDocPayNotAudit").get(0), "id", "reason"));
        assertMoved(second, "handle", "H02");
    }

    /** The return every BaseReviewActionActivity screen shares. */
    @Test
    public void inquiryExpertsReturnedWithAnOpinion() {
        Activity experts = open(false, "handle", "H03");
        String seen = texts(experts);
        assertTrue(seen, seen.contains("项目编号：XJ-2024-005|项目名称：示例工器具询价采购|")
                && seen.contains("1|赵专家|示例设计院|高级工程师|2|钱专家|示例研究院|工程师|"));
        press(experts, "", R.id.mCancelLayout);
        // This screen's empty-opinion toast ends with a full-width exclamation mark, unlike the
        // signup screen's.
        assertEquals("请填写审核建议！", toast());
        act(experts, "专家回避不足", R.id.mCancelLayout);
        // The return carries the task id, the business id and the reason.
        assertEquals("H03-task H03-biz 专家回避不足", fields(sent("datagridNotPass").get(0), "taskId", "bizId", "reason"));
        assertMoved(experts, "handle", "H03");
    }

    /** Each project downloads and shows its own method PDF ("评标办法_" + id), not a copy cached for another. */
    @Test
    public void evaluationExpertsShowTheirMethodPdfAndPass() throws Exception {
        Activity online = open(false, "handle", "H04");
        String seen = texts(online);
        assertTrue(seen, seen.contains("审批方式|线上审批|") && seen.contains("姓名|赵专家|单位|示例设计院|职称|高级工程师|评审内容|商务、技术|"));
        // Each project gets its own name, 评标办法_H04 here and 评标办法_H04B below, with different served
        // files, so a copy cached for one project fails the other's byte comparison.
        Activity pdf = assertPdf(online, "评标办法_H04", "pbbf.pdf");
        // a link of a scheme no installed app takes leaves the viewer as it is
        shadowOf(pdf.getApplication()).checkActivities(true);
        WebView web = pdf.findViewById(R.id.content_webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchapp:open"));
        act(online, "同意", R.id.mAllowLayout);
        assertMoved(online, "handle", "H04");

        Activity offline = open(false, "handle", "H04B");
        // The offline variant offers no return button.
        assertTrue(texts(offline), texts(offline).contains("审批方式|线下审批|") && !texts(offline).contains("退回"));
        assertPdf(offline, "评标办法_H04B", "zbwj.pdf");
        press(offline, "", R.id.mAllowLayout);
        assertEquals("请填写审核建议", toast());
        // Passing with an opinion opens a picker; the user is chosen and confirmed before the
        // request is complete.
        press(offline, "已办理", R.id.mAllowLayout);
        pick("赵六");
        confirm();
        // Index 1 because another request to this endpoint comes first in the log; this one
        // carries the picked user's value.
        assertEquals("H04B-task H04B-rutask 已办理 zhaoliu", fields(sent("getEvalutionMethodAuditdPass").get(1), "taskId", "ruTaskId", "reason", "userValue"));
        assertMoved(offline, "handle", "H04B");
    }

    /** winningResultAudit answers 002 (departments to return to) or 001 (next reviewer), then 200. */
    @Test
    public void winningResultReturnedToDepartmentsOrPassedToAReviewer() {
        Activity result = open(false, "handle", "H05");
        String seen = texts(result);
        assertTrue(seen, seen.contains("包号|P1|采购总数量2条|查看明细|附件|招标文件.pdf|")
                && seen.contains("定标意见审批表(股份公司)|单位名称|示例集团|是否跳级|否|")
                && seen.contains("定标意见审批表(成员公司)|单位名称|示例电力公司|是否跳级|是|审批方式|线上|")
                && seen.contains("中标单位|同意 供应商甲,供应商乙|"));
        // A return first asks the server, which answers with departments to pick; after
        // confirming, the same request is sent again with the picked ids.
        press(result, "请重新评审", R.id.mCancelLayout);
        pick("示例电力公司", "示例建设公司");
        confirm();
        assertMoved(result, "handle", "H05");

        Activity passOnly = open(false, "handle", "H05B");
        assertFalse(texts(passOnly).contains("退回"));
        press(passOnly, "同意定标", R.id.mAllowLayout);
        pick("孙七");
        confirm();
        assertMoved(passOnly, "handle", "H05B");
        StringBuilder calls = new StringBuilder();
        for (Map<String, String> p : sent("winningResultAudit")) calls.append(fields(p, "optFlag", "reason", "processDepartsValue", "selectUsersValue")).append('/');
        // Four calls in order, each action sent once without a selection and once with one:
        // optFlag 02 for the return, 01 for the pass; the empty fields leave double spaces in each
        // entry.
        assertEquals("02 请重新评审  /02 请重新评审 D201,D202 /01 同意定标  /01 同意定标  U102/", calls.toString());
        // No loading dialog may still be showing after these exchanges.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void changeNoticeGoesToTheOnlyNextReviewer() throws Exception {
        Activity change = open(false, "handle", "H06");
        String seen = texts(change);
        assertTrue(seen, seen.contains("项目名称|示例变电站设备采购|包件编号|P1|公告标题|示例变电站设备采购变更公告|是否变更其他时间|是|是否重新编制招标文件|是|")
                && seen.contains("旧投标截止时间|2023-11-25 08:13|") && seen.contains("新投标截止时间|2023-11-26 12:00|"));
        act(change, "同意变更", R.id.mAllowLayout);
        // The pass goes to determine with the only next reviewer's value and id filled in.
        assertEquals("H06-task zhaoliu U101 同意变更", fields(sent("determine").get(0), "taskId", "usersValue", "usersId", "reason"));
        assertMoved(change, "handle", "H06");

        // a detail without its project still shows the changed times
        server.reload(json -> json.replace("\"tBTenderProject\": {\"tendername\": \"示例变电站设备采购\", \"tendermethod\": \"00\"}, ", ""));
        String bare = texts(open(false, "handle", "H06"));
        assertTrue(bare, bare.contains("是否重新编制招标文件|是|") && !bare.contains("新投标截止时间"));
    }

    @Test
    public void terminationPasses() {
        Activity end = open(false, "handle", "H07");
        assertTrue(texts(end), texts(end).contains("项目信息|示例线路材料采购|标包信息|P1|公告标题|示例项目中止公告|公告有效期|2023-11-26|"));
        act(end, "同意中止", R.id.mAllowLayout);
        assertMoved(end, "handle", "H07");
    }

    @Test
    public void expertChangePasses() {
        Activity change = open(false, "handle", "H08");
        String seen = texts(change);
        assertTrue(seen, seen.contains("赵专家|示例设计院|高级工程师|商务|钱专家|") && seen.contains("工作人员变更|姓名|单位|原人员|孙工|示例建设公司|周工|"));
        act(change, "同意更换", R.id.mAllowLayout);
        assertMoved(change, "handle", "H08");
    }

    @Test
    public void clarificationReplyPasses() {
        Activity reply = open(false, "handle", "H09");
        assertTrue(texts(reply), texts(reply).contains("标题|关于变压器技术参数的澄清答复|包件编号|P1|采购方式|公开招标|答复内容|技术参数以招标文件第三章为准。"));
        act(reply, "同意答复", R.id.mAllowLayout);
        assertMoved(reply, "handle", "H09");
    }

    /** Read only: the question shows, with nothing to pass or return. */
    @Test
    public void clarificationQuestionsListedAndShown() {
        Activity list = open(false, "handle", "H11");
        assertTrue(texts(list), texts(list).contains("项目名称|示例变电站设备采购|项目编号|ZB-2024-001|P1|变压器技术参数澄清|创建人|供应商甲|"));
        tap(list.getWindow().getDecorView(), "交货期澄清");
        Activity question = follow(list);
        // The question screen is read only and has no pass button.
        assertTrue(texts(question), texts(question).contains("交货期能否延后十五天？") && !texts(question).contains("通过"));
    }

    /** Unpaged lists: scrolling to the end of 15 rows loads nothing instead of the same rows again. */
    @Test
    public void loadMoreDoesNotRepeatUnpagedLists() {
        Activity setup = open(false, "handle", "H00B"); // 15 notices, files and packages
        for (String link : new String[]{"招标公告", "招标文件", "标段详情"}) {
            tap(setup.getWindow().getDecorView(), link);
            assertLoadMoreAddsNothing(follow(setup));
        }
        StringBuilder json = new StringBuilder("[");
        // Builds a JSON array of 15 identical rows, each with a device name and a delivery date
        // string, parsed into three entity types for screens that take their lists from extras.
        for (int i = 0; i < 15; i++) json.append(i == 0 ? "{" : ",{").append("\"deviceName\":\"变压器\",\"deliveryDate\":\"1704067200000\"}");
        String rows = json.append("]").toString();
        ArrayList<PackListDetailEntity.TBTenderProjectSubjectMatterEntity> items = new Gson().fromJson(rows,
                new TypeToken<ArrayList<PackListDetailEntity.TBTenderProjectSubjectMatterEntity>>() { }.getType());
        ArrayList<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity> matters = new Gson().fromJson(rows,
                new TypeToken<ArrayList<SubjectMatterListDetaEntity.TBTenderProjectSubjectMatterEntity>>() { }.getType());
        assertLoadMoreAddsNothing(start(ReviewPackageLevel3Activity.class, new Intent().putExtra("list", items).putExtra("no", "P1").putExtra("name", "变压器")));
        assertLoadMoreAddsNothing(start(SubjectMatterActivity.class, new Intent().putExtra("list", matters)));
        // the bid screen lists the task plans its extras carry
        ArrayList<TaskPlanSummaryPlanEntity.TaskPlanEntity> plans = new Gson().fromJson(rows,
                new TypeToken<ArrayList<TaskPlanSummaryPlanEntity.TaskPlanEntity>>() { }.getType());
        assertLoadMoreAddsNothing(start(SupplierSub_BidActivity.class, new Intent().putExtra("taskPlanEntity", plans)));
    }

    private static void assertLoadMoreAddsNothing(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        int before = rows.getAdapter().getItemCount();
        // With 15 rows the adapter must report at least 17 items, a list long enough to scroll to
        // its end.
        assertTrue(list.getClass().getSimpleName(), before >= 17);
        // Scrolling far past the end and settling gives load-more its chance to run; the item
        // count must stay exactly the same.
        rows.scrollBy(0, 100000);
        settle();
        assertEquals(list.getClass().getSimpleName(), before, rows.getAdapter().getItemCount());
    }

    /** Taps 评标办法文件: the served file is downloaded under the given name, once storage may be written, and shown by the viewer. */
    private static Activity assertPdf(Activity review, String name, String served) throws Exception {
        tap(review.getWindow().getDecorView(), "评标办法文件");
        Activity pdf = follow(review);
        assertTrue(texts(pdf), texts(pdf).contains(name));
        // Some runs grant storage access up front and ask for nothing, so the grant step runs only
        // when a request was made.
        ShadowActivity.PermissionsRequest asked = shadowOf(pdf).getLastRequestedPermission();
        if (asked != null) {
            // the download waits for the user to grant the storage permission the screen asked for
            assertTrue(server.requests().stream().noneMatch(p -> p.containsKey("downLoadFileApp")));
            shadowOf(pdf.getApplication()).grantPermissions(asked.requestedPermissions);
            // Granting in the shadow and then calling the result callback stands for a user
            // accepting the system dialog.
            pdf.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        WebView web = pdf.findViewById(R.id.content_webview);
        // The download is asynchronous; the viewer loads a URL only once the file is written.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The local path sits between '?file=' (6 characters, hence +6) and '#'; a URL ending in
        // '?file=/d/a.pdf#p' gives /d/a.pdf.
        File file = new File(url.substring(url.indexOf("?file=") + 6, url.indexOf('#')));
        assertEquals(name, file.getName());
        // The saved file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/" + served).toPath()), Files.readAllBytes(file.toPath()));
        return pdf;
    }
}
