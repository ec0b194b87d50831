/*
 * Callbacks for editing, deleting or adding employee list entries. Edit and delete receive the
 * affected entry.
 */
package com.pelmelor.business.interfacee;

import com.pelmelor.business.model.AgentEmployeeInfoModel;

public interface ListItemHitInterface {
    void onEdit(AgentEmployeeInfoModel.EmployeeList list);
    void onDelete(AgentEmployeeInfoModel.EmployeeList list);
    void onAdd();
}
