/*
 * Binds a list of UserCarModel entries to garage rows in a RecyclerView, one row per car, and
 * passes row taps, delete-button taps and default-checkbox changes to optional listeners set by
 * the caller. onCreateViewHolder inflates item_user_garage, and the ViewHolder looks up its views
 * once; onBindViewHolder then fills the text, image and default-state widgets from the model at
 * that position. The list is held by reference and swapped by setDataSet without notifying the
 * RecyclerView, so callers must trigger a refresh afterwards. Listeners are read at click time, so
 * they may be set before or after binding.
 */
package com.rensafen.aider.modules.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.other.common.imageloader.ImageLoader;

import java.util.List;

/**
 * Describe : 用户车库适配器
 */

public class UserGarageAdapter extends RecyclerView.Adapter<UserGarageAdapter.ViewHolder> {

  private List<UserCarModel> dataSet;
  private Context context;
  /**
   * Single space joined between two name parts, e.g. brand "A" and producer "B" give "A B".
   */
  private String blank;

  public UserGarageAdapter(Context context, List<UserCarModel> dataSet) {
    this.context = context;
    this.dataSet = dataSet;

    blank = " ";
  }

  @NonNull
  @Override
  public UserGarageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated against parent with attachToRoot false, so the parent's layout params apply while
    // RecyclerView attaches the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_user_garage, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull UserGarageAdapter.ViewHolder holder, int position) {
    //设置品牌/车型
    UserCarModel userCarModel = dataSet.get(position);
    //设置车的图标
    ImageLoader.with(context, userCarModel.getCarProducerImgUrl(), holder.ivCar);
    // Two lines: brand plus producer name, then year plus detailed producer name, each joined by
    // blank.
    holder.tvCarProduce.setText(userCarModel.getBrandName() + blank + userCarModel.getCarProducerName());
    holder.tvCarProduceDetail.setText(userCarModel.getCarYearName() + blank + userCarModel.getCarProducerDetailName());
    //设置车牌号码
    holder.tvCarPlateNum.setText(userCarModel.getPlateNum());
    //设置默认车辆
    if (userCarModel.getDefSelected() == 1) {
      holder.cbDef.setVisibility(View.GONE);
      holder.ivCarDef.setVisibility(View.VISIBLE);
    } else {
      holder.ivCarDef.setVisibility(View.GONE);
      holder.cbDef.setVisibility(View.VISIBLE);
      holder.cbDef.setChecked(false);
    }

    holder.itemView.setClickable(true);
    holder.itemView.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onClick(holder.itemView, position);
      }
    });

    // The delete callback gets the model itself as well as the position, so the listener need not
    // look it up again.
    holder.ibtnCarDel.setOnClickListener(v -> {
      if (onDeleteCarClickListener != null) {
        onDeleteCarClickListener.onClick(userCarModel, position);
      }
    });

    // Each checked-state change is reported with the bound model, its position and the new state;
    // the listener decides what to do with it.
    holder.cbDef.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (null != onDefaultCheckChangeListener) {
        onDefaultCheckChangeListener.onCheck(userCarModel, position, isChecked);
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be created before data arrives.
    return dataSet == null ? 0 : dataSet.size();
  }

  /**
   * Replaces the list reference only; no notify call happens here.
   */
  public void setDataSet(List<UserCarModel> dataSet) {
    this.dataSet = dataSet;
  }

  private OnItemClickListener onItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  private OnDeleteCarClickListener onDeleteCarClickListener;

  public void setOnDeleteCarClickListener(OnDeleteCarClickListener onDeleteCarClickListener) {
    this.onDeleteCarClickListener = onDeleteCarClickListener;
  }

  private OnDefaultCheckChangeListener onDefaultCheckChangeListener;

  public void setOnDefaultCheckChangeListener(OnDefaultCheckChangeListener onDefaultCheckChangeListener) {
    this.onDefaultCheckChangeListener = onDefaultCheckChangeListener;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView tvCarProduce;
    public TextView tvCarProduceDetail;
    public ImageView ivCar;
    public ImageView ivCarDef;
    public TextView tvCarPlateNum;
    public CheckBox cbDef;
    public ImageButton ibtnCarDel;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      tvCarProduce = (TextView) itemView.findViewById(R.id.tv_car_produce);
      tvCarProduceDetail = (TextView) itemView.findViewById(R.id.tv_car_produce_detail);
      ivCar = (ImageView) itemView.findViewById(R.id.iv_car);
      ivCarDef = (ImageView) itemView.findViewById(R.id.iv_car_def);
      tvCarPlateNum = (TextView) itemView.findViewById(R.id.tv_car_plate_num);
      cbDef = (CheckBox) itemView.findViewById(R.id.cb_def);
      ibtnCarDel = (ImageButton) itemView.findViewById(R.id.ibtn_car_del);
    }
  }

  public interface OnItemClickListener {
    void onClick(View view, int position);
  }

  public interface OnDeleteCarClickListener {
    void onClick(UserCarModel userCarModel, int position);
  }

  public interface OnDefaultCheckChangeListener {
    void onCheck(UserCarModel userCarModel, int position, boolean isChecked);
  }
}
