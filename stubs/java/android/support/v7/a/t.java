// Stand-in for the shrunk AlertDialog.Builder name: hands on to
// android.support.v7.app.AlertDialog.Builder.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class t extends AlertDialog.Builder {

    public t(Context context) {
        super(context);
    }

    public t a(CharSequence title) {
        setTitle(title);
        return this;
    }

    public t b(CharSequence message) {
        setMessage(message);
        return this;
    }

    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public t a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public s b() {
        return new s(create());
    }

    public s c() {
        s dialog = b();
        dialog.show();
        return dialog;
    }
}
