/*
 * Builds the rows for picking unqualified completion items and keeps the picked set in a Reasons
 * object. initData adds a header "cell1" row, then one "cell2" row per required item. Each item
 * row is a map whose isCheck is "true" when the item's id is already in the passed Reasons.
 * addData and removeData let the caller add or drop items by id in that Reasons and return it.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.NodeTask;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Asks;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Reasons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.HashMap;

public class NodeUnqualifiedAskViewModel extends BaseTaskViewModel {
    public NodeUnqualifiedAskViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    /**
     * asksList is checked with CommonUtils.IsNull before use, and every item stays unchecked when
     * it is absent. ask itself is dereferenced directly.
     */
    public void initData(Asks ask, Reasons asksList) {
        if (!CommonUtils.IsNull(ask.completion_item_asks)) {
            HashMap map = new HashMap();
            map.put("title","完成项要求");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map));
            for (int i = 0; i < ask.completion_item_asks.size(); i++) {
                HashMap itemMap = new HashMap();
                itemMap.put("id",ask.completion_item_asks.get(i).id);
                // The row map keeps the whole item under content and its id separately for
                // matching.
                itemMap.put("content",ask.completion_item_asks.get(i));
                itemMap.put("type","completion");
                // Linear search by id for each item, stopping at the first match. For example, 5
                // items against 3 selected take at most 15 comparisons.
                boolean have = false;
                if (!CommonUtils.IsNull(asksList)) {
                    if (!CommonUtils.IsNull(asksList.completion_ask)) {
                        for (int j = 0; j < asksList.completion_ask.size(); j++) {
                            if (ask.completion_item_asks.get(i).id.equals(asksList.completion_ask.get(j).id)) {
                                have = true;
                                itemMap.put("isCheck","true");
                                break;
                            }
                        }
                    }
                }
                if (!have) {
                    itemMap.put("isCheck","false");
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell2").set_Cell_Value(itemMap));
            }
        }
    }

    /**
     * A missing reasons is replaced by a new Reasons, so the caller must keep the returned object
     * rather than the one passed in. Items are appended without an id check.
     */
    public Reasons addData(Reasons reasons, Reasons itemAsks) {
        if (CommonUtils.IsNull(reasons)) {
            reasons = new Reasons();
        }
        reasons.completion_ask.addAll(itemAsks.completion_ask);
        return reasons;
    }

    /**
     * Drops from reasons each entry whose id matches an entry of itemAsks. Returns reasons, or a
     * new Reasons when none was given.
     */
    public Reasons removeData(Reasons reasons, Reasons itemAsks) {
        if (CommonUtils.IsNull(reasons)) {
            reasons = new Reasons();
        }
        for (int i = 0; i < itemAsks.completion_ask.size(); i++) {
            for (int j = 0; j < reasons.completion_ask.size(); j++) {
                if (itemAsks.completion_ask.get(i).id.equals(reasons.completion_ask.get(j).id)) {
                    reasons.completion_ask.remove(j);
                }
            }
        }
        return reasons;
    }
}
