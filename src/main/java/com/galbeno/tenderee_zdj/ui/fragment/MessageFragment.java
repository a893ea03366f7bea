/*
 * Shows the user's messages as a paged list with an edit mode for marking messages read. The title
 * bar's right button toggles edit mode, which shows the operation bar and row checkboxes and turns
 * off pull-to-refresh. The select-all box sets isChoice on every loaded row. Each row checkbox
 * reports back through onChange, which keeps select-all in step. The Read button sends the chosen
 * ids to the server and reloads the list on success.
 */
package com.galbeno.tenderee_zdj.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseListFragment;
import com.galbeno.tenderee_zdj.base.ListBaseAdapter;
import com.galbeno.tenderee_zdj.engine.ApiException;
import com.galbeno.tenderee_zdj.engine.adapter.MessageAdapter;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.MessageEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.utils.ToastUtil;
import com.galbeno.tenderee_zdj.widget.ErrorLayout;
import com.galbeno.tenderee_zdj.widget.TitleBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseListFragment<MessageEntity.MessageSubEntity, Response<MessageEntity>> implements TitleBar.OnTitleBarClickListener, View.OnClickListener, MessageAdapter.OnCheckedChange {
    private TitleBar bar;
    private RelativeLayout uEditOperate;
    private Button uRead;
    MessageAdapter adapter = null;
    private CheckBox mChoiceAll;
    /**
     * Mirrors the visibility that onRightClick gives uEditOperate.
     */
    private int isVisibility = View.GONE;
    /**
     * Ids chosen in the latest mark-read action; cleared at the start of each one.
     */
    private List<String> entityListRead = new ArrayList<>();
    private Button uDelete;
    @Override
    protected void initSubView(final View view) {
        bar = (TitleBar) view.findViewById(R.id.mMessageTitleBar);
        //删掉leftbutton的图标
        bar.getLeftButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        bar.setTitleBarClick(this);
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.message_recycler_view);
        mChoiceAll = view.findViewById(R.id.mChoiceAll);
        mErrorLayout = (ErrorLayout) view.findViewById(R.id.message_error_layout);
        mDynamicHeaderView = (LinearLayout) view.findViewById(R.id.message_dynamic_header_view);
        mDynamicFooterView = (LinearLayout) view.findViewById(R.id.message_dynamic_footer_view);
        toTopBtn = (Button) view.findViewById(R.id.message_top_btn);
        uEditOperate = view.findViewById(R.id.uEditOperate);
        uRead = view.findViewById(R.id.uRead);
        uRead.setOnClickListener(this);
        // Applies the box's new state to every loaded row, then redraws so the row checkboxes show
        // it.
        mChoiceAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = mChoiceAll.isChecked();
                for(MessageEntity.MessageSubEntity messageEntity:adapter.getDataList()){
                    messageEntity.isChoice = checked;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected List<MessageEntity.MessageSubEntity> subDataAction(Response<MessageEntity> response) {
        return response.data.messageList;
    }

    public static MessageFragment getInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // Edit mode is keyed off the operation bar's visibility. Entering it turns off
        // pull-to-refresh, shows the row checkboxes and relabels the button to cancel; leaving
        // reverses each step and restores the edit label.
        if (uEditOperate.getVisibility() == View.GONE) {
            uEditOperate.setVisibility(View.VISIBLE);
            isVisibility = View.VISIBLE;
            mRecyclerView.setPullRefreshEnabled(false);
            bar.getRightButton().setText("取消");
            adapter.setIsShowCheckBox(true);

        } else {
            mRecyclerView.setPullRefreshEnabled(true);
            uEditOperate.setVisibility(View.GONE);
            adapter.setIsShowCheckBox(false);
            isVisibility = View.GONE;
            bar.getRightButton().setText("编辑");
        }
    }

    @Override
    protected ListBaseAdapter<MessageEntity.MessageSubEntity> getListAdapter() {
        adapter = new MessageAdapter(getActivity());
        adapter.setOnChange(this);
        return adapter;
    }

    @Override
    protected void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected Flowable<Response<MessageEntity>> sendRequestData() {
        // Page size is 15, as in the done lists, but no category is sent.
        return APIWrapper.getAPIService().getMessageList(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), mCurrentPage, 15);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uRead) {
            doReadMsg();
        }
    }

    /**
     * Joins the ids of all chosen loaded rows with commas and sends them in one request.
     */
    private void doReadMsg() {

        entityListRead.clear();
        String ids = "";
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            MessageEntity.MessageSubEntity entity = adapter.getDataList().get(i);

            if (entity.isChoice) {
                ids += entity.id + ",";
                entityListRead.add(entity.id);
            }

        }

        // With no row chosen, ids stays empty and no request is made.
        if (TextUtils.isEmpty(ids)) return;
        // Cuts the trailing comma; e.g. chosen ids 7 and 12 build "7,12," which becomes "7,12".
        ids = ids.substring(0, ids.lastIndexOf(","));

        APIWrapper.getAPIService().getDoReadMsg(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new RxHelper<Response>().io_main_fragment(this)).subscribe(new RxSubscriber<Response>(getContext()) {
            @Override
            public void _onNext(Response response) {
                // On success the list is reloaded from the server.
                onRefreshView();
            }

            @Override
            public void _onError(String message) {
                ToastUtil.show(getContext(), message);
            }
        });
    }

    /**
     * Keeps select-all consistent with the rows. Unchecking any row clears it, and checking one
     * sets it only when every loaded row has isChoice set. The count reads isChoice, so it
     * includes this row only if the adapter has already updated that row's flag.
     */
    @Override
    public void onChange(CheckBox checkBox, int position) {
        boolean checked = checkBox.isChecked();
        if (!checked) {
            mChoiceAll.setChecked(false);
        } else {
            int size = adapter.getDataList().size();
            int flag = 0;
            for (int i = 0; i < size; i++) {
                MessageEntity.MessageSubEntity messageEntity = adapter.getDataList().get(i);
                if (messageEntity.isChoice) {
                    flag++;
                }
            }

            // E.g. with 5 rows all chosen, flag 5 equals size 5 and select-all is checked; with 4
            // of 5 chosen it is left as it was.
            if (flag == size) {
                mChoiceAll.setChecked(true);
                return;
            }
        }
    }
}
