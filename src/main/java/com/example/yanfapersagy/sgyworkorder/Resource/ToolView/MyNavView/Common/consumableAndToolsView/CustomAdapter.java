/*
 * RecyclerView adapter for free-text custom entries. It chooses an editable or a read-only row
 * layout from canEdit. Editable rows write the trimmed name back into their MaterielModel and
 * report deletions by position through DeleteCustom. Read-only rows show the name with a tip icon
 * appended at the end.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.List;

public class CustomAdapter extends BaseRecyclerViewAdapter<MaterielModel> {

    /**
     * Changing this on a live adapter does not re-inflate rows that already exist, because the
     * view type never changes. ConsumableAndToolsView creates a new adapter instead.
     */
    public boolean canEdit;
    /**
     * Picks the hint text: "material" or "tool". Any other value leaves the layout's own hint.
     */
    private String type;

    public CustomAdapter(Context context, List<MaterielModel> beans,boolean canEdit,String type) {
        super(context, beans);
        this.canEdit =canEdit;
        this.type=type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        // Called with the single view type 0, so the flag's value when rows are first created
        // decides the layout for every row.
        if(canEdit){
            return R.layout.item_custom_material;
        }else {
            return R.layout.item_custom_material_no_edit;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final MaterielModel model) {
        if(canEdit){
            EditText editText = (EditText) holder.getView(R.id.item_material_custom_edt);
            if("material".equals(type)){
                editText.setHint("请输入耗材名称，不超出20个字");
            }else if("tool".equals(type)){
                editText.setHint("请输入工具名称，不超出20个字");
            }

            ImageView ivDelete = (ImageView) holder.getView(R.id.item_material_custom_delete);
            // The position is read when the click happens, not when the row is bound, so it stays
            // correct after earlier rows are removed.
            ivDelete.setOnClickListener(v -> {
                if (deleteCustom!=null){
                    deleteCustom.onDeleteCustom(holder.getCurrentPosition());
                }
            });
            // Writes on every edit, so the model always holds the latest trimmed input without any
            // separate save step.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String name = s.toString().trim();
                    model.material_name=name;
                }
            };
            // A recycled EditText still carries the previous row's watcher in its tag. Without
            // removing it, the setText below would overwrite that other row's model with this
            // row's name, and watchers would pile up on the view.
            if (editText.getTag() instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            // The text is set before the new watcher is attached, so binding does not itself
            // rewrite the model.
            editText.setText(model.material_name);
            editText.addTextChangedListener(textWatcher);
            editText.setTag(textWatcher);
        }else {
            // material_name must be non-null here, or trim throws.
            TextView tvMaterial = (TextView) holder.getView(R.id.material_no_edit_tv);
            tvMaterial.setText(model.material_name.trim());
            // The text layout and width are only available after a layout pass, so the measurement
            // runs in a posted callback.
            tvMaterial.post(new Runnable() {
                @Override
                public void run() {
                    // Average character width is the first line's width divided by its character
                    // count plus one. mCustomEditLen is how many such characters fit across the
                    // view. Line width 300 with lineEnd 9 gives 30. A view width of 330 then gives
                    // 11, so the space goes in at index 10.
                    float charWidth = tvMaterial.getLayout().getLineWidth(0) / (tvMaterial.getLayout().getLineEnd(0) + 1);
                    int mCustomEditLen = (int) Math.floor(tvMaterial.getWidth() / charWidth);
                    // The space goes in only where mCustomEditLen - 1 lies between 0 and the
                    // trimmed name's length; a name that fits on one line, or none, gets no space.
                    String trimmedName = model.material_name.trim();
                    StringBuilder customTextBuilder = new StringBuilder(trimmedName);
                    if (mCustomEditLen >= 1 && mCustomEditLen - 1 <= trimmedName.length()) {
                        customTextBuilder.insert(mCustomEditLen - 1, " ");
                    }
                    // The extra trailing space is the character the icon span replaces.
                    SpannableString spannableString = new SpannableString(customTextBuilder.toString() + " ");
                    Drawable dr = mContext.getResources().getDrawable(R.mipmap.icon_custom_tip);
                    // Top and bottom are both shifted down by 10dp, so the icon keeps its natural
                    // height but sits lower relative to the baseline.
                    dr.setBounds(0,DensityUtils.dp2px(mContext,10.0F), dr.getIntrinsicWidth(), dr.getIntrinsicHeight()+DensityUtils.dp2px(mContext,10.0F));
                    ImageSpan span = new ImageSpan(dr, ImageSpan.ALIGN_BASELINE);
                    //末尾追加提示图标
                    spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvMaterial.setText(spannableString);
                }
            });
        }
        if(canEdit){
            // In edit mode the last row gets a plain white background and the others the divider
            // drawable, so no divider follows the last entry. Read-only rows all get the same
            // drawable.
            if (holder.getCurrentPosition()==mBeans.size()-1){
                holder.getView(R.id.custom_material_root).setBackgroundResource(R.color.white_FFFFFF);
            }else {
                holder.getView(R.id.custom_material_root).setBackgroundResource(R.drawable.common_line_ffffff_single_all);
            }
        }else {
            holder.getView(R.id.custom_material_root).setBackgroundResource(R.drawable.common_line_ffffff_single_16);
        }
    }

    private DeleteCustom deleteCustom;

    public void setOnDeleteCustom(DeleteCustom deleteCustom){
        this.deleteCustom=deleteCustom;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type means every row shares one view pool whatever the flag. This is why
        // a changed canEdit needs a new adapter.
        return 0;
    }

    public interface DeleteCustom{
        void onDeleteCustom(int position);
    }
}
