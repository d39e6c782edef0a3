/*
 * Shows a floating bar that summarizes the chosen ChuanZhiBean items. It has a highlighted "已选 N
 * 项" count, a toggle that expands a RecyclerView of the items, a clear-all button and an optional
 * confirm button. setItems copies the given beans into zhiBeans, refreshes the count and the one
 * FloatingAdapter, and re-binds the per-item delete and clear-all handlers. Both handlers change
 * zhiBeans and call setItems again once the list is empty. Callers hear about removals through the
 * FloatingInterFace and AllClear listeners, and setStyle decides whether expanding also shows the
 * clear-all button.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloatingSearchView extends RelativeLayout {
	private LinearLayout mSingleDelete;
	private RelativeLayout mSingleRelative;
    /**
     * Style in which expanding the list also shows the clear-all button. mType starts at 0, so
     * this is the default until setStyle is called with another value.
     */
    public static final int ALL_CLEAR = 0;
	private RelativeLayout mMultiDelete;
	private TextView mSinglePosition;
	private TextView mSingleName;
	private TextView mMultiNum;
	private TextView mMultiMore;
	private RelativeLayout mMultiRelative;
	private RecyclerView mMultiRecycler;
   private RelativeLayout mMultiRoot;
	private FloatingAdapter mAdapter;
	private AllClear allClear;
	private FloatingInterFace deleteSingle;
	/**
	 * The selection this view owns. It is passed to the adapter when the adapter is first built,
	 * and getItems and getZhiBeans return it as-is, so callers see and can change the live list.
	 */
	private ArrayList<ChuanZhiBean> zhiBeans=new ArrayList<>();
	private TextView mFloatingSure;
	private int mType;

	public FloatingSearchView(Context context) {
		this(context, null);
	}

	public FloatingSearchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatingSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	private void initView(Context context){
		// attachToRoot is true, so the returned view is this layout and each findViewById below
		// searches inside it.
		View view= LayoutInflater.from(context).inflate(R.layout.common_search_floating_view,this,true);
		mSingleRelative=(RelativeLayout) view.findViewById(R.id.common_search_floating_single);
		mSingleName=(TextView) view.findViewById(R.id.common_search_floating_name);
        mFloatingSure=(TextView) view.findViewById(R.id.floating_sure);
		mSingleDelete=(LinearLayout) view.findViewById(R.id.common_search_floating_cancel);
		mSinglePosition=(TextView) view.findViewById(R.id.common_search_floating_position);


		mMultiRelative=(RelativeLayout)view.findViewById(R.id.common_search_floating_multi);
		mMultiNum=(TextView) view.findViewById(R.id.common_search_floating_num);
		mMultiMore=(TextView)view.findViewById(R.id.common_search_floating_more);
      mMultiRoot=(RelativeLayout) view.findViewById(R.id.common_search_floating_relative);

		mMultiRecycler=(RecyclerView)view.findViewById(R.id.common_search_floating_recycler);
		mMultiDelete=(RelativeLayout)view.findViewById(R.id.common_search_floating_delete);
		mMultiRecycler.setLayoutManager(new LinearLayoutManager(context));
		// Toggles by reading the label's current text. The expand label shows the recycler, shows
		// the clear-all button only in ALL_CLEAR style, and switches to the collapse label. The
		// collapse label hides both and switches back. Any other text matches neither case, so the
		// tap does nothing.
		mMultiMore.setOnClickListener(v -> {
			switch (mMultiMore.getText().toString()){
				case"点击展开":
						mMultiRecycler.setVisibility(VISIBLE);
						mMultiMore.setText("点击收起");
						if(mType==ALL_CLEAR){
							mMultiDelete.setVisibility(VISIBLE);
						}
						break;
				case "点击收起":
					mMultiRecycler.setVisibility(GONE);
					mMultiMore.setText("点击展开");
					mMultiDelete.setVisibility(GONE);
					break;
			}
		});
	}

	/**
	 * 将Map中的值转为列表后设置
	 */
    public void setItems(Map<String,ChuanZhiBean> maps){
		   ArrayList<ChuanZhiBean> beans=new ArrayList<>();
		   for(String key:maps.keySet()){
		   	  beans.add(maps.get(key));
		   }
		   setItems(beans);
	 }
	public FloatingSearchView setItems(ArrayList<ChuanZhiBean>beanArrayList){
		// Clearing and refilling the existing list, instead of assigning a new one, keeps the same
		// object that was passed to the adapter.
		zhiBeans.clear();
		zhiBeans.addAll(beanArrayList);
		// Non-empty case: switch to the multi-item layout and hide the single-item row.
		if(!CommonUtils.IsNull(zhiBeans)){
			mMultiRoot.setVisibility(VISIBLE);
            mMultiRelative.setVisibility(VISIBLE);
            mSingleRelative.setVisibility(GONE);// 多个的状态
			SpannableString string=new SpannableString("已选 "+ zhiBeans.size() +" 项");
			// Colors from index 2 up to, but not including, the last character, which covers the
			// spaces and the number. With 5 items the text "已选 5 项" has length 6, and the span
			// covers indices 2 to 4, " 5 ".
			string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_2F48B7)),2,string.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mMultiNum.setText(string);
			// The adapter is built once. Later calls reuse it and only call notifyDataSetChanged.
			if( mAdapter==null){
				mAdapter=new FloatingAdapter(getContext(), zhiBeans);
				mMultiRecycler.setAdapter(mAdapter);
			}
			mAdapter.notifyDataSetChanged();
			// Replaced on every setItems call. Removes the first bean whose obj_id equals the
			// tapped id, refreshes the count, and passes the removed bean to OnDeleteSingle. An id
			// with no match changes nothing.
			mAdapter.setOnDeleteItem(id->{
				for(int i=0;i<zhiBeans.size();i++){
					if(zhiBeans.get(i).obj_id.equals(id)){
						ChuanZhiBean bean=zhiBeans.get(i);
						zhiBeans.remove(i);
						SpannableString string1=new SpannableString("已选 "+ zhiBeans.size() +" 项");
						string1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_2F48B7)),2,string1.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mMultiNum.setText(string1);

						// When the last item is removed, the list collapses back to the expand
						// label and setItems runs again with an empty copy, which takes the empty
						// branch below.
						if(zhiBeans.size()==0){
							SpannableString string2=new SpannableString("已选 "+ zhiBeans.size() +" 项");
							string2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_2F48B7)),2,string2.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							mMultiNum.setText(string2);
							ArrayList<ChuanZhiBean>list=new ArrayList<>(zhiBeans);
							mMultiRecycler.setVisibility(GONE);
                            mMultiMore.setText("点击展开");
							mMultiDelete.setVisibility(GONE);
							this.setItems(list);
						}
						mAdapter.notifyDataSetChanged();
						if(deleteSingle!=null){
							deleteSingle.OnDeleteSingle(bean);
						}
						break;
					}
				}
			});
		}else{
			// Empty case: only the count (now 0) and the adapter are refreshed. Visibilities stay
			// as they were.
			SpannableString string=new SpannableString("已选 "+ zhiBeans.size() +" 项");
			string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_2F48B7)),2,string.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mMultiNum.setText(string);
			if( mAdapter==null){
				mAdapter=new FloatingAdapter(getContext(), zhiBeans);
				mMultiRecycler.setAdapter(mAdapter);
			}
			mAdapter.notifyDataSetChanged();
		}
		// Clear-all first empties the selection through the Map overload. The collapse and the
		// second empty setItems run only when an AllClear listener is set, and only after it has
		// been notified.
		mMultiDelete.setOnClickListener(v->{
			setItems(new HashMap<>());
			if(allClear!=null){
				allClear.OnAllClear();
				ArrayList<ChuanZhiBean>list=new ArrayList<>(zhiBeans);
				mMultiRecycler.setVisibility(GONE);
                mMultiMore.setText("点击展开");
				mMultiDelete.setVisibility(GONE);
				this.setItems(list);
			}
		});
		return this;
	}
	public ArrayList<ChuanZhiBean>getItems(){
		return zhiBeans;
	}
	/**
	 * Only collapsing is handled. Passing false collapses the list when it is expanded; passing
	 * true does nothing.
	 */
	public void setExpand(boolean isExpand){
		if(!isExpand&&mMultiMore.getText().toString().equals("点击收起"))
			{
				mMultiRecycler.setVisibility(GONE);
				mMultiMore.setText("点击展开");
			 	mMultiDelete.setVisibility(GONE);

			}
	}
	/**
	 * Builds the ancestor path above a bean, outermost ancestor first, without the bean's own
	 * name. Example: a bean with parent "B" and grandparent "A". The first call gives "B", the
	 * next gives "A/B", and the grandparent has no parent, so "A/B" is returned.
	 */
	private String initParentName(ChuanZhiBean bean, String oldName){
		String name = "";
		if(bean.parent != null){
			name = TextUtils.isEmpty(oldName) ? bean.parent.obj_name : bean.parent.obj_name + "/" +  oldName;
		}else{
			return oldName;
		}
		return initParentName(bean.parent, name);
	}

	public void setStyle(int style){
        mType=style;
	}
	/**
	 * Adapter for the expanded list. It only reports the tapped item's obj_id through DeleteItem
	 * and leaves the removal to the handler set in setItems.
	 */
	public class FloatingAdapter extends BaseRecyclerViewAdapter<ChuanZhiBean>{
		private DeleteItem deleteItem;
		public FloatingAdapter(Context context, List<ChuanZhiBean> datas) {
			super(context, datas);
		}

		@Override
		protected int getItemLayoutId(int viewType) {
			return R.layout.item_floating_view;
		}

		@Override
		protected void onBindDataToView(ViewHolder holder, ChuanZhiBean data) {
			holder.setText(R.id.item_floating_name,data.obj_name);
			// The position line shows the parent path when the item has a named parent. A
			// non-empty tip then replaces it.
			if (data.parent != null && !TextUtils.isEmpty(data.parent.obj_name)){
			    holder.setText(R.id.item_floating_position, initParentName(data, ""));
            }else{
			    holder.setText(R.id.item_floating_position, "");
            }
			if(!TextUtils.isEmpty(data.tip)){
				holder.setText(R.id.item_floating_position,data.tip);
			}
			holder.getView(R.id.item_floating_cancel).setOnClickListener(v->{
				if(deleteItem!=null){
					deleteItem.OnDeleteItem(data.obj_id);
				}
			});

		}
		public void setOnDeleteItem(DeleteItem item){
			this.deleteItem=item;
		}

		/**
		 * There is one view type, so every row uses item_floating_view.
		 */
		@Override
		public int getItemViewType(int position) {
			return 0;
		}
	}
	public interface FloatingInterFace{
		void OnDeleteSingle(ChuanZhiBean bean);
	}
	public interface AllClear{
		void OnAllClear();
	}
	public void setOnDeleteChose(FloatingInterFace deleteSingle){
		this.deleteSingle=deleteSingle;
	}
	public void setOnAllClear(AllClear allClear){
              this.allClear=allClear;
	}
	public interface DeleteItem{
		void OnDeleteItem(String id);
	}
	public int getBeanSize(){
		return zhiBeans.size();
	}

	/**
	 * 设置确定按钮的点击事件
	 */
    public void setSureClick(OnClickListener listener){
		// Setting a listener also makes the confirm button visible.
		mFloatingSure.setVisibility(VISIBLE);
		mFloatingSure.setOnClickListener(listener);
	}

	/**
	 * 获取已经选择item的集合
	 */
	public ArrayList<ChuanZhiBean> getZhiBeans() {
		return zhiBeans;
	}

}
