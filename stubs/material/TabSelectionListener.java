/* Stand-in for Material TabLayout.OnTabSelectedListener (under the name the code uses). */
package material;

public interface TabSelectionListener {
    void onTabSelected(TabEntry tab);

    void onTabUnselected(TabEntry tab);

    void onTabReselected(TabEntry tab);
}
