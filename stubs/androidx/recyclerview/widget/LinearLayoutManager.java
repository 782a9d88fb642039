/* Stand-in for AndroidX LinearLayoutManager: RecyclerView lays its items out as a vertical list. */
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
}
