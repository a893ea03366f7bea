/*
 * Lists the attachments of one project. sendRequestData requests them by the project id passed in
 * the intent, and subDataAction flattens the nested response into one list for the base list
 * screen.
 */
package com.galbeno.tenderee_zdj.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.base.BaseListActivity;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.adapter.FilesAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.ProjectFileEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看相关文件: 按 extra2_project_files(项目id)列出附件。接口不分页,mList 不赋值,所以上拉不再加载
 */
public class FilesActivity extends BaseListActivity<ProjectFileEntity.CgUploadEntitys, Response<ProjectFileEntity>> {

    @Override
    protected ListBaseAdapter<ProjectFileEntity.CgUploadEntitys> getListAdapter() {
        return new FilesAdapter(this);
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected List<ProjectFileEntity.CgUploadEntitys> subDataAction(Response<ProjectFileEntity> response) {
        // Groups are flattened in order: two groups with two and three files give five items, and
        // null data, a null group list or null file lists add nothing.
        List<ProjectFileEntity.CgUploadEntitys> files = new ArrayList<>();
        if (response.data != null && response.data.cgUploadVoList != null) {
            for (ProjectFileEntity.CgUploadVoList vo : response.data.cgUploadVoList) {
                if (vo.cgUploadEntitys != null) {
                    files.addAll(vo.cgUploadEntitys);
                }
            }
        }
        return files;
    }

    @Override
    protected Flowable<Response<ProjectFileEntity>> sendRequestData() {
        // The project id comes from the extra2_project_files extra; if the extra is absent, null
        // is sent.
        return APIWrapper.getAPIService().getTenderProcfileList(AppApplication.getInstance().getUserName(),
                AppApplication.getInstance().getPasswrod(), getIntent().getStringExtra("extra2_project_files"));
    }

    @Override
    public void initData() {
        // initData only sets the title here.
        setCustomTitle("相关文件");
    }
}
