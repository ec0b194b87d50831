package com.pelmelor.business.CustomViews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.pelmelor.business.interfacee.reloadHitApiInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the server-described parts of the deposit forms into a LinearLayout and reports each
 * choice to a reloadHitApiInterface: the int says which kind of view was used (radiobuttongrp or
 * spinner) and the Bundle holds "val" (and for a spinner also "name").
 */
public class ViewHelper {

    public static final int radiobuttongrp = 0;
    public static final int spinner = 1;

    /**
     * One radio button per item; checking one sends ("val" = item, radiobuttongrp).
     */
    public static void createRadioButton(Activity activity, LinearLayout layout, String[] items, reloadHitApiInterface listener) {
        if (items == null) return;
        RadioGroup group = new RadioGroup(activity);
        group.setOrientation(RadioGroup.VERTICAL);
        group.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (String item : items) {
            RadioButton button = new RadioButton(activity);
            button.setId(View.generateViewId());
            button.setText(item);
            group.addView(button);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            RadioButton checked = radioGroup.findViewById(checkedId);
            if (checked == null || !checked.isChecked()) return;
            Bundle bundle = new Bundle();
            bundle.putString("val", checked.getText().toString());
            listener.ClicktoApiHit(bundle, radiobuttongrp);
        });
        layout.addView(group);
    }

    /**
     * A spinner whose first entry is the title as a prompt, followed by names. Picking entry k
     * of names sends ("name" = names[k], "val" = values[k] as text, spinner); the prompt sends
     * nothing.
     */
    public static void createSpinner(Activity activity, LinearLayout layout, ArrayList<String> names, ArrayList<?> values, String title, reloadHitApiInterface listener) {
        List<String> entries = new ArrayList<>();
        entries.add(title);
        if (names != null) entries.addAll(names);
        Spinner view = new Spinner(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                int index = position - 1;
                if (index < 0 || names == null || index >= names.size()) return;
                Bundle bundle = new Bundle();
                bundle.putString("name", names.get(index));
                Object value = values != null && index < values.size() ? values.get(index) : names.get(index);
                bundle.putString("val", String.valueOf(value));
                listener.ClicktoApiHit(bundle, spinner);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        layout.addView(view);
    }
}
