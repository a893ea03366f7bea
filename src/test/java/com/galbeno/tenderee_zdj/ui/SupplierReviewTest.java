/*
 * Opens each kind of supplier review, checks its shown detail, and passes or returns it. The
 * recommendation and blacklist cases then reopen the item from the done list. For those, the
 * request count is taken before reopening, so methodsSince shows only the done screen's calls.
 * That lets the test require the history endpoint instead of the pending detail endpoint.
 */
package com.galbeno.tenderee_zdj.ui;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.galbeno.tenderee_zdj.R;

import org.junit.Test;

/** Jobs 37-41: the supplier reviews, opened from 待办, passed or returned, then found under 已办. */
public class SupplierReviewTest extends TaskListBase {

    @Test
    public void qualificationShowsTheSupplierAndItsRecordsAndIsPassed() {
        Activity screen = open(false, "supplier", "U00");
        assertThat(texts(screen), containsString("供应商资格审核|供应商名称|供应商甲|营业执照号|91110000000000001A|供应商类型|设备制造商、设备代理商|企业性质|国有经济|"
                + "公司地址|北京市海淀区示例路8号|供货范围|变压器、开关柜|"));
        // Each of the three record links starts its own list screen, and follow picks up the one
        // just started.
        View root = screen.getWindow().getDecorView();
        tap(root, "查看财务状况");
        assertThat(texts(follow(screen)), containsString("2023|总资产（元）|5000|"));
        tap(root, "查看公司资质");
        assertThat(texts(follow(screen)), containsString("ISO9001质量管理体系认证|"));
        tap(root, "查看供货记录");
        assertThat(texts(follow(screen)), containsString("示例电力公司|"));

        act(screen, "资质齐全", R.id.mAllowLayout);
        assertMoved(screen, "supplier", "U00");
    }

    @Test
    public void recommendationShowsTheDeclarationIsReturnedAndReopensFromDoneThroughTheDoneCall() {
        Activity screen = open(false, "supplier", "U03");
        assertThat(texts(screen), containsString("成员推荐|"));
        assertThat(texts(screen), containsString("推荐理由：长期合作|"));
        // A return with an empty opinion is refused with a toast and the screen stays open; the
        // return goes out only once an opinion is typed.
        press(screen, "", R.id.mCancelLayout);
        assertEquals("请填写审核建议！", toast());
        assertFalse(screen.isFinishing());
        act(screen, "业绩证明不足", R.id.mCancelLayout);
        assertMoved(screen, "supplier", "U03");

        // Only requests made after this count are inspected, so the done screen must ask
        // getAllHiTaskDetailByType and must not ask the pending getReInSupplierDetail.
        int sent = server.requests().size();
        Activity done = open(true, "supplier", "U03");
        assertThat(methodsSince(sent), containsString("getAllHiTaskDetailByType"));
        assertThat(methodsSince(sent), not(containsString("getReInSupplierDetail")));
        assertThat(texts(done), containsString("推荐理由：长期合作|"));
        // The done view hides the pass control and shows the returned opinion in its history.
        assertFalse(done.findViewById(R.id.mAllowLayout).isShown());
        assertThat(history(done), containsString("办理说明|业绩证明不足|审核意见|退回|"));
    }

    @Test
    public void blacklistAdditionShowsThePunishmentIsPassedAndReopensFromDoneThroughTheDoneCall() {
        Activity screen = open(false, "supplier", "U05");
        assertThat(texts(screen), containsString("供应商己|"));
        assertThat(texts(screen), containsString("提供虚假材料|"));
        assertThat(texts(screen), containsString("暂停合格供应商资格|"));
        assertThat(texts(screen), containsString("6个月|"));
        assertThat(texts(screen), containsString("投标文件中业绩证明造假|"));
        // The attachments are listed in this order, one link per file.
        assertThat(texts(screen), containsString("招标文件.pdf|审批意见.docx|现场照片.png|补充说明.txt|"));
        act(screen, "同意列入", R.id.mAllowLayout);
        assertMoved(screen, "supplier", "U05");

        int sent = server.requests().size();
        Activity done = open(true, "supplier", "U05");
        assertThat(methodsSince(sent), containsString("getAllHiTaskDetailByType"));
        // Like the recommendation case, the done blacklist screen uses the history call instead of
        // getBlacklistDetails.
        assertThat(methodsSince(sent), not(containsString("getBlacklistDetails")));
        assertThat(history(done), containsString("办理说明|同意列入|审核意见|通过|"));
    }

    @Test
    public void blacklistRemovalShowsTheCancellationAndIsPassed() {
        // The removal request shows the supplier's reason for asking to be taken off the list.
        Activity screen = open(false, "supplier", "U06");
        assertThat(texts(screen), containsString("整改完成，申请解除|"));
        act(screen, "同意移出", R.id.mAllowLayout);
        assertMoved(screen, "supplier", "U06");
    }
}
