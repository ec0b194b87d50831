/*
 * Holds a customer's code, name and loans due; customerCode can be set but has no getter, while
 * the name and loanList are both readable and writable.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * One Samasta customer with the loans due in the chosen group.
 */
public class CmsSamastaCustomerData {
    private String customerCode;
    private String customerName;
    private List<SamastaDemandData> loanList;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<SamastaDemandData> getLoanList() {
        return loanList;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through getLoanList.
     */
    public void setLoanList(List<SamastaDemandData> loanList) {
        this.loanList = loanList;
    }
}
