/*
 * Builds a transformer that subscribes on the IO scheduler and delivers on the main thread. It can
 * show a loading dialog for the life of the request, and it ends the stream when the activity or
 * fragment is destroyed.
 */
package com.galbeno.tenderee_zdj.engine.http;

import android.app.Activity;

import com.galbeno.tenderee_zdj.utils.DialogHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 IO 线程执行、结果回到主线程，并随界面销毁而取消；给了提示文字时请求期间显示加载框。
 * 类型参数只为调用处书写方便，实际转换的类型由 compose 推断。
 */
public class RxHelper<T> {
    /**
     * Null means no dialog; any other text is the dialog message.
     */
    private final String mMessage;

    public RxHelper() {
        this(null);
    }

    public RxHelper(String message) {
        mMessage = message;
    }

    public <V> FlowableTransformer<V, V> io_main(RxAppCompatActivity activity) {
        return transformer(activity, activity.<V>bindUntilEvent(ActivityEvent.DESTROY));
    }

    public <V> FlowableTransformer<V, V> io_main_fragment(RxFragment fragment) {
        // The dialog attaches to the fragment's activity as returned at the time this method is
        // called.
        return transformer(fragment.getActivity(), fragment.<V>bindUntilEvent(FragmentEvent.DESTROY));
    }

    private <V> FlowableTransformer<V, V> transformer(final Activity activity, final FlowableTransformer<V, V> lifecycle) {
        return new FlowableTransformer<V, V>() {
            @Override
            public Publisher<V> apply(Flowable<V> upstream) {
                Flowable<V> flowable = upstream.subscribeOn(Schedulers.io());
                if (mMessage != null) {
                    // The second subscribeOn, placed after doOnSubscribe, makes the dialog appear
                    // on the main thread; the earlier subscribeOn(io) still decides where the
                    // request itself runs.
                    flowable = flowable.doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) {
                            DialogHelper.getInstance().showDialog(activity, mMessage);
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread());
                }
                flowable = flowable.observeOn(AndroidSchedulers.mainThread());
                if (mMessage != null) {
                    // doFinally runs after completion, error or cancellation, so the dialog closes
                    // on every path, on the main thread.
                    flowable = flowable.doFinally(new Action() {
                        @Override
                        public void run() {
                            DialogHelper.getInstance().dismissDialog();
                        }
                    });
                }
                // The lifecycle binding is applied last, so cancelling on destroy passes upstream
                // through doFinally and still closes the dialog.
                return flowable.compose(lifecycle);
            }
        };
    }
}
