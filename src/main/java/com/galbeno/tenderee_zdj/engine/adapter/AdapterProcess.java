/*
 * Shows process records as item_process rows, one per TBProcessReasonVo, with the assignee, end
 * time, reason and node name. The list is held by reference, so getItemCount and each bind read
 * its current contents by position. Each ViewHolder remembers its opinion field's inflated colour,
 * so a recycled row can be reset before a status colour is applied.
 */
package com.galbeno.tenderee_zdj.engine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.entity.TBProcessReasonVo;
import com.galbeno.tenderee_zdj.utils.DateUtils;

import java.util.List;

public class AdapterProcess extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<TBProcessReasonVo> list;

  public AdapterProcess(Context context, List<TBProcessReasonVo> list) {
    this.context = context;
    this.list = list;
  }
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_process, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Holders of any other type are left unbound, though onCreateViewHolder only creates this inner
   * ViewHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      ((ViewHolder) holder).handlerOpinion.setTextColor(((ViewHolder) holder).opinionColor);
      if(list.get(position).nodeName != null){
        // Only exact matches change the colour: "通过" turns green and "退回" red, while a null or
        // other node name keeps the default.
        if(list.get(position).nodeName.equals("通过")){
          ((ViewHolder) holder).handlerOpinion.setTextColor(context.getResources().getColor(R.color.green_text_02));
        }else if(list.get(position).nodeName.equals("退回")){
          ((ViewHolder) holder).handlerOpinion.setTextColor(context.getResources().getColor(R.color.red_text_5f));
        }
      }
      ((ViewHolder) holder).handler.setText(list.get(position).assignee);
      ((ViewHolder) holder).handlerDate.setText(DateUtils.timeStampToDate(list.get(position).endTime,"yyyy-MM-dd HH:mm"));
      ((ViewHolder) holder).handlerExpain.setText(list.get(position).reason);
      ((ViewHolder) holder).handlerOpinion.setText(list.get(position).nodeName);
   }
  }

  @Override public int getItemCount() {
    return list.size();
  }
  public class ViewHolder extends RecyclerView.ViewHolder{
    private TextView handler;
    private TextView handlerDate;
    private TextView handlerExpain;
    private TextView handlerOpinion;
    /**
     * Text colours of the opinion field as inflated, captured once per holder and reapplied on
     * every bind.
     */
    private android.content.res.ColorStateList opinionColor;
    public ViewHolder(View itemView) {
      super(itemView);
      handler = (TextView) itemView.findViewById(R.id.handler);
      handlerDate = (TextView) itemView.findViewById(R.id.handlerDate);
      handlerExpain = (TextView) itemView.findViewById(R.id.handlerExplain);
      handlerOpinion = (TextView) itemView.findViewById(R.id.handlerOpinion);
      opinionColor = handlerOpinion.getTextColors();
    }
  }
}
