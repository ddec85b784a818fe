/*
 * An empty class with no fields, so an instance carries only its type.
 */
package com.talrivel.caidiantong.entity;

public class PaySuccessEntity {
}
