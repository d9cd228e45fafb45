/*
 * Lists saved user addresses in a RecyclerView and routes row taps, edit taps and long-press
 * context-menu choices back to the caller through two listener interfaces. Each bind stores the
 * row position in the item view's tag, and the ViewHolder reads that tag when it builds its
 * context menu and when a menu item is picked. Tap streams are throttled with RxBinding, and their
 * subscriptions are handed to the owning activity through addDisposable. The holder also keeps a
 * reference to the adapter's address list to decide whether the set-default item is shown.
 */
package com.rensafen.aider.modules.profile.adapter.settings;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressManageActivity;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserAddressManageAdapter extends RecyclerView.Adapter<UserAddressManageAdapter.ViewHolder> {

  /**
   * The User address model list.
   */
  private List<UserAddressModel> userAddressModels;
  /**
   * The owning screen, used here only to register the click subscriptions created while binding.
   */
  private UserAddressManageActivity userAddressManageActivity;

  /**
   * Instantiates a new User address manage adapter.
   *
   * @param userAddressManageActivity the user address manage activity
   * @param userAddressModels         the user address models
   */
  public UserAddressManageAdapter(UserAddressManageActivity userAddressManageActivity, List<UserAddressModel> userAddressModels) {
    this.userAddressManageActivity = userAddressManageActivity;
    this.userAddressModels = userAddressModels;
  }


  @NonNull
  @Override
  public UserAddressManageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_address, parent, false);

    // Holders copy the menu listener when they are created, so a listener set later reaches only
    // holders created after it; set it before the list is first shown.
    return new ViewHolder(view, this.userAddressModels, itemMenuClickListener);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // Read back by onCreateContextMenu and onMenuItemClick to know which address the menu belongs
    // to.
    holder.itemView.setTag(position);
    // Model
    UserAddressModel itemData = userAddressModels.get(position);

    // A null default flag is treated as not default; INVISIBLE keeps the label's space in the
    // layout.
    if (itemData.getDefSelected() == null) {
      holder.tvDefault.setVisibility(View.INVISIBLE);
    } else {
      holder.tvDefault.setVisibility(itemData.getDefSelected() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    // Address label
    StringBuilder address = new StringBuilder();
    address.append(itemData.getProvince());
    // 如果是直辖市，因为省和市是一样的，只展示省就可以了
    if (!TextUtils.isEmpty(itemData.getCity())) {
      // City is skipped when it starts with any entry of the municipality array, since there
      // province and city coincide; e.g. province P, city C, district D gives "P C D", but "P D"
      // when C matches.
      boolean isMunicipality = false;
      String[] munis = ResourcesUtils.getStringArray(R.array.municipality);
      for (String muni : munis) {
        // 只要城市是以直辖市开头的，都只显示省份就可以了
        if (itemData.getCity().startsWith(muni)) {
          isMunicipality = true;
          break;
        }
      }
      if (!isMunicipality) {
        address.append(" ");
        address.append(itemData.getCity());
      }
    }
    if (!TextUtils.isEmpty(itemData.getDistrict())) {
      address.append(" ");
      address.append(itemData.getDistrict());
    }
    holder.tvTitle.setText(address.toString());

    // Second line: street address, then location if present, joined by a space.
    address = new StringBuilder();
    address.append(itemData.getAddress());
    if (!TextUtils.isEmpty(itemData.getLocation())) {
      address.append(" ");
      address.append(itemData.getLocation());
    }
    holder.tvAddress.setText(address.toString());

    holder.vItem.setLongClickable(false);

    // throttleFirst passes the first tap and drops further taps until window_duration seconds have
    // passed, so rapid tapping triggers one action.
    userAddressManageActivity.addDisposable(RxView.clicks(holder.itemView)
      .throttleFirst(ResourcesUtils.getInteger(R.integer.window_duration), TimeUnit.SECONDS)
      .subscribe(o -> {
        if (this.listener != null) {
          this.listener.onClick(position);
        }
      }));

    // The edit button appears only when latitude or longitude is empty.
    if (TextUtils.isEmpty(itemData.getLatitude()) || TextUtils.isEmpty(itemData.getLongitude())) {
      holder.ibtnEdit.setVisibility(View.VISIBLE);
    } else {
      holder.ibtnEdit.setVisibility(View.GONE);
    }

    userAddressManageActivity.addDisposable(RxView.clicks(holder.ibtnEdit)
            .throttleFirst(ResourcesUtils.getInteger(R.integer.window_duration), TimeUnit.SECONDS)
            .subscribe(o -> {
              if (this.listener != null) {
                this.listener.onEditClick(position);
              }
            })
    );
  }

  @Override
  public int getItemCount() {
    return userAddressModels == null ? 0 : userAddressModels.size();
  }

  /**
   * Sets data source.
   *
   * @param models the models
   */
  public void setDataSource(List<UserAddressModel> models) {
    // Copies models into the existing list instead of replacing it, so holders handed that same
    // list see the new entries; models must be non-null, and no notify call is made here.
    if (this.userAddressModels == null)
      this.userAddressModels = new ArrayList<>();

    this.userAddressModels.clear();
    this.userAddressModels.addAll(models);
  }

  /**
   * The type View holder.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder implements
    View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    /**
     * Copied from the adapter at creation; stays null if no listener was set by then.
     */
    private OnItemMenuClickListener itemMenuClickListener;

    /**
     * The Tv title.
     */
    public TextView tvTitle;
    /**
     * The Tv address.
     */
    public TextView tvAddress;
    /**
     * The Tv default.
     */
    public TextView tvDefault;

    /**
     * 编辑
     */
    public View ibtnEdit;

    /**
     * 整个item
     */
    public View vItem;

    /**
     * Same list object the adapter holds, used only to read the default flag of the row under the
     * context menu.
     */
    private List<UserAddressModel> userAddressModels;


    /**
     * Instantiates a new View holder.
     *
     * @param itemView the item view
     */
    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      // The inner item view is made non-clickable so taps go through itemView; registering the
      // context-menu listener makes itemView long-clickable, which opens the menu.
      vItem = itemView.findViewById(R.id.cl_item);
      tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
      tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
      tvDefault = itemView.findViewById(R.id.tv_default);
      ibtnEdit = itemView.findViewById(R.id.ll_edit);
      vItem.setClickable(false);
      itemView.setOnCreateContextMenuListener(this);
    }

    /**
     * Instantiates a new View holder.
     *
     * @param itemView       the item view
     * @param userRouteList  the user address models
     * @param menuClickListener the item menu click listener
     */
    public ViewHolder(@NonNull View itemView, List<UserAddressModel> userRouteList, OnItemMenuClickListener menuClickListener) {
      // Chains to the view lookup, then stores the shared list and the menu listener.
      this(itemView);
      this.userAddressModels = userRouteList;
      this.itemMenuClickListener = menuClickListener;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
      CharSequence setDefString = ResourcesUtils.getString(R.string.user_address_act_menu_text_default);
      // Set-default is ordered first and delete second; both get coloured titles below, replacing
      // these plain strings.
      MenuItem setDefItem = contextMenu.add(Menu.NONE, R.id.menu_default, Menu.FIRST, setDefString);
      MenuItem deleteItem = contextMenu.add(Menu.NONE, R.id.menu_delete, Menu.FIRST + 1, ResourcesUtils.getString(R.string.user_address_act_menu_text_delete));

      SpannableStringBuilder spannableTitleString = createMenuTitleSpannableString(ResourcesUtils.getString(R.string.user_address_act_menu_text_default), R.color.colorMainBlue);
      setDefItem.setTitle(spannableTitleString);

      // Hides set-default unless the tagged row's flag equals 0; the size check keeps a stale tag
      // from indexing past the list.
      if (userAddressModels != null && !userAddressModels.isEmpty() && userAddressModels.size() > (Integer) itemView.getTag())
        setDefItem.setVisible(userAddressModels.get((Integer) itemView.getTag()).getDefSelected() == 0);

      spannableTitleString = createMenuTitleSpannableString(ResourcesUtils.getString(R.string.user_address_act_menu_text_delete), R.color.colorMainRed);
      deleteItem.setTitle(spannableTitleString);

      // The holder handles both items itself in onMenuItemClick.
      setDefItem.setOnMenuItemClickListener(this);
      deleteItem.setOnMenuItemClickListener(this);
    }

    /**
     * 生成指定颜色的菜单标题
     */
    private SpannableStringBuilder createMenuTitleSpannableString(CharSequence title, @ColorRes int colorRes) {
      SpannableStringBuilder builder = new SpannableStringBuilder(title);
      ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourcesUtils.getColor(colorRes));
      // The span covers the whole title, from 0 to its length.
      builder.setSpan(foregroundColorSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      return builder;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
      // Delete is reported as type 2 and set-default as type 1, each with the tagged position;
      // returning true marks the click consumed, and any other id returns false.
      switch (menuItem.getItemId()) {
        case R.id.menu_delete: {
          if (this.itemMenuClickListener != null) {
            this.itemMenuClickListener.onMenuItemClick(2, (Integer) itemView.getTag());
          }
        }
        return true;

        case R.id.menu_default: {
          if (this.itemMenuClickListener != null) {
            this.itemMenuClickListener.onMenuItemClick(1, (Integer) itemView.getTag());
          }
        }
        return true;
      }

      return false;
    }
  }


  /**
   * The interface On item menu click listener.
   */
  public interface OnItemMenuClickListener {
    /**
     * On menu item click.
     *
     * @param menuType  the menu type
     * @param menuIndex the menu index
     */
    void onMenuItemClick(int menuType, int menuIndex);
  }


  /**
   * The interface On item click listener.
   */
  public interface OnItemClickListener {
    /**
     * On click.
     *
     * @param position the position
     */
    void onClick(int position);

    /**
     * On edit click.
     *
     * @param position the position
     */
    void onEditClick(int position);
  }

  /**
   * Read at each throttled tap, so it may be set or changed after binding.
   */
  private OnItemClickListener listener;

  /**
   * Sets on item click listener.
   *
   * @param l the listener
   */
  public void setOnItemClickListener(OnItemClickListener l) {
    this.listener = l;
  }

  /**
   * Sets item menu click listener.
   *
   * @param l the listener
   */
  public void setItemMenuClickListener(OnItemMenuClickListener l) {
    this.itemMenuClickListener = l;
  }

  private OnItemMenuClickListener itemMenuClickListener;
}
