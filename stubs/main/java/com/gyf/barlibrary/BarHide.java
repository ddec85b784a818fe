// Stand-in for ImmersionBar 2.x's BarHide.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_BAR
}
