/*
 * Shows a list of items in a focusable popup. The constructor stores the caller's list and
 * inflates the popup layout, then init wires a ListView to an inner adapter that reads that list
 * on each call and labels each row with the item's toString. Row clicks go straight to the
 * listener passed to the constructor, which receives the ListView position and can look the item
 * up in its own list.
 */
package com.galbeno.tenderee_zdj.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbeno.tenderee_zdj.R;

import java.util.List;

//下拉列表的popwindow
public class SpinerPopWindow<T> extends PopupWindow {
    private Context mCtx;
    private ListView mListView;
    private List<T> list;
    private MyAdapter mAdapter;
    private LayoutInflater inflater;

    /**
     * The list is kept as given, not copied, so the adapter sees whatever the caller's list holds
     * when the ListView next asks for counts or rows.
     */
    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.mCtx = context;
        this.list = list;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        int h = mCtx.getResources().getDisplayMetrics().heightPixels / 3;
        // Width wraps the rows while height fills the parent.
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x0000);
        setBackgroundDrawable(dw);
        mListView = view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(clickListener);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so an id matches an item only while the list order
            // stays the same.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are recycled: a row is inflated only when the ListView passes no old view, and
            // its TextView is cached in the tag so reused rows skip findViewById.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.spiner_item_layout, null);
                holder.tvName = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The label is the item's toString, so a T without its own toString shows the default
            // object text, and a null item throws here.
            holder.tvName.setText(getItem(i).toString());
            return view;
        }
    }

    private class ViewHolder {
        private TextView tvName;
    }
}
