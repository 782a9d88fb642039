/* Stand-in for Material TabLayout.Tab (under the name the code uses): one tab and its position. */
package material;

import com.google.android.material.tabs.TabLayout;

public class TabEntry {
    public TabLayout parent;
    public int position;

    public void select() {
        parent.selectTab(this);
    }
}
