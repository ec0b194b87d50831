package com.pelmelor.business.model;

/**
 * Its callers read only the code and the description, which is CommonModel.
 */
public class CommonObjectModel extends CommonModel {
}
