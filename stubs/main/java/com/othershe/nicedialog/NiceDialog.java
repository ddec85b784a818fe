// Stand-in for NiceDialog: the ready-made BaseNiceDialog built through init().
package com.othershe.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    public static NiceDialog init() {
        return new NiceDialog();
    }
}
