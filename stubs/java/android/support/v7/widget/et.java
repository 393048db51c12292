// Stand-in for the shrunk RecyclerView.ViewHolder name: hands on to
// android.support.v7.widget.RecyclerView.ViewHolder; a is its item view.
package android.support.v7.widget;

import android.view.View;

public class et extends RecyclerView.ViewHolder {

    public final View a;

    public et(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
