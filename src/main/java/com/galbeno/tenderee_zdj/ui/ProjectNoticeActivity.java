/*
 * Shows a project's notice list. initView reads the project id from the Intent extras, then
 * initProjectNotice sets up the RecyclerView with an adapter over mlsit and requests the bulletin
 * list for that id.
 */
package com.galbeno.tenderee_zdj.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.adapter.ProjectNoticeAdapter2;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.ProjectNoticeEntity;
import com.galbeno.tenderee_zdj.entity.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 项目公告
 */
public class ProjectNoticeActivity extends BaseActivity {
    private ViewPager viewPager;
    private RecyclerView projectNoticeRecycle;
    /**
     * The list handed to the adapter at setup; it starts empty.
     */
    private List<ProjectNoticeEntity.ProjectNoticeSubEntity> mlsit = new ArrayList<>();
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_notice;
    }
    /*加载initView*/
    @Override
    public void initView() {
        // If the Intent has no extras, bundle is null and the exception thrown by getString is
        // caught, so projectId stays null for the request.
        Bundle bundle=getIntent().getExtras();
        try {
            projectId=bundle.getString("mProjectId");
        }catch (Exception e){

        }
        // Runs from initView, so the request goes out as soon as the views are set up; initData
        // does nothing.
        initProjectNotice();
    }

    @Override
    public void initData() {

    }

    private void initProjectNotice(){
        projectNoticeRecycle = (RecyclerView)findViewById(R.id.projectNoticeRecycle);
        projectNoticeRecycle.setLayoutManager(new LinearLayoutManager(ProjectNoticeActivity.this));

        ProjectNoticeAdapter2 toolsAdapter = new ProjectNoticeAdapter2(mlsit,this);
        projectNoticeRecycle.setAdapter(toolsAdapter);

        // Requests bulletins with the stored credentials and projectId, and observeOn puts
        // delivery on the main thread. Only the success flag is read, and any error is dropped.
        APIWrapper.getAPIService()
                .getBulletinList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), projectId)
                .compose(new RxHelper<Response<ProjectNoticeEntity>>(getString(R.string.loading))
                        .io_main(ProjectNoticeActivity.this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<ProjectNoticeEntity>>(ProjectNoticeActivity.this) {
                    @Override
                    public void _onNext(Response<ProjectNoticeEntity> response) {
                        response.isSuccess();
                    }

                    @Override
                    public void _onError(String message) {
                    }

                });
    }


}
