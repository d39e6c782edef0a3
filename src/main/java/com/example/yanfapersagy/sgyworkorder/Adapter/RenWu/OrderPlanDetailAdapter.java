/*
 * Shows a plan's detail screen as a list of typed rows. getItemViewType turns each row's cell_Type
 * string into a number, and getItemLayoutId turns that number into a layout. onBindDataToView then
 * fills the inflated row from the HashMap held in cell_Value. cell2 rows host a nested vertical
 * list driven by OrderManyAdapter. cell4 rows build a wrapping group of calendar chips, with one
 * inflated child per inner list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Many_detail_time;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Work_calendar;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderPlanDetailAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>
{
	public OrderPlanDetailAdapter(Context context, List<Universal_Cell_Class> beans)
	{
		super(context, beans);
	}

	@Override
	protected void onBindDataToView(final ViewHolder holder, Universal_Cell_Class item)
	{
		// cell_Value is cast to a String-keyed HashMap before the switch, so every row type
		// handled here must carry a map. Each key read below must hold a non-null value whenever
		// toString is called on it.
		HashMap<String, Object> item_data = (HashMap<String, Object>) item.cell_Value;
		switch (item.cell_Type)
		{
			case "cell1"://单纯测试（一个文字测试）
			{
				holder.setText(R.id.item_plan_detail1_tv, item_data.get("title").toString());
			}
			break;

			case "cell2"://list，带有标题测试
			{
				holder.setText(R.id.item_plan_detail2_tv, item_data.get("title").toString());
				// A new LinearLayoutManager and OrderManyAdapter are created on every bind, so the
				// nested list is rebuilt from "list" each time the row is rebound.
				ArrayList<Many_detail_time> lists = (ArrayList<Many_detail_time>) item_data.get("list");
				RecyclerView item_plan_detail2_rv = holder.getView(R.id.item_plan_detail2_rv);
				item_plan_detail2_rv.setLayoutManager(new LinearLayoutManager(mContext));
				OrderManyAdapter orderManyAdapter = new OrderManyAdapter(mContext, lists);
				// Visibility is set in both branches because a recycled holder may still be GONE
				// from an earlier row whose list was empty.
				if (CommonUtils.IsNull(lists) == true)//list为空时隐藏当前的list，标题仍显示

				{
					item_plan_detail2_rv.setVisibility(View.GONE);
				}
				else
				{
					item_plan_detail2_rv.setVisibility(View.VISIBLE);
				}

				item_plan_detail2_rv.setAdapter(orderManyAdapter);
			}
			break;
			case "cell3":
			{
				holder.setText(R.id.item_plan_detail3_name, item_data.get("title").toString());
			}
			break;
			case "cell4":
			{
				// "value" is a list whose elements are each an ArrayList of Work_calendar, and
				// each element becomes one chip.
				ArrayList<Object> lists = (ArrayList<Object>) item_data.get("value");
				WordWrapView item_plan_detail4_wwv = holder.getView(R.id.item_plan_detail4_wwv);
				// Clearing first stops a recycled WordWrapView from keeping the chips of an
				// earlier bind alongside the new ones.
				item_plan_detail4_wwv.removeAllViews();
				for (int i = 0; i < lists.size(); i++)
				{
					final View child = View.inflate(mContext, R.layout.item_plan_calendar, null);
					TextView textView1 = child.findViewById(R.id.item_plan_calendar_tv1);
					TextView textView2 = child.findViewById(R.id.item_plan_calendar_tv2);
					ImageView icon = child.findViewById(R.id.item_plan_calendar_iv);
					// A one-entry inner list shows only its name, with the second text and the
					// icon hidden. A two-entry list shows both names and the icon. For example,
					// [[A], [B, C]] gives a chip reading "A" and a chip reading "B" with the icon
					// and "C". Inner lists of any other size are added with the chip layout's own
					// text.
					if (((ArrayList<Work_calendar>) lists.get(i)).size() == 1)
					{
						textView2.setVisibility(View.GONE);
						icon.setVisibility(View.GONE);
						textView1.setText(((ArrayList<Work_calendar>) lists.get(i)).get(0).name);
					}
					else if (((ArrayList<Work_calendar>) lists.get(i)).size() == 2)
					{
						textView2.setVisibility(View.VISIBLE);
						icon.setVisibility(View.VISIBLE);
						textView1.setText(((ArrayList<Work_calendar>) lists.get(i)).get(0).name);
						textView2.setText(((ArrayList<Work_calendar>) lists.get(i)).get(1).name);
					}
					item_plan_detail4_wwv.addView(child);
				}
			}
		}
	}


	@Override
	public int getItemViewType(int position)
	{
		// "cell1" to "cell6" map to 1 to 6, and any other string falls through to 0.
		switch (mBeans.get(position).cell_Type)
		{
			case "cell1":
				return 1;
			case "cell2":
				return 2;
			case "cell3":
				return 3;
			case "cell4":
				return 4;
			case "cell5":
				return 5;
			case "cell6":
				return 6;
		}
		return 0;
	}

	@Override
	protected int getItemLayoutId(int viewType)
	{
		// Each view type N selects item_plan_detailN, and any other number falls through to 0.
		switch (viewType)
		{
			case 1:
				return R.layout.item_plan_detail1;
			case 2:
				return R.layout.item_plan_detail2;
			case 3:
				return R.layout.item_plan_detail3;
			case 4:
				return R.layout.item_plan_detail4;
			case 5:
				return R.layout.item_plan_detail5;
			case 6:
				return R.layout.item_plan_detail6;
		}
		return 0;
	}
}
