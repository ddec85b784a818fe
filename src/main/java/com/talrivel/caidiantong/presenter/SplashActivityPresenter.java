/*
 * Empty class: it has no fields or methods and holds no state.
 */
package com.talrivel.caidiantong.presenter;

public class SplashActivityPresenter {
}
