/*
 * Bundles one detail result from three parts: contract, workspace and an attachment list. Each
 * part is nullable, so code reading this model must cope with any part being absent.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result

/**
 * 进退场管理详情 Model
 */
data class IntoAndLeaveSiteDetailModel(
        val contract: Contract?,
        val workspace: Workspace?,
        val attachment: List<AttachmentNew>?
) {

    /**
     * Every contract field is a non-null String, and its open and enter times stay as unparsed
     * text.
     */
    data class Contract(
            val brandName: String,
            val merchantName: String,
            val contractNumber: String,
            val shopNumber: String,
            val area: String,
            val businessGroup: String,
            val contractType: String,
            val openTime: String,
            val enterTime: String
    )

    /**
     * Pairs company and merchant contact details with start and end times, which are kept as
     * strings.
     */
    data class Workspace(
            val companyName: String,
            val companyLeader: String,
            val companyPhoneNumber: String,
            val merchantName: String,
            val merchantLeader: String,
            val merchantPhoneNumber: String,
            val startTime: String,
            val endTime: String
    )

    data class AttachmentNew(
            val fileName: String,
            val fileUrl: String
    )
}
