/*
 * Lists an order's executor slots, one per PIT bean. Each row is labelled with its one-based
 * position. pit_position_state decides what the row shows: "0" gives the joined names of the
 * required specialties, and any other state gives the assigned person's name. All rows share one
 * view type and one layout.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class OrderPositionAdapter extends BaseRecyclerViewAdapter<PIT>
{

	public OrderPositionAdapter(Context context, List<PIT> datas)
	{
		super(context, datas);
	}

	@Override
	protected void onBindDataToView(final ViewHolder holder, PIT mattersPitPositions_bena)
	{
		// 数据为岗位清单的时候：mattersPitPositions_bena.pit_position_state=0;//可单人可多人
		//	 数据为设定指定人的情况的时候：mattersPitPositions_bena.pit_position_state=1；//单人
		// 	其他情况：显示执行人姓名
		switch (mattersPitPositions_bena.pit_position_state)
		{
			case "0"://设定可单人可多人

				// The label is "执行人" plus the one-based position, so the first row reads "执行人1".
				holder.setText(R.id.tv_orderinfo_lable_position, "执行人" + (holder.getCurrentPosition() + 1));
				StringBuilder stringBuilder = new StringBuilder();
				// A null or empty list of specialty names shows "无专业要求" instead of a joined
				// string.
				if (mattersPitPositions_bena.pit_position_ask_names == null || mattersPitPositions_bena.pit_position_ask_names.size() == 0)
				{
					holder.setText(R.id.tv_orderinfo_position, "无专业要求");
				}
				else
				{
					// Names are joined with "、" placed only between entries, so ["电工", "焊工"]
					// becomes "电工、焊工".
					for (int i = 0; i < mattersPitPositions_bena.pit_position_ask_names.size(); i++)
					{
						if (i == 0)
						{
							stringBuilder.append(mattersPitPositions_bena.pit_position_ask_names.get(i));
						}
						else
						{
							stringBuilder.append("、");
							stringBuilder.append(mattersPitPositions_bena.pit_position_ask_names.get(i));
						}
					}
					holder.setText(R.id.tv_orderinfo_position, stringBuilder.toString());
				}
				break;
			case "1"://设定某一个人:
				holder.setText(R.id.tv_orderinfo_lable_position, "执行人" + (holder.getCurrentPosition() + 1));
				// A null or empty person name is shown as "--".
				holder.setText(R.id.tv_orderinfo_position, TextUtils.isEmpty(mattersPitPositions_bena.pit_position_person_name) ? "--" : mattersPitPositions_bena.pit_position_person_name);
				break;
			default:
				// Any state other than "0" or "1" is shown exactly as state "1".
				holder.setText(R.id.tv_orderinfo_lable_position, "执行人" + (holder.getCurrentPosition() + 1));
				holder.setText(R.id.tv_orderinfo_position, TextUtils.isEmpty(mattersPitPositions_bena.pit_position_person_name) ? "--" : mattersPitPositions_bena.pit_position_person_name);
				break;
		}


	}

	@Override
	public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
	protected int getItemLayoutId(int ViewType)
	{
		// Both branches return item_orderinfo_position, so the view type does not change the
		// layout.
		return ViewType == 0 ? R.layout.item_orderinfo_position : R.layout.item_orderinfo_position;
	}

}
