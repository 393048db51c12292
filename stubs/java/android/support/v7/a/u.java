// Stand-in for the shrunk AppCompatActivity name: hands on to android.support.v7.app.AppCompatActivity
// and its support ActionBar.
package android.support.v7.a;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class u extends AppCompatActivity {

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    // Null when the activity has no action bar.
    public Bar g() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new Bar(actionBar);
    }

    public static class Bar {

        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void b(boolean showTitle) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }

        public void c(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }
    }
}
