/*
 * Declares an empty class; instances carry no fields or behavior.
 */
package com.talrivel.caidiantong.entity;

public class CourserDownListEntity {
}
