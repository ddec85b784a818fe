// Stand-in for zhy autolayout's AutoLayoutActivity: a plain AppCompatActivity, layouts keep their own sizes.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * No onCreateView override, so views inflate unchanged.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
