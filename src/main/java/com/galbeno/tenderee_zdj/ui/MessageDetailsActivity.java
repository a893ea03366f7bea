/*
 * Shows one message. The id from the launching intent is sent with the stored user name and
 * password to the read-message endpoint, and the first entry returned fills the title, content and
 * send-time views.
 */
package com.galbeno.tenderee_zdj.ui;

import android.widget.TextView;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.engine.http.RxHelper;
import com.galbeno.tenderee_zdj.engine.http.RxSubscriber;
import com.galbeno.tenderee_zdj.entity.MessageEntity;
import com.galbeno.tenderee_zdj.entity.Response;

/**
 * Description : 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {

	private TextView esTitle;
	private TextView esContent;
	private TextView esSendtime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_deails;
    }

    @Override
    public void initView() {
    	esTitle = (TextView)findViewById(R.id.esTitle);
    	esContent = (TextView)findViewById(R.id.esContent);
    	esSendtime = (TextView)findViewById(R.id.esSendtime);
    }

    @Override
    public void initData() {
		// Requires a messageId extra; getExtras is used directly, so the launching intent must
		// carry extras.
		String messageId = getIntent().getExtras().getString("messageId");
		APIWrapper.getAPIService().getDoReadMsg(AppApplication.getInstance().getUserName()
				, AppApplication.getInstance().getPasswrod(), messageId)
				.compose(new RxHelper<Response<MessageEntity>>(getString(R.string.loading)).io_main(this))
				.subscribe(new RxSubscriber<Response<MessageEntity>>(this) {
					@Override
					public void _onNext(Response<MessageEntity> response) {
						if (response.isSuccess()) {
							// Only the first entry of tSSmsEntityList is shown, so a successful
							// reply must hold at least one item. A failed reply or an error leaves
							// the three views unchanged.
							MessageEntity.MessageSubReadEntity msg = response.data.tSSmsEntityList.get(0);
							esTitle.setText(msg.esTitle);
							esContent.setText(msg.esContent);
							esSendtime.setText(msg.esSendtime);
						}
					}

					@Override
					public void _onError(String msg) {

					}
				});
    }
}
