// Stand-in for the shrunk AlertDialog name, built by t: hands on to android.support.v7.app.AlertDialog.
package android.support.v7.a;

import android.support.v7.app.AlertDialog;

public class s {

    private final AlertDialog dialog;

    s(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
