package com.selbetix.ubercms_bc_sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every SDK screen. The screens use only AppCompatActivity's own members (views, results,
 * window insets); the SDK's shared helpers live in utils.Utils and utils.Globals.
 */
public class BaseActivity extends AppCompatActivity {
}
