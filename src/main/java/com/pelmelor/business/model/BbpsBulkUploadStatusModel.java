package com.pelmelor.business.model;

/**
 * Bulk bill-payment uploads (batches) of the agent. The BBPS list has the same keys as the
 * INDICORE one, so it reuses IndicoreBulkUploadStatusModel; BbpsBulkUploadStatusModel.ResponseObject
 * names the inherited nested class.
 */
public class BbpsBulkUploadStatusModel extends IndicoreBulkUploadStatusModel {
}
