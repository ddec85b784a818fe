/*
 * A bare class with no fields or methods.
 */
package com.talrivel.caidiantong.model;

public class AdvisoryModel {
}
