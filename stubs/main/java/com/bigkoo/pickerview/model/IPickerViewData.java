// Stand-in for the picker library's item text interface: items implementing it show this text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
