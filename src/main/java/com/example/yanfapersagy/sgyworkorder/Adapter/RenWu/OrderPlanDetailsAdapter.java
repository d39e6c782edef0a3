/*
 * Shows a plan's details as a list of typed rows. getItemViewType maps cell_Type "cell1" to
 * "cell4" onto 1 to 4, and getItemLayoutId picks a layout for each number. onBindDataToView fills
 * text from the row's cell_Value map. Type 3 rows embed a nested list of frequency strings through
 * OrderPlanTimeItemRVAdapter. Type 4 rows use a spacer layout and bind nothing.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 计划详情
 */
public class OrderPlanDetailsAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class>
{
	public OrderPlanDetailsAdapter(Context context, List<Universal_Cell_Class> beans)
	{
		super(context, beans);
	}

	@Override
	protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class item)
	{
		// The keys are title and content for cell1 and cell2, and title, frequency and
		// frequency_list for cell3. Each value read through toString must be present and non-null.
		HashMap<String, Object> item_data = (HashMap<String, Object>) item.cell_Value;
		switch (item.cell_Type)
		{
			case "cell1"://计划图
			{
				holder.setText(R.id.tv_left, item_data.get("title").toString())
				.setText(R.id.tv_right, item_data.get("content").toString());
				break;
			}
			case "cell2"://查看更多
			{
				holder.setText(R.id.tv_top, item_data.get("title").toString())
				.setText(R.id.tv_bottom, item_data.get("content").toString());
				break;
			}
			case "cell3"://时间，计划正式版
			{
				holder.setText(R.id.tv_title, item_data.get("title").toString())
				.setText(R.id.tv_frequency, item_data.get("frequency").toString());

				RecyclerView rvOrderPlanDetalisItemRV = holder.getView(R.id.rv_order_plan_detalis_item_rv);
				rvOrderPlanDetalisItemRV.setLayoutManager(new LinearLayoutManager(mContext));
				// This local list shadows the inherited mBeans field only inside this case, so the
				// outer row list is neither read nor replaced here.
				List<String> mBeans = (ArrayList<String>) item_data.get("frequency_list");
				// A fresh nested adapter is built on each bind, so a recycled row always shows the
				// current row's frequency_list.
				OrderPlanTimeItemRVAdapter rvAdapter = new OrderPlanTimeItemRVAdapter(mContext, mBeans);
				rvOrderPlanDetalisItemRV.setAdapter(rvAdapter);
				break;
			}
			case "cell4":
			{
				// Spacer rows have nothing to fill.
				break;
			}
		}
	}

	@Override
	public int getItemViewType(int position)
	{
		Universal_Cell_Class universal_cell_class = mBeans.get(position);
		String cell_type = universal_cell_class.cell_Type;
		// Any cell_Type other than "cell1" to "cell4" gives 0.
		switch (cell_type)
		{
			case "cell1":
				return 1;
			case "cell2":
				return 2;
			case "cell3":
				return 3;
			case "cell4":
				return 4;
		}
		return 0;
	}

	@Override
	protected int getItemLayoutId(int viewType)
	{
		switch (viewType)
		{
			case 1:
				return R.layout.activity_order_plan_details_item1;
			case 2:
				return R.layout.activity_order_plan_details_item2;
			case 3:
				return R.layout.activity_order_plan_details_item3;
			case 4:
				// cell4 rows reuse the shared common spacer layout.
				return R.layout.common_space10;
		}
		return 0;
	}
}
