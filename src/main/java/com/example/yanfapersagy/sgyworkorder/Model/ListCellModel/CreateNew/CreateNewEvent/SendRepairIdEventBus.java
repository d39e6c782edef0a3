/*
 * Carries an event id together with a chosen location and an information point, as public fields
 * with no methods or checks; any field left unset stays null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewEvent;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;

public class SendRepairIdEventBus {
    public String eventId;
    public MatterSteps2CCustoms customs;//位置选择
    public MatterSteps2CInfoPoint infoPoint;//信息点
}
