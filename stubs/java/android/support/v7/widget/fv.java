// Stand-in for the shrunk SearchView.OnQueryTextListener name: hands on to
// android.support.v7.widget.SearchView.OnQueryTextListener.
package android.support.v7.widget;

public interface fv extends SearchView.OnQueryTextListener {

    boolean a(String query);

    boolean b(String newText);

    @Override
    default boolean onQueryTextSubmit(String query) {
        return a(query);
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        return b(newText);
    }
}
