/*
 * Shows a grid of photo cells as square image views sized from the screen width, and picks the row
 * layout by type. Each Photos item's itemType decides how it binds. Type 0 loads a server image by
 * key, type 2 loads from photos.path, and type 1 is an add cell that calls back through PicAdd. A
 * delete tap posts a DeletePicEvent on the default EventBus with id, key, currentPosition and
 * path, plus config_infos when the adapter holds one. An image tap opens LookBigPicActivity with
 * the same identifying values.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.OtherActivity.LookBigPicActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.eventbus.DeletePicEvent;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Config_Infos;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Photos;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NodeNinePicNewAdapter extends BaseRecyclerViewAdapter<Photos> {

  private String id;
  private boolean canEdit;
  /**
   * Fixed at construction and sent as "position" in delete events and intents. It is separate from
   * the row index, which is used only for the number label.
   */
  private int currentPosition;
  /**
   * Assigned only in setBeans; binding reads mBeans from the base class, not this field.
   */
  private List<Photos> beans;
  private String type;
  private PicAdd picAdd;
  /**
   * Null when the six-argument constructor is used; that makes delete taps use the DeletePicEvent
   * constructor without config_infos.
   */
  private Config_Infos config_infos;
  /**
   * Side length in pixels for every cell, computed once in the constructor and applied on each
   * bind.
   */
  private int everyWidth;

  public NodeNinePicNewAdapter(Context context, List<Photos> beans, String id, boolean canEdit,
			       int currentPosition, String type) {
    super(context, beans);
    this.id = id;
    this.canEdit = canEdit;
    this.currentPosition = currentPosition;
    this.type = type;
    // spaceWidth is 16dp in pixels. On a 1080px-wide screen at density 3 it is 48, so type "1"
    // gives (1080 - 288) / 3 = 264 and other types give (1080 - 192) / 3 = 296. Integer division
    // drops any remainder.
    int spaceWidth = DensityUtils.dp2px(mContext, 16.0F);
    if ("1".equals(type)) {
      everyWidth = (ScreenUtils.getScreenWidth(mContext) - spaceWidth * 6) / 3;
    } else {
      everyWidth = (ScreenUtils.getScreenWidth(mContext) - spaceWidth * 4) / 3;
    }
  }

  /**
   * Same setup as the other constructor, but also keeps config_infos so delete events carry it.
   */
  public NodeNinePicNewAdapter(Context context, List<Photos> beans, String id, boolean canEdit,
			       int currentPosition, String type, Config_Infos config_infos) {
    super(context, beans);
    this.id = id;
    this.canEdit = canEdit;
    this.currentPosition = currentPosition;
    this.type = type;
    this.config_infos = config_infos;
    int spaceWidth = DensityUtils.dp2px(mContext, 16.0F);
    if ("1".equals(type)) {
      everyWidth = (ScreenUtils.getScreenWidth(mContext) - spaceWidth * 6) / 3;
    } else {
      everyWidth = (ScreenUtils.getScreenWidth(mContext) - spaceWidth * 4) / 3;
    }
  }


  /**
   * Only type "1" gets item_node_nine_pic_new; any other value, null included, gets the detial
   * layout.
   */
  @Override
  protected int getItemLayoutId(int viewType) {
    if ("1".equals(type)) {
      return R.layout.item_node_nine_pic_new;
    } else {
      return R.layout.item_node_nine_pic_new_detial;
    }
  }

  /**
   * The view type comes from the item's itemType, but getItemLayoutId ignores it, so every type
   * shares one layout and onBindDataToView tells them apart.
   */
  @Override
  public int getItemViewType(int position) {
    return mBeans.get(position).itemType;
  }

  @Override
  protected void onBindDataToView(BaseRecyclerViewAdapter<Photos>.ViewHolder holder, final Photos photos) {
    // The size is set again on every bind, so recycled views always get the computed square size.
    ViewGroup.LayoutParams llp = holder.getView(R.id.node_nine_pic_iv).getLayoutParams();
    llp.width = everyWidth;
    llp.height = everyWidth;
    holder.getView(R.id.node_nine_pic_iv).setLayoutParams(llp);
    // An itemType other than 0, 1 or 2 gets only the size set; its label, delete button and click
    // listeners are left as they were.
    switch (photos.itemType) {
      case 0:
        if (canEdit) {
          holder.setVisible(R.id.node_nine_pic_delete);
          holder.getView(R.id.node_nine_pic_delete).setOnClickListener(v -> {
            // Ignores rapid repeat taps, so one press does not post two delete events.
            if (CommonUtils.isFastDoubleClick()) return;
            if (config_infos != null) {
              EventBus.getDefault().post(new DeletePicEvent(id, photos.key, currentPosition, photos.path, config_infos));
            } else {
              EventBus.getDefault().post(new DeletePicEvent(id, photos.key, currentPosition, photos.path));
            }
          });
        } else {
          // Hiding it explicitly matters because a recycled view may have been shown as editable
          // before.
          holder.setInVisible(R.id.node_nine_pic_delete);
        }
        // The server image address is the ServerImageDown base followed by the photo key; the same
        // url is passed to the big-picture screen.
        String url = API.IP.ServerImageDown + photos.key;
        GlideUtils.loadImageViewCornersByPathTwo(mContext,
				url,
				(ImageView) holder.getView(R.id.node_nine_pic_iv));
        holder.getView(R.id.node_nine_pic_iv).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LookBigPicActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("key", photos.key);
            intent.putExtra("id", id);
            intent.putExtra("canEdit", canEdit);
            intent.putExtra("position", currentPosition);
            mContext.startActivity(intent);
				  });
        // The label is the 1-based row position, so row 0 shows "1.".
        holder.setText(R.id.node_nine_pic_position, holder.getCurrentPosition() + 1 + ".");
        break;
      case 1:
        // The add cell clears the number and hides delete, so state left over from a recycled
        // photo cell does not show.
        holder.setText(R.id.node_nine_pic_position, "");
        holder.setInVisible(R.id.node_nine_pic_delete);
        holder.getView(R.id.node_nine_pic_iv).setOnClickListener(v -> {
            // With no PicAdd set, tapping the add cell does nothing.
            if (picAdd != null)
            picAdd.onPicAdd();
				  });
        //添加图标
        break;
      // Mirrors case 0, but the image comes from photos.path. The big-picture intent sends "path"
      // instead of "url" and has no "id" extra.
      case 2:
        if (canEdit) {
          holder.setVisible(R.id.node_nine_pic_delete);
          holder.getView(R.id.node_nine_pic_delete).setOnClickListener(view -> {
                  if (CommonUtils.isFastDoubleClick()) return;
                  if (config_infos != null) {
                    EventBus.getDefault().post(new DeletePicEvent(id, photos.key, currentPosition, photos.path, config_infos));
                  } else {
                    EventBus.getDefault().post(new DeletePicEvent(id, photos.key, currentPosition, photos.path));
                  }
						    });
        } else {
          holder.setInVisible(R.id.node_nine_pic_delete);
        }
        holder.setText(R.id.node_nine_pic_position, holder.getCurrentPosition() + 1 + ".");
        GlideUtils.loadImageViewCornersByPathTwo(mContext,
				photos.path,
				(ImageView) holder.getView(R.id.node_nine_pic_iv));
        holder.getView(R.id.node_nine_pic_iv).setOnClickListener(v -> {
					Intent intent = new Intent(mContext, LookBigPicActivity.class);
					intent.putExtra("path", photos.path);
					intent.putExtra("key", photos.key);
					intent.putExtra("canEdit", canEdit);
					intent.putExtra("position", currentPosition);
					mContext.startActivity(intent);
						    });
        break;
    }

  }

  /**
   * Must be called for the add cell (itemType 1) to react to taps.
   */
  public void setOnPicAdd(PicAdd picAdd) {
    this.picAdd = picAdd;
  }

  public interface PicAdd {
    void onPicAdd();
  }

  /**
   * Replaces the list used for binding but calls no notify method, so the caller must refresh the
   * adapter itself.
   */
  public void setBeans(List<Photos> beans) {
    this.beans = beans;
    this.mBeans = beans;
  }
}
