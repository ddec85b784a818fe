/*
 * Same screen and behaviour as BindingPersonalActivity under a separate activity class; it adds
 * and overrides nothing.
 */
package com.talrivel.caidiantong.activity;

public class LoginBindingPhoneActivity extends BindingPersonalActivity {
}
