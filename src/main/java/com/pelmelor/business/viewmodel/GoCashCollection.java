package com.pelmelor.business.viewmodel;

/**
 * Model of the go_cash_collection layout for its data binding (GoCashCollectionBinding): the
 * binding calls onCollectionClick when btnVerify is clicked. The screen that sets the model
 * decides what the click does.
 */
public interface GoCashCollection {

    void onCollectionClick();
}
